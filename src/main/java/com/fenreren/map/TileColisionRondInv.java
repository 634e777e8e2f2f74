/*
 * Inverse of the circular shape: isIn is true for points strictly farther than r from the centre
 * and false on or inside the circle. It uses the same early exits as the circle test, with negated
 * results.
 */
package com.fenreren.map;

import com.fenreren.utils.Point;

public class TileColisionRondInv extends Tile {
	private Point pt;
	private double r;
	public TileColisionRondInv(Point c,double r)
	{
		this.pt = c;
		this.r = r;
	}
	@Override
	public boolean isIn(double x, double y) {
		Point p = new Point(x,y);
		return pointInCircle(p, this.pt, r);
	}
	public boolean pointInCircle(Point pt, Point c, double r) {
	    double dx, dy;

	    dx=Math.abs(pt.x - c.x);
	    if (dx > r)
	    {
	        return true;
	    }

	    dy=Math.abs(pt.y - c.y);
	    if (dy > r)
	    {
	        return true;
	    }

	    if (dx + dy <= r)
	    {
	        return false;
	    }

	    return !(dx * dx + dy * dy <= r * r);
	}

}
