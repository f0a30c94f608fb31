package com.garlefen.csharp2java.System;

/**
 * These are special value types 
 */
public abstract class ValueType<T> {
	
	/**
	 * Clone makes a proper clone of the object provided an implementation which
	 * copies the current object as its state
	 */
	public abstract T Clone();

	/**
	 * CloneTo should clone the current object to the new object allowing the reference
	 * to hold the same value as the current object.
	 * @param reference
	 */
	public abstract void CloneTo( T reference );
}
