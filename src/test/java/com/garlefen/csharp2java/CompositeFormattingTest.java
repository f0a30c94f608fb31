/*
 * Checks msString.format against composite formatting: escaped braces, repeated indexes,
 * alignment, standard and custom number formats, Guid and date formats, and rejection of malformed
 * items. It also checks StringBuilder appending, which accepts only the invariant culture.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.FormatException;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Guid;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.Text.msStringBuilder;
import com.garlefen.csharp2java.System.msString;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CompositeFormattingTest {

	@Test
	void formatsIndexedAlignedAndTypedItems() {
		Guid guid = new Guid("0f8fad5b-d9cb-469f-a165-70867728950e");
		DateTime date = DateTime.parse("2024-03-05 14:07:09", CultureInfo.InvariantCulture);
		// "{0,5}" pads ab on the left to five characters and "{0,-5}" on the right; D5 pads 42 to
		// 00042, x4 gives 255 as 00ff, F2 rounds 3.14159 to 3.14, N0 groups 1234567 with no
		// decimals, and 0.00 keeps two places on 2.5.
		assertEquals("{[   ab|ab   ]} 00042 00ff 3.14 1,234,567 2.50",
				msString.format("{{[{0,5}|{0,-5}]}} {1:D5} {2:x4} {3:F2} {4:N0} {5:0.00}", "ab", 42, 255, 3.14159, 1234567, 2.5));
		// B wraps the Guid in braces and N drops its hyphens.
		assertEquals("{0f8fad5b-d9cb-469f-a165-70867728950e} 0f8fad5bd9cb469fa16570867728950e 2024-03-05",
				msString.format("{0:B} {0:N} {1:yyyy-MM-dd}", guid, date));
	}

	@Test
	void numberFormatsFollowDotNetRules() {
		// D5 puts the minus sign before the zero padding, x on -1 prints all 32 bits, and F1
		// rounds 0.96 up to 1.0.
		assertEquals("-00042 FF ffffffff 1.0 7 -7", msString.format("{0:D5} {1:X} {2:x} {3:F1} {4:D0} {5:D01}", -42, 255, -1, 0.96, 7, -7));
		assertEquals("12,345.68 #1,000", msString.format("{0:N} {1:'#'#,##0}", 12345.678, 1000L));
	}

	@Test
	void guidRejectsUnknownFormat() {
		Guid guid = new Guid("0f8fad5b-d9cb-469f-a165-70867728950e");
		assertEquals("(0f8fad5b-d9cb-469f-a165-70867728950e)", guid.toString("P"));
		assertThrows(FormatException.class, () -> guid.toString("Z"));
	}

	@Test
	void badFormatStringsThrow() {
		assertThrows(IllegalArgumentException.class, () -> msString.format("{0", 1));
		assertThrows(IllegalArgumentException.class, () -> msString.format("{0:D2", 1));
		assertThrows(IllegalArgumentException.class, () -> msString.format("{a}", 1));
	}

	@Test
	void appendFormatAcceptsOnlyTheInvariantCulture() {
		StringBuilder sb = new StringBuilder("n=");
		assertEquals("n=007", msStringBuilder.appendFormat(sb, CultureInfo.InvariantCulture, "{0:D3}", 7).toString());
		assertThrows(NotImplementedException.class,
				() -> msStringBuilder.appendFormat(new StringBuilder(), new CultureInfo("en-US"), "{0}", 7));
	}
}
