package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.java.DateParsing.DateParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Immutable point in time held as a count of ticks (100 ns, as in TimeSpan) since 0001-01-01
 * 00:00 in the proleptic Gregorian calendar. It carries no time zone: conversions to and from
 * java.util.Date keep the wall-clock time in the JVM's default zone.
 */
public final class DateTime {

	/**
	 * Year 1 as a LocalDateTime is proleptic ISO, the same origin the ticks count from.
	 */
	private static final LocalDateTime Epoch = LocalDateTime.of(1, 1, 1, 0, 0);

	/**
	 * Zero ticks, which is midnight at the start of 0001-01-01.
	 */
	public static final DateTime MinValue = new DateTime(0);

	private final long ticks;

	public DateTime(long ticks) {
		this.ticks = ticks;
	}

	private DateTime(LocalDateTime time) {
		Duration d = Duration.between(Epoch, time);
		// getSeconds floors and getNano is never negative, so both parts add up; 1.5 s gives
		// 15000000 ticks.
		this.ticks = d.getSeconds() * TimeSpan.TicksPerSecond + d.getNano() / 100;
	}

	private LocalDateTime toLocalDateTime() {
		// For negative ticks the remainder is negative too, and plusNanos then subtracts.
		return Epoch.plusSeconds(ticks / TimeSpan.TicksPerSecond).plusNanos((ticks % TimeSpan.TicksPerSecond) * 100);
	}

	public int getYear() {
		return toLocalDateTime().getYear();
	}

	public int getMonth() {
		return toLocalDateTime().getMonthValue();
	}

	public int getDay() {
		return toLocalDateTime().getDayOfMonth();
	}

	public DateTime addDays(int days) {
		return new DateTime(ticks + days * TimeSpan.TicksPerDay);
	}

	/**
	 * The same wall-clock time in the JVM's default time zone.
	 */
	public Date toUnixDate() {
		// atZone shifts a wall time that falls in a daylight-saving gap, so such values do not
		// round-trip exactly.
		return Date.from(toLocalDateTime().atZone(ZoneId.systemDefault()).toInstant());
	}

	/**
	 * Parses through DateParser; the parsed Date is read back as wall-clock time in the default
	 * zone. Text that does not parse throws FormatException.
	 */
	public static DateTime parse(String value, CultureInfo culture) {
		try {
			Date date = DateParser.parse(value, culture).getDate();
			// Reading the Date back in the same default zone undoes the zone step of toUnixDate.
			return new DateTime(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
		} catch (ParseException e) {
			throw new FormatException("String '" + value + "' was not recognized as a valid DateTime.");
		}
	}

	/**
	 * The culture's short date and time.
	 */
	public static String ToString(DateTime value, CultureInfo culture) {
		return value.format(culture.getDateFormat());
	}

	@Override
	public String toString() {
		return ToString(this, CultureInfo.CurrentCulture);
	}

	/**
	 * One letter d, D, t, T, g or G gives the current culture's short (lower case) or long (upper
	 * case) date, time or date and time. Anything else is a custom pattern such as "yyyy-MM-dd".
	 */
	public String toString(String format) {
		CultureInfo culture = CultureInfo.CurrentCulture;
		// Style is read before the length check, so it only matters for one-letter formats.
		int style = Character.isUpperCase(format.charAt(0)) ? DateFormat.LONG : DateFormat.SHORT;
		// Any longer format switches on a space and takes the default branch.
		switch (format.length() == 1 ? Character.toLowerCase(format.charAt(0)) : ' ') {
			case 'd':
				return format(DateFormat.getDateInstance(style, culture.getLocale()));
			case 't':
				return format(DateFormat.getTimeInstance(style, culture.getLocale()));
			case 'g':
				return format(DateFormat.getDateTimeInstance(style, style, culture.getLocale()));
			default:
				return format(culture.getDateFormat(toJavaPattern(format)));
		}
	}

	/**
	 * The formatter's calendar is made purely Gregorian, so dates before 1582 are not shown in the
	 * Julian calendar.
	 */
	private String format(DateFormat df) {
		if (df.getCalendar() instanceof GregorianCalendar) {
			((GregorianCalendar) df.getCalendar()).setGregorianChange(new Date(Long.MIN_VALUE));
		}
		return df.format(toUnixDate());
	}

	/**
	 * Turns a .NET custom date pattern into a SimpleDateFormat one. Day names (ddd, dddd) become
	 * E, tt becomes a, fractions of a second (f to fffffff) are written as literal digits, quoted
	 * text stays literal and so does every other character that is not a pattern letter.
	 */
	private String toJavaPattern(String format) {
		StringBuilder pattern = new StringBuilder();
		int i = 0;
		while (i < format.length()) {
			char c = format.charAt(i);
			int n = 1;
			// A run of one repeated char is one token, so "yyyy" gives n = 4.
			while (i + n < format.length() && format.charAt(i + n) == c) {
				n++;
			}
			switch (c) {
				case '\'':
				case '"':
					// An unclosed quote makes the rest of the format literal; i then passes the
					// end and the loop stops.
					int end = format.indexOf(c, i + 1);
					if (end < 0) {
						end = format.length();
					}
					appendLiteral(pattern, format.substring(i + 1, end));
					// n covers both quotes, so "'T'" at i = 0 gives end 2 and n 3.
					n = end + 1 - i;
					break;
				case 'd':
					pattern.append(n >= 4 ? "EEEE" : n == 3 ? "EEE" : format.substring(i, i + n));
					break;
				case 'f':
					// The digits come from this value's ticks, not the formatter; a fraction of
					// 1234567 with "fff" gives "123".
					appendLiteral(pattern, String.format("%07d", ticks % TimeSpan.TicksPerSecond).substring(0, n));
					break;
				case 't':
					// A run of t of any length becomes one a.
					pattern.append('a');
					break;
				case 'y':
				case 'M':
				case 'H':
				case 'h':
				case 'm':
				case 's':
					// These letters mean the same fields in both pattern languages, so the run is
					// copied as it is.
					pattern.append(format, i, i + n);
					break;
				default:
					// Letters not listed above are written as literals too.
					appendLiteral(pattern, format.substring(i, i + n));
					break;
			}
			i += n;
		}
		return pattern.toString();
	}

	/**
	 * Only literals end the pattern with a quote; a literal that follows one reopens its quotes, as
	 * two quoted runs side by side would read as a quote character.
	 */
	private static void appendLiteral(StringBuilder pattern, String text) {
		if (text.isEmpty()) {
			return;
		}
		// Joins with a literal just written, so "a" then "b" gives 'ab' and not 'a''b', which
		// would print a quote.
		if (pattern.length() > 0 && pattern.charAt(pattern.length() - 1) == '\'') {
			pattern.setLength(pattern.length() - 1);
		} else {
			pattern.append('\'');
		}
		// A doubled quote is SimpleDateFormat's escape for one quote character.
		pattern.append(text.replace("'", "''")).append('\'');
	}
}
