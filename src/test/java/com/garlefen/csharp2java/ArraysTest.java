package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.msArray;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

// J13: arrays
class ArraysTest {

	@Test
	void combinedDumpCoversTheGivenRange() {
		byte[] bytes = { 0, 1, 2, 'A', 'B', 5, 6, 7 };
		assertEquals("02 41 42 05  | .AB.\n", msArray.arrayToStringCombined(bytes, 2, 4));
	}
}
