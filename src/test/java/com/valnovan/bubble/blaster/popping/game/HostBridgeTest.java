/*
 * Checks what the game reports to MainActivity: the host bridge holds the current screen's name,
 * and the activity's handler gets message 1 after level index 0 is cleared but not after index 1.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnovan.assets.SlingshotGame;
import com.valnovan.screens.GameScreen;

import org.junit.Test;

/** The game reports to MainActivity: screen names, and a message when an even level is done. */
public class HostBridgeTest extends GameHarness {
    @Test
    public void screensReportTheirNameAndEvenLevelsNotifyTheActivity() {
        openLevel(0, 0);
        HostBridge host = (HostBridge) SlingshotGame.navigator;
        // An open GameScreen reports this name.
        assertEquals("GameWorldScreen", host.message);
        tapCell(1, 2);
        settle();
        assertTrue(activity.handler.hasMessages(1));
        activity.handler.removeMessages(1);
        tap(345, 200);
        frames(50);
        tapCell(1, 3);
        settle();
        assertEquals(0, GameScreen.board.balloonsLeft);
        assertFalse("level 2 is odd", activity.handler.hasMessages(1));
    }
}
