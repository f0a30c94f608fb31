/*
 * Exception type built with no message, a given message, or a message that msString.format
 * produces from a pattern and its arguments.
 */
package com.garlefen.csharp2java.System;

public class ArgumentException extends SystemException {

	private static final long serialVersionUID = 6998194733006622236L;

	public ArgumentException() {
		super();
	}
	
	public ArgumentException(String message) {
		super(message);
	}

	public ArgumentException(String format, Object... args) {
		super(msString.format(format, args));
	}
}
