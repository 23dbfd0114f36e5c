/*
 * Plays levels by tapping cells and dialog buttons. Each test reads the static GameScreen.board to
 * check cell states, taps left (movePending), balloons left and freed arrows. settle() waits until
 * every popped balloon's arrows have stopped, plus just over a second, before the next tap.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.valnovan.assets.Assets;
import com.valnovan.board.Board;
import com.valnovan.core.Prefs;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.ModeSelectionScreen;

import org.junit.Test;

/** Playing a level: taps, pops, chain reactions, the completed and the out-of-taps dialogs. */
public class GameScreenTest extends GameHarness {
    @Test
    public void tapsLowerAndPopBalloonsWhoseArrowsClearTheLevel() {
        // Frontier 2 in pack 1 makes level 2 the frontier, so clearing it moves the frontier to 3.
        Prefs.saveInt("DIFF_DONE1", 2);
        openLevel(1, 2);
        Board board = GameScreen.board;
        assertFalse(Assets.gameMusic.isPlaying());
        // Pack 1 allows two taps (tapLimit is pack + 1), and movePending starts at that limit.
        assertEquals(2, board.movePending);
        tapCell(2, 3);
        assertTrue("a tap resumes the music", Assets.gameMusic.isPlaying());
        // A tap lowers a balloon's state by one, here from 1 to 0, and spends a tap: 2 becomes 1.
        assertEquals("green lowers to red", 0, board.cells[2][3].state);
        assertEquals(1, board.movePending);
        settle();
        tapCell(1, 2);
        // Tapping a balloon at state 0 pops it to -2 and spends the last tap.
        assertEquals(-2, board.cells[1][2].state);
        assertEquals(0, board.movePending);
        // Arrows travel over frames, so cell (1,4) pops only during settle.
        assertEquals("the arrows have not reached it yet", 0, board.cells[1][4].state);
        settle();
        assertEquals(-2, board.cells[1][4].state);
        assertEquals(0, board.balloonsLeft);
        // The level is cleared even with no taps left; (345,200) is the completed dialog's next
        // button.
        tap(345, 200);
        assertEquals(3, ((GameScreen) screen()).levelIndex);
        assertEquals("the frontier level moves on", 3, Prefs.loadInt("DIFF_DONE1"));
    }

    @Test
    public void outOfTapsOffersRestartAndMenu() {
        // Frontier 24 opens level 13, whose button lies at column 3, row 2 of page one: (3*88+60,
        // 630-2*100), which is (324,430).
        Prefs.saveInt("DIFF_DONE0", 24);
        GameScreen play = openLevel(0, 13);
        // Pack 0 allows one tap, and lowering (4,1) from 1 to 0 spends it without a pop.
        tapCell(4, 1);
        assertEquals(0, GameScreen.board.cells[4][1].state);
        settle();
        // (385,200) is restart on the out-of-taps dialog.
        tap(385, 200);
        GameScreen restarted = (GameScreen) screen();
        assertNotSame(play, restarted);
        assertEquals(13, restarted.levelIndex);
        // The restarted board is back at its loaded state: the cell returns to 1, and one tap is
        // available.
        assertEquals(1, GameScreen.board.cells[4][1].state);
        assertEquals(1, GameScreen.board.movePending);
        tapCell(1, 0);
        settle();
        assertEquals(1, GameScreen.board.balloonsLeft);
        // One balloon remains after the last tap, and (55,200) is the dialog's menu button.
        tap(55, 200);
        assertTrue(screen() instanceof ModeSelectionScreen);
    }

    @Test
    public void tapsOnEmptyCellsOrOffTheGridSpendNothing() {
        openLevel(0, 0);
        // (0,0) is an empty cell at world point (48,560).
        tapCell(0, 0);
        settle();
        // These points lie below and above the grid; (100,750) also misses the pause button at
        // (440,760).
        tap(240, 10);
        settle();
        tap(100, 750);
        settle();
        assertEquals(1, GameScreen.board.movePending);
        assertEquals(0, GameScreen.board.freedCount);
        assertTrue(screen() instanceof GameScreen);
    }
}
