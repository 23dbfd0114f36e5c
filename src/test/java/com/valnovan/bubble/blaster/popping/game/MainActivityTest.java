package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertTrue;

import com.valnovan.screens.ModeSelectionScreen;

import org.junit.Test;

/** The start: MainActivity runs the game through loading into the menu, and play opens the modes. */
public class MainActivityTest extends GameHarness {
    @Test
    public void startsIntoTheMenuAndPlayOpensModeSelection() {
        toMenu();
        tap(240, 230);
        frames(6);
        assertTrue(screen() instanceof ModeSelectionScreen);
    }
}
