/*
 * Tests DateTime parsing, custom format patterns, conversion to a Java date, Buddhist-era years
 * under th-TH, and TimeSpan arithmetic, text form, overflow and ordering. Ticks count
 * 100-nanosecond units, so one day is 864000000000 ticks.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.FormatException;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.TimeSpan;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DateTimeTest {

	@Test
	void parsesFormatsAndConverts() {
		DateTime date = Convert.toDateTime("2024-03-05 14:07:09", CultureInfo.InvariantCulture);
		// The quoted T is copied literally, and fff shows the zero milliseconds as 000.
		assertEquals("2024-03-05T14:07:09.000", date.toString("yyyy-MM-dd'T'HH:mm:ss.fff"));
		assertEquals(LocalDateTime.of(2024, 3, 5, 14, 7, 9),
				LocalDateTime.ofInstant(Convert.toDate(date).toInstant(), ZoneId.systemDefault()));
		assertEquals(6, date.addDays(1).getDay());
	}

	@Test
	void customPatternsMapToDotNetMeanings() {
		// 0001-01-01 plus 1.5 days and 1234567 ticks: 12:00:00.1234567 on 2 January of year 1
		DateTime date = new DateTime(864000000000L * 3 / 2 + 1234567);
		assertEquals("0001-01-02 12:00:00.1234567 12 1/2", date.toString("yyyy-MM-dd HH:mm:ss.fffffff hh M/d"));
		// 738886 days after 1 January of year 1 is 2 January 2024; "T" in double quotes prints T,
		// '' prints nothing, "'" prints a single quote, and x is copied as is.
		assertEquals("24-01-02 T'x", new DateTime(864000000000L * 738_886).toString("yy-MM-dd \"T\"''\"'\"x"));
	}

	@Test
	void minValueIsTheFirstDayOfYearOne() {
		// A null date converts to the first day of year 1.
		assertEquals(LocalDateTime.of(1, 1, 1, 0, 0),
				LocalDateTime.ofInstant(Convert.toDate(null).toInstant(), ZoneId.systemDefault()));
		assertEquals(1, DateTime.MinValue.getMonth());
	}

	@Test
	void badDateTextThrows() {
		assertThrows(FormatException.class, () -> DateTime.parse("not a date", CultureInfo.InvariantCulture));
		assertThrows(FormatException.class, () -> DateTime.parse("2024-03-05 garbage", CultureInfo.InvariantCulture));
	}

	@Test
	void buddhistEraYearsAreConverted() {
		// The th-TH text is read day first, and the Buddhist year 2567 less 543 is 2024.
		assertEquals("2024-03-05", DateTime.parse("5/3/2567", new CultureInfo("th-TH")).toString("yyyy-MM-dd"));
	}

	@Test
	void timeSpanArithmeticAndText() {
		TimeSpan span = new TimeSpan(1, 2, 3, 4, 5);
		// 1 day, 2 hours, 3 minutes, 4 seconds and 5 ms are 864000000000 + 72000000000 +
		// 1800000000 + 40000000 + 50000 = 937840050000 ticks.
		assertEquals(937_840_050_000L, span.getTicks());
		assertEquals("1.02:03:04.0050000", span.toString());
		// A negative span puts a single minus sign before the whole text.
		assertEquals("-00:00:01", new TimeSpan(0, 0, -1).toString());
		assertEquals("-1.00:00:00", TimeSpan.subtract(TimeSpan.Zero, new TimeSpan(1, 0, 0, 0)).toString());
		assertEquals("01:30:00", new TimeSpan(1, 0, 0).add(new TimeSpan(0, 30, 0)).toString());
		assertEquals(new TimeSpan(0, 30, 0), new TimeSpan(1, 0, 0).subtract(new TimeSpan(0, 30, 0)));
		assertEquals(new TimeSpan(0, 30, 0).hashCode(), new TimeSpan(0, 30, 0).hashCode());
		assertEquals(-1, new TimeSpan(1).compareTo((Object) new TimeSpan(2)));
		assertEquals(1, new TimeSpan(1).compareTo((Object) null));
	}

	@Test
	void timeSpanOverflowAndOrderingRules() {
		assertThrows(IllegalStateException.class, () -> TimeSpan.MaxValue.add(new TimeSpan(1)));
		assertThrows(IllegalStateException.class, () -> TimeSpan.subtract(TimeSpan.MinValue, new TimeSpan(1)));
		// Integer.MAX_VALUE days overflow the tick range and raise IndexOutOfBoundsException.
		assertThrows(IndexOutOfBoundsException.class, () -> new TimeSpan(Integer.MAX_VALUE, 0, 0, 0, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> TimeSpan.timeToTicks(Integer.MAX_VALUE, Integer.MAX_VALUE, 0));
		assertThrows(IllegalArgumentException.class, () -> new TimeSpan(1).compareTo((Object) "x"));
		assertTrue(TimeSpan.before(null, null));
		assertFalse(TimeSpan.after(null, TimeSpan.Zero));
		assertTrue(TimeSpan.after(TimeSpan.Zero, null));
		// The text splits the maximum tick count into 10675199 days, 02:48:05 and 4775807 leftover
		// ticks.
		assertEquals("10675199.02:48:05.4775807", TimeSpan.MaxValue.toString());
	}
}
