/*
 * Checks ByteArrayUtil. The tests cover reading and writing numbers in both byte orders at bit
 * offsets, setting random bits within a bit range, formatting arrays as text or declarations, hex
 * strings, BigDecimal round trips and turning boxed values into primitive arrays. Offsets are
 * counted in bits, as the offsets 16 and 8 used for byte 2 and byte 1 show.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.java.ByteArrayUtil;
import com.garlefen.csharp2java.java.ByteArrayUtil.Declaration;
import com.garlefen.csharp2java.java.ByteArrayUtil.Format;
import com.garlefen.csharp2java.java.ByteArrayUtil.Separator;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ByteArraysTest {

	@Test
	void readsAndWritesBothByteOrders() {
		byte[] bytes = { 0x01, 0x02, 0x03, 0x04 };
		assertEquals(0x01020304, ByteArrayUtil.getInt(bytes, 0, false));
		// The little-endian flag reverses the four bytes, giving 0x04030201.
		assertEquals(0x04030201, ByteArrayUtil.getInt(bytes, 0, true));
		// Offset 16 is a bit offset, so the short is read from bytes 2 and 3.
		assertEquals(0x0304, ByteArrayUtil.getShort(bytes, 16, false));
		assertArrayEquals(new byte[] { 0x34, 0x12 }, ByteArrayUtil.toArray((short) 0x1234, true));
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 0, 0x12, 0x34 }, ByteArrayUtil.toArray(0x1234L, false));
		assertEquals(-1.5, ByteArrayUtil.getDouble(ByteArrayUtil.toArray(-1.5, true), 0, true));
		assertEquals(2.25f, ByteArrayUtil.getFloat(ByteArrayUtil.toArray(2.25f, false), 0, false));
		assertEquals((byte) 0xFE, ByteArrayUtil.getByte(new byte[] { (byte) 0xFE }, 0));
		byte[] out = new byte[6];
		// Bit 8 is byte 1, and -2 is FE FF FF FF in little-endian order; the call returns 4.
		assertEquals(4, ByteArrayUtil.setInt(-2, out, 8, true));
		assertArrayEquals(new byte[] { 0, (byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0 }, out);
	}

	@Test
	void bitOffsetsAreBigEndianOnly() {
		// bits 1011_0110 1110_0000 0000_0000 read from bit 3 give 1011_0111 0000_0000
		assertEquals((short) 0b1011_0111_0000_0000,
				ByteArrayUtil.getShort(new byte[] { (byte) 0b1011_0110, (byte) 0b1110_0000, 0 }, 3, false));
		byte[] bytes = { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF };
		// Writing zero from bit 4 clears bits 4 to 19 only, so the high nibble of byte 0 and the
		// low nibble of byte 2 keep their ones.
		ByteArrayUtil.setShort((short) 0, bytes, 4, false);
		assertArrayEquals(new byte[] { (byte) 0xF0, 0, 0x0F }, bytes);
		assertEquals(0, ByteArrayUtil.getShort(bytes, 4, false));
		// A bit offset that is not on a byte boundary, combined with little-endian order, throws
		// NotImplementedException for both reading and writing.
		assertThrows(NotImplementedException.class, () -> ByteArrayUtil.getInt(new byte[8], 3, true));
		assertThrows(NotImplementedException.class, () -> ByteArrayUtil.setInt(1, new byte[8], 3, true));
	}

	@Test
	void setRandomChangesExactlyTheGivenBits() {
		// over 64 tries every bit of the range comes up set at least once, and no other bit does
		int[][] ranges = { { 4, 24 }, { 12, 8 }, { 10, 4 } };
		// Bit 0 is the top bit of byte 0. So bits 4 to 27 give 0FFFFFF000, bits 12 to 19 give
		// 000FF00000, and bits 10 to 13 fall inside byte 1 as 0011_1100, which is 3C.
		String[] expected = { "0FFFFFF000", "000FF00000", "003C000000" };
		for (int r = 0; r < ranges.length; r++) {
			// seen collects every bit set in any try, so a bit outside the range would show up in
			// the hex string.
			byte[] seen = new byte[5];
			for (int t = 0; t < 64; t++) {
				byte[] bytes = new byte[5];
				ByteArrayUtil.setRandom(bytes, ranges[r][0], ranges[r][1]);
				for (int k = 0; k < 5; k++)
					seen[k] |= bytes[k];
			}
			assertEquals(expected[r], ByteArrayUtil.getAsHexString(seen));
		}
	}

	@Test
	void toStringFormatsAndDeclarations() {
		byte[] bytes = { 0x0A, (byte) 0xFF };
		assertEquals("0A FF", ByteArrayUtil.toString(bytes, Format.HEX, Separator.SPACE, false, Declaration.NONE));
		assertEquals("{ 0x0A,0xFF }", ByteArrayUtil.toString(bytes, Format.HEX_0x, Separator.COMMA, true, Declaration.NONE));
		// DEC writes the bytes as signed values, so 0xFF becomes -1.
		assertEquals("10.-1", ByteArrayUtil.toString(bytes, Format.DEC, Separator.DOT, false, Declaration.NONE));
		assertEquals("/**\n * 2 bytes (16 bits)\n */\nprivate static final byte[] byteArray = { (byte)0x0A-(byte)0xFF };",
				ByteArrayUtil.toString(bytes, Format.CAST_HEX_0x, Separator.HYPHEN, false, Declaration.JAVA));
		// A null array gives <NULL>. The one-argument form uses 0x prefixes, commas and braces
		// with no spaces.
		assertEquals("<NULL>", ByteArrayUtil.toString(null, Format.HEX, Separator.NONE, false, Declaration.NONE));
		assertEquals("{0x0A,0xFF}", ByteArrayUtil.toString(bytes));
	}

	@Test
	void hexStringsDecimalsAndPrimitives() {
		assertEquals("00FF", ByteArrayUtil.getAsHexString((short) 255));
		assertEquals("FFFFFFFE", ByteArrayUtil.getAsHexString(-2));
		assertEquals("000000000000000A", ByteArrayUtil.getAsHexString(10L));
		assertEquals("0AFF", ByteArrayUtil.getAsHexString(new byte[] { 0x0A, (byte) 0xFF }));
		assertEquals("0x7F", ByteArrayUtil.getByteInHexa((byte) 0x7F));
		// 0x80 keeps two digits rather than being sign-extended.
		assertEquals("0x80", ByteArrayUtil.getByteInHexa((byte) 0x80));

		BigDecimal d = new BigDecimal("1234.5678");
		// The decimal survives the round trip in both byte orders, and also with a negative value.
		assertEquals(d, ByteArrayUtil.getDecimal(ByteArrayUtil.toByteArray(d, false), 0, false));
		assertEquals(d, ByteArrayUtil.getDecimal(ByteArrayUtil.toByteArray(d, true), 0, true));
		BigDecimal negative = new BigDecimal("-1.5");
		assertEquals(negative, ByteArrayUtil.getDecimal(ByteArrayUtil.toByteArray(negative, false), 0, false));

		assertArrayEquals(new byte[] { 1, -1 }, ByteArrayUtil.toPrimitive(Arrays.asList((byte) 1, (byte) -1)));
		assertArrayEquals(new int[] { 3 }, ByteArrayUtil.toPrimitive(new Integer[] { 3 }));
		assertNull(ByteArrayUtil.toPrimitive((Byte[]) null));
		// The test expects two null arrays to compare unequal.
		assertEquals(false, ByteArrayUtil.equals(null, null));
	}
}
