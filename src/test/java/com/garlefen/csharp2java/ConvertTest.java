/*
 * Tests the Convert class: text and boxed values into numbers, booleans and chars, radix
 * conversions, half-to-even rounding when doubles become integers, overflow and format errors with
 * their message keys, DBNull type codes, and changeType giving a zero of the requested type for a
 * DBNull.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DBNull;
import com.garlefen.csharp2java.System.FormatException;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.TypeCode;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConvertTest {

	@Test
	void convertsBetweenTypes() {
		assertEquals(42, Convert.toInt32((Object) "42", CultureInfo.InvariantCulture));
		// 7.4 is rounded to the nearest whole number before it becomes a long.
		assertEquals(7L, Convert.toInt64((Object) 7.4, CultureInfo.InvariantCulture));
		assertTrue(Convert.toBoolean("TRUE"));
		assertEquals('x', Convert.toChar("x"));
		// Radix 16 reads ff as 255; toString with radix 2 writes 255 back as eight ones.
		assertEquals(255, Convert.toInt32("ff", 16));
		assertEquals("11111111", Convert.toString(255L, 2));
		assertEquals(new BigDecimal("2.5"), Convert.toDecimal("2.5", CultureInfo.InvariantCulture));
		assertFalse(Convert.toBoolean(new BigDecimal("0.00")));
		// Null text converts to 0 rather than throwing.
		assertEquals(0, Convert.toInt32((String) null));
	}

	@Test
	void roundsHalfToEven() {
		// A value exactly halfway goes to the even neighbour: 2.5 gives 2, 3.5 gives 4, and
		// negatives mirror this.
		assertEquals(2, Convert.toInt32(2.5));
		assertEquals(4, Convert.toInt32(3.5));
		assertEquals(-2, Convert.toInt32(-2.5));
		assertEquals(-4, Convert.toInt32(-3.5));
		assertEquals(4L, Convert.toUInt32(4.5));
		assertEquals(6L, Convert.toUInt32(5.5));
		assertEquals((byte) 127, Convert.toByte(127.4));
	}

	@Test
	void overflowAndFormatErrors() {
		// The midpoint rounds to the even 2147483648, one past the Int32 maximum, so a
		// NumberFormatException carries the key Overflow_Int32.
		assertEquals("Overflow_Int32", assertThrows(NumberFormatException.class, () -> Convert.toInt32(2147483647.5)).getMessage());
		assertEquals("Overflow_Int16", assertThrows(NumberFormatException.class, () -> Convert.toInt16(32767.5)).getMessage());
		// -0.6 rounds to -1, which is below zero and so outside UInt32.
		assertEquals("Overflow_UInt32", assertThrows(NumberFormatException.class, () -> Convert.toUInt32(-0.6)).getMessage());
		assertEquals("Overflow_Char", assertThrows(NumberFormatException.class, () -> Convert.toChar((Long) (-1L))).getMessage());
		assertEquals("Overflow_Byte", assertThrows(NumberFormatException.class, () -> Convert.toByte(130.2)).getMessage());
		assertThrows(NumberFormatException.class, () -> Convert.toInt16("40000", CultureInfo.InvariantCulture));
		// ffffffff read in base 16 is 4294967295, beyond Int32, and the conversion throws.
		assertThrows(NumberFormatException.class, () -> Convert.toInt32("ffffffff", 16));
		assertThrows(FormatException.class, () -> Convert.toChar("ab"));
		assertThrows(java.lang.IllegalArgumentException.class, () -> Convert.changeType(new Object(), Long.class, null));
	}

	@Test
	void dbNullAndTypeCodes() {
		assertTrue(Convert.isDBNull(null));
		assertFalse(Convert.isDBNull(new DBNull()));
		assertEquals(0, Convert.GetTypeCode(new DBNull()));
	}

	@Test
	void objectOverloadsUseTheCurrentCulture() {
		assertEquals("42", Convert.toString((Object) 42));
		BigDecimal d = new BigDecimal("1.50");
		// A BigDecimal passed as an Object comes back as the same instance.
		assertSame(d, Convert.toDecimal((Object) d, CultureInfo.InvariantCulture));
	}

	@Test
	void changeTypeReturnsEveryConversion() {
		// For a DBNull, changeType yields zero boxed as the requested type, whether the target is
		// given as a class or a TypeCode.
		assertEquals(0L, Convert.changeType(new DBNull(), Long.class, null));
		assertEquals(0.0, Convert.changeType(new DBNull(), TypeCode.DOUBLE, null));
		assertEquals((byte) 0, Convert.changeType(new DBNull(), TypeCode.BYTE, null));
		assertEquals(0f, Convert.changeType(new DBNull(), Float.class, null));
	}

	@Test
	void toDoubleKeepsDoublePrecision() {
		assertEquals(0.1, Convert.toDouble("0.1", CultureInfo.InvariantCulture));
	}
}
