/*
 * Compares whole strings or parts of them using culture rules from a java.text.Collator chosen by
 * the culture's LCID. The constructor fetches or creates that collator in a static map guarded by
 * monitor, so all instances built for one LCID share one collator. Each public compare overload
 * checks the option bits, settles nulls and empty ranges, validates offsets and lengths, and then
 * passes the ranges to internal_compare. internal_compare sets the collator strength and compares
 * under a lock on the collator. Equality and hash code depend only on the LCID.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.ms;

import java.text.Collator;
import java.util.HashMap;

public class CompareInfo 
{
	/**
	 * Any option bit outside VALID_COMPARE_OPTIONS makes every compare overload throw. Of the
	 * accepted bits, only 0x1 changes the result.
	 */
	private static final int VALID_COMPARE_OPTIONS_NO_STRING_SORT = 
		0x1 | 0x8 | 0x2 | 0x4 | 0x10 | 0x40000000 | 0x10000000;

	private static final int VALID_COMPARE_OPTIONS = 
		VALID_COMPARE_OPTIONS_NO_STRING_SORT | 0x20000000; 

	
	private int culture;
	// normally this is the LC for that culture.

	private Collator collator;

	/**
	 * Created lazily under monitor on first construction and never cleared, so it keeps one entry
	 * per distinct LCID seen.
	 */
	private static HashMap<Integer, Collator> collators;
	private static Object monitor = new Object();

	// Hide constructor.
	private CompareInfo() {
	}
	
	CompareInfo(final CultureInfo ci) 
	{
		culture = ci.getLCID ();

		// The map is shared by all threads, so the lookup and the insert run under one lock; two
		// threads cannot both miss and install different collators for the same LCID.
		synchronized (monitor) {
			if (collators == null) {
				collators = new HashMap<Integer, Collator>();
			}
			
			// Loaded collators are cached per LCID
			collator = collators.get(ci.getLCID());
			if (collator == null) {
				collator = Collator.getInstance(ci.getLocale());
				collators.put(ci.getLCID(), collator);
			}
		}
	}

	private int internal_compare(final String string1, final int offset1, final int length1, 
			final String string2, final int offset2, final int length2, final int options)
	{
		// The end index is offset plus length: offset 2 and length 3 on "abcdef" give "cde".
		String s1 = string1.substring(offset1, offset1 + length1);
		String s2 = string2.substring(offset2, offset2 + length2);
		
		// Only bit 0x1 is tested; other accepted bits such as 0x2 reach here but leave the
		// strength at TERTIARY.
		boolean ignoreCase = (options & 1) == 1;
		
		// Strength is set on every call because the collator is shared per LCID and an earlier
		// call may have left the other strength; the lock keeps another thread's strength out
		// until this compare is done. PRIMARY also treats accent differences as equal, not only
		// case.
		synchronized (collator) {
			collator.setStrength(ignoreCase ? Collator.PRIMARY : Collator.TERTIARY);
			return collator.compare(s1, s2);
		}
	}

	public int compare (final String string1, final String string2)
	{
		return compare (string1, string2, 0);
	}

	public int compare (final String string1, final String string2, final int options)
	{
		// The options check runs before the null checks, so a bad option throws even when both
		// strings are null.
		if ((options & ~VALID_COMPARE_OPTIONS) != 0)
			throw new IllegalArgumentException ("options");

		// A null string sorts before any non-null string, and two nulls compare equal.
		if (string1 == null)
			return (string2 == null ? 0 : -1);
		if (string2 == null)
			return 1;

		if (string1.length() == 0 && string2.length() == 0)
			return 0;

		return internal_compare (string1, 0, string1.length(),
				string2, 0, string2.length(),
				options);
	}

	public int compare (final String string1, final int offset1, 
			final String string2, final int offset2)
	{
		return compare (string1, offset1, string2, offset2, 0);
	}

	public int compare (final String string1, final int offset1, 
			final String string2, final int offset2, final int options)
	{
		if ((options & ~VALID_COMPARE_OPTIONS) != 0)
			throw new IllegalArgumentException ("options");

		if (string1 == null)
			return (string2 == null ? 0 : -1);
		else if (string2 == null)
			return 1;

		// This empty-range test runs before the offset checks. So compare("", -5, "", 0) returns 0
		// instead of throwing.
		if ((string1.length() == 0 || (offset1 == string1.length()))
				&&(string2.length() == 0 || (offset2 == string2.length())))
			return 0;

		if (offset1 < 0 || offset2 < 0) {
			throw new IllegalArgumentException ("Parameter name: Offsets must not be less than zero");
		}

		// An offset equal to the length is accepted as an empty tail; only larger offsets throw.
		if (offset1 > string1.length())
			throw new IllegalArgumentException ("Parameter name: Offset1 is greater than or equal to the length of string1");
		if (offset2 > string2.length())
			throw new IllegalArgumentException ("Parameter name: Offset2 is greater than or equal to the length of string2");
		// Compares from each offset to the end of its string: "hello" at offset 3 and "help" at
		// offset 3 compare "lo" with "p".
		return internal_compare (string1, offset1,
				string1.length () - offset1, string2, offset2, 
				string2.length () - offset2, options);
	}

	public int compare (final String string1, final int offset1, 
			final int length1, final String string2, final int offset2,
			final int length2)
	{
		return compare (string1, offset1, length1, string2, offset2, length2, 0);
	}

	public int compare (final String string1, final int offset1, 
			final int length1, final String string2, final int offset2,
			final int length2, final int options)
	{
		if ((options & ~VALID_COMPARE_OPTIONS) != 0)
			throw new IllegalArgumentException ("options");

		if (string1 == null)
			return string2 == null ? 0 : -1;
		else if (string2 == null)
			return 1;

		// A side counts as empty when its string is empty, its offset is at the end, or its length
		// is 0. Both sides empty gives 0, for example ("abc", 0, 0, "xyz", 1, 0). If only one side
		// is empty, the code goes on to the collator.
		if ((string1.length() == 0 || (offset1 == string1.length()) || (length1 == 0))
				&&(string2.length() == 0 || (offset2 == string2.length()) || (length2 == 0)))
			return 0;

		if (offset1 < 0 || length1 < 0 || offset2 < 0 || length2 < 0) {
			throw new IllegalArgumentException ("Parameter name: Offsets and lengths must not be less than zero");
		}

		if (offset1 > string1.length())
			throw new IllegalArgumentException ("Parameter name: Offset1 is greater than or equal to the length of string1");
		if (offset2 > string2.length())
			throw new IllegalArgumentException ("Parameter name: Offset2 is greater than or equal to the length of string2");
		// Length must fit in what remains after the offset: "abc" with offset 2 allows length 1 at
		// most, so length 2 throws.
		if (length1 > string1.length () - offset1)
			throw new IllegalArgumentException ("Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");
		if (length2 > string2.length () - offset2)
			throw new IllegalArgumentException ("Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");

		return internal_compare (string1, offset1, length1, string2, offset2,
				length2, options);
	}

	@Override
	public boolean equals(final Object value)
	{
		CompareInfo that = ms.as(value, CompareInfo.class);
		if (that == null) {
			return false;
		}
		// Equal whenever the LCIDs match, which agrees with hashCode returning the LCID.
		return that.culture == culture;
	}

	@Override
	public int hashCode()
	{
		return culture;
	}
	
	public static CompareInfo getCompareInfo(final int culture)
	{
		// A new CultureInfo is built on every call; there is no null check here because an int
		// LCID cannot be null.
		return new CultureInfo(culture).getCompareInfo();
	}

	public static CompareInfo getCompareInfo(final String name)
	{
		if (name == null)
			throw new IllegalArgumentException("name"); 

		return new CultureInfo(name).getCompareInfo();
	}
	
	public int getLCID()
	{
		return culture;
	}

}
