/*
 * Declares conversions of a value to Java boolean, integer, floating, decimal, date, string and
 * char types, each taking a CultureInfo, plus a type-code query and a conversion to an arbitrary
 * Class.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;

import java.math.BigDecimal;

public interface IConvertible
{
	int GetTypeCode();

	boolean toBoolean(CultureInfo cultureInfo);

	byte ToSByte(CultureInfo cultureInfo);

	byte toByte(CultureInfo cultureInfo);

	short toInt16(CultureInfo cultureInfo);

	/**
	 * The unsigned conversions return the signed Java type of the same width, so values above the
	 * signed maximum can only be held as their bit pattern.
	 */
	short ToUInt16(CultureInfo cultureInfo);

	int toInt32(CultureInfo cultureInfo);

	int ToUInt32(CultureInfo cultureInfo);

	long ToUInt64(CultureInfo cultureInfo);

	long toInt64(CultureInfo cultureInfo);

	float toSingle(CultureInfo cultureInfo);

	double toDouble(CultureInfo cultureInfo);

	BigDecimal toDecimal(CultureInfo cultureInfo);

	DateTime toDateTime(CultureInfo cultureInfo);

	String toString(CultureInfo cultureInfo);

	char toChar(CultureInfo cultureInfo);

	Object ToType(Class type, CultureInfo cultureInfo);
}
