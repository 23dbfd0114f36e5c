/*
 * Projectile that moves 7 units per step along one axis and tracks the grid tile under it, where
 * row 0 starts 192 below the top of an 800-high screen and tiles are 96 square.
 */
package com.valnovan.sprite;

// sprite for the arrow/bullet
public final class Arrow extends Mover {
	public enum Direction { UPWARDS, DOWNWARDS, LEFT, RIGHT }
	
	public int isLive = 0;
	public float lifetime = 0.0f;
	public Direction direction;
	public int tileY = 0, tileX = 0, baseY = 0, baseX = 0;

	// create a simple arrow with direction and speed
	public Arrow(final float cx, final float cy, final Direction dir) {
		super(cx, cy, 12, 12);
		direction = dir;
		isLive = 0;
		lifetime = 0.0f;
		final float speed = 7.0f;
		switch (direction) {
			case UPWARDS: velocity.set(0, speed); break;
			case DOWNWARDS: velocity.set(0, -speed); break;
			case LEFT: velocity.set(-speed, 0); break;
			case RIGHT: velocity.set(speed, 0); break;
		}
	}

	public final void step() {
		if (isLive == 1) {
			position.add(velocity.x, velocity.y);
		}
		// out of bounds: deactivate
		if ((int) ((800 - position.y - 192) / 96) > 5 || 800 - position.y - 192 < 0 || position.x < 0 || (int) (position.x / 96) > 4) {
			isLive = 0;
			velocity.y = 0;
			velocity.x = 0;
		}
		if (isLive == 1) {
			// Updated only while live, so an arrow that left the grid keeps its last in-grid tile.
			tileX = (int) (position.x / 96);
			tileY = (int) ((800 - position.y - 192) / 96);
		}
		lifetime += 1;
	}
}
