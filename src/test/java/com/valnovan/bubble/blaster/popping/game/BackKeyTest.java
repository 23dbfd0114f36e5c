/*
 * Presses the back key on each screen through GameHarness.key, which sends key down and key up
 * with a frame after each. The tests check which screen, or which activity state, follows.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.valnovan.screens.GameScreen;
import com.valnovan.screens.HelpScreen;
import com.valnovan.screens.LoadingScreen;
import com.valnovan.screens.PauseScreen;

import org.junit.Test;

/** The back key takes each screen's back step (menu and mode selection: see their tests). */
public class BackKeyTest extends GameHarness {
    @Test
    public void backOnLoadingClosesTheActivity() {
        // The game starts on LoadingScreen, and the activity is not finishing yet.
        assertTrue(screen() instanceof LoadingScreen);
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPausesTheGameAndLeadsBackToIt() {
        GameScreen play = openLevel(0, 0);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof PauseScreen);
        key(KeyEvent.KEYCODE_BACK);
        assertSame(play, screen());
        // (440,760) is the pause button and (240,470) is help on the pause menu; the ten frames
        // let the help screen appear.
        tap(440, 760);
        tap(240, 470);
        frames(10);
        assertTrue(screen() instanceof HelpScreen);
        key(KeyEvent.KEYCODE_BACK);
        // Back from help returns to the same GameScreen instance, not a rebuilt one.
        assertSame(play, screen());
    }
}
