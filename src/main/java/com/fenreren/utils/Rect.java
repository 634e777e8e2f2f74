/*
 * Rectangle from corner (x, y) with widths xs and ys; hit tests whether a point lies inside it.
 */
package com.fenreren.utils;

public class Rect {

	private double x;
	private double y;
	private double xs;
	private double ys;
	
	public Rect(double x, double y, double xs, double ys) {
		this.x = x;
		this.y = y;
		this.xs = xs;
		this.ys = ys;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getXs() {
		return xs;
	}

	public double getYs() {
		return ys;
	}
	
	public boolean hit(double xpos, double ypos) {
		// Edges count as inside: Rect(0, 0, 10, 5) hits (10, 5) and (0, 0).
		if (xpos >= x && xpos <= x + xs &&
				ypos >= y && ypos <= y + ys)
			
			return true;
		return false;
	}
	
}
