package com.valnovan.sprite;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

// base for all drawable sprites: position and bounds (center-based)
public class Entity {
	public final Vector2 position;
	public final Rectangle bounds;

	public Entity(final float cx, final float cy, final float w, final float h) {
		position = new Vector2(cx, cy);
		// Bounds are centred on (cx, cy) and set only once. 64x96 at (0, 0) gives the corner (-32,
		// -48).
		bounds = new Rectangle(cx - (w / 2.0f), cy - (h / 2.0f), w, h);
	}
}
