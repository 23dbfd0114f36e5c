/*
 * The constructor keeps the platform host in a static field, and create builds the shared
 * SpriteBatch before handing off to the base Game. createScreen supplies a LoadingScreen drawn
 * with that batch. Every input callback reports its event as unhandled.
 */
package com.valnovan.assets;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valnovan.core.Game;
import com.valnovan.core.Host;
import com.valnovan.core.Screen;
import com.valnovan.screens.LoadingScreen;

public final class SlingshotGame extends Game {
    public static Host navigator;

    public SlingshotGame(final Host host) {
        super();
        navigator = host;
    }

    @Override
    public final Screen createScreen() {
        return new LoadingScreen(this, batch);
    }


    @Override
    public final boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            // The back key calls start() on the current screen, yet false is still returned, so
            // the key is reported as not handled.
            getCurrentScreen().start();
        }
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    SpriteBatch batch;

    @Override
    public final void create() {
        // createScreen passes this field to LoadingScreen, so it is assigned before super.create()
        // runs; a screen created before this line would receive null.
        batch = new SpriteBatch();
        super.create();


    }
}
