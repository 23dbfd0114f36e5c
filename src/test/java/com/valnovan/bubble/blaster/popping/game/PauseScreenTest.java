/*
 * Opens the pause menu from level 0 of pack 0 and presses each of its buttons. It checks whether
 * play resumes on the same GameScreen, a rebuilt one, or another screen.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valnovan.screens.GameScreen;
import com.valnovan.screens.HelpScreen;
import com.valnovan.screens.ModeSelectionScreen;
import com.valnovan.screens.PauseScreen;

import org.junit.Test;

/** The pause button and each of the pause menu's buttons. */
public class PauseScreenTest extends GameHarness {
    private void pause() {
        // (440,760) is the pause button near the top right of the 480x800 world.
        tap(440, 760);
        assertTrue(screen() instanceof PauseScreen);
    }

    @Test
    public void resumeHelpRestartAndModes() {
        GameScreen play = openLevel(0, 0);
        pause();
        tap(240, 600);
        // Resume returns the same GameScreen instance, so the level's state is kept.
        assertSame("resume", play, screen());
        pause();
        tap(240, 470);
        frames(10);
        assertTrue(screen() instanceof HelpScreen);
        // (255,110) is help's OK button, which returns to the paused level rather than the pause
        // menu.
        tap(255, 110);
        assertSame("help's OK", play, screen());
        pause();
        tap(240, 340);
        // Restart builds a new GameScreen for the same level, index 0.
        assertNotSame("restart", play, screen());
        assertEquals(0, ((GameScreen) screen()).levelIndex);
        pause();
        tap(240, 200);
        // Ten frames let mode selection appear after (240,200).
        frames(10);
        assertTrue(screen() instanceof ModeSelectionScreen);
    }
}
