/*
 * Tile set holding a texture and an nbx-by-nby table of Tile definitions, indexed row by row as id
 * = x + nbx*y. setTile calls the tile's init with its coordinates and id before storing it, and
 * getTile creates a plain Tile the first time an empty slot is asked for.
 */
package com.fenreren.map;

import com.fenreren.Texture;

public class Tiles {
	private Texture texture;
	private int nbx;
	private int nby;
	private int size;
	private Tile[] tiles;
	public Tiles(int nbx,int nby,int size,String texturepath)
	{
		this.nbx = nbx;
		this.nby = nby;
		this.size = size;
		this.texture = Texture.loadTexture(texturepath);
		this.tiles = new Tile[this.nbx*this.nby];
	}
	public void setTile(int id,Tile t)
	{
		if(id >= this.nbx * this.nby) {
			return;
		}
		// With nbx = 4, id 6 is initialised as column 2, row 1.
		t.init(id % this.nbx, id / this.nbx, id);
		this.tiles[id] = t;
	}
	public void setTile(int x,int y,Tile t)
	{
		int id = x+this.nbx*y;
		if(id >= this.nbx * this.nby) {
			return;
		}
		t.init(x, y , id);
		this.tiles[id] = t;
	}
	public Tile getTile(int x,int y)
	{
		return this.getTile(x+this.nbx*y);
	}
	public Tile getTile(int id)
	{
		if(id >= this.nbx * this.nby) {
			return null;
		}
		if(id <=-1) {
			return null;
		}
		if(this.tiles[id] == null)
		{
			this.tiles[id] = new Tile(id % this.nbx, id / this.nbx,id);
		}
		return this.tiles[id];
	}
	public int getSize() {
		return size;
	}
	public int getNbx() {
		return nbx;
	}
	public int getNby() {
		return nby;
	}
	public Texture getTexture() {
		return texture;
	}
}
