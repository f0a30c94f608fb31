/*
 * Checks the array helpers of msArray and Array with JUnit. The tests cover searching within
 * ranges, sorting and reversing slices, filling, clearing and copying, shallow and deep clones,
 * rank and bounds of nested arrays, a one-pass enumerator and hex dumps. Each test builds its own
 * arrays, so the tests share no state and may run in any order.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Array;
import com.garlefen.csharp2java.System.Drawing.Point;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.msArray;
import com.garlefen.csharp2java.System.msArrayEnumerator;
import com.garlefen.csharp2java.java.Struct;
import org.junit.jupiter.api.Test;

import java.util.NoSuchElementException;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ArraysTest {

	/** A ported value type: a copy must not share its state. */
	static class Counter extends Struct<Counter> {
		int value;

		Counter(int value) {
			this.value = value;
		}

		/**
		 * Builds a fresh Counter and lets CloneTo copy the value into it, so the copy shares no
		 * state with this one.
		 */
		public Counter Clone() {
			Counter c = new Counter(0);
			CloneTo(c);
			return c;
		}

		public void CloneTo(Counter reference) {
			reference.value = value;
		}
	}

	@Test
	void searchesReordersAndCopies() {
		int[] numbers = { 5, 3, 9, 3, 1 };
		assertEquals(1, msArray.indexOf(numbers, 3));
		// Searching back from index 4 over 5 elements reaches index 0, and the last 3 found is at
		// index 3.
		assertEquals(3, msArray.lastIndexOf(numbers, 3, 4, 5));
		// Sorting 3 elements from index 1 turns 3, 9, 3 into 3, 3, 9 and leaves both ends alone.
		msArray.sort(numbers, 1, 3);
		assertArrayEquals(new int[] { 5, 3, 3, 9, 1 }, numbers);
		// Reversing the 4 elements from index 1 turns 3, 3, 9, 1 into 1, 9, 3, 3.
		msArray.reverse(numbers, 1, 4);
		assertArrayEquals(new int[] { 5, 1, 9, 3, 3 }, numbers);
		byte[] bytes = new byte[4];
		msArray.fill(bytes, 1, 2, (byte) 7);
		msArray.clear(bytes, 2, 1);
		assertArrayEquals(new byte[] { 0, 7, 0, 0 }, bytes);
		String[] words = { "pear", "Fig", "apple" };
		msArray.sort(words, new msArray.FunctorComparer<String>((x, y) -> x.length() - y.length()));
		assertArrayEquals(new String[] { "Fig", "pear", "apple" }, words);
		// True because 1, 5 appears as a run at index 2; the second check fails because the array
		// ends right after 3.
		assertTrue(msArray.contains(new byte[] { 1, 2, 1, 5 }, new byte[] { 1, 5 }));
		assertFalse(msArray.contains(new byte[] { 1, 2, 3 }, new byte[] { 3, 4 }));
		assertEquals("0A FF ", msArray.dumpArray(new byte[] { 0x0A, (byte) 0xFF }, 0, 2));
	}

	@Test
	void searchBoundsAndRanges() {
		int[] numbers = { 1, 2, 3 };
		// A count of 0 at the end index is an empty range and gives -1 rather than throwing. Index
		// 1 with count 3 runs past the end of a 3-element array, so that call throws.
		assertEquals(-1, msArray.indexOf(numbers, 1, 3, 0));
		assertEquals(-1, msArray.indexOf(numbers, 1, 1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> msArray.indexOf(numbers, 1, 1, 3));
		assertThrows(IndexOutOfBoundsException.class, () -> msArray.lastIndexOf(numbers, 1, 1, 3));
		// An empty array gives -1 even when the start and count lie past its end.
		assertEquals(-1, msArray.lastIndexOf(new int[0], 1, 5, 5));
		assertEquals(1, msArray.indexOf(new Object[] { "a", null }, null));
		assertEquals(2, Array.indexOf(new char[] { 'a', 'b', 'c' }, 'c', 1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> msArray.reverse(new Object[2], 1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> msArray.checkBounds(new byte[10], 8, 3));
	}

	@Test
	void clonesAndRank() {
		Point[] points = { new Point(1, 2) };
		Point[] copy = Array.clone(points);
		assertNotSame(points, copy);
		assertSame(points[0], copy[0]);
		assertNull(Array.clone((Point[]) null));
		int[] ints = { 1 };
		int[] intCopy = (int[]) msArray.clone(ints);
		intCopy[0] = 2;
		assertEquals(1, ints[0]);
		assertNull(msArray.clone("not an array"));

		// A 3 by 5 array has rank 2. Dimension 1 has upper bound 5 - 1 = 4 and dimension 0 has
		// length 3; dimension 2 does not exist, so asking for it throws.
		int[][] grid = new int[3][5];
		assertEquals(2, msArray.getRank(grid));
		assertEquals(0, msArray.getLowerBound(grid, 1));
		assertEquals(4, msArray.getUpperBound(grid, 1));
		assertEquals(3, msArray.getLength(grid, 0));
		assertThrows(IllegalArgumentException.class, () -> msArray.getUpperBound(grid, 2));
		// A null first row reads as length 0 for dimension 1.
		assertEquals(0, msArray.getLength(new int[][] { null }, 1));
	}

	@Test
	void arraycopyClonesStructElements() {
		Counter[] source = { new Counter(1), new Counter(2) };
		Counter[] target = new Counter[3];
		// Copying Struct elements stores clones: changing source[0] afterwards leaves target[1] at
		// 1. Strings, by contrast, are copied by reference.
		msArray.arraycopy(source, 0, target, 1, 2);
		source[0].value = 9;
		assertEquals(1, target[1].value);
		assertNotSame(source[1], target[2]);
		String[] strings = { "a" };
		String[] stringTarget = new String[1];
		msArray.arraycopy(strings, 0, stringTarget, 0, 1);
		assertSame(strings[0], stringTarget[0]);
		assertThrows(NotImplementedException.class, () -> msArray.arraycopy(strings, 0, new Object[1], 0, 1));
	}

	@Test
	void enumeratorWalksTheArrayOnce() {
		msArrayEnumerator e = msArray.getEnumerator(new Object[] { "x", "y" });
		assertEquals("x", e.nextElement());
		assertEquals("y", e.nextElement());
		assertFalse(e.hasMoreElements());
		assertThrows(NoSuchElementException.class, e::nextElement);
	}

	@Test
	void combinedDumpCoversTheGivenRange() {
		byte[] bytes = { 0, 1, 2, 'A', 'B', 5, 6, 7 };
		assertEquals("02 41 42 05  | .AB.\n", msArray.arrayToStringCombined(bytes, 2, 4));
		byte[] forty = new byte[40];
		// split drops the empty string after the final newline, so the 40 bytes come out as three
		// lines.
		assertEquals(3, msArray.arrayToStringCombined(forty, 0, 40).split("\n").length);
	}
}
