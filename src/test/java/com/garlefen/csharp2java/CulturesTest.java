/*
 * Tests CultureInfo built from a name, an LCID or a Locale, and the objects a culture supplies:
 * month and day names, designators, currency symbols, case-sensitive and ranged string comparison,
 * culture-specific casing, list separators and code pages. It ends with the invariant culture's
 * own formatting and lookup of an LCID by name.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Globalization.CompareInfo;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.DateTimeFormatInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;
import com.garlefen.csharp2java.System.Globalization.TextInfo;
import com.garlefen.csharp2java.System.msDouble;
import com.garlefen.csharp2java.System.msShort;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CulturesTest {

	@Test
	void culturesByNameIdAndLocale() {
		CultureInfo culture = new CultureInfo("sr-Latn-CS");
		assertEquals("sr-Latn-CS", culture.getName());
		// The script subtag Latn ends up in the Locale's variant slot, with CS as the country.
		assertEquals(new Locale("sr", "CS", "Latn"), culture.getLocale());
		assertEquals("fr-FR", new CultureInfo(0x040c).getName());
		assertEquals(0x040c, new CultureInfo(Locale.FRANCE).getLCID());
		// The empty country and the variant x are left out of the name.
		assertEquals("en", new CultureInfo(new Locale("en", "", "x")).getName());
		assertEquals("German (Germany)", new CultureInfo("de-DE").getEnglishName());
		assertEquals(0x007f, CultureInfo.InvariantCulture.getLCID());
		// CurrentCulture equals a culture built from the JVM's default locale.
		assertEquals(new CultureInfo(Locale.getDefault()), CultureInfo.CurrentCulture);
		// A culture is not equal to a plain string holding its name.
		assertFalse(CultureInfo.USCulture.equals("en-US"));
		// A culture made from a name and one made from the matching LCID hash alike.
		assertEquals(new CultureInfo("en-US").hashCode(), new CultureInfo(0x0409).hashCode());
		assertThrows(NullPointerException.class, () -> new CultureInfo("xx-YY").getLCID());
	}

	@Test
	void dateAndNumberFormatInfo() {
		DateTimeFormatInfo info = new CultureInfo("en-US").getDateTimeFormat();
		assertEquals("January", info.getMonthNames()[0]);
		assertEquals("Sun", info.getAbbreviatedDayNames()[0]);
		assertEquals("PM", info.getPMDesignator());
		assertEquals("", new CultureInfo("de-DE").getDateTimeFormat().getAMDesignator());
		assertNull(CultureInfo.InvariantCulture.getDateTimeFormat().getMonthNames()[0]);
		DateTimeFormatInfo current = DateTimeFormatInfo.getCurrentInfo();
		String am = current.getAMDesignator();
		current.setAMDesignator("x");
		assertEquals(am, current.getAMDesignator());
		// Built from a Java Locale for Germany, the format info gives the euro sign.
		assertEquals("\u20ac", new NumberFormatInfo(Locale.GERMANY).getCurrencySymbol());
	}

	@Test
	void compareInfoOptionsAndNulls() {
		CompareInfo info = new CultureInfo("en-US").getCompareInfo();
		// Option 1 makes abc and ABC compare equal, while option 0 keeps case significant.
		assertEquals(0, info.compare("abc", "ABC", 1));
		assertTrue(info.compare("abc", "ABC", 0) != 0);
		// Null sorts before any string.
		assertTrue(info.compare(null, "a") < 0);
		// The offset overload compares from index 1 of xab and index 0 of ab, so both sides read
		// ab.
		assertEquals(0, info.compare("xab", 1, "ab", 0));
		assertEquals(0, info.compare("xabc", 1, 2, "ab", 0, 2));
		assertThrows(IllegalArgumentException.class, () -> info.compare("a", "b", 0x100));
		// Offset 1 with length 3 runs past the end of abc, so the range is rejected.
		assertThrows(IllegalArgumentException.class, () -> info.compare("abc", 1, 3, "a", 0, 1));
		assertEquals(info, CompareInfo.getCompareInfo("en-US"));
	}

	@Test
	void textInfoCasingRules() {
		TextInfo turkish = new CultureInfo("tr").getTextInfo();
		assertEquals("\u0131", turkish.toLower("I"));
		assertEquals("D\u0130L", new CultureInfo("tr-TR").getTextInfo().toUpper("dil"));
		// en-US upper-cases the dotless i to a plain I.
		assertEquals("I", new CultureInfo("en-US").getTextInfo().toUpper("\u0131"));
		assertEquals("ABC\u01C5", new CultureInfo("en-US").getTextInfo().toTitleCase("abc\u01C6"));
		assertEquals("\u2170", new CultureInfo("en-US").getTextInfo().toTitleCase("\u2170"));
		assertNull(new CultureInfo("en-US").getTextInfo().toTitleCase(""));
		assertTrue(new CultureInfo("ar-SA").getTextInfo().IsRightToLeft());
		assertFalse(new CultureInfo("en-US").getTextInfo().IsRightToLeft());
		assertEquals(1256, new CultureInfo("ar-SA").getTextInfo().getANSICodePage());
		assertEquals(turkish, turkish.Clone());
	}

	@Test
	void textInfoComesFromTheCulturesTable() {
		CultureInfo turkish = new CultureInfo("tr");
		assertEquals("\u0130", turkish.getTextInfo().toUpper("i"));
		// Repeated calls return the same TextInfo instance.
		assertSame(turkish.getTextInfo(), turkish.getTextInfo());
		assertEquals(",", new CultureInfo("en-US").getTextInfo().getListSeparator());
		assertEquals(";", new CultureInfo("tr-TR").getTextInfo().getListSeparator());
		assertEquals(857, new CultureInfo("tr-TR").getTextInfo().getOEMCodePage());
	}

	@Test
	void invariantCultureTakesTheInvariantBranches() {
		assertTrue(CultureInfo.InvariantCulture.isInvariantCulture());
		assertEquals("12345", msShort.toString((short) 12345, CultureInfo.InvariantCulture));
		// Large doubles use Java's exponent form, 1.0E20.
		assertEquals("1.0E20", msDouble.toString(1e20, CultureInfo.InvariantCulture));
		assertEquals(0.5, msDouble.parse("0.5", CultureInfo.InvariantCulture));
	}

	@Test
	void lcidByName() {
		assertEquals(0x0409, CultureInfo.getLCID("en-US"));
		// The LCID found by name round-trips through the LCID constructor.
		assertEquals(0x041f, new CultureInfo(CultureInfo.getLCID("tr-TR")).getLCID());
	}
}
