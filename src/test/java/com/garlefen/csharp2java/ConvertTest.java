package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DBNull;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.TypeCode;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

// J1: conversions
class ConvertTest {

	@Test
	void objectOverloadsUseTheCurrentCulture() {
		assertEquals("42", Convert.toString((Object) 42));
		BigDecimal d = new BigDecimal("1.50");
		assertSame(d, Convert.toDecimal((Object) d, CultureInfo.InvariantCulture));
	}

	@Test
	void changeTypeReturnsEveryConversion() {
		assertEquals(0L, Convert.changeType(new DBNull(), Long.class, null));
		assertEquals(0.0, Convert.changeType(new DBNull(), TypeCode.DOUBLE, null));
		assertEquals((byte) 0, Convert.changeType(new DBNull(), TypeCode.BYTE, null));
	}

	@Test
	void toDoubleKeepsDoublePrecision() {
		assertEquals(0.1, Convert.toDouble("0.1", CultureInfo.InvariantCulture));
	}
}
