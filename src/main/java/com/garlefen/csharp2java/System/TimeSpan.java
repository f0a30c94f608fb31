/*
 * Holds a signed duration as a count of ticks in one long, with every operation working on that
 * count. Constructors turn day, hour, minute, second and millisecond parts into ticks and reject
 * totals that would overflow. add and subtract detect long wraparound from the sign bits.
 * compareTo, equals and hashCode all follow the tick count. toString renders an optional minus
 * sign and day count, then hours, minutes, seconds and any sub-second ticks.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.java.JavaUtil;

public final class TimeSpan extends ValueType<TimeSpan> implements Comparable<Object>
{

	/**
	 * A tick is 1/10000 ms, i.e. 100 ns, so a second is 10^7 ticks, a minute 6*10^8, an hour
	 * 3.6*10^10 and a day 8.64*10^11.
	 */
	public static final long TicksPerMillisecond = 10000;
	private static final double MillisecondsPerTick = 1.0 / TicksPerMillisecond;
	public static final long TicksPerSecond = TicksPerMillisecond * 1000;
	private static final double SecondsPerTick = 1.0 / TicksPerSecond;
	public static final long TicksPerMinute = TicksPerSecond * 60;
	private static final double MinutesPerTick = 1.0 / TicksPerMinute;
	public static final long TicksPerHour = TicksPerMinute * 60;
	private static final double HoursPerTick = 1.0 / TicksPerHour;
	public static final long TicksPerDay = TicksPerHour * 24;
	private static final double DaysPerTick = 1.0 / TicksPerDay;
	private static final int MillisPerSecond = 1000;
	private static final int MillisPerMinute = MillisPerSecond * 60;
	private static final int MillisPerHour = MillisPerMinute * 60;
	private static final int MillisPerDay = MillisPerHour * 24;

	/**
	 * Totals within these bounds can be multiplied by the ticks-per-unit factor without
	 * overflowing a long.
	 */
	private static final long MaxSeconds = Long.MAX_VALUE / TicksPerSecond;
	private static final long MinSeconds = Long.MIN_VALUE / TicksPerSecond;

	private static final long MaxMilliSeconds = Long.MAX_VALUE / TicksPerMillisecond;
	private static final long MinMilliSeconds = Long.MIN_VALUE / TicksPerMillisecond;

	/**
	 * These are shared instances; they must not be passed as the target of CloneTo, which
	 * overwrites the target's ticks.
	 */
	public static final TimeSpan Zero = new TimeSpan(0);

	public static final TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);
	public static final TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);

	private long _ticks;

	public TimeSpan()
	{
		this(0);
	}

	public TimeSpan(long ticks)
	{
		_ticks = ticks;
	}

	public TimeSpan(int hours, int minutes, int seconds)
	{
		_ticks = timeToTicks(hours, minutes, seconds);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds)
	{
		this(days, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)
	{
		// The first term of each product is widened to long, so the sum cannot overflow an int,
		// and it is range-checked before multiplying by TicksPerMillisecond; e.g. 1 day 2 h 3 min
		// 4 s 5 ms gives 93,784,005 ms and 937,840,050,000 ticks.
		long totalMilliSeconds = ((long) days * 3600 * 24 + (long) hours * 3600 + (long) minutes * 60 + seconds) * 1000 + milliseconds;
		if (totalMilliSeconds > MaxMilliSeconds || totalMilliSeconds < MinMilliSeconds)
		{
			throw new IndexOutOfBoundsException("Overflow_TimeSpanTooLong");
		}
		_ticks = totalMilliSeconds * TicksPerMillisecond;
	}

	public long getTicks()
	{
		return _ticks;
	}

	public static long getTicks(TimeSpan tp)
	{
		return tp.getTicks();
	}

	public TimeSpan add(TimeSpan ts)
	{
		// Adding one tick to Long.MAX_VALUE wraps to Long.MIN_VALUE: both operands have sign 0 and
		// the result has sign -1, so it throws.
		long result = _ticks + ts._ticks;
		// Overflow if signs of operands was identical and result's
		// sign was opposite.
		// >> 63 gives the sign bit (either 64 1's or 64 0's).
		if ((_ticks >> 63 == ts._ticks >> 63) && (_ticks >> 63 != result >> 63))
		{
			throw new IllegalStateException("Overflow_TimeSpanTooLong");
		}
		return new TimeSpan(result);
	}

	public static TimeSpan add(TimeSpan tp, TimeSpan other)
	{
		return tp.add(other);
	}

	public static boolean after(TimeSpan tp, TimeSpan other)
	{
		// A null is treated as smaller than any TimeSpan: a null tp is never after anything, and a
		// non-null tp is after a null other.
		return (tp != null) && ((other == null) || (tp._ticks > other._ticks));
	}

	public static boolean before(TimeSpan tp, TimeSpan other)
	{
		// A null tp is before everything, even another null, while a non-null tp is never before a
		// null other.
		return (tp == null) || ((other != null) && (tp._ticks < other._ticks));
	}

	public int compareTo(Object value)
	{
		if (value == null)
		{
			// A null sorts below any TimeSpan; explicit comparisons are used instead of
			// subtracting ticks, which could overflow.
			return 1;
		}
		if (!(value instanceof TimeSpan))
		{
			throw new IllegalArgumentException("Arg_MustBeTimeSpan");
		}
		final long otherTicks = ((TimeSpan) value)._ticks;
		if (_ticks > otherTicks)
		{
			return 1;
		}
		if (_ticks < otherTicks)
		{
			return -1;
		}
		return 0;
	}

	public int compareTo(TimeSpan value)
	{
		// A null value throws NullPointerException here, unlike the Object overload.
		final long otherTicks = value._ticks;
		if (_ticks > otherTicks)
		{
			return 1;
		}
		if (_ticks < otherTicks)
		{
			return -1;
		}
		return 0;
	}

	public boolean equals(Object value)
	{
		// Equality and hashCode both depend on the ticks alone, so equal values hash alike.
		return (value instanceof TimeSpan) && equals(this, (TimeSpan) value);
	}

	public int hashCode()
	{
		return Long.hashCode(_ticks);
	}

	public static boolean equals(TimeSpan tp, TimeSpan other)
	{
		// Two nulls are equal; a null and a non-null are not.
		if (tp == other)
		{
			return true;
		}
		return (tp != null) && (other != null) && (tp._ticks == other._ticks);
	}

	public static TimeSpan subtract(TimeSpan tp, TimeSpan other)
	{
		long result = tp._ticks - other._ticks;

		// overflow if signs of operands was different and result's
		// sign was opposite from the fist's operand
		// >> 63 gives the sign bit (either 64 1's or 64 0's).
		if ((tp._ticks >> 63 != other._ticks >> 63) && (tp._ticks >> 63 != result >> 63))
		{
			throw new IllegalStateException("Overflow_TimeSpanTooLong");
		}
		return new TimeSpan(result);
	}

	public static long timeToTicks(int hour, int minute, int second)
	{
		// Only the total is checked for overflow; the parts are not range-checked.
		long totalSeconds = (long) hour * 3600 + (long) minute * 60 + second;
		// For example 1 h 30 min 0 s gives 5,400 seconds, or 54,000,000,000 ticks.
		if (totalSeconds > MaxSeconds || totalSeconds < MinSeconds)
		{
			throw new IndexOutOfBoundsException("Overflow_TimeSpanTooLong");
		}
		return totalSeconds * TicksPerSecond;
	}

	private String intToString(int n, int digits) 
	{
		return JavaUtil.intToString(n,digits);
    }

	public String toString()
	{
		StringBuilder result = new StringBuilder();
		// Division and remainder both truncate toward zero, so for negative ticks both are
		// negative and are negated together; -(1 day 1 h 1 min 1 s) gives "-", then day 1 and
		// hours, minutes and seconds of 1 each.
		int days = (int) (_ticks / TicksPerDay);
		long remainder = _ticks % TicksPerDay;
		if (_ticks < 0)
		{
			result.append("-");
			days = -days;
			remainder = -remainder;
		}

		if (days != 0)
		{
			result.append(days);
			result.append(".");
		}

		// The remainder is under one day, so hours fall in 0 to 23; the % 60 steps drop the larger
		// units from minutes and seconds.
		result.append(intToString((int) ((remainder / TicksPerHour) % 24), 2));
		result.append(":");
		result.append(intToString((int) ((remainder / TicksPerMinute) % 60), 2));
		result.append(":");
		result.append(intToString((int) ((remainder / TicksPerSecond) % 60), 2));

		// The sub-second ticks range from 0 to 9,999,999, fit in seven digits and are shown only
		// when non-zero.
		int fractionalSeconds = (int) (remainder % TicksPerSecond);
		if (fractionalSeconds != 0)
		{
			result.append(".");
			result.append(intToString(fractionalSeconds, 7));
		}

		return result.toString();
	}

	@Override
	public void CloneTo(TimeSpan newValue)
	{
		newValue._ticks = _ticks;
	}

	@Override
	public TimeSpan Clone()
	{
		// Starts from a zero TimeSpan and copies this one's ticks into it through CloneTo.
		TimeSpan temp = new TimeSpan();
		CloneTo(temp);
		return temp;
	}

	public TimeSpan subtract(TimeSpan value)
	{
		long result = _ticks - value._ticks;
		// Overflow if signs of operands was different and result's
		// sign was opposite from the first's operand's sign.
		// >> 63 gives the sign bit (either 64 1's or 64 0's).
		if ((_ticks >> 63 != value._ticks >> 63) && (_ticks >> 63 != result >> 63))
		{
			throw new IllegalStateException("Overflow_TimeSpanTooLong");
		}
		return new TimeSpan(result);
	}

	private static final long WINDOWS_TICKS_IN_UNIX_ONE = 10000;
}
