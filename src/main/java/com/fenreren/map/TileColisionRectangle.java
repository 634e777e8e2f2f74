/*
 * Axis-aligned rectangle shape for a tile. isIn is true when the point lies in the box from pts[0]
 * to pts[1], edges included, so with size 16x8 the point (16,8) counts.
 */
package com.fenreren.map;

import com.fenreren.utils.Point;

public class TileColisionRectangle extends Tile {
	private Point[] pts;
	public TileColisionRectangle(double sx,double sy)
	{
		pts = new Point[2];
		pts[0] = new Point(0,0);
		pts[1] = new Point(sx,sy);
	}
	public TileColisionRectangle(Point tl,Point br)
	{
		pts = new Point[2];
		pts[0] = tl;
		pts[1] = br;
	}
	@Override
	public boolean isIn(double x, double y) {
		if(x>=pts[0].x && y>=pts[0].y && x<=pts[1].x && y<=pts[1].y)
			return true;
		return false;
	}

}
