/*
 * Carries number-formatting symbols, either linked to a CultureInfo or read from a Locale. The
 * locale constructors copy the grouping and decimal separators and the currency symbol from
 * DecimalFormatSymbols; the CultureInfo constructor sets none of them.
 */
package com.garlefen.csharp2java.System.Globalization;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatInfo 
{
	private CultureInfo cultureInfo;
	// Separators and currency symbol are taken from the locale
	private Locale mLocale;
	private String mNumberGroupSeparator;
	private String mNumberDecimalSeparator;
	private String mCurrencyGroupSeparator;
	private String mCurrencyDecimalSeparator;
	private String mCurrencySymbol;
	private boolean mIsInvariantCulture = false;
	
	public NumberFormatInfo(final CultureInfo cultureInfo)
	{
		this.cultureInfo = cultureInfo;
	}
	
	public CultureInfo getCultureInfo()
	{
		return cultureInfo;
	}
	
	public NumberFormatInfo(final Locale locale)
	{
		this(locale, false);
	}
	
	public NumberFormatInfo(final Locale locale, final boolean isInvariantCulture)
	{
		this.mLocale = locale;
		mIsInvariantCulture = isInvariantCulture;
		// A null locale leaves every separator and the currency symbol null.
		if (mLocale != null)
		{
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(mLocale);
			this.mNumberGroupSeparator = String.valueOf(symbols.getGroupingSeparator());
			this.mNumberDecimalSeparator = String.valueOf(symbols.getDecimalSeparator());
			
			// The currency separators reuse the number symbols; with Locale.GERMANY, both the
			// number and currency pairs are "." for grouping and "," for decimals.
			this.mCurrencyGroupSeparator = String.valueOf(symbols.getGroupingSeparator());
			this.mCurrencyDecimalSeparator = String.valueOf(symbols.getDecimalSeparator());
			mCurrencySymbol = symbols.getCurrencySymbol();
		}
	}
	public boolean isInvariantCulture()
	{
		return this.mIsInvariantCulture;
	}
	
	public String getCurrencySymbol()
	{
		return mCurrencySymbol;
	}
	
	public Locale getLocale()
	{
		return mLocale;
	}

}
