/*
 * Runs one level of a tap puzzle on a 6 by 5 grid of 96-pixel cells, seen through a 480x800
 * camera. Each update clears the screen and has BoardRenderer draw the board and cells. It then
 * lets Board advance and draws the level-completed dialog once balloonsLeft reaches 0. Last it
 * calls updateInput, which draws the out-of-moves dialogs and turns presses into cell changes.
 * Moves left are tapLimit minus settledCount and are shared with Board through board.movePending.
 * The dialog buttons replace this screen with a new GameScreen or a ModeSelectionScreen, and
 * per-difficulty progress in Prefs.bestScores is raised only when the finished level equals the
 * stored value.
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.assets.Assets;
import com.valnovan.assets.SlingshotGame;
import com.valnovan.board.Board;
import com.valnovan.board.BoardRenderer;
import com.valnovan.core.Game;
import com.valnovan.core.Prefs;
import com.valnovan.core.RectHit;
import com.valnovan.core.Screen;
import com.valnovan.sprite.Cell;

import java.util.Random;

/**
 * GameScreen — main gameplay screen.
 *
 * Draws the board through BoardRenderer, handles taps on the cells and shows
 * the level-completed and out-of-moves dialogs.
 */
public final class GameScreen extends Screen {
  // current state of the screen; only 0 (playing) is handled
  public int phase = 0;
  // Random generator
  Random random = new Random();
  // per-cell grid
  public Cell[][] tiles;
  // rows
  public int rows;
  // columns
  public int cols;
  // 1 when a new tap may be handled
  int inputReady;
  // set to 1 once a cell has been popped
  public int clearFlag;
  // timestamp of the last handled tap
  public double lastTapTime;
  // timer that wraps at 30
  public float pulseTimer;
  // grow-in progress for dialogs
  public float fadeProgress;
  // frame counter used to blink the completion image
  private int blinkCounter;
  /**
   * Starts at 1 and is set to 0 the first time the completion dialog is reached.
   */
  private int introShown;
  public int[][] levelLayout;
  // small UI state variable
  public int selectionState;

  // Orthographic camera used for the 480x800 play area
  OrthographicCamera camera;
  /**
   * Boxed copy of the byOutcome constructor argument, which is true when arriving by the next
   * button or ENTER and false on restarts.
   */
  public Boolean fromMenu;
  // temporary vector for unprojected touch coordinates
  private Vector3 touchPoint;
  // index of currently loaded level (0..99)
  public int levelIndex;
  // shared batch for all drawing
  public SpriteBatch batch;
  // reference back to the main Game object
  public Game game;
  /**
   * Top-right 80x80 square of the 480x800 area, tested every frame in update.
   */
  public Rectangle pauseButtonBounds;
  /**
   * Static, so constructing any GameScreen replaces the board that is reached through
   * GameScreen.board.
   */
  public static Board board;
  /**
   * Holds 2 * sin(pi/2 + wobblePhase), so it stays within -2..2 and starts at 2 when the phase is
   * 0.
   */
  public double swayOffset;
  private float wobblePhase;
  public static String movesText;
  /**
   * Static and passed into each new GameScreen, so the count carries over restarts and level
   * changes; presses are ignored until it passes 50.
   */
  public static int frameCount = 0;

  /**
   * Keeps notifyUi to at most one call per GameScreen instance.
   */
  private boolean completionNotified;
  public static int moveLimit = 0;

  public static Cell[][] tileGrid = new Cell[6][5];

  BoardRenderer boardRenderer;
  Rectangle menuButtonBounds;
  Rectangle restartButtonBounds;
  Rectangle nextButtonBounds;

