package com.fenreren.map;

import com.fenreren.utils.Point;

/**
 * isIn is true inside the triangle, edges included.
 */
public class TileColisionTriangle extends Tile {
	private Point[] pts;
	public TileColisionTriangle(Point a,Point b,Point c)
	{
		pts = new Point[] {a, b, c};
	}
	@Override
	public boolean isIn(double x, double y) {
		boolean neg = false;
		boolean pos = false;
		for(int i=0;i<3;i++)
		{
			Point a = pts[i];
			Point b = pts[(i+1)%3];
			// Side of the point against edge a-b; 0 is on the edge.
			double cross = (b.x-a.x)*(y-a.y) - (b.y-a.y)*(x-a.x);
			if(cross < 0) neg = true;
			if(cross > 0) pos = true;
		}
		return !(neg && pos);
	}

}
