/*
 * Answers Gregorian calendar questions by building a fresh java.util.GregorianCalendar for the
 * held locale on each call, setting the needed year, month or day, and reading the derived value
 * back. No Calendar instance is kept between calls, so the methods share no mutable state. The
 * locale comes from the constructor, or from the JVM default through the no-argument constructor.
 * Years follow the Java class's rules, including the Julian rule before its 1582 cutover.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.NotImplementedException;

import java.util.Locale;

public class GregorianCalendar extends msCalendar {
	private Locale locale;
	
	public GregorianCalendar() {
		this(Locale.getDefault());
	}

	public GregorianCalendar(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Each call returns a new object initialised to the current time; the callers overwrite only
	 * the fields they need.
	 */
	private java.util.GregorianCalendar createNativeGregorianCalendar() {
		return new java.util.GregorianCalendar(locale);
	}

	@Override
	public int[] getEras() {
		throw new NotImplementedException();
	}

	@Override
	public int getTwoDigitYearMax() {
		throw new NotImplementedException();
	}

	@Override
	public void setTwoDigitYearMax(int value) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addDays(DateTime time, int days) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addHours(DateTime time, int hours) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addMinutes(DateTime time, int minutes) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addSeconds(DateTime time, int seconds) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addMilliSeconds(DateTime time, int milliseconds) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime addWeeks(DateTime time, int weeks) {
		// A week is 7 days: 3 weeks adds 21 days. The product is int arithmetic, so more than
		// about 306 million weeks wraps around.
		return time.addDays(7 * weeks);
	}

	@Override
	public DateTime addYears(DateTime time, int years) {
		throw new NotImplementedException();
	}

	@Override
	public int getDaysInMonth(int year, int month) {
		java.util.Calendar cal = createNativeGregorianCalendar();
		// The month is 1-based here but 0-based in java.util.Calendar, hence the minus one; for
		// example, (2024, 2) sets February 1, 2024, and the maximum day read back is 29.
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
	}
	
	@Override
	public int getDayOfMonth(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getDayOfWeek(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getDayOfYear(DateTime time) {
		java.util.Calendar cal = createNativeGregorianCalendar();
		// Converts the month the same way, so 2024-03-01 gives day 61 and 2023-03-01 gives day 60.
		cal.set(time.getYear(), time.getMonth() - 1, time.getDay());
		return cal.get(java.util.Calendar.DAY_OF_YEAR);
	}

	@Override
	public int getDaysInYear(int year) {
		java.util.Calendar cal = createNativeGregorianCalendar();
		// Only the year is set; month and day keep the current date. getActualMaximum still
		// reports the whole year, for example 366 for 2024, 365 for 2023, and 366 for 1500 under
		// the Julian rule.
		cal.set(java.util.Calendar.YEAR, year);
		return cal.getActualMaximum(java.util.Calendar.DAY_OF_YEAR);
	}
	
	@Override
	public int getDaysInYear(int year, int era) {
		throw new NotImplementedException();
	}

	@Override
	public int getEra(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getHour(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getSecond(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getMinute(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getMilliseconds(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getMonth(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getYear(DateTime time) {
		throw new NotImplementedException();
	}

	@Override
	public int getMonthsInYear(int year) {
		java.util.Calendar cal = createNativeGregorianCalendar();
		cal.set(java.util.Calendar.YEAR, year);
		// MONTH is 0-based, so the maximum of 11 becomes 12 months.
		return cal.getActualMaximum(java.util.Calendar.MONTH) + 1;
	}

	@Override
	public int getMonthsInYear(int year, int era) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapDay(int year, int month, int day, int era) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapDay(int year, int month, int day) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapMonth(int year, int month, int era) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapMonth(int year, int month) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapYear(int year, int era) {
		throw new NotImplementedException();
	}

	@Override
	public boolean isLeapYear(int year) {
		java.util.GregorianCalendar cal = createNativeGregorianCalendar();
		cal.set(java.util.Calendar.YEAR, year);
		// The answer comes from the year argument alone: 2000 gives true, 1900 gives false, and
		// 1500 gives true because years before the cutover use the Julian rule.
		return cal.isLeapYear(year);
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
		throw new NotImplementedException();
	}

	@Override
	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
		throw new NotImplementedException();
	}

	@Override
	public int toFourDigitYear(int year) {
		throw new NotImplementedException();
	}

}
