package com.garlefen.csharp2java.System;

/**
 * Static members only; there is no state to create.
 */
public class GC {
	/**
	 * The JVM has no per-object finalizer that could be suppressed, so this does nothing.
	 */
	public static void suppressFinalize(Object obj) {
	}
}
