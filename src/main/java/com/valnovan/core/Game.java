package com.valnovan.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Runs one Screen at a time and takes the input for the whole game.
 */
public abstract class Game implements ApplicationListener, InputProcessor
{
	Screen screen;

	public abstract Screen createScreen ();

	public Screen getCurrentScreen ()
	{
		return screen;
	}

	/**
	 * Disposes the current screen, then makes the given one current.
	 */
	public void setScreen( Screen screen )
	{
		if ( this.screen != null ) this.screen.dispose();
		this.screen = screen;
	}

	@Override
	public void create ()
	{
		Gdx.input.setInputProcessor( this );
		// The back key reaches keyDown instead of closing the activity.
		Gdx.input.setCatchKey( Input.Keys.BACK, true );
		screen = createScreen();
	}

	@Override
	public void render ()
	{
		screen.update( Gdx.graphics.getDeltaTime() );
	}

	@Override
	public void resize( int width, int height )
	{
	}

	@Override
	public void pause ()
	{
	}

	@Override
	public void resume ()
	{
	}

	@Override
	public void dispose ()
	{
	}
}
