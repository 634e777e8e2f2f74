package com.fenreren.sprite;

/**
 * Holds a frame's id with its posx and posy; only the two positions can be read back.
 */
public class SpriteFrame {

	private int id;
	private int posx;
	private int posy;

	public SpriteFrame(int id, int posx, int posy) {
		this.id = id;
		this.posx = posx;
		this.posy = posy;
	}

	public int getPosx() {
		return posx;
	}

	public int getPosy() {
		return posy;
	}

}
