/*
 * Point-in-rectangle test that counts points on the borders as inside.
 */
package com.valnovan.core;

import com.badlogic.gdx.math.Rectangle;

public final class RectHit
{
	public static boolean containsPoint( Rectangle rect, float mx, float my )
	{
		return rect.x <= mx && rect.x + rect.width >= mx && rect.y <= my && rect.y + rect.height >= my;
	}
}
