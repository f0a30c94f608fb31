/*
 * Tests the .NET-style stream layer. It covers FileStream over real files in a temp directory,
 * MemoryStream seeking and resizing, bridges between Stream and java.io streams, BinaryReader char
 * decoding, LoadFromStreamAspect and StreamUtil.copyStream, and close reporting a failed dispose.
 * At the end of data, read into an array returns 0 and readByte returns -1, while the java.io
 * bridge returns -1 as InputStream requires.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.IO.BinaryReader;
import com.garlefen.csharp2java.System.IO.File;
import com.garlefen.csharp2java.System.IO.FileAccess;
import com.garlefen.csharp2java.System.IO.FileMode;
import com.garlefen.csharp2java.System.IO.FileNotFoundException;
import com.garlefen.csharp2java.System.IO.FileStream;
import com.garlefen.csharp2java.System.IO.IOException;
import com.garlefen.csharp2java.System.IO.MemoryStream;
import com.garlefen.csharp2java.System.IO.SeekOrigin;
import com.garlefen.csharp2java.System.IO.Stream;
import com.garlefen.csharp2java.System.Text.Encoding;
import com.garlefen.csharp2java.java.IO.LoadFromStreamAspect;
import com.garlefen.csharp2java.java.IO.StreamUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

class StreamsTest {

	@TempDir
	Path dir;

	@Test
	void writesAFileAndReadsItBack() throws Exception {
		String path = dir.resolve("data.bin").toString();
		FileStream out = new FileStream(path, FileMode.Create, FileAccess.Write);
		out.write(new byte[] { 1, 2, 3 }, 0, 3);
		out.close();

		// openRead yields a read-only stream.
		FileStream in = File.openRead(path);
		assertFalse(in.canWrite());
		byte[] buffer = new byte[8];
		// A request larger than the file returns only the three bytes there; once at the end, read
		// returns 0 and readByte returns -1.
		assertEquals(3, in.read(buffer, 0, 8));
		assertEquals(0, in.read(buffer, 0, 8));
		assertEquals(-1, in.readByte());
		in.close();
		assertArrayEquals(new byte[] { 1, 2, 3 }, java.util.Arrays.copyOf(buffer, 3));
	}

	@Test
	void fileModesDecideCreationTruncationAndPosition() throws Exception {
		String path = dir.resolve("modes.bin").toString();
		// Open needs an existing file and CreateNew needs a missing one, so the second CreateNew
		// below throws.
		assertThrows(FileNotFoundException.class, () -> new FileStream(path, FileMode.Open, FileAccess.Read));
		FileStream s = new FileStream(path, FileMode.CreateNew, FileAccess.ReadWrite);
		s.write(new byte[] { 1, 2 }, 0, 2);
		s.close();
		assertThrows(IOException.class, () -> new FileStream(path, FileMode.CreateNew, FileAccess.Write));

		// Append opens positioned at the current end, here 2.
		s = new FileStream(path, FileMode.Append, FileAccess.Write);
		assertEquals(2, s.getPosition());
		s.writeByte((byte) 3);
		s.close();
		// OpenOrCreate keeps the three bytes left by the append, while Truncate empties the file.
		s = new FileStream(path, FileMode.OpenOrCreate, FileAccess.Read);
		assertEquals(3, s.getLength());
		s.close();
		s = new FileStream(path, FileMode.Truncate, FileAccess.Write);
		assertEquals(0, s.getLength());
		s.close();
	}

	@Test
	void wrapsJavaStreamsBothWays() throws Exception {
		// The wrapped InputStream reports a length of 3, yet reads through toInputStream still
		// start at the first byte.
		Stream stream = Stream.fromJava(new ByteArrayInputStream(new byte[] { 10, (byte) 0xFF, 30 }));
		assertEquals(3, stream.getLength());
		InputStream in = stream.toInputStream();
		assertEquals(10, in.read());
		// 0xFF comes back as 255, not -1, so it stays distinct from end of stream.
		assertEquals(0xFF, in.read());
		byte[] rest = new byte[4];
		// Only one byte remains, so a four-byte request returns 1, and the next returns -1.
		assertEquals(1, in.read(rest, 0, 4));
		assertEquals(-1, in.read(rest, 0, 4));

		MemoryStream mem = new MemoryStream();
		// Writing through toOutputStream leaves the position at 3; seeking -2 from End moves it to
		// 1, where the byte 6 sits.
		mem.toOutputStream().write(new byte[] { 5, 6, 7 }, 0, 3);
		assertEquals(1, mem.seek(-2, SeekOrigin.End));
		assertEquals(6, mem.readByte());
	}

	@Test
	void binaryReaderReadsCharsAndLeavesTheRest() throws Exception {
		MemoryStream mem = new MemoryStream();
		// getUnicode encodes each char in two bytes, so abc takes six; after readChars(2),
		// readChar decodes the last pair as c.
		byte[] bytes = Encoding.getUnicode().getBytes("abc");
		mem.write(bytes, 0, bytes.length);
		mem.setPosition(0);
		BinaryReader reader = new BinaryReader(mem);
		assertArrayEquals(new char[] { 'a', 'b' }, reader.readChars(2));
		assertEquals('c', reader.readChar());
	}

	@Test
	void loadFromStreamAspectHandsOnAMemoryCopy() throws Exception {
		// The anonymous subclass supplies load, and exec hands it a Stream over the input and
		// returns whatever load returns.
		LoadFromStreamAspect<String> aspect = new LoadFromStreamAspect<String>(new ByteArrayInputStream(new byte[] { 'o', 'k' })) {
			public String load(Stream stream) {
				try {
					return new String(new BinaryReader(stream, Encoding.getASCII()).readChars(2));
				} catch (java.io.IOException e) {
					// load declares no checked exceptions, so the IOException from BinaryReader is
					// rethrown unchecked.
					throw new RuntimeException(e);
				}
			}
		};
		assertEquals("ok", aspect.exec());
		// The copy holds all 5000 bytes and is rewound to position 0, ready for reading.
		MemoryStream copy = StreamUtil.copyStream(new ByteArrayInputStream(new byte[5000]));
		assertEquals(5000, copy.getLength());
		assertEquals(0, copy.getPosition());
	}

	@Test
	void memoryStreamGrowsSeeksAndTruncates() throws Exception {
		MemoryStream mem = new MemoryStream();
		// Seeking past the end is allowed; writing at 3 grows the length to 4, and the gap bytes
		// read as 0.
		mem.seek(3, SeekOrigin.Begin);
		mem.writeByte((byte) 0xFF);
		assertEquals(4, mem.getLength());
		mem.setPosition(0);
		assertEquals(0, mem.readByte());
		// seek returns the new position: from 1, moving 2 gives 3.
		assertEquals(3, mem.seek(2, SeekOrigin.Current));
		assertEquals(0xFF, mem.readByte());
		assertEquals(-1, mem.readByte());
		// Shrinking the length below the position of 4 pulls the position back to the new end, 2.
		mem.setLength(2);
		assertEquals(2, mem.getPosition());
		// OutputStream.write(int) keeps only the low eight bits, so 0x1FF is stored as 0xFF.
		mem.toOutputStream().write(0x1FF);
		mem.setPosition(2);
		assertEquals(0xFF, mem.readByte());
	}

	@Test
	void binaryReaderEncodingsAndCounts() throws Exception {
		MemoryStream mem = new MemoryStream();
		byte[] bytes = "xyz".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
		mem.write(bytes, 0, 3);
		mem.setPosition(0);
		BinaryReader reader = new BinaryReader(mem, Encoding.getUnicode());
		// readChars can take an encoding for a single call; ASCII decodes just one byte for x.
		assertArrayEquals(new char[] { 'x' }, reader.readChars(1, Encoding.getASCII()));
		assertEquals(1, mem.getPosition());
		// A count of 0 returns an empty array, and a negative count is rejected.
		assertEquals(0, reader.readChars(0).length);
		assertThrows(IllegalArgumentException.class, () -> reader.readChars(-1));
		// the reader's own UTF-16LE is back: "yz" is one char
		assertEquals('\u7a79', reader.readChar());

		// fewer bytes left than a char may take: only those are decoded and the position follows them
		mem.setPosition(2);
		// A new BinaryReader over the same stream starts at the stream's current position instead
		// of rewinding.
		assertEquals('z', new BinaryReader(mem, Encoding.getUTF8()).readChar());
		assertEquals(3, mem.getPosition());
	}

	@Test
	void closeReportsAFailedDispose() {
		// dispose is overridden to fail, and close must pass that exception on with its message
		// intact.
		MemoryStream failing = new MemoryStream() {
			protected void dispose(boolean disposing) throws Exception {
				throw new java.io.IOException("disk full");
			}
		};
		assertEquals("disk full", assertThrows(java.io.IOException.class, failing::close).getMessage());
	}
}
