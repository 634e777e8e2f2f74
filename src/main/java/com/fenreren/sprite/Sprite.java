/*
 * Movable, animated sprite cut from a texture sheet of nbx columns and nby rows of cells. Named
 * animations hold frames by sheet cell; act names the current one, which update advances and
 * getSpriteFrame reads.
 */
package com.fenreren.sprite;

import com.fenreren.Texture;

import java.util.HashMap;

public class Sprite {

	private double x;
	private double y;
	
	private int nbx;
	private int nby;
	private int size;
	private Texture texture;
	
	private HashMap<String, Animation> anim;
	
	private String act;
	
	private double drawSize;
	
	public Sprite(double x, double y, int nbx, int nby, int size, String path) {
		this.x = x;
		this.y = y;
		this.nbx = nbx;
		this.nby = nby;
		this.size = size;
		// Starts equal to the cell size and can then be changed on its own with setDrawSize.
		drawSize = size;
		texture = Texture.loadTexture(path);
		anim = new HashMap<String, Animation>();
	}
	
	public void deplace(double vx, double vy) {
		x += vx;
		y += vy;
	}
	
	public void addAnnimation(String name, int delay) {
		// The first animation added becomes current, so update and getSpriteFrame have one to use.
		if (act == null)
			act = name;
		anim.put(name, new Animation(name, delay));
	}
	public void addFrame(String name, int id) {
		// Cells count row by row: with nbx 4, id 5 gives column 1, row 1.
		int posx = id % nbx;
		int posy = id / nbx;
		anim.get(name).addFrame(new SpriteFrame(id, posx, posy));
	}
	public void addFrame(String name, int posx, int posy) {
		// Inverse of the other overload: column 1, row 1 with nbx 4 gives id 5.
		int id = posy * nbx + posx;
		anim.get(name).addFrame(new SpriteFrame(id, posx, posy));
	}
	
	public void startAnim(String name) {
		// Switching restarts the new animation at its first frame; asking for the current one
		// leaves it running where it is.
		if (!act.equals(name)) {
			act = name;
			anim.get(act).start();
		}
	}
	public void update() {
		anim.get(act).update();
	}
	public SpriteFrame getSpriteFrame() {
		return anim.get(act).getSpriteFrame();
	}

	public double getDrawSize() {
		return drawSize;
	}

	public void setDrawSize(double drawSize) {
		this.drawSize = drawSize;
	}

	public int getNbx() {
		return nbx;
	}

	public int getNby() {
		return nby;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public int getSize() {
		return size;
	}

	public double getY() {
		return y;
	}

	public Texture getTexture() {
		return texture;
	}
	
}
