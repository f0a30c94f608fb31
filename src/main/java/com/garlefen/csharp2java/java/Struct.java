/*
 * Abstract generic base for struct-like types, adding nothing beyond ValueType.
 */
package com.garlefen.csharp2java.java;

import com.garlefen.csharp2java.System.ValueType;

public abstract class Struct<T> extends ValueType<T> {
	
	public Struct() {
		super();
	}
	
}
