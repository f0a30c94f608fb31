package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.msDouble;
import com.garlefen.csharp2java.System.msShort;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

// J6: cultures
class CulturesTest {

	@Test
	void textInfoComesFromTheCulturesTable() {
		CultureInfo turkish = new CultureInfo("tr");
		assertEquals("\u0130", turkish.getTextInfo().toUpper("i"));
		assertSame(turkish.getTextInfo(), turkish.getTextInfo());
		assertEquals(",", new CultureInfo("en-US").getTextInfo().getListSeparator());
		assertEquals(";", new CultureInfo("tr-TR").getTextInfo().getListSeparator());
		assertEquals(857, new CultureInfo("tr-TR").getTextInfo().getOEMCodePage());
	}

	@Test
	void invariantCultureTakesTheInvariantBranches() {
		assertTrue(CultureInfo.InvariantCulture.isInvariantCulture());
		assertEquals("12345", msShort.toString((short) 12345, CultureInfo.InvariantCulture));
		assertEquals("1.0E20", msDouble.toString(1e20, CultureInfo.InvariantCulture));
		assertEquals(0.5, msDouble.parse("0.5", CultureInfo.InvariantCulture));
	}

	@Test
	void lcidByName() {
		assertEquals(0x0409, CultureInfo.getLCID("en-US"));
		assertEquals(0x041f, new CultureInfo(CultureInfo.getLCID("tr-TR")).getLCID());
	}
}
