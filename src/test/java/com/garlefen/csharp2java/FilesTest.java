/*
 * Exercises the Directory and File wrappers against a fresh JUnit temporary directory, and builds
 * every path with the path helper so that expected and actual strings take the same absolute form.
 * Each test makes its tree with the wrappers or java.nio. It then checks existence, listing,
 * wildcard matching, recursive search, and the exceptions thrown for paths that are missing or
 * that name a file.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.IO.Directory;
import com.garlefen.csharp2java.System.IO.File;
import com.garlefen.csharp2java.System.IO.FileNotFoundException;
import com.garlefen.csharp2java.System.IO.IOException;
import com.garlefen.csharp2java.System.IO.SearchOption;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FilesTest {

	/**
	 * JUnit injects a new empty directory for each test and removes it afterwards, so no test sees
	 * another test's files.
	 */
	@TempDir
	Path dir;

	/**
	 * Resolves a relative name such as a/b under the temp directory and returns its string form,
	 * which is the form the wrappers are expected to return in listings.
	 */
	private String path(String name) {
		return dir.resolve(name).toString();
	}

	/**
	 * The tests do not rely on listing order, so results are sorted in place before being compared
	 * with an expected array written in sorted order.
	 */
	private String[] sorted(String[] names) {
		Arrays.sort(names);
		return names;
	}

	@Test
	void createsListsAndDeletes() throws Exception {
		Directory.createDirectory(path("a/b"));
		assertTrue(Directory.exists(path("a/b")));
		Files.writeString(dir.resolve("a/one.txt"), "1");
		assertTrue(File.exists(path("a/one.txt")));
		// A directory is not a file, so File.exists must answer false for it.
		assertFalse(File.exists(path("a")));
		assertArrayEquals(new String[] { path("a/b"), path("a/one.txt") }, sorted(Directory.getFileSystemEntries(path("a"))));
		assertArrayEquals(new String[] { path("a/b") }, Directory.getDirectories(path("a")));
		File.delete(path("a/one.txt"));
		assertFalse(File.exists(path("a/one.txt")));
		// Deleting a file that does not exist is expected to return quietly instead of throwing.
		File.delete(path("a/missing.txt"));
		// The true argument makes the delete recursive, which is needed because a still holds the
		// directory b.
		Directory.delete(path("a"), true);
		assertFalse(Directory.exists(path("a")));
		assertTrue(new java.io.File(Directory.getCurrentDirectory()).isDirectory());
	}

	@Test
	void wildcardsAndAllDirectories() throws Exception {
		Directory.createDirectory(path("d/sub"));
		Files.writeString(dir.resolve("d/A.TXT"), "");
		Files.writeString(dir.resolve("d/a.txt.bak"), "");
		Files.writeString(dir.resolve("d/sub/b.txt"), "");
		Files.writeString(dir.resolve("d/sub/c1.log"), "");
		// Without a search option only the top directory is searched, and matching ignores case:
		// A.TXT matches *.txt, while a.txt.bak does not because the extension must end the name.
		assertArrayEquals(new String[] { path("d/A.TXT") }, Directory.getFiles(path("d"), "*.txt"));
		assertArrayEquals(new String[] { path("d/A.TXT"), path("d/sub/b.txt") },
				sorted(Directory.getFiles(path("d"), "*.txt", SearchOption.AllDirectories)));
		// ? stands for exactly one character, so c1.log matches c?.log; the file lives only in
		// sub, so the top-only search after this finds nothing.
		assertArrayEquals(new String[] { path("d/sub/c1.log") }, Directory.getFiles(path("d"), "c?.log", SearchOption.AllDirectories));
		assertEquals(0, Directory.getFiles(path("d"), "c?.log").length);
		assertArrayEquals(new String[] { path("d/sub") }, Directory.getDirectories(path("d"), "S*"));
		// The four files are A.TXT, a.txt.bak, b.txt and c1.log; the directory sub is not counted.
		assertEquals(4, Directory.getFiles(path("d"), "*", SearchOption.AllDirectories).length);
	}

	@Test
	void entriesOfAMissingPathOrAFileThrow() throws Exception {
		// A missing path throws FileNotFoundException, while a path naming a plain file throws the
		// broader IOException, which must not be the not-found subtype.
		assertThrows(FileNotFoundException.class, () -> Directory.getFileSystemEntries(path("none")));
		Files.writeString(dir.resolve("f"), "");
		IOException e = assertThrows(IOException.class, () -> Directory.getFileSystemEntries(path("f")));
		assertFalse(e instanceof FileNotFoundException);
	}
}
