/*
 * Tests the shared logic of the abstract TextReader and TextWriter through minimal subclasses. The
 * reader supplies only peek and read, and the writer only write(char) and an encoding. Line
 * splitting, block reads, value formatting and newline handling are expected to come from the base
 * classes. The newline string is seen by every writer, so the test that changes it restores it in
 * a finally block.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.IO.TextReader;
import com.garlefen.csharp2java.System.IO.TextWriter;
import com.garlefen.csharp2java.System.Text.Encoding;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TextReaderWriterTest {

	/** A caller's reader over a string: only peek and read are its own. */
	static class StringTextReader extends TextReader {
		private final String text;
		/**
		 * Index of the next char; read advances it, but peek does not.
		 */
		private int pos;

		StringTextReader(String text) {
			this.text = text;
		}

		public int peek() {
			// Returns -1 at the end of the text, otherwise the char as a non-negative int.
			return pos < text.length() ? text.charAt(pos) : -1;
		}

		public int read() {
			return pos < text.length() ? text.charAt(pos++) : -1;
		}

		protected void dispose(boolean disposing) {
		}
	}

	/** A caller's writer that keeps what reaches write(char). */
	static class CharTextWriter extends TextWriter {
		final StringBuilder text = new StringBuilder();

		public Encoding getEncoding() {
			return Encoding.getUTF8();
		}

		public void write(char value) {
			text.append(value);
		}
	}

	@Test
	void readsLinesBlocksAndTheRest() throws IOException {
		// \r\n, a lone \r and \n each end a line; the empty line between two \n survives, and the
		// last line needs no terminator.
		TextReader reader = new StringTextReader("one\r\ntwo\rthree\n\nfour");
		assertEquals("one", reader.readLine());
		assertEquals("two", reader.readLine());
		assertEquals("three", reader.readLine());
		assertEquals("", reader.readLine());
		assertEquals("four", reader.readLine());
		assertNull(reader.readLine());

		TextReader block = new StringTextReader("abcdef");
		char[] buffer = new char[4];
		// readBlock fills three chars starting at offset 1, so buffer[0] keeps its 0.
		assertEquals(3, block.readBlock(buffer, 1, 3));
		assertArrayEquals(new char[] { 0, 'a', 'b', 'c' }, buffer);
		assertEquals("def", block.readToEnd());
		// At the end, read returns 0 instead of -1; offset 2 plus count 3 overruns the four-char
		// buffer and throws.
		assertEquals(0, block.read(buffer, 0, 4));
		assertThrows(IllegalArgumentException.class, () -> block.read(buffer, 2, 3));
	}

	@Test
	void writesValuesAndLines() throws IOException {
		CharTextWriter writer = new CharTextWriter();
		// Booleans print as True, a null object prints nothing, {0} placeholders are filled from
		// the arguments, and 1234 gets no grouping.
		writer.write(true);
		writer.write(' ');
		writer.write(12L);
		writer.write((Object) null);
		writer.write("{0}-{1}", "a", 2);
		writer.write("|{0}", 1234);
		// A plain writeLine and writeLine of a null string each emit only the newline.
		writer.writeLine();
		writer.writeLine((String) null);
		writer.writeLine(1.5);
		String nl = System.lineSeparator();
		assertEquals("True 12a-2|1234" + nl + nl + "1.5" + nl, writer.text.toString());
		// Offset 1 plus count 2 exceeds the array length of 2.
		assertThrows(IllegalArgumentException.class, () -> writer.write(new char[2], 1, 2));
	}

	@Test
	void newLineIsSharedAndRestored() throws IOException {
		CharTextWriter writer = new CharTextWriter();
		try {
			writer.setNewLine("|");
			writer.writeLine("a");
			writer.writeLine('b');
			assertEquals("|", new CharTextWriter().getNewLine());
			writer.setNewLine("<br/>");
			writer.writeLine("c");
		} finally {
			// Setting null resets the newline to System.lineSeparator(), as the final check
			// confirms.
			writer.setNewLine(null);
		}
		assertEquals("a|b|c<br/>", writer.text.toString());
		assertEquals(System.lineSeparator(), writer.getNewLine());
	}

	@Test
	void nullWriterDiscardsEverything() throws IOException {
		// Null accepts any write without effect and reports the default encoding.
		TextWriter.Null.writeLine("gone");
		TextWriter.Null.write(new char[] { 'x' }, 0, 1);
		assertEquals(Encoding.getDefault(), TextWriter.Null.getEncoding());
	}
}
