package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

// J2: Base64
class Base64Test {

	@Test
	void encodesTheGivenRange() {
		assertEquals("AgME", Convert.toBase64String(new byte[] { 1, 2, 3, 4, 5 }, 1, 3));
	}
}
