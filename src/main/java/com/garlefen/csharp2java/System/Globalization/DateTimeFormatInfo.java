/*
 * Holds date and time formatting data: day and month name arrays, AM/PM designators, a date
 * separator, a week rule and fixed pattern strings. Every setter returns without effect once
 * readonly is true. getCurrentInfo sets that flag on the instance it receives from the current
 * culture. The name setters also require exact array lengths. InvariantInfo returns a fresh
 * instance whose name arrays still hold only null entries.
 */
package com.garlefen.csharp2java.System.Globalization;

import java.util.Locale;

public class DateTimeFormatInfo 
{	
	private String [] abbreviatedDayNames = new String [7];
	private String [] abbreviatedMonthNames = new String [12];
	private String [] dayNames = new String [7];
	private String [] monthNames = new String [12];
	/**
	 * getAMDesignator and getPMDesignator read these private fields, which start null until a
	 * setter runs; they do not read the public AMDesignator and PMDesignator fields initialised to
	 * "AM" and "PM".
	 */
	private String amDesignator = null;
	private String pmDesignator = null;
	private String dateSeparator = null;
	/**
	 * setCalendarWeekRule stores whatever int it gets with no range check, so values outside the
	 * CalendarWeekRule constants 1 to 3 are kept as given.
	 */
	private int weekrule;
	/**
	 * Nothing in this class sets the flag back to false.
	 */
	private boolean readonly = false;

	private Calendar calendar = null;
	
	public static final String [] RawDayNames = new String [] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
	public static final String [] RawAbbreviatedDayNames = new String [] {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	/**
	 * Thirteen entries, the last one empty, while setMonthNames accepts only 12-element arrays.
	 */
	public static final String [] RawMonthNames = new String [] {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December", ""};
	public static final String [] RawAbbreviatedMonthNames = new String[] {"Jan","Feb","Mar","Apr","May","Jun", "Jul","Aug","Sep","Oct","Nov","Dec", ""};
	public String TimeSeparator = ":";
	public String AMDesignator = "AM";
	public String PMDesignator = "PM";
	public String ShortDatePattern = "MM/dd/yyyy";
	public String MonthDayPattern = "MMMM dd";
	private String LongDatePattern = "dddd, dd MMMM yyyy";
	private String LongTimePattern = "HH:mm:ss";
	private String ShortTimePattern = "HH:mm";
	private String YearMonthPattern = "yyyy MMMM";
	private String RFC1123Pattern = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
	private String SortableDateTimePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
	private String UniversalSortableDateTimePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
	
	/* Returns a new instance with the default settings. */
	public static DateTimeFormatInfo InvariantInfo()
	{
		return new DateTimeFormatInfo();
	}

	
	public static DateTimeFormatInfo getCurrentInfo()
	{
		DateTimeFormatInfo dtfi = CultureInfo.CurrentCulture.getDateTimeFormat();
		// The flag is set on whatever object getDateTimeFormat returns, so setters called on that
		// object later return silently.
		dtfi.readonly = true;
		return dtfi;
	}

	public String[] getAbbreviatedDayNames()
	{
		return abbreviatedDayNames;
	}

	public void setAbbreviatedDayNames(final String[] value)
	{
		// The read-only check comes before the length check, so a wrong-length array passed to a
		// read-only instance is ignored rather than rejected.
		if(this.readonly) return;
		// A null array fails here when its length is read, with a NullPointerException.
		if(value.length != 7)
		{
			throw new NullPointerException ("Length of 'values' should be 7.");
		}
		// Stores the caller's array itself, so later changes to that array show through
		// getAbbreviatedDayNames.
		this.abbreviatedDayNames = value;	
	}	
	
	public String[] getAbbreviatedMonthNames()
	{
		return abbreviatedMonthNames;
	}

	public void setAbbreviatedMonthNames(final String[] value)
	{
		if(this.readonly) return;
		if(value.length != 12)
		{
			throw new NullPointerException ("Length of 'values' should be 12.");
		}
		this.abbreviatedMonthNames = value;	
	}

	public String getAMDesignator()
	{
		return amDesignator;
	}

	public void setAMDesignator(final String value)
	{
		if(this.readonly) return;
		// Null is rejected only on writable instances; on a read-only one the call returns before
		// this check.
		if(value == null) throw new NullPointerException ("value was null.");
		this.amDesignator = value;
	}	

	public String getPMDesignator()
	{
		return pmDesignator;
	}

	public void setPMDesignator(final String value)
	{
		if(this.readonly) return;
		if(value == null) throw new NullPointerException ("value was null.");
		this.pmDesignator = value;
	}

	public void setCalendarWeekRule(int value)
	{
		if(this.readonly) return;
		weekrule = value;
	}

	public void setDateSeparator(String value)
	{
		if(this.readonly) return;
		dateSeparator = value;
	}
	
	public String[] getDayNames()
	{
		return dayNames;		
	}

	public void setDayNames(final String[] value)
	{
		if(this.readonly) return;
		if(value.length != 7)
		{
			throw new NullPointerException ("Length of 'values' should be 7.");
		}
		this.dayNames = value;	
	}

	public String[] getMonthNames()
	{
		return monthNames;			
	}

	public void setMonthNames(final String[] value)
	{
		if(this.readonly) return;
		if(value.length != 12)
		{
			throw new NullPointerException ("Length of 'values' should be 12.");
		}
		this.monthNames = value;
	}

	private Locale mLocale;
	private String[] all_date_time_patterns;
	
	public Locale getLocale()
	{
		return mLocale;
	}
}
