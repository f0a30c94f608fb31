/*
 * Declares the calendar operations that a concrete calendar supplies for DateTime values: adding
 * units of time, reading fields such as day, hour or year, counting days and months in a year,
 * leap tests, and building a DateTime from separate fields. Most queries come in two overloads,
 * one taking an explicit era and one without. The class holds no state beyond the static
 * currentEra constant, so every result depends on the subclass.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.DateTime;

public abstract class Calendar {
	public static final int currentEra = 2;
	
	public abstract int[] getEras();
	public abstract int getTwoDigitYearMax();
	public abstract void setTwoDigitYearMax(int value);
	/**
	 * Each add method takes the DateTime to start from and returns a DateTime result.
	 */
	public abstract DateTime addDays(DateTime time, int days);
	public abstract DateTime addHours(DateTime time, int hours);
	public abstract DateTime addMinutes(DateTime time, int minutes);
	public abstract DateTime addSeconds(DateTime time, int seconds);
	public abstract DateTime addMilliSeconds(DateTime time, int milliseconds);
	public abstract DateTime addWeeks(DateTime time, int weeks);
	public abstract DateTime addYears(DateTime time, int years);
	public abstract int getDayOfMonth(DateTime time);
	public abstract int getDayOfWeek(DateTime time);
	public abstract int getDayOfYear(DateTime time);
	public abstract int getDaysInYear(int year);
	public abstract int getDaysInYear(int year, int era);
	public abstract int getEra(DateTime time);
	public abstract int getHour(DateTime time);
	public abstract int getSecond(DateTime time);
	public abstract int getMinute(DateTime time);
	public abstract int getMilliseconds(DateTime time);
	public abstract int getMonth(DateTime time);
	public abstract int getYear(DateTime time);
	public abstract int getMonthsInYear(int year);
	public abstract int getMonthsInYear(int year, int era);
	/**
	 * The era-less overloads of the leap tests leave the choice of era to the implementation.
	 */
	public abstract boolean isLeapDay(int year, int month, int day, int era);
	public abstract boolean isLeapDay(int year, int month, int day);
	public abstract boolean isLeapMonth(int year, int month, int era);
	public abstract boolean isLeapMonth(int year, int month);
	public abstract boolean isLeapYear(int year, int era);
	public abstract boolean isLeapYear(int year);
	/**
	 * Fields are passed as separate ints; the seven-argument overload is the same call without an
	 * era.
	 */
	public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);
	public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond);
	public abstract int toFourDigitYear(int year);
}
