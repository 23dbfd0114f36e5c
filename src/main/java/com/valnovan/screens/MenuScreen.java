/*
 * Runs the main menu: an intro animation driven by a per-frame time value, then taps that open
 * ModeSelectionScreen or a settings panel with volume and music toggles. Each update advances time
 * by 0.015 and draws the intro elements at positions, scales and alphas computed from it. It then
 * turns the tap counters into state (lock, hidden play balloon, panel and icons). Only after time
 * passes 5.47 does it read a tap and bump one counter. Music state lives in static fields, so
 * later MenuScreen instances keep the user's pause and volume choice.
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.assets.Assets;
import com.valnovan.assets.SlingshotGame;
import com.valnovan.core.Game;
import com.valnovan.core.RectHit;
import com.valnovan.core.Screen;

public final class MenuScreen extends Screen {
    float wheelAngle;
    public static boolean needsReload = false;
    public boolean active = true;
    public static Music menuMusic = null;
    /**
     * Set by the music toggle; while true, neither the constructor nor a tap restarts the music.
     */
    public static boolean musicPaused = false;
    public static boolean volumeOn = true;
    Rectangle logoBounds;
    Rectangle exitBounds;
    Rectangle topLeftBounds;
    private boolean balloonHidden;
    OrthographicCamera camera;
    Rectangle hudLeftBounds;
    Rectangle hudLowerBounds;
    public int frames = 0;
    Vector3 touchPoint = new Vector3();
    long startTime = System.currentTimeMillis();
    public int counter = 0;
    /**
     * Starts at 2.8 and rises 0.015 per frame, so taps are accepted after about 178 frames, when
     * it passes 5.47.
     */
    private float time = 2.8f;
    public SpriteBatch batch;
    Rectangle effectToggleBounds;
    Game game;
    int startTapCount = 0;
    int balloonTapCount = 0;
    /**
     * Parity counters where odd means on: panelTapCount drives the volume and musicTapCount drives
     * play or pause, so both start at 1.
     */
    int panelTapCount = 1;
    int musicTapCount = 1;
    private boolean buttonLocked;
    private int blinkCount = 0;
    private int hideTimer = 0;
    Rectangle musicToggleBounds;
    Rectangle startBounds;
    Rectangle panelBounds;
    Rectangle characterBounds;
    public int panelToggles = 0;

    public MenuScreen(Game game, SpriteBatch spriteBatch) {
        super(game);
        // Uses the shared Assets.gameMusic, so playback is skipped here when the user paused it
        // earlier.
        menuMusic = Assets.gameMusic;
        this.camera = new OrthographicCamera(480.0f, 800.0f);
        this.camera.position.set(240.0f, 400.0f, 0.0f);
        if (!musicPaused) {
            menuMusic.play();
            menuMusic.setLooping(true);
            menuMusic.setVolume(0.9f);
        }
        this.batch = spriteBatch;
        this.game = game;
        this.camera = new OrthographicCamera(480.0f, 800.0f);
        this.camera.position.set(240.0f, 400.0f, 0.0f);
        this.logoBounds = new Rectangle(176.0f, 207.0f, 128.0f, 128.0f);
        this.exitBounds = new Rectangle(400.0f, 10.0f, 64.0f, 64.0f);
        this.topLeftBounds = new Rectangle(10.0f, 80.0f, 64.0f, 64.0f);
        this.hudLeftBounds = new Rectangle(10.0f, 80.0f, 64.0f, 64.0f);
        this.hudLowerBounds = new Rectangle(10.0f, 150.0f, 64.0f, 64.0f);
        this.touchPoint = new Vector3();
        this.characterBounds = new Rectangle(161.0f, 151.0f, 173.0f, 172.0f);
        this.panelBounds = new Rectangle(25.0f, 55.0f, 70.0f, 70.0f);
        this.startBounds = new Rectangle(273.0f, 0.0f, 186.0f, 70.0f);
        this.musicToggleBounds = new Rectangle(34.0f, 121.0f, 52.0f, 52.0f);
        this.effectToggleBounds = new Rectangle(34.0f, 170.0f, 52.0f, 52.0f);
        // One-shot static flag: the first menu built while a navigator exists calls notifyUi and
        // clears it.
        if (needsReload && SlingshotGame.navigator != null) {
            SlingshotGame.navigator.notifyUi();
            needsReload = false;
        }
    }

    @Override
    public final void start() {
        // Terminates the whole process rather than switching screens.
        System.exit(0);
    }

    @Override
    public final void update(float delta) {
        // Any tap resumes the music unless the user paused it.
        if (Gdx.input.justTouched() && !musicPaused) {
            Assets.gameMusic.play();
        }
        Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Intro animation is driven by this time value
        this.time = (float) (((double) this.time) + 0.015d);
        this.wheelAngle = (float) (this.wheelAngle + Math.PI / 10);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        // The opaque background is drawn in its own pass with blending off; the batch then
        // restarts with blending on for the translucent sprites.
        this.batch.disableBlending();
        this.batch.begin();
        this.batch.draw(Assets.screenBackground, 0.0f, 0.0f, 480.0f, 800.0f);
        this.batch.end();
        this.batch.enableBlending();
        this.batch.begin();
        if (((double) this.time) >= 3.91d) {
            this.batch.draw(Assets.splashImage, 50.0f, 340.0f, 395.0f, 420.0f);
        }
        // The pop sprite rises from y 90 + 79t until that would pass 410, near t 4.05. It fades in
        // with alpha 0.15 + 0.15t (0.6 at t 3) up to t 3.91, then draws opaque.
        if (((double) this.time) >= 2.9d) {
            if (90.0f + 79.0f * this.time <= 410.0f) {
                Assets.popSprite.setPosition(45.0f, 90.0f + 79.0f * this.time);
                if (((double) this.time) <= 3.91d) {
                    Assets.popSprite.draw(this.batch, (float) (0.15d + (0.15d * ((double) this.time))));
                } else {
                    Assets.popSprite.draw(this.batch, 1.0f);
                }
            } else if (((double) this.time) <= 2.9d || ((double) this.time) >= 3.1d) {
                // After the rise it stays pinned at y 410, fully opaque.
                Assets.popSprite.setPosition(45.0f, 410.0f);
                Assets.popSprite.draw(this.batch, 1.0f);
            } else {
                Assets.popSprite.draw(this.batch, (float) (0.15d + (0.15d * ((double) this.time))));
            }
        }
        if (((double) this.time) >= 2.97d) {
            // The bubble falls from y 800 - 56.38t and stops at 566, reached near t 4.15, where
            // its alpha 0.15 + 0.2t is about 0.98.
            if (800.0d - (56.38d * ((double) this.time)) > 566.0d) {
                Assets.bubbleSprite.setPosition(10.0f, (float) (800.0d - (56.38d * ((double) this.time))));
                Assets.bubbleSprite.draw(this.batch, (float) (0.15d + (0.2d * ((double) this.time))));
            } else {
                Assets.bubbleSprite.setPosition(10.0f, 566.0f);
                Assets.bubbleSprite.draw(this.batch, 1.0f);
            }
        }
        if (((double) this.time) >= 2.9d) {
            // Drawn only for t 2.9 to 3.9, climbing from y 468 to 588.
            if (((double) this.time) <= 3.9d) {
                this.batch.draw(Assets.redBalloonImage, 186.0f, 120.0f + 120.0f * this.time, 112.0f, 112.0f);
            }
        }
        if (((double) this.time) >= 3.91d) {
            Assets.greenBalloonSprite.setPosition(170.0f, 435.0f);
            // Scale 0.5t - 2 grows from 0 at t 4 to about 0.79 near t 5.58; past that point the
            // test fails and the scale holds at 0.85.
            if ((0.5d * ((double) this.time)) - 1.8d <= 0.99d) {
                Assets.greenBalloonSprite.setScale((float) ((0.5d * ((double) this.time)) - 2.0d), (float) ((0.5d * ((double) this.time)) - 2.0d));
            } else {
                Assets.greenBalloonSprite.setScale(0.85f, 0.85f);
            }
            Assets.greenBalloonSprite.draw(this.batch);
        }
        // The three side balloons climb 50 units per unit of t until t 5.47. The fixed positions
        // below equal the formulas at that moment, e.g. 40 + 50 × 5.47 = 313.5, so they stop
        // without a jump.
        if (((double) this.time) >= 3.1d && ((double) this.time) <= 5.47d) {
            this.batch.draw(Assets.smallBlueBalloon, 10.0f, 40.0f + (50.0f * this.time), 92.0f, 112.0f);
            this.batch.draw(Assets.pauseYellowBlink, 385.0f, 100.0f + (50.0f * this.time), 80.0f, 95.0f);
            this.batch.draw(Assets.modesRedBalloon, 362.0f, 40.0f + (50.0f * this.time), 80.0f, 95.0f);
        }
        if (((double) this.time) > 5.47d) {
            this.batch.draw(Assets.smallBlueBalloon, 10.0f, 313.5f, 92.0f, 108.0f);
            this.batch.draw(Assets.pauseYellowBlink, 385.0f, 373.5f, 80.0f, 95.0f);
            this.batch.draw(Assets.modesRedBalloon, 362.0f, 313.5f, 80.0f, 95.0f);
        }
        if (((double) this.time) >= 2.97d) {
            if (((double) this.time) <= 5.47d) {
                // Scale 0.4t - 1.188 is 0 at t 2.97 and about 1 at t 5.47, matching the fixed
                // scale of 1 used afterwards.
                Assets.playSprite.setScale((float) ((0.4d * ((double) this.time)) - 1.188d), (float) ((0.4d * ((double) this.time)) - 1.188d));
            } else {
                Assets.playSprite.setScale(1.0f, 1.0f);
            }
            Assets.playSprite.setPosition(145.0f, 117.0f);
            if (!this.balloonHidden) {
                Assets.playSprite.draw(this.batch);
            }
        }
        // A window 0.02 wide, so one or two frames at this step, that draws the settings sprites
        // at scale about 0.97 before the steady state from t 3.0.
        if (((double) this.time) > 2.92d && ((double) this.time) < 2.94d) {
            Assets.settingSprite.setScale((float) (((double) this.time) * 0.33d), (float) (((double) this.time) * 0.33d));
            Assets.settingAltSprite.setScale((float) (((double) this.time) * 0.33d), (float) (((double) this.time) * 0.33d));
            Assets.moreAppsSprite.setScale((float) (((double) this.time) * 0.33d), (float) (((double) this.time) * 0.33d));
            Assets.settingSprite.setPosition(25.0f, 55.0f);
            Assets.moreAppsSprite.setPosition(273.0f, 55.0f);
            Assets.settingAltSprite.setPosition(37.0f, 67.0f);
            Assets.settingSprite.draw(this.batch);
            Assets.settingAltSprite.draw(this.batch);
        }
        if (this.time >= 3.0f) {
            Assets.settingSprite.setScale(1.0f, 1.0f);
            Assets.settingAltSprite.setScale(1.0f, 1.0f);
            Assets.moreAppsSprite.setScale(1.0f, 1.0f);
            Assets.settingSprite.setPosition(25.0f, 55.0f);
            Assets.moreAppsSprite.setPosition(273.0f, 0.0f);
            Assets.settingAltSprite.setPosition(37.0f, 67.0f);
            Assets.settingSprite.draw(this.batch);
            Assets.settingAltSprite.draw(this.batch);
        }
        // An odd startTapCount sets buttonLocked during its first nine frames once the intro is
        // over. Only an even count clears it, and the start tap below needs it unlocked.
        if (this.startTapCount % 2 == 0) {
            this.blinkCount = 0;
            this.buttonLocked = false;
        } else {
            this.blinkCount++;
            if (this.blinkCount < 10 && ((double) this.time) > 5.47d) {
                this.buttonLocked = true;
            }
        }
        // After the balloon is tapped, wait a few frames before switching screens
        if (this.balloonTapCount % 2 == 0) {
            this.hideTimer = 0;
            this.balloonHidden = false;
        } else {
            // Odd balloonTapCount: for three frames the play sprite is drawn unscaled at its spot
            // while the animated one is hidden; on the fourth frame the screen switches to
            // ModeSelectionScreen.
            this.hideTimer++;
            if (this.hideTimer < 4) {
                if (((double) this.time) >= 5.47d) {
                    this.batch.draw(Assets.playSprite, 145.0f, 117.0f);
                }
                this.balloonHidden = true;
            } else {
                this.game.setScreen(new ModeSelectionScreen(this.game, this.batch));
            }
        }
        // An odd panelToggles shows the settings panel, and each of its two icons is picked by the
        // parity of its own counter.
        if (this.panelToggles % 2 == 1) {
            this.batch.draw(Assets.settingButtonAlt, 22.0f, 53.0f, 75.0f, 175.0f);
            if (this.panelTapCount % 2 == 0) {
                this.batch.draw(Assets.soundButtonAlt, 34.0f, 121.0f, 52.0f, 52.0f);
            } else {
                this.batch.draw(Assets.soundButton, 34.0f, 121.0f, 52.0f, 52.0f);
            }
            if (this.musicTapCount % 2 == 0) {
                this.batch.draw(Assets.musicButtonAlt, 34.0f, 170.0f, 52.0f, 52.0f);
            } else {
                this.batch.draw(Assets.musicButton, 34.0f, 170.0f, 52.0f, 52.0f);
            }
        }
        this.batch.end();
        // Input is read after the batch ends and ignored until the intro finishes. In the open
        // panel, the button at y 121 changes the volume and the one at y 170 plays or pauses the
        // music.
        if (Gdx.input.justTouched() && ((double) this.time) > 5.47d) {
            this.camera.unproject(this.touchPoint.set((float) Gdx.input.getX(), (float) Gdx.input.getY(), 0.0f));
            // Checks stop at the first hit. panelBounds is tested before the toggles, so a tap
            // where it overlaps musicToggleBounds (y 121 to 125) toggles the panel instead.
            if (RectHit.containsPoint(this.characterBounds, this.touchPoint.x, this.touchPoint.y) && !this.balloonHidden) {
                // Ignored while the balloon is hidden, so further taps during the three-frame
                // delay cannot flip the parity back.
                this.balloonTapCount++;
            } else if (RectHit.containsPoint(this.panelBounds, this.touchPoint.x, this.touchPoint.y)) {
                this.panelToggles++;
            } else if (RectHit.containsPoint(this.effectToggleBounds, this.touchPoint.x, this.touchPoint.y) && this.panelToggles % 2 == 1) {
                this.musicTapCount++;
                // Odd means on: the music plays and musicPaused clears. Even pauses it and sets
                // musicPaused, so later menus don't restart it.
                if (this.musicTapCount % 2 == 1) {
                    Assets.gameMusic.play();
                    musicPaused = false;
                } else {
                    Assets.gameMusic.pause();
                    musicPaused = true;
                }
            } else if (RectHit.containsPoint(this.musicToggleBounds, this.touchPoint.x, this.touchPoint.y) && this.panelToggles % 2 == 1) {
                this.panelTapCount++;
                // Odd restores volume 0.9; even lowers it to 0.04 instead of muting.
                if (this.panelTapCount % 2 == 1) {
                    volumeOn = true;
                    Assets.gameMusic.setVolume(0.9f);
                } else {
                    volumeOn = false;
                    Assets.gameMusic.setVolume(0.04f);
                }
            } else if (RectHit.containsPoint(this.startBounds, this.touchPoint.x, this.touchPoint.y) && !this.buttonLocked) {
                this.startTapCount++;
            }
        }
    }

    @Override
    public final void dispose() {
        // Pauses the shared music but leaves musicPaused unchanged, so the next MenuScreen plays
        // it again unless the user had paused it.
        Assets.gameMusic.pause();
    }
}
