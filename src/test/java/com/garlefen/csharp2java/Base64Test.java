/*
 * Checks Base64 conversion through Convert and Base64Encoding: round trips, line breaks, writing
 * into a char array, padding errors and encoding part of an array.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Base64FormattingOptions;
import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.FormatException;
import com.garlefen.csharp2java.java.Base64Encoding;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class Base64Test {

	@Test
	void roundTrips() {
		byte[] bytes = "any carnal pleas".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
		String text = Convert.toBase64String(bytes);
		// 16 bytes are five full 3-byte groups (20 chars) plus one byte, which gives 4 more chars
		// ending in ==, 24 in all.
		assertEquals("YW55IGNhcm5hbCBwbGVhcw==", text);
		assertArrayEquals(bytes, Convert.fromBase64String(text));
		assertEquals(text, Base64Encoding.encodeToString(bytes, false));
	}

	@Test
	void lineBreaksEvery76Characters() {
		// 60 bytes encode to 80 chars, and one CRLF after char 76 makes 82.
		String text = Convert.toBase64String(new byte[60], 0, 60, Base64FormattingOptions.InsertLineBreaks);
		assertEquals(76, text.indexOf("\r\n"));
		assertEquals(80 + 2, text.length());
		assertArrayEquals(new byte[60], Convert.fromBase64String(text));
	}

	@Test
	void charArrayOutput() {
		char[] out = new char[10];
		// Returns the 4 chars written from index 2. Written from index 7 instead, the 4 chars
		// would end past the 10-char array, so that call throws.
		assertEquals(4, Convert.toBase64CharArray(new byte[] { 1, 2, 3 }, 0, 3, out, 2));
		assertEquals("AQID", new String(out, 2, 4));
		assertThrows(IndexOutOfBoundsException.class, () -> Convert.toBase64CharArray(new byte[] { 1, 2, 3 }, 0, 3, out, 7));
		assertThrows(IndexOutOfBoundsException.class, () -> Convert.toBase64CharArray(new byte[] { 1 }, 0, 2, out, 0));
	}

	@Test
	void badInputThrows() {
		// Five chars are not a whole 4-char group, so this throws. A char outside the Base64
		// alphabet is skipped, so the last input reads as QUI=.
		assertThrows(FormatException.class, () -> Convert.fromBase64String("QUJD="));
		assertArrayEquals(new byte[] { 'A', 'B' }, Convert.fromBase64String("QUI="));
		assertArrayEquals(new byte[] { 'A', 'B' }, Convert.fromBase64String("QU\u4e00I="));
	}

	@Test
	void encodesTheGivenRange() {
		assertEquals("AgME", Convert.toBase64String(new byte[] { 1, 2, 3, 4, 5 }, 1, 3));
	}
}
