package com.garlefen.csharp2java.System.Drawing;

/**
 * A point with float coordinates.
 */
public class PointF {
	/**
	 * Public and mutable, so a shared PointF changes for every holder.
	 */
	public float x;
	public float y;

	public PointF(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
