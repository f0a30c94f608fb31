/*
 * Checks the number helpers that follow .NET parsing and formatting rules: integer and
 * floating-point parsing per culture, format strings such as x4 and D4, and range errors whose
 * messages are Overflow_ keys. It also checks the position-tracking ParseNumbers parser,
 * half-to-even rounding in msMath, and the mapping of .NET format patterns to Java ones. Most
 * calls pass a culture explicitly, because . and , swap meaning between the invariant and German
 * formats.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;
import com.garlefen.csharp2java.System.ParseNumbers;
import com.garlefen.csharp2java.System.msByte;
import com.garlefen.csharp2java.System.msDecimal;
import com.garlefen.csharp2java.System.msDouble;
import com.garlefen.csharp2java.System.msInt;
import com.garlefen.csharp2java.System.msLong;
import com.garlefen.csharp2java.System.msMath;
import com.garlefen.csharp2java.System.msShort;
import com.garlefen.csharp2java.helper.StringFormatPatternHelper;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NumbersTest {

	@Test
	void parsesAndFormatsIntegers() {
		assertEquals(-123, Convert.toInt32("-123", CultureInfo.InvariantCulture));
		// x4 gives lower-case hex padded to four digits, so 255 is ff and is shown as 00ff; D4
		// pads the decimal digits with zeros to width four.
		assertEquals("00ff", msLong.toString(255, "x4", CultureInfo.InvariantCulture));
		assertEquals("0255", msLong.toString(255, "D4", CultureInfo.InvariantCulture));
		assertEquals("2147483647", Convert.toString((Integer) Integer.MAX_VALUE, CultureInfo.InvariantCulture));
	}

	@Test
	void int32OverflowThrows() {
		// The lowest int parses even though its magnitude, 2147483648, is one past the maximum;
		// the same text without the sign overflows in the next call.
		assertEquals(Integer.MIN_VALUE, msInt.parse("-2147483648", CultureInfo.InvariantCulture));
		NumberFormatException e = assertThrows(NumberFormatException.class,
				() -> Convert.toInt32("2147483648", CultureInfo.InvariantCulture));
		assertEquals("Overflow_Int32", e.getMessage());
	}

	@Test
	void culturesDecideTheText() {
		CultureInfo german = new CultureInfo("de-DE");
		// In de-DE the dot groups thousands and the comma marks decimals, so 1.234,5 is 1234.5.
		assertEquals(1234.5, msDouble.parse("1.234,5", german));
		assertEquals("1.234,5", msDouble.toString(1234.5, german));
		assertEquals("2.5", msDouble.toString(2.5, CultureInfo.InvariantCulture));
		// A whole double is formatted with no fractional part.
		assertEquals("3", msDouble.toString(3.0, CultureInfo.InvariantCulture));
		assertEquals("12.345", msShort.toString((short) 12345, german));
		// The US culture's default format for a long adds no group separators, unlike the German
		// short above it.
		assertEquals("1234567", msLong.toString(1234567L, CultureInfo.USCulture));
		// Percent text is divided by 100, and a currency sign combined with an exponent is
		// accepted: 2.5e+4 is 25000.
		assertEquals(0.5, msDouble.parse("50%", CultureInfo.USCulture));
		assertEquals(25000.0, msDouble.parse("$2.5e+4", CultureInfo.USCulture));
		assertEquals("1,234.50", msDecimal.toString(new BigDecimal("1234.5"), "#,##0.00"));
		// 0.5 is exactly representable as a double, so new BigDecimal(0.5) equals the parsed
		// value; 0.1 is not, so it is compared through the string constructor.
		assertEquals(new BigDecimal(0.5), msDecimal.parse("0.5", CultureInfo.USCulture));
		assertEquals(new BigDecimal("0.1"), msDecimal.parse("0.1", CultureInfo.USCulture));
		// With German NumberFormatInfo the pattern itself is written with German separators: .
		// groups thousands and , marks decimals.
		assertEquals("1.234,50", msDecimal.toString(new BigDecimal("1234.5"), "#.##0,00", new NumberFormatInfo(german)));
		assertEquals(1.5, msDouble.parse("1,5", new NumberFormatInfo(german)));
		// tryParse reports success as a boolean and delivers the value through a one-element
		// array.
		double[] out = new double[1];
		assertTrue(msDouble.tryParse("1e3", out));
		assertEquals(1000.0, out[0]);
	}

	@Test
	void rangeChecksAndBadText() {
		assertEquals("Overflow_Short", assertThrows(NumberFormatException.class, () -> msShort.parse("40000", CultureInfo.InvariantCulture)).getMessage());
		assertEquals("Overflow_Byte", assertThrows(NumberFormatException.class, () -> msByte.parse("128", CultureInfo.InvariantCulture)).getMessage());
		// The overload taking 0 accepts 200 and wraps it into a signed byte, 200 - 256 = -56,
		// whereas the culture overload rejects 128.
		assertEquals((byte) -56, msByte.parse("200", 0));
		assertEquals(5L, msLong.parse("+5", CultureInfo.InvariantCulture));
		assertEquals(255L, msLong.parse("ff", 512));
		// Bad text fails in different ways: a lone letter for a long throws some RuntimeException,
		// trailing junk after a double throws IllegalStateException, and empty text throws
		// NumberFormatException.
		assertThrows(RuntimeException.class, () -> msLong.parse("x", CultureInfo.InvariantCulture));
		assertThrows(IllegalStateException.class, () -> msDouble.parse("1x", CultureInfo.USCulture));
		assertThrows(NumberFormatException.class, () -> msDouble.parse("", CultureInfo.USCulture));
		assertFalse(msDouble.tryParse("abc", new double[1]));
		assertFalse(msDecimal.tryParse("1x", 0, CultureInfo.USCulture, new BigDecimal[1]));
		// compareTo places NaN below negative infinity and treats 0.0 and -0.0 as equal, the
		// reverse of Double.compare in both cases.
		assertEquals(-1, msDouble.compareTo(Double.NaN, Double.NEGATIVE_INFINITY));
		assertEquals(0, msDouble.compareTo(0.0, -0.0));
	}

	@Test
	void parseNumbersStopsOnlyForNoSpace() {
		// pos is an in/out cursor: parsing starts at index 1, past the x, reads -12, and leaves
		// pos at 4, the space; with NoSpace the parse stops there instead of failing on the rest.
		int[] pos = { 1 };
		assertEquals(-12L, ParseNumbers.stringToLong("x-12 y", 10, ParseNumbers.NoSpace, pos));
		assertEquals(4, pos[0]);
		assertEquals(255L, ParseNumbers.stringToLong("ff", 16, 0));
		// Without NoSpace and a cursor, trailing non-digits make the whole parse fail.
		assertThrows(NumberFormatException.class, () -> ParseNumbers.stringToLong("12ab", 10, 0));
	}

	@Test
	void mathRoundsHalfToEven() {
		// Halves go to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
		assertEquals(2L, msMath.round(2.5));
		assertEquals(4L, msMath.round(3.5));
		// 0.125 is exact in binary, so rounding to two places is a true tie and lands on the even
		// 0.12.
		assertEquals(0.12, msMath.round(0.125, 2));
		assertEquals(100000.0, msMath.round(100000, 15));
		assertEquals(3.0, msMath.log(8, 2), 1e-12);
		// A base of 1 or 0 yields NaN instead of throwing.
		assertTrue(Double.isNaN(msMath.log(8, 1)));
		assertTrue(Double.isNaN(msMath.log(8, 0)));
	}

	@Test
	void patternHelperMapsStandardFormats() {
		// Standard .NET formats become printf specifiers: D5 is zero-padded decimal, X04 is padded
		// upper-case hex, and x is plain lower-case hex, while a custom pattern such as 0.00
		// passes through unchanged.
		assertEquals("%05d", StringFormatPatternHelper.DotNetPatternToJavaPattern("D5"));
		assertEquals("%04X", StringFormatPatternHelper.DotNetPatternToJavaPattern("X04"));
		assertEquals("%x", StringFormatPatternHelper.DotNetPatternToJavaPattern("x"));
		assertEquals("0.00", StringFormatPatternHelper.DotNetPatternToJavaPattern("0.00"));
	}
}
