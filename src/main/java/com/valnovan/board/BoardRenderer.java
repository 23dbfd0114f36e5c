/*
 * Draws the game screen each frame through one shared SpriteBatch and a 480-by-800 camera: render
 * draws the background chosen by difficulty, the pause button and the top-line text, then calls
 * drawCells for the balloons. render, drawCells and drawFlash each open and close their own
 * begin/end pair, so none of them may be called while the batch is already drawing. drawFlash is
 * static and uses the batch stored by render, so render has to run before any arrow is drawn.
 */
package com.valnovan.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valnovan.assets.Assets;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.LevelSelectScreen;

// board renderer: draws background, HUD text and the cells
public final class BoardRenderer {
	public static SpriteBatch batch;
	static OrthographicCamera camera;

	/**
	 * Advanced by 0.01 per render, so the level title shows for about 100 frames.
	 */
	public float introTime = 0.0f;
	public GameScreen game;
	public Board board;

	TextureRegion idleRegion;
	TextureRegion movingRegion;
	TextureRegion warnRegion;
	TextureRegion doneRegion;

	TextureRegion[][] frames;

	Animation<TextureRegion> cellAnimation;

	public BoardRenderer(GameScreen game) {
		this.game = game;
		board = GameScreen.board;
		camera = new OrthographicCamera(480, 800);
		camera.position.set(480/2, 800/2, 0);
		idleRegion = Assets.levelRedBalloon;
		doneRegion = Assets.smallBlueBalloon;
		movingRegion = Assets.levelGreenBalloon;
		warnRegion = Assets.levelYellowBalloon;
		frames = new TextureRegion[6][5];
		cellAnimation = Assets.balloonAnimation;
	}

	public final void render(final SpriteBatch batch, final Board board) {
		this.board = board;
		camera.update();

		BoardRenderer.batch = batch;
		batch.setProjectionMatrix(camera.combined);
		BoardRenderer.batch.enableBlending();
		BoardRenderer.batch.begin();

		// Only difficulties 0, 1 and 2 have a background; any other value leaves it undrawn.
		if(LevelSelectScreen.difficulty == 0) BoardRenderer.batch.draw(Assets.bgLayer1, 0, 0, 480, 800);
		else if (LevelSelectScreen.difficulty == 1) BoardRenderer.batch.draw(Assets.bgLayer2, 0, 0, 480, 800);
		else if (LevelSelectScreen.difficulty == 2) BoardRenderer.batch.draw(Assets.bgLayer3, 0, 0, 480, 800);
		
		BoardRenderer.batch.draw(Assets.pauseButton, 410, 730);
		
		// level intro text
		if (introTime >= 0 && introTime < 1.0f) {
			BoardRenderer.batch.draw(Assets.tapsHint, 70, 720);
			Assets.billyFont.setColor(Color.BLACK);
			Assets.billyFont.getData().setScale(1.0f);
			Assets.billyFont.draw(BoardRenderer.batch, "Level " + (this.board.levelIndex + 1), 170, 800 - 20);
			Assets.billyFont.getData().setScale(1.0f);
			introTime += 0.01f;
		}
		
		// taps left text
		if (introTime > 0.9f && this.board.movePending > 0) {
			BoardRenderer.batch.draw(Assets.tapsHint, 70, 720);
			Assets.billyFont.setColor(Color.BLACK);
			Assets.billyFont.draw(BoardRenderer.batch, "Taps Left : " + GameScreen.movesText, 142, 800 - 20);
		}
		BoardRenderer.batch.end();

		drawCells();
	}

	public final void drawCells() {
		batch.enableBlending();
		batch.begin();
		// mark every cell for an animation step
		for (int r = 0; r < game.rows; r++) {
			for (int c = 0; c < game.cols; c++) {
				game.levelLayout[r][c] = 1;
			}
		}
		// advance balloon animations and draw cells
		for (int r = 0; r < game.rows; r++) {
			for (int c = 0; c < game.cols; c++) {
				if (game.levelLayout[r][c] == 1) {
					if (board.cells[r][c].age >= 0) {
						board.cells[r][c].age = (float) (board.cells[r][c].age + 0.13);
						game.levelLayout[r][c] = 0;
					}
				}
				// Non-looping key frame, so a popped balloon's animation holds on its last frame.
				frames[r][c] = cellAnimation.getKeyFrame(board.cells[r][c].age, false);
				// Row 0 draws at y 512 plus swayOffset, and each later row 96 lower; state -2
				// shows the pop animation, states 0 to 3 each a fixed balloon image, and any other
				// state nothing.
				if (board.cells[r][c].state == -2) batch.draw(frames[r][c], c * 96 + 8, (float) (704 - r * 96 - 192 + game.swayOffset), 80, 96);
				if (board.cells[r][c].state == 0) batch.draw(idleRegion, c * 96 + 8, (float) (704 - r * 96 - 192 + game.swayOffset), 80, 96);
				if (board.cells[r][c].state == 1) batch.draw(movingRegion, c * 96 + 8, (float) (704 - r * 96 + game.swayOffset - 192.0), 80, 96);
				if (board.cells[r][c].state == 2) batch.draw(warnRegion, c * 96 + 8, (float) (704 - r * 96 - 192 + game.swayOffset), 80, 96);
				if (board.cells[r][c].state == 3) batch.draw(doneRegion, c * 96 + 8, (float) (704 - r * 96 - 192 + game.swayOffset), 80, 96);
			}
		}
		batch.end();
	}

	/**
	 * Draws one 12-by-12 arrow image at its position in its own begin/end pair.
	 */
	public static void drawFlash(TextureRegion fr, float x, float y) { 
		batch.enableBlending();
		batch.begin();
		batch.draw(fr, x, y, 12, 12); 
		batch.end();
	}
}
