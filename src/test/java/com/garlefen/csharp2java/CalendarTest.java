/*
 * Tests the calendar that an en-US culture returns, using fixed years and dates so each expected
 * count can be checked by hand: month and year lengths, day of year, adding weeks and the
 * leap-year rule, with one check on a directly built GregorianCalendar.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.GregorianCalendar;
import com.garlefen.csharp2java.System.Globalization.msCalendar;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CalendarTest {

	private final msCalendar calendar = new CultureInfo("en-US").getCalendar();

	@Test
	void answersDaysMonthsAndWeeks() {
		assertEquals(29, calendar.getDaysInMonth(2024, 2));
		assertEquals(31, calendar.getDaysInMonth(2023, 12));
		assertEquals(12, calendar.getMonthsInYear(2023));
		DateTime date = DateTime.parse("2024-03-01", CultureInfo.InvariantCulture);
		// January's 31 days plus February's 29 in 2024 put 1 March at day 61.
		assertEquals(61, calendar.getDayOfYear(date));
		// Three weeks are 21 days, so 1 March moves to 22 March.
		assertEquals(22, calendar.addWeeks(date, 3).getDay());
	}

	@Test
	void leapYearRules() {
		assertTrue(calendar.isLeapYear(2000));
		// 1900 is divisible by 100 but not by 400, so it is not a leap year, while 2000 is.
		assertFalse(calendar.isLeapYear(1900));
		assertTrue(calendar.isLeapYear(2024));
		assertEquals(366, calendar.getDaysInYear(2000));
		assertEquals(365, calendar.getDaysInYear(2023));
		// before the Gregorian cutover the Julian rule applies
		assertTrue(calendar.isLeapYear(1500));
		assertEquals(28, calendar.getDaysInMonth(2023, 2));
		assertEquals(31, calendar.getDaysInMonth(2023, 13));
		assertTrue(new GregorianCalendar().isLeapYear(2024));
	}
}
