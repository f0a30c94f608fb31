/*
 * Static helpers that parse, print and compare doubles under a CultureInfo or NumberFormatInfo.
 * Invariant culture uses Double's own parsing and printing. Other cultures go through
 * java.text.NumberFormat for the culture's Locale, after the text is trimmed, its exponent
 * normalized and an optional leading currency symbol skipped. NumberFormatInfo overloads forward
 * to the CultureInfo they hold, pattern formats come from the culture's DecimalFormat, and the
 * tryParse overloads wrap parse and turn any runtime exception into false.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class msDouble
{
	/**
	 * Invariant text must use Java's own double syntax. Other cultures use the locale parser
	 * below: null, empty or NaN text becomes NumberFormatException, while badly formed text raises
	 * IllegalStateException.
	 */
	public static double parse(String s, CultureInfo info)
	{
		if (info.isInvariantCulture())
		{
			return Double.parseDouble(s);
		}
		else
		{
			Double result = parseDouble(s, info.getLocale());
			if (result == null)
				throw new NumberFormatException();
			return result;
		}
	}
	/**
	 * Uses the JVM's default locale and never the invariant path, so the result depends on where
	 * the code runs.
	 */
	public static double parse(String s)
	{
		Double result = parseDouble(s, Locale.getDefault());
		if (result == null)
			throw new NumberFormatException();
		return result;
	}
	
	/**
	 * Text that does not parse gives false and leaves out[0] unchanged.
	 */
	public static boolean tryParse(String s,int style,CultureInfo info,double[] out)
	{
		return tryParse(s, info, out);
	}
	/**
	 * Catching RuntimeException covers NumberFormatException, IllegalStateException from the
	 * locale parser, and the NullPointerException Double.parseDouble throws for null text; out[0]
	 * is written only on success.
	 */
	public static boolean tryParse(String s, CultureInfo info, double[] out)
	{
		try {
			out[0] = parse(s, info);
		} catch (RuntimeException e) {
			return false;
		}
		return true;
	}
	public static boolean tryParse(String s, double[] out)
	{
		return tryParse(s, CultureInfo.InvariantCulture, out);
	}
	
	public static String toString(double value)
	{
		return Double.toString(value);
	}
	public static String toString(double value,CultureInfo info)
	{
		if (info.isInvariantCulture())
		{
			// Whole values print without a fraction, so 3.0 gives "3" while 2.5 gives "2.5". NaN
			// casts to 0 and values beyond long range clamp, so neither compares equal and both
			// fall through to Double.toString.
			long lvalue = (long)value;
			if (lvalue == value) return Long.toString(lvalue);
			return Double.toString(value);
		}
		else
		{
			java.text.NumberFormat format = NumberFormat.getInstance(info.getLocale());
			return format.format(value);
		}		
	}
	public static String toString(double value,NumberFormatInfo info)
	{
		return toString(value, info.getCultureInfo());
	}
	public static String toString(double value,String format,NumberFormatInfo info)
	{
		return toString(value, format, info.getCultureInfo());
	}
	public static String toString(double value, String format)
	{
		return toString(value, format, CultureInfo.InvariantCulture);		
	}
	public static String toString(double value,String format,CultureInfo info)
	{
		DecimalFormat ifmt = info.getDecimalFormat(format);
		return ifmt.format(value);
	}
	/**
	 * Orders NaN below every number and treats two NaNs as equal; 0.0 and -0.0 compare equal
	 * because == is used. Returns only -1, 0 or 1.
	 */
	public static int compareTo(double d1,double d2)
	{
		boolean d1IsNaN = Double.isNaN(d1);
		boolean d2IsNaN = Double.isNaN(d2);

        if (!d1IsNaN)
        {
            if (!d2IsNaN)
            {                
                if (d1 == d2) return 0;
                else if (d1 < d2) return -1;
                else return 1;
            }
            else
                return 1;
        }
        return d2IsNaN ? 0 : -1;
	}

	public static double parse(String s,NumberFormatInfo info)
	{
		return parse(s, info.getCultureInfo());
	}
	
	private static Double parseDouble(String value, Locale locale)
	{
		if (value == null) return null;
		if (value.equals("")) return null;
		// Normalizes the text first, e.g. " 1.5e+3 " becomes "1.5E3".
		String temp = rebuildForNumber(value);
		NumberFormat nformat = NumberFormat.getInstance(locale);
		// countCurrencyHeader gives 1 for a leading currency symbol and -1 otherwise, so parsing
		// starts at index 1 or 0.
		int ioff = countCurrencyHeader(temp);
		if (ioff < 0) ioff = 0;
		ParsePosition pps = new ParsePosition(ioff); // skip a leading currency symbol
		Number nval = nformat.parse(temp, pps);
		if (nval == null)
			throw new IllegalStateException(
					"Parse double exception: illegal string format");
		double dval = nval.doubleValue();
		if (Double.isNaN(dval)) return null;
		// check parse point
		int parsePoint = pps.getIndex();
		// The parser must consume the whole text, except that one trailing '%' is allowed and
		// divides the value by 100. So "50%" gives 0.5, while "50x" throws.
		if (parsePoint == temp.length() - 1 && temp.charAt(parsePoint) == '%')
			dval = dval / 100;
		else if (parsePoint < temp.length())
			throw new IllegalStateException(
					"Parse double exception: illegal string format");
		return dval;
	}	

	private static int countCurrencyHeader(String value) {
		if (value == null) return -1;
		if (value.equals("")) return -1;
		if (isCurrencySymbol(value.charAt(0))) return 1;
		else
			return -1;
	}
	private static boolean isCurrencySymbol(char ch) {
		switch (ch) {
		case '$':
		case '\uffe5':
		case '\uffe1':
		case '\u20ac':
			return true;
		default:
			return false;
		}
	}
	private static String rebuildForNumber(String value) {
		// Only the first E is examined, and a '+' directly after it is removed.
		String temp = value.trim().replace('e', 'E');
		int indexE = temp.indexOf('E');
		if (indexE > 0 && temp.length() > indexE + 1)
			if (temp.charAt(indexE + 1) == '+')
				temp = temp.substring(0, indexE + 1) + temp.substring(indexE + 2);
		return temp;
	}	
	
	private static final String format(double val, DecimalFormat formater,
			String javaFormat) {
		String fmt = javaFormat;
		if(fmt == null) fmt = formater.toPattern();
		
		// Pre-rounds half away from zero when the value is non-integral, below Integer.MAX_VALUE,
		// the pattern has no exponent and there are at most 15 fraction digits (two more for
		// percent). With 0 digits, 2.5 scales by 10 to 25; the last digit 5 bumps it to 35, toShow
		// becomes 3.0 and Math.round also gives 3, so 3.0 is formatted, and -2.5 gives -3.0.
		if (val < Integer.MAX_VALUE && (fmt == null || fmt.indexOf('E') < 0)
				&& val != (int) val) {
			int dec = formater.getMaximumFractionDigits();
			if (dec <= 15) {
				if(fmt != null && fmt.indexOf("%") != -1)
					dec = dec + 2;
				long l = 10;
				for (int i = 0; i < dec; i++)
					l = l * 10; /* 10^(dec+1), one extra digit for rounding */
				boolean neg = val < 0.0d;
				if (neg)
					val = -val;
				long str = (long) (val * l);
				boolean carry = str < 10;
				if (str % 10 > 4)
					str = str + 10; /* Yes we're rounding up */
				// toShow drops the extra digit after the bump. Keeping the larger of toShow and
				// Math.round's result preserves a round-up that floating error hid.
				double toShow = (str - str % 10) / (double) l;
				l = l / 10;
				val = Math.round(val * l) / (double) l;
				if (toShow > val)
					val = toShow;
				if (neg)
					val = -val;
			}
		}
		String fmtVal = formater.format(val);
		return fixJDKDFBug(fmtVal);
	}

	/**
	 * Strips the sign from text made only of a leading '-', zeros and dots, so "-0.00" becomes
	 * "0.00". Any other character returns the text unchanged.
	 */
	private static final String fixJDKDFBug(String s) {
		if (s.length() > 0 && s.charAt(0) == '-') {
			for (int i = 1; i < s.length(); i++) {
				char gg = s.charAt(i);
				if (gg == '0' || gg == '.') {
				} else {
					return s;
				}
			}
			return s.substring(1);
		} else {
			return s;
		}
	}	
}
