/*
 * Static helpers that parse, print and compare longs, mostly through the integer DecimalFormat a
 * CultureInfo supplies. A hexadecimal style bit switches parsing to Long.decode. Print formats
 * starting with x or d go to msNumber.format instead of the culture.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

import java.text.DecimalFormat;
import java.text.ParseException;

public class msLong {
	/**
	 * Empty text throws StringIndexOutOfBoundsException at charAt(0). A leading '+' is accepted by
	 * setting the positive prefix, and a ParseException is rethrown unchecked.
	 */
	public static long parse(String value, CultureInfo info){
		DecimalFormat df;
		try {
			df = info.getIntegerFormat();
			if (value.charAt(0) == '+')
				df.setPositivePrefix("+");
			return df.parse(value).longValue();
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	public static long parse(String value, int style) {
		// ALLOW_HEX_SPECIFIER selects hexadecimal digits without a prefix: "ff" gives 255.
		if ((style & NumberStyles.ALLOW_HEX_SPECIFIER) == NumberStyles.ALLOW_HEX_SPECIFIER)
			return Long.decode("0x" + value);
		else
			return parse(value, CultureInfo.InvariantCulture);
	}

	public static long parse(String value, int style, CultureInfo cinfo) {
		if ((style & NumberStyles.ALLOW_HEX_SPECIFIER) == NumberStyles.ALLOW_HEX_SPECIFIER)
			return Long.decode("0x" + value);
		else
			return parse(value, cinfo);
	}

	public static String toString(long value, CultureInfo info){
		return info.getIntegerFormat().format(value);
	}
	public static String toString(long value,NumberFormatInfo info){
		return toString(value, info.getCultureInfo());
	}
	public static String toString(long value, String format){
		return toString(value, format, CultureInfo.InvariantCulture);
	}
	/**
	 * Delegates to Long.compareTo, which yields -1, 0 or 1.
	 */
	public static int compareTo(long value1,long value2){
		return new Long(value1).compareTo(Long.valueOf(value2));
	}
	public static String toString(long value, String format, CultureInfo info){
		// Both tests always run because | does not short-circuit. Formats beginning with x or d,
		// in either case, bypass the culture.
		if (msString.startsWith(format,"x",StringComparison.OrdinalIgnoreCase)
				| msString.startsWith(format,"d",StringComparison.OrdinalIgnoreCase))
		{
			return msNumber.format(value,format);
		}
		java.text.NumberFormat nFormat = info.getIntegerFormat(format);
		return nFormat.format(value);
	}
}
