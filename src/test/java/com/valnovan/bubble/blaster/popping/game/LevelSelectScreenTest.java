/*
 * Opens the MEDIUM pack with progress 25, turns level pages with the button at (400,30), and
 * checks that a locked button is ignored while the frontier level opens in pack 1.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnovan.core.Prefs;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.LevelSelectScreen;

import org.junit.Test;

/** Pages of level buttons; saved progress decides which levels open. */
public class LevelSelectScreenTest extends GameHarness {
    /**
     * 120 frames, 16 ms apart in real time, let a page turn finish before the next tap.
     */
    private void scroll() {
        for (int i = 0; i < 120; i++) {
            sleep(16);
            frames(1);
        }
    }

    @Test
    public void savedProgressUnlocksLevelsAndPagesTurn() {
        Prefs.saveInt("DIFF_DONE1", 25);
        toModeSelection();
        // (240,405) is MEDIUM: 595 - 190 * 1.
        tap(240, 405);
        frames(6);
        tap(400, 30);
        scroll();
        // The second button of the top row is locked at frontier 25, so the screen stays.
        tap(150, 630);
        assertTrue("level 27 is locked", screen() instanceof LevelSelectScreen);
        scroll();
        tap(400, 30);
        scroll();
        // The first button of the top row opens level index 25, the frontier.
        tap(80, 630);
        assertTrue(screen() instanceof GameScreen);
        assertEquals(25, ((GameScreen) screen()).levelIndex);
        assertEquals(1, LevelSelectScreen.difficulty);
    }
}
