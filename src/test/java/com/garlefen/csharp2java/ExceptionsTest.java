/*
 * Tests how the exception classes build their messages from a format and arguments, a parameter
 * name, a file name or an actual value, and where the classes sit in the exception hierarchy.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.ArgumentException;
import com.garlefen.csharp2java.System.ArgumentNullException;
import com.garlefen.csharp2java.System.IO.FileNotFoundException;
import com.garlefen.csharp2java.System.IO.IOException;
import com.garlefen.csharp2java.System.IllegalArgumentException;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.SystemException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExceptionsTest {

	@Test
	void messagesAreBuiltFromTheirParts() {
		assertEquals("Value 'x' is out of 3", new ArgumentException("Value '{0}' is out of {1}", "x", 3).getMessage());
		// The second argument goes first, joined to the message by a colon and a space.
		assertEquals("count: must be positive", new IllegalArgumentException("must be positive", "count").getMessage());
		assertEquals("a.txt: log", new FileNotFoundException("a.txt", "log").getMessage());
	}

	@Test
	void actualValueForms() {
		// With no actual value the message names the parameter, and the third argument is not
		// used.
		assertEquals("Parameter name count", new IllegalArgumentException("count", null, "ignored").getMessage());
		assertEquals("Actual value was 5", new IllegalArgumentException("count", 5, null).getMessage());
		// When both are given, the message and the actual value sit on separate lines.
		assertEquals("too big" + System.lineSeparator() + "Actual value was 5",
				new IllegalArgumentException("count", 5, "too big").getMessage());
	}

	@Test
	void hierarchyAndCauses() {
		IOException io = new FileNotFoundException("f");
		assertTrue(io instanceof SystemException && io instanceof RuntimeException);
		assertTrue(new ArgumentNullException("p") instanceof ArgumentException);
		assertTrue(new NotImplementedException() instanceof UnsupportedOperationException);
		// This package's IllegalArgumentException is also a java.lang.IllegalArgumentException.
		assertTrue(new IllegalArgumentException("m", new Exception()) instanceof java.lang.IllegalArgumentException);
	}
}
