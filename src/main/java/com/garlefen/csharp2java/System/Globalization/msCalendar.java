/*
 * Defines the abstract calendar contract: date arithmetic on DateTime values, reading fields such
 * as year, month, day of week and era, leap day, month and year checks, and building a DateTime
 * from field values. Many queries come as a pair of overloads, one with an explicit era and one
 * without. Callers get an instance through getInstance, which always builds a GregorianCalendar,
 * whatever the locale.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.DateTime;

import java.util.Locale;

public abstract class msCalendar {
    /**
     * The locale does not choose the subclass here; it is only passed on to the GregorianCalendar
     * constructor.
     */
    static public msCalendar getInstance(Locale locale) {
        return new GregorianCalendar(locale);
    }

    static public final int currentEra = 2;

    public abstract int[] getEras();

    public abstract int getTwoDigitYearMax();

    public abstract void setTwoDigitYearMax(int value);

    public abstract DateTime addDays(DateTime time, int value);

    public abstract DateTime addHours(DateTime time, int value);

    public abstract DateTime addMinutes(DateTime time, int value);

    public abstract DateTime addSeconds(DateTime time, int value);

    public abstract DateTime addMilliSeconds(DateTime time, int value);

    public abstract DateTime addWeeks(DateTime time, int value);

    public abstract DateTime addYears(DateTime time, int value);

    public abstract int getDaysInMonth(int year, int month);

    public abstract int getDayOfMonth(DateTime value);

    public abstract int getDayOfWeek(DateTime value);

    public abstract int getDayOfYear(DateTime value);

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
     * The overloads without an era leave the choice of era to each subclass; the same pattern
     * holds for isLeapMonth, isLeapYear, getDaysInYear and getMonthsInYear.
     */
    public abstract boolean isLeapDay(int year, int month, int day, int era);

    public abstract boolean isLeapDay(int year, int month, int day);

    public abstract boolean isLeapMonth(int year, int month, int era);

    public abstract boolean isLeapMonth(int year, int month);

    public abstract boolean isLeapYear(int year, int era);

    public abstract boolean isLeapYear(int year);

    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

    /**
     * The era-less form of toDateTime; the subclass decides which era it builds the date in.
     */
    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond);

    public abstract int toFourDigitYear(int year);
}
