/*
 * Tests Encoding lookup by name, code page and Java Charset, the bytes and preambles of UTF-7,
 * UTF-8, UTF-16 and UTF-32, and stateful encoders and decoders that carry split sequences between
 * calls. It also covers count limits, the table of registered encodings, and the errors raised for
 * bad names, code pages and buffer sizes.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Text.Decoder;
import com.garlefen.csharp2java.System.Text.Encoder;
import com.garlefen.csharp2java.System.Text.Encoding;
import com.garlefen.csharp2java.System.Text.EncodingInfo;
import com.garlefen.csharp2java.System.Text.UTF32Encoding;
import com.garlefen.csharp2java.System.Text.UTF8Encoding;
import com.garlefen.csharp2java.System.Text.UnicodeEncoding;
import org.junit.jupiter.api.Test;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EncodingTest {

	@Test
	void roundTripsUtf7AndUtf16() {
		Encoding utf7 = Encoding.getEncoding("utf-7");
		byte[] bytes = utf7.getBytes("A\u263Ab");
		// U+263A is the bytes 26 3A, which base64 turns into Jjo; UTF-7 wraps that run in + and -,
		// while A and b stay plain ASCII.
		assertEquals("A+Jjo-b", new String(bytes, java.nio.charset.StandardCharsets.US_ASCII));
		assertEquals("A\u263Ab", utf7.getString(bytes));

		Encoding unicode = Encoding.getEncoding(1200);
		// Code page 1200 writes each char low byte first, and its preamble is FF FE.
		assertArrayEquals(new byte[] { 'h', 0, 'i', 0 }, unicode.getBytes("hi"));
		assertEquals("hi", unicode.getString(new byte[] { 'h', 0, 'i', 0 }));
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xFE }, unicode.getPreamble());
	}

	@Test
	void getBytesIntoAnArrayCountsTheBytesWritten() {
		byte[] bytes = new byte[10];
		// Three chars from index 1 of the string go to index 2 of the array, and the number of
		// bytes written comes back.
		assertEquals(3, Encoding.getUTF8().getBytes("xabc", 1, 3, bytes, 2));
		assertArrayEquals(new byte[] { 0, 0, 'a', 'b', 'c', 0 }, Arrays.copyOf(bytes, 6));
	}

	@Test
	void encoderAndDecoderCarrySplitSequences() {
		// U+1F600 is the surrogate pair D83D DE00, and F0 9F 98 80 in UTF-8
		Encoder encoder = Encoding.getUTF8().getEncoder();
		byte[] bytes = new byte[8];
		// With flush false the encoder writes only a and keeps the lone high surrogate for the
		// next call.
		assertEquals(1, encoder.getBytes(new char[] { 'a', '\uD83D' }, 0, 2, bytes, 0, false));
		// The low surrogate completes the pair, giving four UTF-8 bytes written from index 1.
		assertEquals(4, encoder.getBytes(new char[] { '\uDE00' }, 0, 1, bytes, 1, true));
		assertArrayEquals(new byte[] { 'a', (byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80 }, Arrays.copyOf(bytes, 5));

		Decoder decoder = Encoding.getUTF8().getDecoder();
		char[] chars = new char[4];
		// Only a is decoded from a F0 9F; the two lead bytes of the emoji wait inside the decoder.
		assertEquals(1, decoder.getChars(bytes, 0, 3, chars, 0));
		// 98 80 completes the sequence, which comes out as two UTF-16 chars.
		assertEquals(2, decoder.getChars(bytes, 3, 2, chars, 1));
		assertEquals("a\uD83D\uDE00", new String(chars, 0, 3));
	}

	@Test
	void utf7EncoderClosesItsRunOnFlush() {
		Encoder encoder = Encoding.getUTF7().getEncoder();
		byte[] bytes = new byte[16];
		int n = encoder.getBytes(new char[] { '\u263A' }, 0, 1, bytes, 0, false);
		// The first call leaves the base64 run open; flushing on the second closes it, so the
		// joined bytes decode to both characters.
		n += encoder.getBytes(new char[] { '\u263A' }, 0, 1, bytes, n, true);
		assertEquals("\u263A\u263A", Encoding.getUTF7().getString(bytes, 0, n));
	}

	@Test
	void listsEveryEncodingWithItsData() {
		EncodingInfo[] infos = Encoding.getEncodings();
		// Nine encodings are registered, and each EncodingInfo reports the code page of the
		// Encoding it creates.
		assertEquals(9, infos.length);
		for (EncodingInfo info : infos) {
			assertEquals(info.getCodePage(), info.getEncoding().getCodePage());
		}
		Encoding sjis = Encoding.getEncoding("Shift_JIS");
		assertEquals("iso-2022-jp", sjis.getHeaderName());
		assertEquals(932, sjis.getWindowsCodePage());
		assertTrue(Encoding.getEncoding(28591).isSingleByte());
		assertFalse(Encoding.getASCII().isBrowserDisplay());
		assertTrue(Encoding.getASCII().isMailNewsSave());
		assertEquals("utf-32BE", Encoding.getEncoding(12001).getWebName());
	}

	@Test
	void namesCodePagesAndStaticFields() {
		assertEquals(Encoding.UTF8, Encoding.getEncoding("UTF-8"));
		assertEquals(Encoding.BigEndianUnicode, Encoding.getEncoding("unicodeFFFE"));
		assertEquals(Encoding.UTF32, Encoding.getEncoding("utf-32"));
		assertEquals(Encoding.Default, Encoding.getEncoding(0));
		assertEquals(Encoding.ASCII, Encoding.getEncoding(java.nio.charset.StandardCharsets.US_ASCII));
		assertEquals(Encoding.getUTF32BE(), Encoding.newUTF32Encoding(true, false));
		assertThrows(IllegalArgumentException.class, () -> Encoding.getEncoding("no-such"));
		// An empty name is rejected like an unknown one, and code page 437 is not registered.
		assertThrows(IllegalArgumentException.class, () -> Encoding.getEncoding(""));
		assertThrows(IllegalArgumentException.class, () -> Encoding.getEncoding(437));
	}

	@Test
	void preamblesFollowTheConstructors() {
		assertArrayEquals(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF }, new UTF8Encoding(true).getPreamble());
		assertEquals(0, new UTF8Encoding().getPreamble().length);
		// This UTF32Encoding is big-endian with a byte-order mark, so its preamble is 00 00 FE FF.
		assertArrayEquals(new byte[] { 0, 0, (byte) 0xFE, (byte) 0xFF }, new UTF32Encoding(true, true).getPreamble());
		assertEquals(0, new UTF32Encoding(false, false).getPreamble().length);
		assertArrayEquals(new byte[] { (byte) 0xFE, (byte) 0xFF }, Encoding.getBigEndianUnicode().getPreamble());
		assertEquals(0, Encoding.getASCII().getPreamble().length);
		// UnicodeEncoding writes its own byte order, and getBytes never adds the preamble
		assertArrayEquals(new byte[] { 'a', 0 }, new UnicodeEncoding().getBytes("a"));
		// The two-argument UnicodeEncoding here writes big-endian, so a becomes 0 then 'a'.
		assertArrayEquals(new byte[] { 0, 'a' }, new UnicodeEncoding(true, true).getBytes(new char[] { 'a' }));
		assertArrayEquals(new byte[] { 'a', 0, 0, 0 }, new UTF32Encoding().getBytes("a"));
	}

	@Test
	void countsAndCharArrays() {
		// The UTF-8 limit is three bytes per char, so 10 chars give 30.
		assertEquals(30, Encoding.getUTF8().getMaxByteCount(10));
		assertEquals(4, Encoding.getUTF8().getDecoder().getMaxCharCount(4));
		char[] chars = new char[4];
		// Two bytes from index 1 decode into the array at index 2, and the char count is returned.
		assertEquals(2, Encoding.getUTF8().getChars(new byte[] { 'x', 'h', 'i' }, 1, 2, chars, 2));
		assertEquals("hi", new String(chars, 2, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> Encoding.getUTF8().getChars(new byte[] { 'h', 'i' }, 0, 2, new char[1], 0));
		// An invalid byte decodes to a question mark.
		assertEquals("?", Encoding.getUTF8().getString(new byte[] { (byte) 0xFF }));
		assertEquals("\u00e9", Encoding.getEncoding(28591).getString(new byte[] { (byte) 0xE9 }));
		// Code page 932 encodes U+3042 as 82 A0.
		assertArrayEquals(new byte[] { (byte) 0x82, (byte) 0xA0 }, Encoding.getEncoding(932).getBytes("\u3042"));
	}

	@Test
	void coderErrors() {
		// Decoder and Encoder report a too-short output array with IllegalArgumentException, where
		// Encoding.getChars uses IndexOutOfBoundsException.
		assertThrows(IllegalArgumentException.class,
				() -> Encoding.getUTF8().getDecoder().getChars(new byte[] { 'a', 'b' }, 0, 2, new char[1], 0));
		assertThrows(IllegalArgumentException.class,
				() -> Encoding.getUTF8().getEncoder().getBytes(new char[] { 'a', 'b' }, 0, 2, new byte[1], 0, true));
		// A count of 3 over a 2-byte array is out of bounds.
		assertThrows(IndexOutOfBoundsException.class,
				() -> Encoding.getUTF8().getDecoder().getChars(new byte[2], 0, 3, new char[4], 0));

		// a reporting decoder keeps the bad byte and all after it for the next call
		CharsetDecoder reporting = StandardCharsets.UTF_8.newDecoder();
		Decoder decoder = new Decoder(reporting);
		char[] chars = new char[8];
		// A fresh Java decoder reports malformed input, so only A is decoded before the bad byte.
		assertEquals(1, decoder.getChars(new byte[] { 'A', (byte) 0xFF, 'B', 'C' }, 0, 4, chars, 0));
		reporting.onMalformedInput(CodingErrorAction.REPLACE);
		// After switching to REPLACE, the held FF B C plus the new D decode to a replacement char
		// followed by BCD.
		assertEquals("\uFFFDBCD", new String(chars, 0, decoder.getChars(new byte[] { 'D' }, 0, 1, chars, 0)));
	}
}
