package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Char;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.NotImplementedException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CharTest {

	@Test
	void classifiesAndConvertsCharacters() {
		assertTrue(Char.isLetter("a1", 0));
		assertTrue(Char.isDigit("a1", 1));
		assertEquals('A', Char.ToUpperInvariant('a'));
		assertEquals('\u00e9', Char.ToLowerInvariant('\u00c9'));
		assertEquals('Q', Char.toUpperCase('q', CultureInfo.InvariantCulture));
		assertEquals("z", Char.toString('z', CultureInfo.USCulture));
	}

	@Test
	void whiteSpaceCoversUnicodeSpaces() {
		for (char c : new char[] { ' ', '\t', '\r', '\u000B', '\u0085', '\u00A0', '\u2003', '\u2028', '\u2029', '\u3000' })
			assertTrue(Char.isWhiteSpace(c), Integer.toHexString(c));
		for (char c : new char[] { 'a', '\u200B', '\u0000', '\uFEFF' })
			assertFalse(Char.isWhiteSpace(c), Integer.toHexString(c));
		assertTrue(Char.isWhiteSpace("a b", 1));
		assertThrows(IllegalArgumentException.class, () -> Char.isWhiteSpace("ab", 2));
	}

	@Test
	void upperCaseNeedsTheInvariantCulture() {
		assertThrows(NotImplementedException.class, () -> Char.toUpperCase('q', CultureInfo.USCulture));
	}
}
