/*
 * Math helpers: a logarithm in any base, and rounding that breaks ties to the even neighbour,
 * either to a whole number or to up to 15 decimal places through a power-of-ten table.
 */
package com.garlefen.csharp2java.System;

public class msMath
{
	private static final double[] roundPower10Double =
		new double[] { 1E+0, 1E+1, 1E+2, 1E+3, 1E+4, 1E+5, 1E+6, 1E+7,
			    1E+8, 1E+9, 1E+10, 1E+11, 1E+12, 1E+13, 1E+14, 1E+15
			};	
	
	public static double log(double value, double x)
	{
		if (x == 1) 
			return Double.NaN; // base 1 log is invalid
		// Base 0 or positive infinity gives NaN, except for value 1, where the division yields
		// zero.
		if (value != 1 && (x == 0.0 || x == Double.POSITIVE_INFINITY))
			return Double.NaN;
		return Math.log(value) / Math.log(x);
	}

	public static long round(double value)
	{
		// rint breaks ties to even, so 2.5 gives 2 and 3.5 gives 4.
		return (long) Math.rint(value);
	}

	public static double round(double value, int point)
	{
		// point must be 0 to 15 or the table lookup throws. For example, 1.25 with point 1 scales
		// to 12.5, rint gives 12, and the result is 1.2.
		double pow10 = roundPower10Double[point];
		value = value * pow10;
		value = Math.rint(value) / pow10;
		return value;
	}
	public static double round(double value,int point,int none)
	{
		return round(value, point);
	}
}
