/*
 * A mutable 2D vector: add, multiply and normalise change it in place, so callers clone it first
 * to keep the original.
 */
package com.fenreren.utils;

/**
 * Angles are in degrees, measured from the x axis towards y (downward on screen).
 */
public class Vector2D {

	private double x;
	private double y;

	public Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public static Vector2D getVectorWithAngle(double angle) {
		double rad = Math.toRadians(angle);
		// The result always has length 1.
		return new Vector2D(Math.cos(rad), Math.sin(rad));
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	@Override
	public Vector2D clone() {
		return new Vector2D(x, y);
	}

	public void add(Vector2D v) {
		x += v.getX();
		y += v.getY();
	}

	public void multiply(double m) {
		x *= m;
		y *= m;
	}

	public void normalise() {
		// A zero vector has length 0, so 1 / 0 is infinity and both parts become NaN.
		multiply(1 / getDist());
	}

	public double getDist() {
		return Math.sqrt(x * x + y * y);
	}

	public double getAngle() {
		// atan2 gives -180 to 180 degrees: (0, 1) gives 90 and (-1, 0) gives 180.
		return Math.toDegrees(Math.atan2(y, x));
	}

}
