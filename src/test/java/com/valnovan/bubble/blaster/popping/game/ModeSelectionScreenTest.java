/*
 * Presses EASY, MEDIUM and HARD in turn and backs out each time, checking the delay of the pressed
 * state, the pack handed to the level select, and the back steps to the menu.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.valnovan.screens.LevelSelectScreen;
import com.valnovan.screens.MenuScreen;
import com.valnovan.screens.ModeSelectionScreen;

import org.junit.Test;

/** EASY, MEDIUM and HARD open the level select with their pack; back returns. */
public class ModeSelectionScreenTest extends GameHarness {
    @Test
    public void eachModeOpensItsPackAfterItsPressedState() {
        toModeSelection();
        for (int pack = 0; pack < 3; pack++) {
            // The mode buttons sit at y = 595, 405 and 215.
            tap(240, 595 - 190 * pack);
            frames(4);
            // The tap's own two frames plus four more still show mode selection; two further
            // frames bring the level select.
            assertTrue("the pressed state shows first", screen() instanceof ModeSelectionScreen);
            frames(2);
            assertTrue(screen() instanceof LevelSelectScreen);
            assertEquals(pack, LevelSelectScreen.difficulty);
            key(KeyEvent.KEYCODE_BACK);
            assertTrue(screen() instanceof ModeSelectionScreen);
        }
        // Back from mode selection leads to the menu.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof MenuScreen);
    }
}
