package com.garlefen.csharp2java.System;

import java.util.UUID;

/**
 * Immutable 128-bit identifier, held in a java.util.UUID.
 */
public final class Guid {

	private final UUID uuid;

	/**
	 * Reads the hyphenated text form, e.g. "0f8fad5b-d9cb-469f-a165-70867728950e".
	 */
	public Guid(String g) {
		// Throws IllegalArgumentException for text that is not in the hyphenated form.
		uuid = UUID.fromString(g);
	}

	/**
	 * "N" gives 32 digits, "D" (or null or "") the hyphenated form, "B" the hyphenated form in
	 * braces and "P" in parentheses; any other format throws FormatException.
	 */
	public String toString(String format) {
		// UUID.toString gives lower-case hex, so every form is lower case.
		String d = uuid.toString();
		// Letters are compared ignoring case, so "n" works the same as "N".
		if (format == null || format.isEmpty() || format.equalsIgnoreCase("D"))
			return d;
		if (format.equalsIgnoreCase("N"))
			return d.replace("-", "");
		if (format.equalsIgnoreCase("B"))
			return "{" + d + "}";
		if (format.equalsIgnoreCase("P"))
			return "(" + d + ")";
		throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\" or \"b\".");
	}

	@Override
	public String toString() {
		return toString("D");
	}
}
