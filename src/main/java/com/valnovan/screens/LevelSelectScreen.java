/*
 * Shows a four-page grid of 100 level buttons for one difficulty and opens a GameScreen for an
 * unlocked one. The constructor records the difficulty, reads its unlock value from Prefs into
 * Prefs.bestScores and builds the button rectangles. Each update moves pageIndex on a left- or
 * right-half tap and eases the camera toward that page's offset. It then draws all four pages side
 * by side and tests the tap against the buttons. A button counts as unlocked when its index is at
 * most Prefs.bestScores[difficulty].
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.assets.Assets;
import com.valnovan.assets.SlingshotGame;
import com.valnovan.core.Game;
import com.valnovan.core.Prefs;
import com.valnovan.core.RectHit;
import com.valnovan.core.Screen;

public final class LevelSelectScreen extends Screen {
    /**
     * Static, so every reader of LevelSelectScreen.difficulty sees the value; each new instance
     * overwrites it.
     */
    public static int difficulty = 0;
    private int selectedLevel;
    /**
     * Page shown, kept within 0 to 3 by update; it picks the camera target from pageOffsets.
     */
    private int pageIndex;
    /**
     * Interpolation factor for the camera slide: update adds delta and then multiplies by 0.8, so
     * it settles near 4 times delta, about 0.064 at 60 frames a second. The camera closes that
     * fraction of the remaining gap each frame.
     */
    float scrollTime = 0.0f;
    // Camera x position for each of the four pages
    private float[] pageOffsets = new float[]{240.0f, 720.0f, 1200.0f, 1680.0f};
    /**
     * Filled in the constructor in page, row, column order, so index = page*25 + row*5 + col, the
     * numbering that both the unlock test and the hit test use.
     */
    Rectangle[] levelButtons = new Rectangle[100];
    float elapsed = 0.0f;
    float viewWidth = 480.0f;
    float lastX = 0.0f;
    public int scrollX = 0;
    public int scrollY = 0;
    public int screenWidth = 480;
    public int screenHeight = 480;
    SpriteBatch batch;
    int[] unusedFlags = new int[30];
    public int[] unusedCounts = new int[30];
    OrthographicCamera camera;
    Game game;
    private Vector3 touchPoint;

    public LevelSelectScreen(Game game, SpriteBatch spriteBatch, int index) {
        super(game);
        if (SlingshotGame.navigator != null) {
            SlingshotGame.navigator.setStatus("LevelSelctor");
        }
        this.camera = new OrthographicCamera(480.0f, 800.0f);
        this.camera.position.set(this.pageOffsets[this.pageIndex], 400.0f, 0.0f);
        this.touchPoint = new Vector3();
        this.batch = spriteBatch;
        this.game = game;
        difficulty = index;
        // The stored value is the highest unlocked button index for this difficulty; difficulty
        // must be a valid index into Prefs.bestScores.
        Prefs.bestScores[difficulty] = Prefs.loadInt("DIFF_DONE" + difficulty);
        // 4 pages of 5x5 level buttons
        int buttonIndex = 0;
        for (int page = 0; page < 4; page++) {
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 5; col++) {
                    // Example: index 27 is page 1, row 0, column 2, giving x 480 + 176 + 16 = 672
                    // and y 800 - 220 = 580; row 4 lands at y 180.
                    this.levelButtons[buttonIndex] = new Rectangle((page * 480) + (col * 88) + 16, 800 - ((row * 100) + 220), 88.0f, 100.0f);
                    buttonIndex++;
                }
            }
        }
    }

    @Override
    public final void start() {
        // Switches to ModeSelectionScreen only when SlingshotGame.navigator is set; otherwise
        // start does nothing.
        if (SlingshotGame.navigator != null) {
            this.game.setScreen(new ModeSelectionScreen(this.game, this.batch));
        }
    }

    @Override
    public final void update(float delta) {
        // Screen-pixel test: a tap right of x 240 advances and one left of it goes back, each
        // capped at the first or last page; a tap at exactly x 240 moves nothing.
        if (Gdx.input.justTouched() && Gdx.input.getX() > 240 && Gdx.input.getY() < 800 && this.pageIndex < 3) {
            this.pageIndex++;
        }
        if (Gdx.input.justTouched() && Gdx.input.getX() < 240 && Gdx.input.getY() < 800 && this.pageIndex > 0) {
            this.pageIndex--;
        }
        // The slide runs only while the camera's x differs from the target; the else branch resets
        // scrollTime once it has grown past 1.
        if (this.camera.position.x != this.pageOffsets[this.pageIndex]) {
            if (this.scrollTime <= 1.0f) {
                Vector3 target = new Vector3();
                target.set(this.pageOffsets[this.pageIndex], 400.0f, 0.0f);
                this.camera.position.lerp(target, this.scrollTime);
                this.camera.update();
                this.scrollTime += delta;
                this.scrollTime *= 0.8f;
            } else {
                this.scrollTime = 0.0f;
            }
        }
        Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.enableBlending();
        this.batch.begin();
        // Four backgrounds tile world x 0 to 1920, one per page, so neighbouring pages show during
        // the slide.
        this.batch.draw(Assets.screenBackground, 0.0f, 0.0f, 480.0f, 800.0f);
        this.batch.draw(Assets.screenBackground, 480.0f, 0.0f, 480.0f, 800.0f);
        this.batch.draw(Assets.screenBackground, 960.0f, 0.0f, 480.0f, 800.0f);
        this.batch.draw(Assets.screenBackground, 1440.0f, 0.0f, 480.0f, 800.0f);
        this.batch.draw(Assets.tapsHint, 150.0f, 753.0f, 190.0f, 47.0f);
        this.batch.draw(Assets.tapsHint, 480.0f + 150.0f, 753.0f, 190.0f, 47.0f);
        this.batch.draw(Assets.tapsHint, 960.0f + 150.0f, 753.0f, 190.0f, 47.0f);
        this.batch.draw(Assets.tapsHint, 1440.0f + 150.0f, 753.0f, 190.0f, 47.0f);
        // Each page draws the same four dots with the dark one at its own position, as a page
        // indicator: page 0 darkens the first dot and page 3 the last.
        this.batch.draw(Assets.darkButton, 180.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 210.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 240.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 270.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 660.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.darkButton, 690.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 720.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 750.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1140.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1170.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.darkButton, 1200.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1230.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1620.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1650.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.lightButton, 1680.0f, 120.0f, 25.0f, 25.0f);
        this.batch.draw(Assets.darkButton, 1710.0f, 120.0f, 25.0f, 25.0f);
        Assets.billyFontRef.draw(this.batch, "Levels", 210.0f, 790.0f);
        Assets.billyFontRef.draw(this.batch, "Levels", 690.0f, 790.0f);
        Assets.billyFontRef.draw(this.batch, "Levels", 1170.0f, 790.0f);
        Assets.billyFontRef.draw(this.batch, "Levels", 1650.0f, 790.0f);
        Assets.billyFont.setColor(Color.BLACK);
        int levelNumber = 1;
        for (int page = 0; page < 4; page++) {
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 5; col++) {
                    int x = (page * 480) + (col * 88) + 16;
                    int y = 800 - ((row * 100) + 220);
                    // Example: with a stored value of 3, buttons 0 to 3 on page 0 draw unlocked
                    // and all the rest draw locked.
                    if (Prefs.bestScores[difficulty] >= (page * 25) + col + (row * 5)) {
                        this.batch.draw(Assets.creditImage, x, y, 88.0f, 100.0f);
                    } else {
                        this.batch.draw(Assets.lockImage, x, y, 88.0f, 100.0f);
                    }
                    // Only unlocked levels get a number label
                    if (levelNumber - 1 <= Prefs.bestScores[difficulty]) {
                        // Unlocked buttons form a run starting at index 0, so levelNumber rises in
                        // step with the button index and each label reads index + 1.
                        String label = "" + levelNumber;
                        if (label.length() == 1) {
                            // Pads the label to three characters so one- and two-digit numbers
                            // line up: 5 becomes two spaces then 5, and 12 becomes one space then
                            // 12.
                            label = "  " + label;
                        } else if (label.length() == 2) {
                            label = " " + label;
                        }
                        Assets.billyFontRef.getData().setScale(0.8f);
                        Assets.billyFont.draw(this.batch, label, (float) (x + 20), (float) (y + 70));
                        levelNumber++;
                    }
                }
            }
        }
        if (Gdx.input.justTouched()) {
            // Unprojecting turns the screen tap into world coordinates, camera offset included, so
            // it can be compared directly with the page-wide button rectangles.
            this.camera.unproject(this.touchPoint.set((float) Gdx.input.getX(), (float) Gdx.input.getY(), 0.0f));
            for (int i = 0; i < 100; i++) {
                // The button must contain the point and be unlocked; the first match wins and
                // passes its index to GameScreen.
                if (RectHit.containsPoint(this.levelButtons[i], this.touchPoint.x, this.touchPoint.y) && Prefs.bestScores[difficulty] >= i) {
                    this.selectedLevel = i;
                    this.game.setScreen(new GameScreen(this.game, this.batch, true, 0, this.selectedLevel));
                    break;
                }
            }
        }
        this.batch.end();
    }

    @Override
    public final void dispose() {
    }
}
