package com.garlefen.csharp2java.System;

/**
 * Base of the system exceptions. Unchecked, so callers need no throws clause.
 */
public class SystemException extends RuntimeException {

	/**
	 * Fixed so serialized instances still read back after the class changes.
	 */
	private static final long serialVersionUID = 2411453466519853702L;

	public SystemException() {
		super();
	}

	public SystemException(String message) {
		super(message);
	}

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * RuntimeException takes the message from the cause's toString.
	 */
	public SystemException(Throwable cause) {
		super(cause);
	}
}
