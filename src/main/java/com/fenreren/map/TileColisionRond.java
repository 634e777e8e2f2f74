/*
 * Circular tile shape centred at pt with radius r. isIn answers through pointInCircle, which
 * counts the boundary as inside.
 */
package com.fenreren.map;

import com.fenreren.utils.Point;

public class TileColisionRond extends Tile {
	private Point pt;
	private double r;
	public TileColisionRond(Point c,double r)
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
	        return (false);
	    }

	    dy=Math.abs(pt.y - c.y);
	    if (dy > r)
	    {
	        return (false);
	    }

	    // If dx + dy <= r the point is surely inside (r=5, dx=2, dy=3); otherwise the squared
	    // distance decides, so dx=dy=3 gives 18 <= 25.
	    if (dx + dy <= r)
	    {
	        return (true);
	    }

	    return (dx * dx + dy * dy <= r * r);
	}

}
