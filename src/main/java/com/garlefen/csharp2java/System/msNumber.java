package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.helper.StringFormatPatternHelper;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formats numbers with .NET numeric format strings, always as the invariant culture does.
 */
public class msNumber {
	/**
	 * D and X take an optional count of minimum digits ("D5", "x4"); X writes upper-case digits, x
	 * lower-case, and a negative value as the two's complement of its own width. F and N take an
	 * optional count of decimals, 2 by default; N adds group separators. Any other format is a
	 * custom pattern such as "0.00" or "#,##0".
	 */
	public static String format(Object number, String format) {
		if (format.matches("[DdXx]\\d*")) {
			// The sign takes a place of the Java width, so a negative value gets one more.
			if ((format.charAt(0) == 'D' || format.charAt(0) == 'd') && format.length() > 1
					&& ((Number) number).doubleValue() < 0)
				format = format.charAt(0) + Integer.toString(Integer.parseInt(format.substring(1)) + 1);
			return String.format(StringFormatPatternHelper.DotNetPatternToJavaPattern(format), number);
		}
		if (format.matches("[FfNn]\\d*")) {
			String decimals = format.length() > 1 ? format.substring(1) : "2";
			String group = (format.charAt(0) == 'N' || format.charAt(0) == 'n') ? "," : "";
			Object value = (number instanceof Double || number instanceof Float || number instanceof BigDecimal)
					? number : new BigDecimal(number.toString());
			return String.format(Locale.ROOT, "%" + group + "." + Integer.parseInt(decimals) + "f", value);
		}
		return CultureInfo.InvariantCulture.getDecimalFormat(format).format(number);
	}
}