  /**
   * byOutcome becomes fromMenu, frame seeds frameCount and levelVal becomes levelIndex.
   */
  public GameScreen(Game game, SpriteBatch batch, boolean byOutcome, int frame, int levelVal) {
    super(game);
    tiles = new Cell[6][5];
    rows = 6;
    cols = 5;
    inputReady = 1;
    clearFlag = 0;
    lastTapTime = System.currentTimeMillis();
    pulseTimer = 0.0F;
    fadeProgress = 0.0F;
    blinkCounter = 0;
    introShown = 1;
    levelLayout = new int[rows][cols];
    selectionState = 0;
    // Centering the camera at (240,400) makes world coordinates run from (0,0) at bottom left to
    // (480,800) at top right.
    camera = new OrthographicCamera(480.0F, 800.0F);
    camera.position.set(480.0F / 2.0F, 800.0F / 2.0F, 0.0F);
    // Music stays paused until a later tap, which resumes it unless MenuScreen.musicPaused is set.
    Assets.gameMusic.pause();
    frameCount = frame;
    fromMenu = Boolean.valueOf(byOutcome);
    // initialize per-cell states
    tiles = new Cell[rows][cols];

    touchPoint = new Vector3();

    // Status is reported only when a navigator has been set.
    if (SlingshotGame.navigator != null) {
      SlingshotGame.navigator.setStatus("GameWorldScreen");
    }
    levelIndex = levelVal;
    this.batch = batch;
    this.game = game;
    pulseTimer = 0.0f;
    fadeProgress = 0.0f;

    pauseButtonBounds = new Rectangle(400.0F, 720.0F, 80.0F, 80.0F);

    // Board and BoardRenderer receive this screen, so they are built after levelIndex, batch and
    // game are assigned.
    board = new Board(this);
    boardRenderer = new BoardRenderer(this);
  }
  // Per-frame loop: draws the board, the completion dialog and handles input.
  @Override
  public final void update(float deltaTime) {
    frameCount++;
    // Any new touch resumes the music, including the touch that pressed a dialog button.
    if (Gdx.input.justTouched()) {
      if (!MenuScreen.musicPaused) {
        Assets.gameMusic.play();
      }
    }

    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);

    batch.disableBlending();
    boardRenderer.render(batch, board);


