/*
 * Subtype of ArgumentException with only the empty and plain-message constructors; the
 * format-pattern constructor is not offered here.
 */
package com.garlefen.csharp2java.System;

public class ArgumentNullException extends ArgumentException {

	private static final long serialVersionUID = 5987983183809659938L;

	public ArgumentNullException() {
		super();
	}
	
	public ArgumentNullException(String message) {
		super(message);
	}
}
