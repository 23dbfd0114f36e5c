/*
 * Builds all 300 levels, 100 in each of three packs, as bare GameScreens with no batch, selecting
 * the pack through LevelSelectScreen.difficulty. It checks the static board each one leaves
 * behind.
 */
package com.valnovan.bubble.blaster.popping.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnovan.board.Board;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.LevelSelectScreen;

import org.junit.Test;

/** Every level of the three packs loads through LevelLoader. */
public class LevelPacksTest extends GameHarness {
    @Test
    public void everyLevelLoadsWithItsPacksTouchCountAndALegalGrid() {
        // Reaching the menu first means loading has finished before any level is built.
        toMenu();
        for (int pack = 0; pack < 3; pack++) {
            LevelSelectScreen.difficulty = pack;
            for (int level = 0; level < 100; level++) {
                new GameScreen(game, null, true, 0, level);
                Board board = GameScreen.board;
                String where = "pack " + pack + " level " + level;
                // The tap limit is the pack number plus one: 1, 2 or 3.
                assertEquals(where, pack + 1, board.tapLimit);
                int balloons = 0;
                for (int row = 0; row < 6; row++) {
                    for (int col = 0; col < 5; col++) {
                        int state = board.cells[row][col].state;
                        // States run from -1 to 3. Only -1, an empty cell, has filled 1, and
                        // states of 0 and up count as balloons.
                        assertTrue(where, state >= -1 && state <= 3);
                        assertEquals(where, state == -1 ? 1 : 0, board.cells[row][col].filled);
                        if (state >= 0) balloons++;
                    }
                }
                // Each level must hold at least one balloon, and balloonsLeft must match the
                // count.
                assertTrue(where, balloons > 0);
                assertEquals(where, balloons, board.balloonsLeft);
            }
        }
    }
}
