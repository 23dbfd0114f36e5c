package com.valnovan.sprite;

// sprite for the cell (balloon); inherits mover fields
public final class Cell extends Mover {
	public int filled = 0;
	public int state = 0;
	public float age = -1;

	// create a neutral cell
	public Cell(final float cx, final float cy) {
		super(cx, cy, 64, 96);
		// A new cell starts filled, so releaseCell ignores it until filled is cleared.
		filled = 1;
		age = 0;
		velocity.set(0, 0);
	}
}
