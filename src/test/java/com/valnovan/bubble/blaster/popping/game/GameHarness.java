package com.valnovan.bubble.blaster.popping.game;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.valnovan.core.Game;
import com.valnovan.core.Screen;
import com.valnovan.gpu.StandInGpu;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.MenuScreen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Does the device's part for the game: the GL thread (surface callbacks and frames), the GPU, the
 * media decoder and the touch screen. Screen pixels equal the game's 480x800 world, y flipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameHarness {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected AndroidGraphics graphics;
    protected Game game;

    @Before
    public void startGame() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MenuScreen.musicPaused = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        GL10 gl = StandInGpu.surfaceGl(GL10.class);
        graphics.onSurfaceCreated(gl, null);
        Gdx.gl = Gdx.gl20 = StandInGpu.gl20();
        graphics.onSurfaceChanged(gl, 480, 800);
        game = (Game) activity.getApplicationListener();
    }

    protected Screen screen() {
        return game.getCurrentScreen();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) graphics.onDrawFrame(null);
    }

    /** Renders frames, a few milliseconds apart, until loading is done; then the menu's intro. */
    protected void toMenu() {
        for (int i = 0; i < 2000 && !(screen() instanceof MenuScreen); i++) {
            sleep(5);
            frames(1);
        }
        frames(180);
    }

    /** Through the menu's intro, then the play balloon. */
    protected void toModeSelection() {
        toMenu();
        tap(240, 230);
        frames(6);
    }

    /** From the menu through a mode button and the level select to the given level of page one. */
    protected GameScreen openLevel(int pack, int level) {
        toModeSelection();
        tap(240, 595 - 190 * pack);
        frames(6);
        tap(level % 5 * 88 + 60, 630 - level / 5 * 100);
        GameScreen play = (GameScreen) screen();
        frames(50);
        return play;
    }

    protected void tapCell(int row, int col) {
        tap(col * 96 + 48, 560 - row * 96);
    }

    /** Frames until every popped balloon's arrows have stopped; then GameScreen takes a tap again. */
    protected void settle() {
        for (int i = 0; i < 2000 && GameScreen.board.completedCount != GameScreen.board.freedCount; i++) frames(1);
        sleep(1050);
        frames(1);
    }

    /** A tap at world point (x, y): finger down, a frame, finger up, a frame. */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 800 - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    protected void key(int keyCode) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frames(1);
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
