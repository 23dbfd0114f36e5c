/*
 * Shows a help image and an OK button over a red-cleared 480x800 view. Tapping the OK area goes
 * back to the GameScreen instance passed in, which is reused rather than rebuilt, so its level
 * state carries on.
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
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

/**
 * HelpScreen — shows the help image.
 *
 * The screen clears to red and draws the help image with an OK button.
 * It goes back to the passed-in GameScreen when OK is tapped.
 */
public final class HelpScreen extends Screen {
  GameScreen gameScreen;
  Game game;
  SpriteBatch batch;
  OrthographicCamera camera;
  Rectangle backButtonBounds;
  Vector3 touchPoint;

  /**
   * Reports its status to the navigator only when one is set.
   */
  HelpScreen(Game game, SpriteBatch batch, GameScreen gameScreen) {
    super(game);
    this.gameScreen = gameScreen;
    this.game = game;
    this.batch = batch;
    camera = new OrthographicCamera(480.0F, 800.0F);
    camera.position.set(480.0F / 2.0F, 800.0F / 2.0F, 0.0F);
    // The 150x150 hit area starts at the same origin, (180,35), where the OK image is drawn.
    backButtonBounds = new Rectangle(180.0F, 35.0F, 150.0F, 150.0F);
    touchPoint = new Vector3();
    if (SlingshotGame.navigator != null) {
      SlingshotGame.navigator.setStatus("HelpScreen");
    }

  }

  @Override
  public final void update(float deltaTime) {
    // Input is checked before drawing, so this frame still draws after setScreen has switched
    // screens.
    if (Gdx.input.justTouched()) {
      camera.unproject(touchPoint.set(
              Gdx.input.getX(),
              Gdx.input.getY(),
              0.0f));
      if (RectHit.containsPoint(backButtonBounds, touchPoint.x, touchPoint.y)) {
        game.setScreen(gameScreen);
      }
    }
    // Clears to opaque red before drawing the help image.
    Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    camera.update();
    batch.setProjectionMatrix(camera.combined);

    batch.begin();

    batch.draw(Assets.appHelp, 0, 0);

    // Blending is turned on only after the help image, so the OK button is drawn with blending
    // whatever state the shared batch was left in.
    batch.enableBlending();

    batch.draw(Assets.okButton, 180, 35);

    batch.end();


  }

  @Override
  public final void dispose() {
  }

  @Override
  public final void start() {
    // return to the game screen
    if(SlingshotGame.navigator !=null)
    game.setScreen(gameScreen);
  }

}
