/*
 * Callback interface that takes two values of type T and returns an int.
 */
package com.garlefen.csharp2java.System;

public interface Comparison<T> {
	
	int invoke(final T x, final T y);
}
