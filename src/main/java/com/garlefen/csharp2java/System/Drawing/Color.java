package com.garlefen.csharp2java.System.Drawing;

/**
 * A colour held as one ARGB int.
 */
public class Color {
	/**
	 * Public and mutable, so a Color shared by two owners changes for both.
	 */
	public int argb;

	public Color(int argb) {
		this.argb = argb;
	}
}
