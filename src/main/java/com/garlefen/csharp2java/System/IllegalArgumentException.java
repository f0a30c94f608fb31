/*
 * An unchecked argument exception that can build its message from a parameter name, an offending
 * value and optional text.
 */
package com.garlefen.csharp2java.System;

public class IllegalArgumentException extends java.lang.IllegalArgumentException
{
	public IllegalArgumentException(String message, String paramName)
	{
		super(msString.format("{0}: {1}", paramName, message));
	}
	public IllegalArgumentException(String message)
	{
		super(message);
	}
	public IllegalArgumentException()
	{
		super();
	}
	public IllegalArgumentException(String paramName, Object actualValue, String msg)
	{
		// If actualValue is null, the message names only the parameter and msg is ignored;
		// otherwise paramName is dropped and the message is the actual value, preceded by msg and
		// a line break when msg is given.
		super(
			actualValue == null ? msString.format("Parameter name {0}", paramName) :
			msg == null ? msString.format("Actual value was {0}", actualValue) :
			msg + Environment.NewLine + msString.format("Actual value was {0}", actualValue));
	}
	public IllegalArgumentException(String message, java.lang.Exception innerException)
	{
		super(message,innerException);
	}
}
