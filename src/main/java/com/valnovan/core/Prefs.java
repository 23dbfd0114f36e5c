/*
 * Static helpers over the libGDX Preferences store named balloonpoppref, loaded once when the
 * class is first used. saveInt flushes after each write.
 */
package com.valnovan.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Prefs
{
	static Preferences prefs = Gdx.app.getPreferences( "balloonpoppref" );
	public static int[] bestScores = new int[3];

	public static void saveInt( String key, int value )
	{
		prefs.putInteger( key, value );
		prefs.flush();
	}

	public static int loadInt( String key )
	{
		// A missing key reads as 4, not 0.
		int value = prefs.getInteger( key, 4 );
		prefs.flush();
		return value;
	}

	public static boolean loadBoolean( String key )
	{
		boolean value = prefs.getBoolean( key, false );
		prefs.flush();
		return value;
	}
}
