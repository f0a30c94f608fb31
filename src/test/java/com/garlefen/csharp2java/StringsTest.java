/*
 * Tests the static msString and msStringBuilder helpers, which apply .NET string rules to plain
 * Java String and StringBuilder values. They cover trimming sets, splitting with counts and empty
 * parts, comparison under each StringComparison, index-checked searches, and the exceptions raised
 * for bad ranges.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.StringComparison;
import com.garlefen.csharp2java.System.Text.msStringBuilder;
import com.garlefen.csharp2java.System.msString;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StringsTest {

	@Test
	void helpersWorkOnPlainInput() {
		// Trimming with no character set also removes Unicode spaces that String.trim leaves, such
		// as U+3000 and U+00A0.
		assertEquals("a b", msString.trim("\u3000\t a b\u00A0\n"));
		// Adjacent separators yield an empty entry instead of being merged.
		assertArrayEquals(new String[] { "a", "", "b" }, msString.split("a,,b", ','));
		assertEquals(2, msString.indexOf("abcabc", "ca"));
		assertEquals("abXcd", msString.insert("abcd", 2, "X"));
		assertEquals("a-b-c", msString.concat("a", "-b", "-c"));
		assertEquals("xxx", msString.newString('x', 3));
		// ctor takes a start index and a length, so three chars from index 1 give bcd.
		assertEquals("bcd", msString.ctor("abcde".toCharArray(), 1, 3));
		assertTrue(msString.equals("Abc", "aBC", StringComparison.OrdinalIgnoreCase));
		assertEquals("ab", msStringBuilder.ctor("ab", 0).toString());
		assertEquals("", msStringBuilder.ctor((String) null).toString());
		StringBuilder sb = msStringBuilder.ctor("ab");
		// Start 1 with count 3 appends ell, and '.' with a repeat count of 2 appends two dots,
		// giving abell..
		msStringBuilder.append(sb, "hello", 1, 3);
		msStringBuilder.append(sb, '.', 2);
		// The char replace turns a into A, then ll becomes L: abell.. becomes Abell.. and then
		// AbeL..
		assertEquals("AbeL..", msStringBuilder.replace(msStringBuilder.replace(sb, 'a', 'A'), "ll", "L").toString());
	}

	@Test
	void trimAndSplitRules() {
		assertEquals("b", msString.trim("xxbxx", 'x'));
		assertEquals("", msString.trim("xxx", 'x'));
		assertEquals("b", msString.trim("-+b+", new char[] { '+', '-' }));
		// A count of 3 caps the number of parts, so the last part keeps the remaining separators.
		assertArrayEquals(new String[] { "a", "b", "c,d" }, msString.split("a,b,c,d", ',', 3));
		// Leading and trailing separators produce empty first and last parts.
		assertArrayEquals(new String[] { "", "a", "" }, msString.split(",a,", new char[] { ',' }));
		// A null separator list splits on white space, including U+2003, but with a limit of 2
		// that second space stays inside the last part.
		assertArrayEquals(new String[] { "a", "b\u2003c" }, msString.split("a b\u2003c", null, 2));
		// A count of 0 returns an empty array.
		assertArrayEquals(new String[0], msString.split("a,b", new char[] { ',' }, 0));
	}

	@Test
	void compareUnderEveryStringComparison() {
		assertTrue(msString.compare("a", "B", StringComparison.CurrentCulture) < 0);
		assertEquals(0, msString.compare("abc", "ABC", StringComparison.CurrentCultureIgnoreCase));
		assertTrue(msString.compare("a", "B", StringComparison.InvariantCulture) < 0);
		assertEquals(0, msString.compare("abc", "ABC", StringComparison.InvariantCultureIgnoreCase));
		// ordinal order puts every upper-case letter before the lower-case ones
		assertTrue(msString.compare("a", "B", StringComparison.Ordinal) > 0);
		assertEquals(0, msString.compare("abc", "ABC", StringComparison.OrdinalIgnoreCase));
		// Length 3 from index 1 of xabc and from index 0 of ABCy compares abc with ABC.
		assertEquals(0, msString.compare("xabc", 1, "ABCy", 0, 3, StringComparison.OrdinalIgnoreCase));
		// A length that runs past the strings compares only the chars that exist.
		assertEquals(0, msString.compare("xab", 1, "ab", 0, 10, false));
		// A null string sorts before any non-null one.
		assertTrue(msString.compare(null, 0, "a", 0, 1, false) < 0);
		assertTrue(msString.startsWith("Hello", "HE", StringComparison.OrdinalIgnoreCase));
		assertFalse(msString.endsWith("Hello", "LO", StringComparison.Ordinal));
	}

	@Test
	void searchRulesAndErrors() {
		// lastIndexOf searches backwards over count chars ending at startIndex: 4 and 3 cover
		// indexes 2 to 4 and find a at 3, while 4 and 2 cover only indexes 3 and 4 and miss the c
		// at 2.
		assertEquals(3, msString.lastIndexOf("abcabc", 'a', 4, 3));
		assertEquals(-1, msString.lastIndexOf("abcabc", 'c', 4, 2));
		// Start 1 with count 3 would reach index -1, so the call throws.
		assertThrows(IllegalArgumentException.class, () -> msString.lastIndexOf("abc", 'a', 1, 3));
		assertEquals(0, msString.indexOf("abc", "", 2));
		// A start equal to the length is allowed and finds nothing, but one past it throws.
		assertEquals(-1, msString.indexOf("abc", 'a', 3));
		assertThrows(IllegalArgumentException.class, () -> msString.indexOf("abc", 'a', 4));
		assertEquals(3, msString.indexOf("xyzABC", "abc", 0, StringComparison.InvariantCultureIgnoreCase));
		assertThrows(IndexOutOfBoundsException.class, () -> msString.insert("ab", 3, "x"));
		// A null replacement deletes each match.
		assertEquals("ac", msString.replace("abc", "b", null));
		// Inserted text is not searched again, so a-a becomes xa-xa after a single pass.
		assertEquals("xa-xa", msString.replace(new StringBuilder("a-a"), "a", "xa").toString());
		// An empty search string is rejected, and so is a start plus count past the source, 2 + 2
		// > 3.
		assertThrows(IllegalArgumentException.class, () -> msStringBuilder.replace(new StringBuilder("a"), "", "b"));
		assertThrows(IllegalArgumentException.class, () -> msStringBuilder.append(new StringBuilder(), "abc", 2, 2));
	}
}
