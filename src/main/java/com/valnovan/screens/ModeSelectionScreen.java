/*
 * Shows a three-button difficulty menu over a full-screen background with four blinking, bobbing
 * balloon sprites, and moves to LevelSelectScreen with index 0, 1 or 2 for the top, middle or
 * bottom button. The constructor loads textures from Assets and fixes world-space hit rectangles,
 * and update then draws everything and reads touches on each call. A tap makes that button's tap
 * counter odd, so the following updates show its pressed texture and then switch screens. While a
 * pressed texture is showing, that button's held flag blocks further taps, so the counter cannot
 * be flipped back to even.
 */
package com.valnovan.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.assets.Assets;
import com.valnovan.assets.SlingshotGame;
import com.valnovan.core.Game;
import com.valnovan.core.Prefs;
import com.valnovan.core.RectHit;
import com.valnovan.core.Screen;

public final class ModeSelectionScreen extends Screen
{

	public static TextureRegion background;
	public static TextureRegion titleTopLeft;
	public static TextureRegion titleBottomLeft;
	public static TextureRegion titleMiddleLeft;
	public static TextureRegion titleTopRight;
	final int firstIndex = 0;
	final int secondIndex = 1;

	Animation<TextureRegion> bottomLeftAnim;
	Animation<TextureRegion> topLeftAnim;
	Animation<TextureRegion> middleLeftAnim;
	Animation<TextureRegion> topRightAnim;

	/**
	 * Each frame array holds the open sprite in three slots and an alternate in the last slot, so
	 * a looping animation shows the alternate for one quarter of each cycle. bottomLeftFrames
	 * holds the same sprite in all four slots.
	 */
	public TextureRegion[] bottomLeftFrames = new TextureRegion[4];
	public TextureRegion[] topLeftFrames = new TextureRegion[4];
	public TextureRegion[] topRightFrames = new TextureRegion[4];
	public TextureRegion[] middleLeftFrames = new TextureRegion[4];
	
	/**
	 * Animation clock for blinking and bobbing. It is advanced by a fixed 0.018 per update rather
	 * than by dt, so its speed follows the update rate.
	 */
	private float elapsed = 0.0f;

	/**
	 * Tap counters are read only by parity: an odd count means the button is in its
	 * pressed-then-switch sequence.
	 */
	private int topButtonTaps = 0;
	/**
	 * Counts the updates spent pressed. The held flag is true while the pressed texture shows and
	 * blocks tap counting for that button.
	 */
	private int topButtonHoldFrames = 0;
	private boolean topButtonHeld = false;

	private int bottomButtonTaps = 0;
	private int bottomButtonHoldFrames = 0;
	private boolean bottomButtonHeld = false;

	private boolean middleButtonHeld = false;
	private int middleButtonHoldFrames = 0;
	private int middleButtonTaps = 0;

	OrthographicCamera camera;
    Game screenManager;
    SpriteBatch batch;
    Vector3 touchPoint;
    /**
     * update does its work only in state 0, the value set in the constructor.
     */
    int state;
    boolean isTaken;
    Rectangle topButtonBounds;
    Rectangle middleButtonBounds;
    Rectangle bottomButtonBounds;

