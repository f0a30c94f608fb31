/*
 * Character helpers for whitespace tests, case conversion, letter and digit checks, and conversion
 * to a string. Culture-aware case conversion accepts only the invariant culture.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;

public final class Char {

	private Char() {		
	}

	public static boolean isWhiteSpace(char c) {
		
		// Fast path for the Latin-1 range: space (32), codes 9 through 13, 160 and 133 count as
		// whitespace; other chars up to 0xFF fall through to the Unicode category check.
		if (c <= 0xFF) {
			if (((c == 32) || ((c >= 9) && (c <= 13))) || ((c == 160) || (c == 133))) {
				return true; 
			}
		}

		// Outside the fast path, only the three Unicode separator categories count as whitespace.
		int type = Character.getType(c);
		switch (type) {
			case Character.PARAGRAPH_SEPARATOR:
			case Character.LINE_SEPARATOR:
			case Character.SPACE_SEPARATOR:
				return true;
				
			default:
				return false;
		}
	}
	
	public static boolean isWhiteSpace(String text, int index) {
		
		if (text == null)
			throw new NullPointerException("s");
		
		// Only the upper bound is checked here; a negative index reaches charAt, which throws
		// StringIndexOutOfBoundsException.
		if (index >= text.length())
			throw new IllegalArgumentException("index");
		
		return isWhiteSpace(text.charAt(index));		
	}
	
	public static char ToUpperInvariant(char c) { 
		return Character.toUpperCase(c);
	}

	public static char ToLowerInvariant(char c) { 
		return Character.toLowerCase(c);
	}

	public static char toUpperCase(char c, final CultureInfo provider) {
		
		// The culture is compared by reference, so only the InvariantCulture instance itself
		// passes; every other provider throws NotImplementedException.
		if (provider == CultureInfo.InvariantCulture)
			return ToUpperInvariant(c);

		throw new NotImplementedException();
	}

	public static boolean isLetter(final String text, int index) {
		return Character.isLetter(text.charAt(index));
	}
	
	public static boolean isDigit(final String text, int index) {
		return Character.isDigit(text.charAt(index));
	}
	
	/**
	 * The provider is ignored; the result is always the one-character string for c.
	 */
	public static String toString(char c, final CultureInfo provider) {
		return new Character(c).toString();
	}
}
