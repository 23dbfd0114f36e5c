/*
 * Base screen keeping its Game; subclasses define start, update with a delta, and dispose.
 */
package com.valnovan.core;

public abstract class Screen
{
	Game game;

	public Screen( Game game )
	{
		this.game = game;
	}

	public abstract void start ();

	public abstract void update ( float delta );

	public abstract void dispose ();
}
