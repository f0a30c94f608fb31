package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.FormatException;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

// J8: dates and times
class DateTimeTest {

	@Test
	void parsesFormatsAndConverts() {
		DateTime date = Convert.toDateTime("2024-03-05 14:07:09", CultureInfo.InvariantCulture);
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
		assertEquals("24-01-02 T'x", new DateTime(864000000000L * 738_886).toString("yy-MM-dd \"T\"''\"'\"x"));
	}

	@Test
	void minValueIsTheFirstDayOfYearOne() {
		assertEquals(LocalDateTime.of(1, 1, 1, 0, 0),
				LocalDateTime.ofInstant(Convert.toDate(null).toInstant(), ZoneId.systemDefault()));
		assertEquals(1, DateTime.MinValue.getMonth());
	}

	@Test
	void badDateTextThrows() {
		assertThrows(FormatException.class, () -> DateTime.parse("not a date", CultureInfo.InvariantCulture));
		assertThrows(FormatException.class, () -> DateTime.parse("2024-03-05 garbage", CultureInfo.InvariantCulture));
	}
}
