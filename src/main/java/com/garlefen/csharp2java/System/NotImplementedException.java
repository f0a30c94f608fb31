/*
 * An unchecked exception, a kind of UnsupportedOperationException, with an optional message.
 */
package com.garlefen.csharp2java.System;

public class NotImplementedException extends java.lang.UnsupportedOperationException {
	private static final long serialVersionUID = 9058405329200982971L;

	public NotImplementedException() {
		super();
	}
	public NotImplementedException(final String msg) {
		super(msg);
	}
}
