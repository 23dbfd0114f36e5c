/*
 * Implements Host for the Android activity: close finishes the activity, setStatus only stores the
 * text, and notifyUi posts a message to the handler.
 */
package com.valnovan.bubble.blaster.popping.game;

import android.os.Handler;

import com.valnovan.core.Host;

public final class HostBridge implements Host
{
	String message;
	MainActivity activity;
	Handler handler;

	public HostBridge( MainActivity activity, Handler handler )
	{
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void close()
	{
		activity.finish();
	}

	@Override
	public final void setStatus( String msg )
	{
		message = msg;
	}

	@Override
	public final void notifyUi()
	{
		// Sends only the code 1; the stored message is not attached.
		handler.sendEmptyMessage( 1 );
	}

}
