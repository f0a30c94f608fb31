package com.garlefen.csharp2java.System;

/**
 * Thrown when the text of an argument does not have the expected format.
 */
public class FormatException extends SystemException {

	/**
	 * Fixed so serialized instances still read back after the class changes.
	 */
	private static final long serialVersionUID = -6210488446734312484L;

	public FormatException() {
		super();
	}

	public FormatException(String message) {
		super(message);
	}
}