	public TextureRegion topButtonTexture;
	public TextureRegion topButtonPressedTexture;
	public TextureRegion middleButtonTexture;
	public TextureRegion middleButtonPressedTexture;
	public TextureRegion bottomButtonPressedTexture;
	public TextureRegion bottomButtonTexture;

	
	ModeSelectionScreen(Game screenManager, SpriteBatch batch)
    {
        super(screenManager);
        // Fixed 480x800 world centred on (240, 400), so x runs 0..480 and y runs 0..800. The
        // background draw and the hit rectangles use these world units.
        camera = new OrthographicCamera(480, 800);
        camera.position.set(480 / 2, 800 / 2, 0);
        camera.update();
        this.screenManager = screenManager;
        this.batch = batch;
        touchPoint = new Vector3();
        state = 0;
        isTaken = Prefs.loadBoolean("taken");
		// Reports this screen to the navigator only when one is set.
		if(SlingshotGame.navigator != null)
    	SlingshotGame.navigator.setStatus("ModeSelectionScreen");
        background = Assets.screenBackground;
        // Integer arithmetic gives 480*21/120 = 84 and 800*269/400 = 538, so the top hit box spans
        // x 84..409 and y 538..662; the middle and bottom boxes start at y 348 and 158. Hit boxes
        // are 325x124 while the art is drawn 315x114 at the same origin, so each box reaches 10
        // units past the art on the right and top.
        topButtonBounds = new Rectangle(480 * 21/120, 800 * 269/400, 325, 124);
        middleButtonBounds = new Rectangle(480 * 21/120, 800 * 174/400, 325, 124);
        bottomButtonBounds = new Rectangle(480 * 21/120, 800 * 79/400, 325, 124);
        bottomLeftFrames[firstIndex]= Assets.pauseGreenBlink;
        bottomLeftFrames[firstIndex + 1]= Assets.pauseGreenBlink;
        bottomLeftFrames[firstIndex + 2]=  Assets.pauseGreenBlink;
        bottomLeftFrames[firstIndex + 3] = Assets.pauseGreenBlink;
        topRightFrames[firstIndex]= Assets.modesYellowBalloon;
        topRightFrames[firstIndex + 1]= Assets.modesYellowBalloon;
        topRightFrames[firstIndex + 2]=  Assets.modesYellowBalloon;
        topRightFrames[firstIndex + 3] = Assets.modesYellowBalloonAlt;
        topLeftFrames[firstIndex]= Assets.modesRedBalloon;
        topLeftFrames[firstIndex + 1]= Assets.modesRedBalloon;
        topLeftFrames[firstIndex + 2]=  Assets.modesRedBalloon;
        topLeftFrames[firstIndex + 3] = Assets.modesRedBalloonAlt;
        middleLeftFrames[firstIndex]= Assets.smallBlueBalloon;
        middleLeftFrames[firstIndex + 1]= Assets.smallBlueBalloon;
        middleLeftFrames[firstIndex + 2]=  Assets.smallBlueBalloon;
        middleLeftFrames[firstIndex + 3] = Assets.smallBlueEyeClose;

		topButtonTexture = Assets.easyButton;
		topButtonPressedTexture = Assets.easyButtonAlt;
		middleButtonTexture = Assets.mediumButton;
		middleButtonPressedTexture = Assets.mediumButtonAlt;
		bottomButtonPressedTexture = Assets.hardButtonLabel;
		bottomButtonTexture = Assets.hardButton;
				}
	
	@Override
    public final void start()
    {
        // When a navigator is present, this screen hands over straight to MenuScreen.
        if(SlingshotGame.navigator != null)
        {
            screenManager.setScreen(new MenuScreen(screenManager , batch));
            return;
        }
		
    }

