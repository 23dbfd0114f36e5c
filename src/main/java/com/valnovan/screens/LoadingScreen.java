/*
 * Shows an animated loading screen while an AssetManager loads the game's sounds, fonts, music and
 * texture atlases. The constructor queues every asset and synchronously loads only the white font
 * and splash atlas that this screen draws itself. Each update pumps assets.update(). When that
 * reports completion, it hands the manager to Assets.load and switches to MenuScreen.
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valnovan.assets.Assets;
import com.valnovan.assets.SlingshotGame;
import com.valnovan.core.Game;
import com.valnovan.core.Screen;

public final class LoadingScreen extends Screen {
    int frameCount;
    String loadingText = "Loading...";
    int charIndex = 0;
    BitmapFont font;
    SpriteBatch batch;
    Game game;
    /**
     * Holds the queued assets and is passed to Assets.load once they are all loaded; this class
     * never disposes it.
     */
    public AssetManager assets;
    Sprite backgroundSprite;
    OrthographicCamera camera;
    Sprite balloonSprite;
    int progressBarX = 210;
    float pulseTime;
    float titleY = 700.0f;

    public LoadingScreen(Game game, SpriteBatch spriteBatch) {
        super(game);
        this.batch = spriteBatch;
        this.game = game;
        this.assets = new AssetManager();
        this.assets.load("data1/ballon_pop_sound.ogg", Sound.class);
        this.assets.load("data1/billy.fnt", BitmapFont.class);
        this.assets.load("data1/rateus", TextureAtlas.class);
        this.assets.load("data1/failed", TextureAtlas.class);
        this.assets.load("data1/anime", TextureAtlas.class);
        this.assets.load("data1/gift", TextureAtlas.class);
        this.assets.load("data1/background", TextureAtlas.class);
        this.assets.load("data1/ballons", TextureAtlas.class);
        this.assets.load("data1/buttons", TextureAtlas.class);
        this.assets.load("data1/screen1", TextureAtlas.class);
        this.assets.load("data1/screen2", TextureAtlas.class);
        this.assets.load("data1/compromise", TextureAtlas.class);
        this.assets.load("data1/game_play_sound3.ogg", Music.class);
        this.camera = new OrthographicCamera(480.0f, 800.0f);
        this.camera.position.set(240.0f, 400.0f, 0.0f);
        // Loaded synchronously, outside the manager, so they can be drawn from the very first
        // frame; dispose frees them by hand.
        this.font = new BitmapFont(Gdx.files.internal("data1/billywhite.fnt"), Gdx.files.internal("data1/billywhite_00.png"), false);
        TextureAtlas atlas = new TextureAtlas("data1/splash");
        this.backgroundSprite = atlas.createSprite("background", -1);
        this.balloonSprite = atlas.createSprite("ModesRedBalloon");
    }

    @Override
    public final void start() {
        if (SlingshotGame.navigator != null) {
            SlingshotGame.navigator.close();
        }
    }

    @Override
    public final void update(float delta) {
        Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        // Grows a fixed 0.005 per frame, not by delta, so one bob takes about 251 frames (2π /
        // 0.025). At pulseTime 0, sin(1.5π) is -1, so the balloon starts at the top of its swing,
        // y 510, and moves down to 340.
        this.pulseTime += 0.005f;
        // Each call loads part of the queue and returns true once everything queued is loaded.
        if (this.assets.update()) {
            Assets.load(this.assets);
            this.game.setScreen(new MenuScreen(this.game, this.batch));
        }
        this.batch.draw(this.backgroundSprite, 0.0f, 0.0f);
        this.font.setColor(Color.WHITE);
        this.font.draw(this.batch, "Loading...", 137.0f, 313.0f);
        // Highlight the loading text one character at a time
        this.font.setColor(Color.YELLOW);
        this.font.draw(this.batch, this.loadingText.substring(0, this.charIndex), 137.0f, 313.0f);
        // The reset comes before the increment, so charIndex stays within 0 to 10 and the
        // substring above never passes the string's end. The full text shows yellow for one frame
        // before the highlight restarts.
        if (this.charIndex == this.loadingText.length()) {
            this.charIndex = 0;
        }
        this.frameCount++;
        // Moves the highlight on by one character every 12 frames.
        if (this.frameCount % 12 == 0) {
            this.charIndex++;
        }
        // Balloon bobbing up and down
        this.batch.draw(this.balloonSprite, 220.0f, (float) (425.0d - (85.0d * Math.sin(Math.PI * 1.5 + 5.0f * this.pulseTime))), 89.0f, 103.0f);
        this.batch.end();
    }

    @Override
    public final void dispose() {
        // update still draws the font and the splash page after setScreen has disposed this screen,
        // so both are freed before the next frame.
        Gdx.app.postRunnable(() -> {
            // Both were created outside the AssetManager, so they are freed here explicitly.
            this.font.dispose();
            this.backgroundSprite.getTexture().dispose();
        });
    }
}
