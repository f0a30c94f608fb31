/*
 * Short helpers that print through the culture or by widening to long and reusing msLong, and that
 * parse through msLong with a range check.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

import java.text.NumberFormat;

public class msShort {
	/**
	 * Invariant culture prints plain digits. Other cultures use the locale's NumberFormat, which
	 * may add grouping separators.
	 */
	public static String toString(short value, CultureInfo info){
		if(info.isInvariantCulture())
		{
			return Short.toString(value);
		}
		else
		{
			java.text.NumberFormat format = NumberFormat.getInstance(info.getLocale());
			return format.format(value);
		}
	}
	public static String toString(short value,NumberFormatInfo info){
		return toString(value, info.getCultureInfo());
	}
	public static String toString(short value, String format){
		return toString(value, format, CultureInfo.InvariantCulture);
	}
	/**
	 * Widens to long and reuses msLong's formatting, including its x and d handling.
	 */
	public static String toString(short value,String format,CultureInfo info){
		return msLong.toString (value, format, info);

	}
	public static short parse(String str,CultureInfo info){
		long v = msLong.parse (str, info);
		
		// msLong accepts the full long range, so "40000" parses there but fails here with
		// NumberFormatException.
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw new NumberFormatException ("Overflow_Short");
		return (short) v;
	}
	public static int compareTo(short s1,short s2){
		// Returns only -1, 0 or 1, rather than the difference of the two values.
		int i;
		if(s1 == s2) i = 0;
		else if(s1 > s2) i = 1;
		else i = -1;
		return i;
	}
}
