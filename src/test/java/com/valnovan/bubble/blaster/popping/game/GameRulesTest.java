/*
 * Opens levels of pack 0 with progress seeded under DIFF_DONE0 before the level loads. It then
 * drives the R and ENTER keys and the buttons of the completed dialog, and checks which GameScreen
 * follows and what progress is saved. A last test checks that a music pause chosen in the menu
 * survives a tap in play.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.valnovan.assets.Assets;
import com.valnovan.core.Prefs;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.MenuScreen;
import com.valnovan.screens.ModeSelectionScreen;

import org.junit.Test;

/** The rules around play: keys, progress, the last level, the player's music choice. */
public class GameRulesTest extends GameHarness {
    @Test
    public void keysRestartAndSkipAndOnlyTheFrontierLevelSavesProgress() {
        Prefs.saveInt("DIFF_DONE0", 4);
        GameScreen play = openLevel(0, 0);
        // R gives a new GameScreen for the same level index.
        key(KeyEvent.KEYCODE_R);
        assertNotSame(play, screen());
        assertEquals(0, ((GameScreen) screen()).levelIndex);
        // One tap at (1,2) clears level 0, and one at (1,3) clears level 1.
        tapCell(1, 2);
        settle();
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(1, ((GameScreen) screen()).levelIndex);
        // Fifty frames, as in openLevel, pass before the new level's cells are tapped.
        frames(50);
        tapCell(1, 3);
        settle();
        tap(220, 200);
        assertTrue(screen() instanceof ModeSelectionScreen);
        assertEquals(4, Prefs.loadInt("DIFF_DONE0"));
    }

    @Test
    public void theLastLevelOffersRestartAndMenuButNoNext() {
        // Progress 99 opens the last level, index 99, so clearing it is a frontier clear.
        Prefs.saveInt("DIFF_DONE0", 99);
        GameScreen first = openLevel(0, 0);
        // Level 99 is built directly rather than by paging through the level select.
        game.setScreen(new GameScreen(game, first.batch, true, 60, 99));
        tapCell(1, 1);
        settle();
        GameScreen last = (GameScreen) screen();
        key(KeyEvent.KEYCODE_ENTER);
        // On the last level ENTER has no next level to open, so the screen stays the same.
        assertSame(last, screen());
        tap(365, 200);
        assertNotSame(last, screen());
        assertEquals(99, ((GameScreen) screen()).levelIndex);
        tapCell(1, 1);
        settle();
        tap(55, 200);
        assertTrue(screen() instanceof ModeSelectionScreen);
        // Clearing the frontier level raises it by one, from 99 to 100.
        assertEquals(100, Prefs.loadInt("DIFF_DONE0"));
    }

    @Test
    public void aTapInTheGameKeepsTheMusicPausedWhenThePlayerPausedIt() {
        // The flag is set before the level opens, as if the player had paused the music in the
        // menu; compare GameScreenTest, where a tap starts the music.
        MenuScreen.musicPaused = true;
        openLevel(0, 0);
        tapCell(1, 2);
        assertFalse(Assets.gameMusic.isPlaying());
    }
}
