package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.msInt;
import com.garlefen.csharp2java.System.msLong;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

// J5: numbers as text
class NumbersTest {

	@Test
	void parsesAndFormatsIntegers() {
		assertEquals(-123, Convert.toInt32("-123", CultureInfo.InvariantCulture));
		assertEquals("00ff", msLong.toString(255, "x4", CultureInfo.InvariantCulture));
		assertEquals("0255", msLong.toString(255, "D4", CultureInfo.InvariantCulture));
		assertEquals("2147483647", Convert.toString((Integer) Integer.MAX_VALUE, CultureInfo.InvariantCulture));
	}

	@Test
	void int32OverflowThrows() {
		assertEquals(Integer.MIN_VALUE, msInt.parse("-2147483648", CultureInfo.InvariantCulture));
		NumberFormatException e = assertThrows(NumberFormatException.class,
				() -> Convert.toInt32("2147483648", CultureInfo.InvariantCulture));
		assertEquals("Overflow_Int32", e.getMessage());
	}
}
