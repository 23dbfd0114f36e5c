/*
 * Holds a 6-by-5 grid of cells plus, for each cell, four arrows that fly up, down, left and right
 * once that cell pops. releaseCell hits a cell; when its hit counter drops past zero, it places
 * the cell's four arrows at the cell's screen spot, marks them live, and marks the cell popped and
 * filled. update runs each frame after a pop: it steps every live arrow of every popped cell,
 * draws it through BoardRenderer.drawFlash, and hits the first open cell the arrow enters, which
 * gives chain reactions. The arrow arrays are static, so each new Board replaces the arrays seen
 * by every other user.
 */
package com.valnovan.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valnovan.assets.Assets;
import com.valnovan.core.LevelLoader;
import com.valnovan.screens.GameScreen;
import com.valnovan.sprite.Arrow;
import com.valnovan.sprite.Cell;

// Board state: cells and the arrows released from popped cells
public final class Board {
	/**
	 * freedCount counts pops; completedCount counts popped cells whose four arrows have all
	 * stopped, each cell counted once.
	 */
	public int freedCount = 0;
	public int completedCount = 0;
	public int tapLimit = 0;
	public int levelIndex;
	public int balloonsLeft, movePending, settledCount;

	GameScreen game;
	public GameScreen lastState;

	/**
	 * One flag per cell, set to 1 once that cell has been added to completedCount, so update never
	 * counts it twice.
	 */
	private int[][] doneFlags = new int[6][5];

	public Cell[][] cells;
	public TextureRegion flashRegion;

	/**
	 * Indexed [row][col] like cells; each constructor builds new arrays.
	 */
	public static Arrow[][] downArrows, upArrows, rightArrows, leftArrows;

