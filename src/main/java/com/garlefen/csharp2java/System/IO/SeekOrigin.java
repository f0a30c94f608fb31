package com.garlefen.csharp2java.System.IO;

/**
 * These are plain int constants rather than an enum, so they can be passed directly as the mode
 * argument of Stream.seek.
 */
public final class SeekOrigin {

	/// <summary>
	/// Specifies the beginning of a stream.
	/// </summary>
	public static final int Begin = 0;
	/// <summary>
	/// Specifies the current position within a stream.
	/// </summary>
	public static final int Current = 1;

	/// <summary>
	/// Specifies the end of a stream.
	/// </summary>
	public static final int End = 2;
}
