/*
 * Grid of tile ids, map[y][x], that points into a Tiles set. It is built empty or read from one
 * layer of a JSON tile map, and answers queries by cell or by world position. testColision turns a
 * position into a cell plus an offset within it and asks the tile's shape about that offset; a
 * point outside the shape is a collision.
 */
package com.fenreren.map;

import java.io.FileReader;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class TilesMap {
	private int height,width;
	private int[][] map;
	private Tiles tiles;
	public TilesMap(int height,int width,Tiles tiles) {
		this.height = height;
		this.width = width;
		this.tiles = tiles;
		// A new int array is all zero, so every cell starts as tile id 0.
		this.map = new int[this.height][this.width];
	}
	public TilesMap(String path,Tiles tiles) {
		this(path,tiles,0);
	}
	public TilesMap(String path,Tiles tiles,int layerIndex) {
		JSONParser parser = new JSONParser();
		try (FileReader fichier = new FileReader(path)) {
            JSONObject jsonObject = (JSONObject) parser.parse(fichier);
            JSONArray jsonmaps = (JSONArray) jsonObject.get("layers");
            this.height = ((Long)jsonObject.get("height")).intValue();
            this.width = ((Long)jsonObject.get("width")).intValue();
            this.map = new int[this.height][this.width];
            this.tiles = tiles;
            JSONObject jmap = (JSONObject) jsonmaps.get(layerIndex);
            JSONArray data = (JSONArray) jmap.get("data");
    		for(int i=0;i<data.size();i++)
    		{
    			// Data is row-major: with width 5, entry 7 goes to x=2, y=1. File values are one
    			// above tile ids, so 1 becomes id 0 and 0 becomes -1, which Tiles.getTile turns
    			// into null.
    			int x = i%this.getWidth();
    			int y = i/this.getWidth();
    			if(data.get(i) != null)
    				this.map[y][x] = ((Long)data.get(i)).intValue()-1;
    		}
           
        } catch (Exception e) {
            // On any failure the trace is printed and the object keeps only the fields set before
            // the failure.
            e.printStackTrace();
        }
	}
	public void setTile(int x,int y,Tile t)
	{
		if(x >= 0 && y >= 0 && x < this.getWidth() && y < this.getHeight())
		{
			// A null tile is stored as -1, which reads back as null.
			this.map[y][x] = (t==null)?-1:t.getId();
		}
	}
	public Tile getTile(int x,int y)
	{
		if(x >= 0 && y >= 0 && x < this.getWidth() && y < this.getHeight())
		{
			return this.tiles.getTile(this.map[y][x]);
		}
		else
		{
			return null;
		}
	}
	public Tile getTileWithPos(double x,double y)
	{
		double px = x / this.tiles.getSize();
		double py = y / this.tiles.getSize();
		if(px >= 0 && py >= 0 && px < this.getWidth() && py < this.getHeight())
		{
			return this.tiles.getTile(this.map[(int)Math.floor(py)][(int)Math.floor(px)]);
		}
		else
		{
			return null;
		}
	}
	public boolean testColision(double x,double y)
	{
		Tile tile = this.getTileWithPos(x, y);
		if(tile != null)
		{
			double px = x / this.tiles.getSize();
			double py = y / this.tiles.getSize();
			// With tile size 32 and x = 70, the cell is column 2 and the local x is 70 - 64 = 6.
			double inx = (x - Math.floor(px)*this.tiles.getSize());
			double iny = (y - Math.floor(py)*this.tiles.getSize());
			return !tile.isIn(inx, iny);
		}
		// Positions outside the map, and cells holding -1, count as a collision.
		return true;
	}
	public int getHeight() {
		return this.height;
	}
	public int getWidth() {
		return this.width;
	}
	public Tiles getTiles() {
		return tiles;
	}
}
