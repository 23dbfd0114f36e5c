/*
 * Callbacks for closing the app, setting a status string and notifying the UI.
 */
package com.valnovan.core;

public abstract interface Host
{
	public abstract void close ();

	public abstract void setStatus( String msg );

	public abstract void notifyUi ();
}
