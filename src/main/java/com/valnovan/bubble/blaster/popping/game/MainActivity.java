/*
 * Runs the libGDX SlingshotGame inside an Android activity and keeps the screen awake. onCreate
 * wraps this activity and its handler in a HostBridge for the game. onStart and onStop open and
 * close a FlurryAgent analytics session.
 */
package com.valnovan.bubble.blaster.popping.game;

import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.valnovan.assets.SlingshotGame;

public class MainActivity extends AndroidApplication
{

	String trackingKey = "YOUR_APP_ID";
	 
	/**
	 * The anonymous subclass overrides nothing, so it adds no message handling of its own.
	 */
	public Handler handler = new Handler() 
	{
	};

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Created before initialize so the game receives its host when it is constructed.
		HostBridge host = new HostBridge( this, handler );
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useWakelock = true;
		initialize( new SlingshotGame( host ), cfg );

	}

	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession( this );
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

}
