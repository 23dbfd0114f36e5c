package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnovan.assets.Assets;
import com.valnovan.screens.MenuScreen;

import org.junit.Test;

/**
 * The settings panel of the main menu: music on and off, volume low and high. Taps land on the
 * drawn icons: VOL at (34, 121), MUS at (34, 170), each 52x52.
 */
public class MenuScreenTest extends GameHarness {
    @Test
    public void panelTogglesPauseTheMusicAndSetTheVolume() {
        toMenu();
        tap(60, 196);
        assertTrue("the closed panel ignores its toggles", Assets.gameMusic.isPlaying());
        tap(60, 90);
        tap(60, 196);
        assertFalse(Assets.gameMusic.isPlaying());
        assertTrue(MenuScreen.musicPaused);
        tap(240, 700);
        assertFalse("a tap elsewhere keeps the player's pause", Assets.gameMusic.isPlaying());
        tap(60, 196);
        assertTrue(Assets.gameMusic.isPlaying());
        assertFalse(MenuScreen.musicPaused);
        tap(60, 147);
        assertEquals(0.04f, Assets.gameMusic.getVolume(), 0);
        tap(60, 147);
        assertEquals(0.9f, Assets.gameMusic.getVolume(), 0);
        tap(60, 90);
        tap(60, 147);
        assertEquals("the closed panel keeps the volume", 0.9f, Assets.gameMusic.getVolume(), 0);
    }
}
