/*
 * Draws a pause menu with four stacked buttons (top, middle, lower, bottom) and four decorative
 * sprites, and routes each button to another screen. The constructor keeps the paused GameScreen
 * and loads textures and hit rectangles; update draws first, then reads touches. The top and lower
 * buttons switch screens in the same update as the touch: top returns to the kept GameScreen and
 * lower builds a new one. The middle and bottom buttons make a tap counter odd, show their pressed
 * texture for several updates, then open HelpScreen or ModeSelectionScreen. Held flags, set while
 * a pressed texture shows, block further taps on that button.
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
import com.valnovan.core.RectHit;
import com.valnovan.core.Screen;

public final class PauseScreen extends Screen
{
	
	Animation<TextureRegion> rightAnim;
	Animation<TextureRegion> bottomRightAnim;
	public TextureRegion topLeftFrame;
	public TextureRegion leftFrame;
	public TextureRegion rightFrame;
	public TextureRegion bottomRightFrame;
	Animation<TextureRegion> leftAnim;
	Animation<TextureRegion> topLeftAnim;

	private boolean bottomButtonHeld = false;
	private int bottomButtonTaps = 0;

	private boolean lowerButtonHeld = false;
	private int lowerButtonTaps = 0;

	private boolean topButtonHeld = false;
	private int topButtonTaps = 0;

	private boolean middleButtonHeld = false;
	private int middleButtonTaps = 0;

	private int topButtonFrames = 0;
	private int lowerButtonFrames = 0;
	private int bottomButtonFrames = 0;
	private int middleButtonFrames = 0;
	/**
	 * The paused game screen. The top button and start() make it current again, and it is handed
	 * on to HelpScreen.
	 */
	GameScreen previousScreen;
    Game screenManager;
    SpriteBatch batch;
    OrthographicCamera camera;
    Vector3 touchPoint;
    Rectangle middleButtonBounds;
    Rectangle bottomButtonBounds;
    Rectangle topButtonBounds;
    Rectangle lowerButtonBounds;

	public TextureRegion[] leftFrames;
	public TextureRegion[] bottomRightFrames;
	public TextureRegion[] topLeftFrames;
	public TextureRegion[] rightFrames;
	private TextureRegion background;
	public TextureRegion topButtonPressedTexture;
	public TextureRegion topButtonTexture;
	public TextureRegion middleButtonTexture;
	public TextureRegion middleButtonPressedTexture;
	public TextureRegion bottomButtonPressedTexture;
	public TextureRegion bottomButtonTexture;
	public TextureRegion lowerButtonPressedTexture;
	public TextureRegion lowerButtonTexture;
	
	
	PauseScreen(Game screenManager, SpriteBatch batch, GameScreen previousScreen)
    {
        super(screenManager);
        this.previousScreen = previousScreen;
        this.screenManager = screenManager;
    	if(SlingshotGame.navigator != null)
    	SlingshotGame.navigator.setStatus("PauseScreen");
        this.batch = batch;
        camera = new OrthographicCamera(480, 800);
        camera.position.set(480 / 2, 800 / 2, 0);
        touchPoint = new Vector3();
        // Integer arithmetic gives 480*510/2880 = 85 and 800*2045/4000 = 409, so the middle hit
        // box spans x 85..411 and y 409..531. The top, lower and bottom boxes start at y 543, 277
        // and 144. Boxes are 326x122 while the art is drawn 325x124 at the same origin.
        middleButtonBounds = new Rectangle(480 * 510/2880, 800 * 2045/4000, 326, 122);
        bottomButtonBounds = new Rectangle(480 * 510/2880, 800 * 720/4000, 326, 122);
        topButtonBounds = new Rectangle(480 * 510/2880, 800 * 2715/4000, 326, 122);
        lowerButtonBounds = new Rectangle(480 * 510/2880, 800 * 1385/4000, 326, 122);

		leftFrames= new TextureRegion[4] ;
	     bottomRightFrames= new TextureRegion[4];
	     topLeftFrames= new TextureRegion[4];
		 rightFrames= new TextureRegion[4];
		 
		 camera = new OrthographicCamera(480, 800);
	        camera.position.set(480 / 2, 800 / 2, 0);
	        
	        background = Assets.screenBackground;
	        topButtonPressedTexture = Assets.resumeButtonAlt;
			topButtonTexture = Assets.resumeButton;
			middleButtonTexture = Assets.helpPage1;
			middleButtonPressedTexture = Assets.helpPage2;
			bottomButtonPressedTexture = Assets.menuGreenButton;
			bottomButtonTexture = Assets.menuBlueButton;
			lowerButtonPressedTexture = Assets.restartButtonAlt;
			lowerButtonTexture = Assets.restartButton;
			
        	leftFrames[0] = Assets.pauseGreenBlink;
	        leftFrames[1] = Assets.pauseGreenBlink;
	        leftFrames[2] = Assets.pauseGreenBlink;
	        leftFrames[3] = Assets.pauseGreenBlinkCached;

	        topLeftFrames[0] = Assets.levelRedBalloon;
	        topLeftFrames[1] = Assets.levelRedBalloon;
	        topLeftFrames[2] = Assets.levelRedBalloon;
	        topLeftFrames[3] = Assets.levelRedBalloonAlt;

	        bottomRightFrames[0] = Assets.pauseYellowBlink;
	        bottomRightFrames[1] = Assets.pauseYellowBlink;
	        bottomRightFrames[2] = Assets.pauseYellowBlink;
	        bottomRightFrames[3] = Assets.pauseYellowBlinkAlt;

	        rightFrames[0] = Assets.smallBlueBalloon;
	        rightFrames[1] = Assets.smallBlueBalloon;
	        rightFrames[2] = Assets.smallBlueBalloon;
	        rightFrames[3] = Assets.smallBlueEyeClose;
    }
	
	@Override
    public final void start()
    {
        // With a navigator present, the pause screen is skipped and the kept game screen comes
        // straight back.
        if(SlingshotGame.navigator != null)
        {
        	screenManager.setScreen(previousScreen);
            return;
        }
		
    }

	@Override
    public final void update(float dt)
    {

		Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
        // Blending is on for the whole pass, background included.
        batch.enableBlending();
		
		batch.begin();
        batch.draw(background, 0.0f, 0.0f, 480, 800);
        
        // Every key frame is taken at a fixed time of 0.8, which is below each frame duration
        // (1.9, 1.3, 2.0, 2.8). So (int)(0.8/d) is 0, and all four sprites always show their first
        // frame.
        topLeftAnim = new Animation(1.9f, topLeftFrames);
        bottomRightAnim = new Animation(1.3f, bottomRightFrames);
        rightAnim = new Animation(2.0f, rightFrames);
        leftAnim = new Animation(2.8f,leftFrames);
        topLeftFrame = topLeftAnim.getKeyFrame(0.8f , true);
        bottomRightFrame =bottomRightAnim.getKeyFrame(0.8f, true);
        rightFrame = rightAnim.getKeyFrame(0.8f, true);
		leftFrame = leftAnim.getKeyFrame(0.8f, true);
        
        batch.draw(topLeftFrame, 45.0f, 630.0f, 95.0f, 108.0f);
        batch.draw(leftFrame, 0.0f, 560.0f,  95.0f, 108.0f);
        batch.draw(rightFrame, 390.0f, 101.0f, 89.0f, 104.0f);
        batch.draw(bottomRightFrame, 350.0f, 60.0f,  88.0f, 96.0f);

		// Middle button: the pressed texture shows for frame counts 1 to 9, then the tenth update
		// opens HelpScreen with the paused game screen.
		if(middleButtonTaps % 2 == 0)
		{
			batch.draw(middleButtonTexture, 480 * 510/2880, 800 * 2045/4000, 325, 124);
			middleButtonFrames = 0;
            middleButtonHeld = false;
		}
		else
		{
			middleButtonFrames += 1;
            if(middleButtonFrames<10)
            {
                batch.draw(middleButtonPressedTexture, 480 * 510/2880, 800 * 2045/4000, 325, 124);
                middleButtonHeld = true;
            }
            else
            {
            	screenManager.setScreen(new HelpScreen(screenManager , batch , previousScreen));
       }
		
		}


		// The top button only shows its pressed texture here; the resume switch happens in the
		// touch handling below, in the tapping update.
		if(topButtonTaps % 2 == 0)
		{
			batch.draw(topButtonTexture, 480 * 510/2880, 800 * 2715/4000, 325, 124);
			topButtonFrames = 0;
            topButtonHeld = false;
		}
		else
		{
			topButtonFrames += 1;
            if(topButtonFrames<10)
            {
                batch.draw(topButtonPressedTexture, 480 * 510/2880, 800 * 2715/4000, 325, 124);
                topButtonHeld = true;
            }
		
		}
		// Restart: the pressed texture shows while the frame count is below 120, then MenuScreen
		// follows. The count rises only in the odd branch and is not cleared in this one. The
		// touch handler below already switches to a new GameScreen in the tapping update.
		if(lowerButtonTaps % 2 == 0)
		{
			batch.draw(lowerButtonTexture, 480 * 510/2880, 800 * 1385/4000, 325, 124);
            lowerButtonHeld = false;
		}
		else
		{
			lowerButtonFrames += 1;
            if(lowerButtonFrames<120)
            {
                batch.draw(lowerButtonPressedTexture, 480 * 510/2880, 800 * 1385/4000, 325, 124);
                lowerButtonHeld = true;
            }
            else
            {
                screenManager.setScreen(new MenuScreen(screenManager, batch));
       }
		
		}
		
		// Bottom button: nine pressed updates, then the tenth opens ModeSelectionScreen.
		if(bottomButtonTaps % 2 == 0)
		{
			batch.draw(bottomButtonTexture, 480 * 510/2880, 800 * 720/4000, 325, 124);
			bottomButtonFrames = 0;
            bottomButtonHeld = false;
			
		}
		else
		{
			bottomButtonFrames += 1;
            if(bottomButtonFrames<10)
            {
                batch.draw(bottomButtonPressedTexture, 480 * 510/2880, 800 * 720/4000, 325, 124);
                bottomButtonHeld = true;
            }
            else
            {
            	screenManager.setScreen(new ModeSelectionScreen(screenManager , batch ));
       }
		
		}
		
        batch.end();

		
		// isTouched is true on every update while a finger is down. A held finger adds only its
		// first tap, because the draw pass on the next update sets the held flag before input is
		// read again.
		if(Gdx.input.isTouched()) {
			// Maps the screen touch into the 480x800 world of the hit rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	
			if(RectHit.containsPoint(bottomButtonBounds, touchPoint.x, touchPoint.y)) {
				
				if(bottomButtonHeld == false)
					bottomButtonTaps += 1;
				}
			
			if(RectHit.containsPoint(lowerButtonBounds, touchPoint.x, touchPoint.y)) {
				
				// Restart switches in the same update as the touch, building a new GameScreen from
				// GameScreen.frameCount and GameScreen.board.levelIndex. previousScreen supplies only
				// the batch.
				if(lowerButtonHeld == false) {
					lowerButtonTaps += 1;
					
					// restart the current game
					screenManager.setScreen(new GameScreen(screenManager , previousScreen.batch ,false , GameScreen.frameCount ,  GameScreen.board.levelIndex));
				}
			}
			if(RectHit.containsPoint(topButtonBounds, touchPoint.x, touchPoint.y)) {
				
				if(topButtonHeld == false) {
					topButtonTaps += 1;
					
							 // Resumes by making the kept GameScreen current again.
							 screenManager.setScreen(previousScreen);
				}
				
			}
			// Only counts the tap; the switch to HelpScreen happens in the draw pass after the
			// pressed updates.
			if(RectHit.containsPoint(middleButtonBounds, touchPoint.x, touchPoint.y)) {
				
				if(middleButtonHeld == false) {
					middleButtonTaps += 1;
				}
				
			}
		
		}

	}
	
	/**
	 * Releases nothing; the batch is shared with the screens it creates.
	 */
	@Override
	public final void dispose() {
	}

}
