/*
 * Runs the game from startup through loading into the menu. It checks the session log entries, the
 * loaded assets and the music, then opens mode selection with the play balloon.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valnovan.assets.Assets;
import com.valnovan.screens.ModeSelectionScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start: MainActivity runs the game through loading into the menu, and play opens the modes. */
public class MainActivityTest extends GameHarness {
    @Test
    public void startsIntoTheMenuAndPlayOpensModeSelection() {
        // The session-start entry is already logged by the activity setup in startGame.
        assertEquals("session started", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
        toMenu();
        assertNotNull(Assets.pauseGreenBlink);
        // Both are expected to be filled once loading has handed over to the menu.
        assertNotNull(Assets.balloonAnimationFrames[30]);
        assertTrue(Assets.gameMusic.isPlaying());
        // (240,230) is the play balloon, and six frames let the next screen appear.
        tap(240, 230);
        frames(6);
        assertTrue(screen() instanceof ModeSelectionScreen);
        // Pausing and then stopping the activity is expected to log the session's end.
        controller.pause().stop();
        assertEquals("session ended", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
    }
}
