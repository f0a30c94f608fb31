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
		// One letter then only digits; "D" alone asks for no minimum count.
		if (format.matches("[DdXx]\\d*")) {
			char letter = format.charAt(0);
			// "x4" gives 4, "D" gives 0.
			int digits = format.length() > 1 ? Integer.parseInt(format.substring(1)) : 0;
			// The sign takes a place of the Java width, so a negative value gets one more.
			if ((letter == 'D' || letter == 'd') && digits > 0 && ((Number) number).doubleValue() < 0)
				digits++;
			// A precision of 0 pads nothing, so it is left out: Java takes no width of 0.
			format = digits > 0 ? letter + Integer.toString(digits) : String.valueOf(letter);
			return String.format(StringFormatPatternHelper.DotNetPatternToJavaPattern(format), number);
		}
		if (format.matches("[FfNn]\\d*")) {
			// Without a count, two decimals, as in "N" giving 1,234.50.
			String decimals = format.length() > 1 ? format.substring(1) : "2";
			String group = (format.charAt(0) == 'N' || format.charAt(0) == 'n') ? "," : "";
			// Integers become BigDecimal, as %f rejects Integer and Long.
			Object value = (number instanceof Double || number instanceof Float || number instanceof BigDecimal)
					? number : new BigDecimal(number.toString());
			// Locale.ROOT keeps the dot and the comma whatever the default locale is.
			return String.format(Locale.ROOT, "%" + group + "." + Integer.parseInt(decimals) + "f", value);
		}
		// Custom patterns use the invariant culture, so the separators do not depend on the user's
		// locale.
		return CultureInfo.InvariantCulture.getDecimalFormat(format).format(number);
	}
}
