package com.garlefen.csharp2java.System;

/**
 * Static members only; the separator is read once, when the class loads.
 */
public class Environment {
	/**
	 * The platform line separator, "\n" on Unix and "\r\n" on Windows.
	 */
	public static final String NewLine = System.lineSeparator();
}
