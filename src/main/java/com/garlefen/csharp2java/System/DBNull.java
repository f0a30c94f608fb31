/*
 * IConvertible implementation whose every conversion ignores the provider and returns a fixed
 * empty result. Numeric and char conversions give 0, toBoolean gives false, and the date, decimal,
 * string and ToType conversions give null. The type code is also 0.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;

import java.math.BigDecimal;

public class DBNull implements IConvertible {

	/**
	 * Returns a constant 0 no matter how the instance was created, since the class has no state.
	 */
	@Override
	public int GetTypeCode() {
		return 0;
	}

	@Override
	public byte ToSByte(CultureInfo provider) {
		return 0;
	}

	@Override
	public Object ToType(Class conversionType, CultureInfo provider) {
		return null;
	}

	@Override
	public short ToUInt16(CultureInfo provider) {
		return 0;
	}

	@Override
	public int ToUInt32(CultureInfo provider) {
		return 0;
	}

	@Override
	public long ToUInt64(CultureInfo provider) {
		return 0;
	}

	@Override
	public boolean toBoolean(CultureInfo provider) {
		return false;
	}

	@Override
	public byte toByte(CultureInfo provider) {
		return 0;
	}

	@Override
	public char toChar(CultureInfo provider) {
		return 0;
	}

	/**
	 * Object-typed results come back as null, so callers must handle null rather than expect a
	 * default date, decimal or string.
	 */
	@Override
	public DateTime toDateTime(CultureInfo provider) {
		return null;
	}

	@Override
	public BigDecimal toDecimal(CultureInfo provider) {
		return null;
	}

	@Override
	public double toDouble(CultureInfo provider) {
		return 0;
	}

	@Override
	public short toInt16(CultureInfo provider) {
		return 0;
	}

	@Override
	public int toInt32(CultureInfo provider) {
		return 0;
	}

	@Override
	public long toInt64(CultureInfo provider) {
		return 0;
	}

	@Override
	public float toSingle(CultureInfo provider) {
		return 0;
	}

	@Override
	public String toString(CultureInfo provider) {
		return null;
	}

}
