package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;

public class msInt {
	public static String toString(int value, CultureInfo info){
		// An int widens to long without loss, so msLong's formatting gives the same text.
		return msLong.toString(value, info);
	}
	public static int parse(String str,CultureInfo info){
		// The value is parsed as a long, then range-checked, so "3000000000" throws
		// NumberFormatException instead of wrapping.
		long v = msLong.parse (str, info);
		
		// The long parse lets values outside the int range be detected before narrowing.
		if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE)
			throw new NumberFormatException ("Overflow_Int32");
		// Exact after the range check.
		return (int) v;
	}
}
