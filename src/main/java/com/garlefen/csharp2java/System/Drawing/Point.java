package com.garlefen.csharp2java.System.Drawing;

/**
 * A point with integer coordinates.
 */
public class Point {
	/**
	 * Public and mutable, so a shared Point changes for every holder.
	 */
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
