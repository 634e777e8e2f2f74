package com.fenreren.map;

/**
 * A cell of the tile sheet; a plain tile is solid nowhere.
 */
public class Tile {

	private int x;
	private int y;
	private int id;
	private int layer;

	public Tile() {
	}

	public Tile(int x, int y, int id) {
		init(x, y, id);
	}

	public void init(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	/**
	 * True where the point (0 to size inside the tile) is solid.
	 */
	public boolean isIn(double x, double y) {
		return false;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}

	public int getLayer() {
		return layer;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

}