    // Example: after 10 frames wobblePhase is about 1.0, giving 2 * sin(pi/2 + 1) = 2 * cos(1),
    // about 1.08.
    swayOffset = 2.0D * Math.sin(Math.PI / 2 + wobblePhase);
    wobblePhase = (float) (wobblePhase + 0.1D);
    switch (phase) {
      case 0:
        // At 0.013 per frame the timer wraps after about 2308 frames (30 / 0.013 is about 2307.7).
        pulseTimer += 0.013;


        if (pulseTimer >= 30.0f) {
          pulseTimer = 0.0f;
        }

        // Moves left are recomputed before board.update. For example, tapLimit 5 and settledCount 3
        // leave 2 taps.
        board.movePending = board.tapLimit - board.settledCount;

        // Cells are drawn before board.update, so each frame shows the state from before this
        // frame's board step.
        boardRenderer.drawCells();

        board.update(this);




        // These are rebuilt every frame because updateInput and the last-level branch move the
        // menu and restart bounds to other positions.
        menuButtonBounds = new Rectangle(185, 160, 70, 80);
        restartButtonBounds = new Rectangle(60, 160, 70, 80);
        nextButtonBounds = new Rectangle(310, 160, 70, 80);

        // This batch must end before updateInput, which begins its own.
        batch.begin();

        movesText = Integer.toString(board.movePending);
        // The completion dialog appears only when balloonsLeft is exactly 0.
        if (board.balloonsLeft<=0) {
          if (board.balloonsLeft == 0) {


            // fadeProgress grows by frame time until it reaches at least 1 and sets the font
            // scale, so the text grows in over about one second.
            if (fadeProgress < 1.0) {
              fadeProgress = fadeProgress + Gdx.graphics.getDeltaTime();
            }
            Assets.billyFont.getData().setScale(fadeProgress);

            // Holding ENTER jumps straight to the next level while one exists below 100.
            boolean autoAdvance = Gdx.input.isKeyPressed(Input.Keys.ENTER);
            // Example: board level 98 checks 99 < 100 and advances, while level 99 stays on the
            // dialog.
            if ((board.levelIndex + 1) < 100 & autoAdvance) {
              game.setScreen(new GameScreen(game, this.batch, true, frameCount, board.levelIndex + 1));

            }
            if (introShown == 1) {
              introShown = 0;
            }
            // This test reads the screen's levelIndex while the rest reads board.levelIndex; 0..98
            // shows the dialog with a next button, and higher shows the final dialog.
            if (levelIndex <= 98) {
              // The UI is notified only on even board level indexes, and completionNotified limits
              // it to once.
              if (board.levelIndex % 2 == 0 && !completionNotified && SlingshotGame.navigator != null) {
                completionNotified = true;
                SlingshotGame.navigator.notifyUi();
              }
              // blinkCounter counts frames, so awesomeImage is drawn in the first 30 of every 60
              // frames and left out in the other 30; taps are handled the same way in both halves.
              if (blinkCounter++ % 60 < 30) {
                board.movePending = 0;

                batch.draw(Assets.awesomeImage, 25, 500);
                Assets.billyFont.setColor(Color.WHITE);
                Assets.billyFontRef.draw(batch, "Level " + (board.levelIndex + 1) + " Completed", 100.0f, 450.0f);

                batch.draw(Assets.menuButton, 185, 160);
                batch.draw(Assets.restartImage, 60, 160);
                batch.draw(Assets.nextButton, 310, 160);


                if (Gdx.input.justTouched()) {
                  camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
                  // Example for this progress check: with bestScores[1] at 4, finishing level 4
                  // stores 5 under "DIFF_DONE1", while replaying level 2 leaves 4.
                  if (RectHit.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
                    if (board.levelIndex == Prefs.bestScores[LevelSelectScreen.difficulty]) {
                      Prefs.bestScores[LevelSelectScreen.difficulty]++;
                      Prefs.saveInt("DIFF_DONE" + LevelSelectScreen.difficulty, Prefs.bestScores[LevelSelectScreen.difficulty]);
                    }
                    game.setScreen(new ModeSelectionScreen(game, this.batch));
                  } else {
                    if (RectHit.containsPoint(restartButtonBounds, touchPoint.x, touchPoint.y)) {
                      // Restart passes false for byOutcome and keeps the same board level.
                      game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
                    } else {
                      if (RectHit.containsPoint(nextButtonBounds, touchPoint.x, touchPoint.y)) {
                        if (board.levelIndex == Prefs.bestScores[LevelSelectScreen.difficulty]) {
                          Prefs.bestScores[LevelSelectScreen.difficulty]++;
                          Prefs.saveInt("DIFF_DONE" + LevelSelectScreen.difficulty, Prefs.bestScores[LevelSelectScreen.difficulty]);
                        }
                        game.setScreen(new GameScreen(game, this.batch, true, frameCount, board.levelIndex + 1));
                      }
                    }
                  }
                }
              } else {
                // Off half of the blink: the same text, buttons and tap handling as above, without
                // awesomeImage.
                board.movePending = 0;

                Assets.billyFont.setColor(Color.WHITE);

                Assets.billyFontRef.draw(batch, "Level " + (board.levelIndex+1) + " Completed", 100.0f, 450.0f);

                batch.draw(Assets.menuButton, 185, 160);
                batch.draw(Assets.restartImage, 60, 160);
                batch.draw(Assets.nextButton, 310, 160);


                if (Gdx.input.justTouched()) {
                  camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
                  if (RectHit.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
                    if (board.levelIndex == Prefs.bestScores[LevelSelectScreen.difficulty]) {
                      Prefs.bestScores[LevelSelectScreen.difficulty]++;
                      Prefs.saveInt("DIFF_DONE" + LevelSelectScreen.difficulty, Prefs.bestScores[LevelSelectScreen.difficulty]);
                    }
                    game.setScreen(new ModeSelectionScreen(game, this.batch));
                  } else {
                    if (RectHit.containsPoint(restartButtonBounds, touchPoint.x, touchPoint.y)) {
                      game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
                    } else {
                      if (RectHit.containsPoint(nextButtonBounds, touchPoint.x, touchPoint.y)) {
                        if (board.levelIndex == Prefs.bestScores[LevelSelectScreen.difficulty]) {
                          Prefs.bestScores[LevelSelectScreen.difficulty]++;
                          Prefs.saveInt("DIFF_DONE" + LevelSelectScreen.difficulty, Prefs.bestScores[LevelSelectScreen.difficulty]);
                        }
                        game.setScreen(new GameScreen(game, this.batch, true, frameCount, board.levelIndex + 1));
                      }
                    }
                  }
                }
              }
            } else {

              // On the final dialog, menu moves to the left and restart to the right, with no next
              // button.
              menuButtonBounds = new Rectangle(20, 160, 70, 80);
              restartButtonBounds = new Rectangle(330, 160, 70, 80);
              board.movePending = 0;
              Assets.billyFontRef.setColor(Color.WHITE);

              batch.draw(Assets.awesomeImage, 25, 500);
              Assets.billyFontRef.draw(batch, "All Levels Done", 125.0f, 450.0f);

              batch.draw(Assets.menuButton, 20, 160);
              batch.draw(Assets.restartImage, 330, 160);

              if (Gdx.input.justTouched()) {
                camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
                if (RectHit.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
                  if (board.levelIndex == Prefs.bestScores[LevelSelectScreen.difficulty]) {
                    Prefs.bestScores[LevelSelectScreen.difficulty]++;
                    Prefs.saveInt("DIFF_DONE" + LevelSelectScreen.difficulty, Prefs.bestScores[LevelSelectScreen.difficulty]);
                  }
                  game.setScreen(new ModeSelectionScreen(game, this.batch));
                } else {
                  if (RectHit.containsPoint(restartButtonBounds, touchPoint.x, touchPoint.y)) {
                    game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
                  }
                }
              }
            }
          }
        }
        // The dialog batch is ended here so that updateInput can begin its own batch and draw over
        // the board and dialog.
        batch.end();



        // Runs after the completion dialog, so its out-of-moves overlay, if shown, is drawn on
        // top.
        updateInput();

        // The 80x80 pause area at (400,720) is checked every frame. PauseScreen receives this
        // instance.
        camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
        if (Gdx.input.justTouched() && RectHit.containsPoint(pauseButtonBounds, touchPoint.x, touchPoint.y)) {
          game.setScreen(new PauseScreen(game, this.batch, this));
        }
        break;
    }
  }

  // Opens the pause screen.
  @Override
  public final void start() {
    // Gives the pause screen this instance so it can come back to the same level state.
    game.setScreen(new PauseScreen(game, batch, this));

  }

  // Handle touch events and wire off actions (menu, etc)
  private void updateInput() {
    // Draws the out-of-moves dialogs, turns a held press into a cell tap, handles the one-second
    // press cooldown and the R restart key, all inside one batch.
    this.batch.begin();
    // These bounds replace the ones set in update and fit the out-of-moves layout, with restart at
    // x 350 rather than 310.
    menuButtonBounds = new Rectangle(20, 160, 70, 80);
    restartButtonBounds = new Rectangle(350, 160, 70, 80);
    // First out-of-moves case: no moves left and no cell popped yet.
    if (board.movePending == 0 && board.freedCount==0) {
      board.movePending = 0;
      if (fadeProgress < 1.0) {
        fadeProgress = fadeProgress + Gdx.graphics.getDeltaTime();
      }
      Assets.billyFontRef.setColor(Color.WHITE);
      // Eight 100-pixel strips, k = 0..7, cover the full 800-pixel height.
      for (int k = 0; k <= 7; k++) {
        batch.draw(Assets.blackImage, 0, k*100);
      }

      batch.draw(Assets.levelImage, 35, 500);

      // Example: difficulty 2 shows "Possible in 3 touches".
      Assets.billyFontRef.draw(batch, "Possible in " + (LevelSelectScreen.difficulty + 1) + " touches", 100.0f, 450.0f);

      batch.draw(Assets.menuButton, 20, 160);
      batch.draw(Assets.restartImage, 350, 160);

      if (Gdx.input.justTouched()) {
        camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
        if (RectHit.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
          game.setScreen(new ModeSelectionScreen(game, this.batch));
        } else {
          if (RectHit.containsPoint(restartButtonBounds, touchPoint.x, touchPoint.y)) {
            game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
          }
        }
      }
    }
    // isButtonPressed is true for as long as the press is held, so the inputReady cooldown limits
    // a hold to one tap per second; the frame check skips presses in the first 50 frames.
    if (inputReady == 1 && frameCount > 50) {
      if (Gdx.input.isButtonPressed(Input.Buttons.LEFT)) {
        camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
        // Rows count down from a grid top 192 pixels below the screen top, with 96-pixel cells.
        // Example: world (200,500) gives col 2 and row (800-500-192)/96 = 1. Integer division
        // truncates toward zero, so up to 95 pixels above the grid also give row 0.
        int col = (int) touchPoint.x / 96;
        int row = (int) (800.0f - touchPoint.y - 192.0f) / 96;
        // Set on every accepted press, even one outside the grid.
        board.lastState = this;
        board.lastState.selectionState = 1;
        // a tap uses a move and lowers the cell's state; at -1 the cell pops
        if (board.movePending > 0 && row >= 0 && row <= rows - 1 && col >= 0 && col <= cols - 1
                && board.cells[row][col].filled == 0) {
          // Each tap costs a move and lowers the cell's state. Cells with filled set are skipped.
          board.cells[row][col].state--;
          board.cells[row][col].age = 0.0f;
          // Example: tapLimit 5 and settledCount rising to 3 leaves movePending 2.
          board.settledCount++;
          board.movePending = board.tapLimit - board.settledCount;
          // A cell with state 0 pops on its first tap, and one with state 1 needs two taps.
          if (board.cells[row][col].state == -1) {
            clearFlag = 1;
            // place the four arrows on the popped cell and launch them
            Board.upArrows[row][col].baseX = col;
            // Arrows start near the cell's center. Example: row 1, col 2 gives x = 2*96 + 42 = 234
            // and y = 800 - 96 - 192 - 42 = 470.
            Board.upArrows[row][col].position.x = col * 96 + 42;
            Board.upArrows[row][col].baseY = row;
            Board.upArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
            Board.downArrows[row][col].baseX = col;
            Board.downArrows[row][col].position.x = col * 96 + 42;
            Board.downArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
            Board.downArrows[row][col].baseY = row;
            Board.leftArrows[row][col].position.x = col * 96 + 42;
            Board.leftArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
            Board.leftArrows[row][col].baseX = col;
            Board.leftArrows[row][col].baseY = row - 192;
            Board.rightArrows[row][col].baseX = col;
            Board.rightArrows[row][col].baseY = row - 192;
            Board.rightArrows[row][col].position.x = col * 96 + 42;
            Board.rightArrows[row][col].position.y = 800 - row * 96 - 192 - 42;
            Board.upArrows[row][col].isLive = 1;
            Board.downArrows[row][col].isLive = 1;
            Board.leftArrows[row][col].isLive = 1;
            Board.rightArrows[row][col].isLive = 1;
            // freedCount counts popped cells and is compared with completedCount further down.
            board.freedCount++;
            // -2 and filled = 1 keep the popped cell from taking further taps.
            board.cells[row][col].state = -2;
            board.cells[row][col].filled = 1;
            // When balloonsLeft reaches 0, update shows the completion dialog.
            board.balloonsLeft--;
            Assets.balloonPopSound.play();
          }
        }
        // Any accepted press, inside the grid or not, closes input until 1000 ms have passed since
        // lastTapTime.
        inputReady = 0;
        lastTapTime = System.currentTimeMillis();
      }
    }
    if (System.currentTimeMillis() - lastTapTime > 1000.0) {
      inputReady = 1;
    }

    // Holding R rebuilds the level each frame it is down.
    if (Gdx.input.isKeyPressed(Input.Keys.R)) {
      game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
    }
      // Second out-of-moves case: no moves left, every freed cell completed, and balloons still
      // remaining.
      if (board.completedCount==board.freedCount && board.movePending <= 0 && board.balloonsLeft > 0 && frameCount > 0) {
        board.movePending = 0;
        if (fadeProgress < 1.0) {
          // This fade grows by a fixed 0.12 per frame instead of by frame time, so it reaches 1
          // after 9 frames (8 frames give 0.96).
          fadeProgress = (float)(fadeProgress + 0.12);
        }
        Assets.billyFontRef.setColor(Color.WHITE);
        for (int k = 0; k <= 7; k++) {
          batch.draw(Assets.blackImage, 0, k*100);
        }

        batch.draw(Assets.levelImage, 35, 500);

        Assets.billyFontRef.draw(batch, "Possible in " + (LevelSelectScreen.difficulty + 1) + " touches", 100.0f, 450.0f);

        batch.draw(Assets.menuButton, 20, 160);
        batch.draw(Assets.restartImage, 350, 160);

        if (Gdx.input.justTouched()) {
          camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
          // These hit tests use the bounds set at the start of this method: menu at x 20, restart
          // at x 350.
          if (RectHit.containsPoint(menuButtonBounds, touchPoint.x, touchPoint.y)) {
            game.setScreen(new ModeSelectionScreen(game, this.batch));
          } else {
            if (RectHit.containsPoint(restartButtonBounds, touchPoint.x, touchPoint.y)) {
              game.setScreen(new GameScreen(game, this.batch, false, frameCount, board.levelIndex));
            }
          }
        }
      }

    // Ends the batch begun at the top of this method.
    batch.end();
  }

  @Override
  public final void dispose() {
    // Disposing only pauses the music and frees no assets.
    Assets.gameMusic.pause();

  }
}
