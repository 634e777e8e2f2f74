/*
 * Collision shape that is the complement of an axis-aligned rectangle: isIn is true for points
 * strictly outside the box between the two corners, and false on or inside its edges.
 */
package com.fenreren.map;

import com.fenreren.utils.Point;

public class TileColisionRectInv extends Tile {
	private Point[] pts;
	public TileColisionRectInv(double sx,double sy)
	{
		pts = new Point[2];
		pts[0] = new Point(0,0);
		pts[1] = new Point(sx,sy);
	}
	public TileColisionRectInv(Point tl,Point br)
	{
		pts = new Point[2];
		pts[0] = tl;
		pts[1] = br;
	}
	@Override
	public boolean isIn(double x, double y) {
		if(x>=pts[0].x && y>=pts[0].y && x<=pts[1].x && y<=pts[1].y)
			return false;
		return true;
	}

}