	@Override
    public final void update(float dt)
    {
		switch(state)
		{
		case 0:

	        elapsed += 0.018;
			// Clears to red, but the opaque background drawn next covers the whole 480x800 view.
			Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			camera.update();
			batch.setProjectionMatrix(camera.combined);
			// Blending is off so the background is copied without alpha, then turned back on for
			// the buttons and balloons.
			batch.disableBlending();

	        batch.begin();
	        batch.draw(background, 0.0f, 0.0f, 480, 800);
	        batch.enableBlending();
	        
	        // The animations are rebuilt from the frame arrays on each update. With 0.55 per frame
	        // and looping, the chosen frame is (int)(t/0.55) mod 4. The offsets 1..4 stagger the
	        // balloons: at elapsed 0 they pick frames 1, 3, 1 and 3 (1.8→1, 3.6→3, 5.45→5 mod 4 =
	        // 1, 7.27→7 mod 4 = 3).
	        topLeftAnim = new Animation(0.55f, topLeftFrames);
	        topRightAnim = new Animation(0.55f,topRightFrames);
	        middleLeftAnim = new Animation(0.55f,middleLeftFrames);
	        bottomLeftAnim = new Animation(0.55f,bottomLeftFrames);
			titleTopLeft = topLeftAnim.getKeyFrame(elapsed + 1, true);
			titleTopRight = topRightAnim.getKeyFrame(elapsed + 2,true);
			titleMiddleLeft = middleLeftAnim.getKeyFrame(elapsed + 3, true);
			titleBottomLeft = bottomLeftAnim.getKeyFrame(elapsed + 4, true);

			// each button shows its pressed texture for a few frames before switching screens
			if(topButtonTaps % 2 == 0)
			{
			    batch.draw(topButtonTexture, 480 * 21/120, 800 * 269/400, 315, 114);
	            topButtonHoldFrames = 0;
	           topButtonHeld = false;
			}
			else
			{
	            // The pressed texture shows for hold counts 1 to 5. On the sixth update the screen
	            // switches to LevelSelectScreen index 0, and no top button is drawn in that
	            // update.
	            topButtonHoldFrames += 1;
	            if(topButtonHoldFrames < 6)
	            {
	                batch.draw(topButtonPressedTexture, 480 * 21/120, 800 * 269/400, 315, 114);
	                topButtonHeld = true;
	            }
	            else
	            {
		            screenManager.setScreen(new LevelSelectScreen(screenManager, batch, 0));
	       }
			}

			// Same sequence as the top button, leading to level select index 1.
			if(middleButtonTaps % 2 == 0)
			{
				batch.draw(middleButtonTexture, 480 * 21/120, 800 * 174/400, 315, 114);

	            middleButtonHoldFrames = 0;
	            middleButtonHeld = false;
			}
			else
			{
	            middleButtonHoldFrames += 1;
	            if(middleButtonHoldFrames < 6)
	            {
	                batch.draw(middleButtonPressedTexture, 480 * 21/120, 800 * 174/400, 315, 114);
	                middleButtonHeld = true;
	            }
	            else
	            {
		            screenManager.setScreen(new LevelSelectScreen(screenManager, batch, 1));
	       }
			}
			
			// Same sequence again, leading to level select index 2.
			if(bottomButtonTaps % 2 == 0)
			{
				batch.draw(bottomButtonTexture, 480 * 21/120, 800 * 79/400, 315, 114);
	            bottomButtonHoldFrames = 0;
	            bottomButtonHeld = false;
			}
			else
			{
	            bottomButtonHoldFrames += 1;
	            if(bottomButtonHoldFrames < 6)
	            {
	                batch.draw(bottomButtonPressedTexture, 480 * 21/120, 800 * 79/400, 315, 114);
	                bottomButtonHeld = true;
	            }
	            else
	            {
		            screenManager.setScreen(new LevelSelectScreen(screenManager, batch, 2));
	       }
			}

			// Each balloon bobs by 5*sin(pi/2 + 0.5*elapsed), a cosine of amplitude 5. At elapsed
			// 0 the top-left balloon sits at 593 + 5 - 50 = 548 and swings between 538 and 548.
			batch.draw(titleTopLeft, 52.0f, (float)(593.0 + 5.0*Math.sin(Math.PI/2 +0.5*elapsed))-50, 80.0f, 	95.0f);
			batch.draw(titleTopRight, 355.0f, (float)(440.0 + 5.0*Math.sin(Math.PI/2 +0.5*elapsed))-70, 80.0f, 	95.0f);

			batch.draw(titleMiddleLeft, 50.0f, (float)(305.0 + 5.0*Math.sin(Math.PI/2 +0.5*elapsed))-130, 89.0f, 104.0f);
			batch.enableBlending();
			batch.draw(titleBottomLeft, 12.0f, (float)(235.0 + 5.0*Math.sin(Math.PI/2 +0.5*elapsed))-70, 89.0f, 104.0f);
			batch.end();

			// Touches are read after drawing, so a new tap first shows its pressed texture on the
			// next update. justTouched fires once per touch, so holding a finger down adds only
			// one tap.
			if(Gdx.input.justTouched()) {
				// Maps the screen touch into the 480x800 world where the hit rectangles live.
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
				if(RectHit.containsPoint(topButtonBounds, touchPoint.x, touchPoint.y)) {
					
					// Ignored while the pressed texture is showing, so a second tap cannot make
					// the counter even and cancel the switch.
					if(topButtonHeld == false)
						topButtonTaps += 1;
					}
				if(RectHit.containsPoint(middleButtonBounds, touchPoint.x, touchPoint.y)) {
					
					if(middleButtonHeld == false)
						middleButtonTaps += 1;
					}
				if(RectHit.containsPoint(bottomButtonBounds, touchPoint.x, touchPoint.y)) {
					
					if(bottomButtonHeld == false)
						bottomButtonTaps += 1;
					}
			}
		
			break;

		}
		
	}

	/**
	 * Releases nothing; the batch it draws with is passed on to the screens it creates.
	 */
	@Override
	public final void dispose() {
	}

	}
