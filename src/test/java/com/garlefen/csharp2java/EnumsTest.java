package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Globalization.DateTimeStyles;
import com.garlefen.csharp2java.java.Enum;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

// J14: enums
class EnumsTest {

	@Test
	void flaggedEnumRegistersOnFirstUse() {
		assertEquals("AllowLeadingWhite, AssumeLocal", Enum.getName(DateTimeStyles.class, 33));
		assertEquals(33, Enum.parse(DateTimeStyles.class, "AllowLeadingWhite, AssumeLocal"));
	}
}
