package com.valnovan.sprite;

import com.badlogic.gdx.math.Vector2;

// base for moving sprites: velocity and offset
public class Mover extends Entity {
	/**
	 * Final, so sprites change it in place with set or add.
	 */
	public final Vector2 velocity = new Vector2();
	public final Vector2 offset = new Vector2();

	public Mover(final float cx, final float cy, final float w, final float h) {
		super(cx, cy, w, h);
	}
}
