/*
 * Tests the Enum registry: a test enum registers itself in a static block, after which names,
 * values, definedness, the underlying type and parsing all come from its constants. A flags enum
 * is named by splitting a value into its set constants, and parsing joins them back.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.ArgumentException;
import com.garlefen.csharp2java.System.Globalization.DateTimeStyles;
import com.garlefen.csharp2java.java.Enum;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnumsTest {

	/** A caller's simple enum, registered when Enum first makes an instance of it. */
	public static final class Shade extends Enum {
		public static final int Light = 1, Dark = 2;

		static {
			// Byte.class is the underlying type that getUnderlyingType later reports.
			Enum.register(new Enum.SimpleEnum(Shade.class, Byte.class) {
				{
					// Constants are added Dark first, yet getNames lists them by value, Light
					// first.
					addConstant("Dark", Dark);
					addConstant("Light", Light);
				}
			});
		}
	}

	@Test
	void simpleEnumNamesValuesAndParsing() {
		assertEquals("Dark", Enum.getName(Shade.class, 2));
		// A value with no constant is named by its number.
		assertEquals("5", Enum.getName(Shade.class, 5));
		assertEquals(List.of("Light", "Dark"), List.copyOf(Enum.getNames(Shade.class)));
		// Values come back as longs whatever the underlying type.
		assertEquals(List.of(1L, 2L), List.copyOf(Enum.getValues(Shade.class)));
		assertTrue(Enum.isDefined(Shade.class, 1));
		assertFalse(Enum.isDefined(Shade.class, 3));
		assertEquals(Byte.class, Enum.getUnderlyingType(Shade.class));
		assertEquals(2, Enum.parse(Shade.class, "dark", true));
		// Without ignoreCase the match is case-sensitive, and the message quotes the text.
		ArgumentException e = assertThrows(ArgumentException.class, () -> Enum.parse(Shade.class, "dark"));
		assertEquals("Requested value 'dark' was not found.", e.getMessage());
		// A class that was never registered raises IllegalStateException.
		assertThrows(IllegalStateException.class, () -> Enum.getName(String.class, 1));
	}

	@Test
	void flaggedEnumRegistersOnFirstUse() {
		assertEquals("AllowLeadingWhite, AssumeLocal", Enum.getName(DateTimeStyles.class, 33));
		assertEquals(33, Enum.parse(DateTimeStyles.class, "AllowLeadingWhite, AssumeLocal"));
	}

	@Test
	void flaggedNamesCoverEveryBit() {
		assertEquals("None", Enum.getName(DateTimeStyles.class, 0));
		// 16 has a constant and 256 does not, so the leftover bit is printed as a number.
		assertEquals("AdjustToUniversal, 256", Enum.getName(DateTimeStyles.class, 16 | 256));
		// a composite constant wins over its parts
		assertEquals("AllowWhiteSpaces", Enum.getName(DateTimeStyles.class, DateTimeStyles.AllowWhiteSpaces));
		assertEquals(Integer.class, Enum.getUnderlyingType(DateTimeStyles.class));
	}
}