	// CTOR
	public Board(GameScreen game) {
		// set all done-flags to 0
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 5; c++) doneFlags[r][c] = 0;
		}

		// grab level index from game
		this.game = game;
		levelIndex = game.levelIndex;
		
		// allocate board
		cells = new Cell[6][5];
		// arrow pools
		downArrows = new Arrow[6][5];
		upArrows = new Arrow[6][5];
		rightArrows = new Arrow[6][5];
		leftArrows = new Arrow[6][5];

		// assign arrows
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 5; c++) {
				// each arrow starts inactive
				downArrows[r][c] = new Arrow(r * 96 + 32, c * 96 + 32, Arrow.Direction.DOWNWARDS);
				upArrows[r][c]   = new Arrow(r * 96 + 32, c * 96 + 32, Arrow.Direction.UPWARDS);
				rightArrows[r][c]= new Arrow(r * 96 + 32, c * 96 + 32, Arrow.Direction.RIGHT);
				leftArrows[r][c] = new Arrow(r * 96 + 32, c * 96 + 32, Arrow.Direction.LEFT);
				// create cells
				cells[r][c] = new Cell(r * 96, c * 96);
			}
		}

		flashRegion = Assets.ballImage;
		// Runs last so the loader receives a board whose cells and arrows already exist.
		LevelLoader.loadLevel(this);
	}

	// hits the cell; when it pops, its four arrows start from it
	private void releaseCell(int col, int row, GameScreen game) {
		lastState = game;
		// Set on every call, even one that misses, so update's gate opens as soon as clearFlag is
		// also 1.
		lastState.selectionState = 1;
		// check if within bounds and free
		if (row >= 0 && row <= game.rows - 1 && col >= 0 && col <= game.cols - 1 && cells[row][col].filled == 0 && cells[row][col].state >= 0) {
			cells[row][col].state--;
			if (cells[row][col].state == -1) {
				game.clearFlag = 1;
				// move arrows to this cell
				leftArrows[row][col].baseX = col;
				// Example: col 2, row 1 gives x = 2*96+42 = 234 and y = 800-96-192-42 = 470, which
				// Arrow.step maps back to tileX 2 and tileY 1.
				leftArrows[row][col].position.x = col * 96 + 42;
				leftArrows[row][col].baseY = row;
				leftArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
				rightArrows[row][col].baseX = col;
				rightArrows[row][col].position.x = col * 96 + 42;
				rightArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
				rightArrows[row][col].baseY = row;
				upArrows[row][col].position.x = col * 96 + 42;
				upArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
				upArrows[row][col].baseX = col;
				upArrows[row][col].baseY = row - 192;
				downArrows[row][col].baseX = col;
				downArrows[row][col].baseY = row - 192;
				downArrows[row][col].position.x = col * 96 + 42;
				downArrows[row][col].position.y = 800 - row * 96 - 192 - 42;

				leftArrows[row][col].isLive = 1;
				rightArrows[row][col].isLive = 1;
				upArrows[row][col].isLive = 1;
				downArrows[row][col].isLive = 1;
				freedCount++;
				// State -2 makes update drive this cell's arrows, and filled 1 keeps arrows still
				// inside the cell from hitting it again.
				cells[row][col].state = -2;
				cells[row][col].filled = 1;
				balloonsLeft--;
				Assets.balloonPopSound.play();
			}
		}
	}

	/**
	 * Does nothing until a pop has set both flags. An arrow stops as soon as it enters a cell with
	 * filled 0, so each arrow makes at most one hit; a hit that pops a cell later in row-major
	 * order has its four new arrows stepped in this same scan.
	 */
	public final void update(final GameScreen game) {
		this.game = game;
		if (this.game.selectionState == 1 && this.game.clearFlag == 1) {
			for (int row = 0; row < 6; row++) {
				for (int col = 0; col < 5; col++) {
					if (cells[row][col].state == -2) {
						// counts arrows of this cell that are no longer live
						int allLive = 0;
						// RIGHT
						if (rightArrows[row][col].isLive == 1) {
							rightArrows[row][col].step();
							BoardRenderer.drawFlash(flashRegion, rightArrows[row][col].position.x, rightArrows[row][col].position.y);
							// tileX and tileY stop updating once the arrow leaves the grid, so
							// this index always falls inside cells.
							if (cells[rightArrows[row][col].tileY][rightArrows[row][col].tileX].filled == 0) {
								releaseCell(rightArrows[row][col].tileX, rightArrows[row][col].tileY, this.game);
								rightArrows[row][col].isLive = 0;
							}
						} else {
							// Counted only in the else branch, so an arrow stopped during this
							// call is counted on the next call.
							if (doneFlags[row][col] == 0) allLive++;
						}
						// LEFT
						if (leftArrows[row][col].isLive == 1) {
							leftArrows[row][col].step();
							BoardRenderer.drawFlash(flashRegion, leftArrows[row][col].position.x, leftArrows[row][col].position.y);
							if (cells[leftArrows[row][col].tileY][leftArrows[row][col].tileX].filled == 0) {
								releaseCell(leftArrows[row][col].tileX, leftArrows[row][col].tileY, this.game);
								leftArrows[row][col].isLive = 0;
							}
						} else {
							if (doneFlags[row][col] == 0) allLive++;
						}
						// UP
						if (upArrows[row][col].isLive == 1) {
							upArrows[row][col].step();
							BoardRenderer.drawFlash(flashRegion, (int) upArrows[row][col].position.x, (int) upArrows[row][col].position.y);
							if (cells[upArrows[row][col].tileY][upArrows[row][col].tileX].filled == 0) {
								releaseCell(upArrows[row][col].tileX, upArrows[row][col].tileY, this.game);
								upArrows[row][col].isLive = 0;
							}
						} else {
							if (doneFlags[row][col] == 0) allLive++;
						}
						// DOWN
						if (downArrows[row][col].isLive == 1) {
							downArrows[row][col].step();
							BoardRenderer.drawFlash(flashRegion, downArrows[row][col].position.x, downArrows[row][col].position.y);
							if (cells[downArrows[row][col].tileY][downArrows[row][col].tileX].filled == 0) {
								releaseCell(downArrows[row][col].tileX, downArrows[row][col].tileY, this.game);
								downArrows[row][col].isLive = 0;
							}
						} else {
							if (doneFlags[row][col] == 0) allLive++;
						}
						// Four stopped arrows mark the cell complete; doneFlags keeps it from
						// counting again on later frames.
						if (allLive == 4) {
							if (doneFlags[row][col] == 0) {
								completedCount++;
								doneFlags[row][col] = 1;
							}
						}
					}
				}
			}
		}
	}
}
