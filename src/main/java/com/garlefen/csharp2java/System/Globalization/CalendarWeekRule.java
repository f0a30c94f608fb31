package com.garlefen.csharp2java.System.Globalization;

/**
 * These are plain int constants, not an enum. DateTimeFormatInfo.setCalendarWeekRule stores any
 * int it is given without a range check.
 */
public class CalendarWeekRule {
	// The first week of a year begins on the first day.
	public static final int FirstDay = 1;

	// The first week of a year begins on the first full week.
	public static final int FirstFullWeek = 2;

	// The first week of a year begins on the first full week that has at least four days in the new year.
	public static final int FirstFourDayWeek = 3;
}
