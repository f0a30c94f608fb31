/*
 * Static helpers for searching, sorting, copying and filling arrays, and for reading an array's
 * length. The search methods check arguments in a fixed order: null array, then start index, then
 * count. They then scan the window from startIndex up to, but not including, startIndex + count,
 * and return -1 when nothing matches. Sorting and filling hand the same start-plus-count window to
 * java.util.Arrays. The clone overloads copy element by element and return null for a null input.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Drawing.Color;
import com.garlefen.csharp2java.System.Drawing.Point;
import com.garlefen.csharp2java.System.Drawing.PointF;

import java.util.Arrays;
import java.util.Comparator;

public final class Array {

	private Array() {
	}

	/**
	 * Accepts only a boxed Integer and forwards it to the int overload, which does all range
	 * checks; any other value type, null included, ends in IllegalArgumentException.
	 */
	public static int indexOf(final int[] array, final Object value, int startIndex, int count) {

		if (array == null) {
			throw new NullPointerException("array");
		}
		if (value instanceof Integer) {
			return indexOf(array, ((Integer)value).intValue(), startIndex, count);
		}
		else {
			throw new IllegalArgumentException("array");
		}
	}

	public static int indexOf(final char[] array, char value, int startIndex, int count) {

		if (array == null) {
			throw new NullPointerException("array");
		}
		// startIndex may equal array.length so an empty window at the end is valid: with length 4,
		// startIndex 4 and count 0 the loop never runs and -1 is returned.
		if ((startIndex < 0) || (startIndex > array.length)) {
			throw new IndexOutOfBoundsException("startIndex");
		}
		// Example: length 5, startIndex 2, count 3 gives endIndex 5, which passes, and positions
		// 2, 3 and 4 are compared.
		int endIndex = startIndex + count;
		if ((count < 0) || (endIndex > array.length)) {
			throw new IndexOutOfBoundsException("count");
		}

		for (int i = startIndex; i < endIndex; i++) {
			if (value == array[i])
				return i;
		}

		return -1;
	}

	public static void sort(double[] array) {
		Arrays.sort(array);
	}

	public static void sort(int[] array, int startIndex, int count) {
		// Arrays.sort takes an end bound rather than a count, so startIndex + count turns the
		// window into the half-open range [startIndex, startIndex + count).
		Arrays.sort(array, startIndex, startIndex + count);
	}

	public static void sort(Object[] array, int startIndex, int count, Comparator comparator) {
		Arrays.sort(array, startIndex, startIndex + count, comparator);
	}

	public static void sort(Object[] array, Comparator comparator) {
		Arrays.sort(array, comparator);
	}

	public static int[] clone(final int[] array) {
		
		if (array == null)
			return null;
		
		int[] newArray = new int[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;
	}
	
	public static double[] clone(double[] array) {
		
		if (array == null)
			return null;

		final double[] newArray = new double[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;
	}
	
	public static float[] clone(float[] array) {
		if (array == null)
			return null;
		final float[] newArray = new float[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;
	}	
	
	public static byte[] clone(byte[] array) {
		if (array == null)
			return null;
		final byte[] newArray = new byte[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;
	}
	
	/**
	 * The copy is shallow: the new array holds the same PointF references, so changing an element
	 * object shows through both arrays; the Point and Color overloads below work the same way.
	 */
	public static PointF[] clone(PointF[] array) {
		if (array == null)
			return null;
		final PointF[] newArray = new PointF[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;		
	}
	
	public static Point[] clone(Point[] array) {
		if (array == null)
			return null;
		final Point[] newArray = new Point[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;		
	}
	
	public static Color[] clone(Color[] array) {
		if (array == null)
			return null;
		final Color[] newArray = new Color[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;		
	}	
	
	/**
	 * The result is always a plain Object[], whatever runtime component type the input array had.
	 */
	public static Object[] clone(Object[] array) {
		if (array == null)
			return null;
		Object[] newArray = new Object[array.length];
		for (int i = 0; i < array.length; i++)
			newArray[i] = array[i];
		return newArray;
	}

	/**
	 * Accepts an array of any component type, primitive or reference, through reflection; the int
	 * length is returned boxed as an Object.
	 */
	public static Object getLength(Object array) {
		return java.lang.reflect.Array.getLength(array);
	}
	
	public static int indexOf(final int[] array, final int value, int startIndex, int count)
	{
		if (array == null) {
			throw new NullPointerException("array");
		}
		if ((startIndex < 0) || (startIndex > array.length)) {
			throw new IndexOutOfBoundsException("startIndex");
		}
		int endIndex = startIndex + count;
		if ((count < 0) || (endIndex > array.length)) {
			throw new IndexOutOfBoundsException("count");
		}
		for (int i = startIndex; i < endIndex; i++)
		{
			if (value == array[i]) {
				return i;
			}
		}
		return -1;
	}
	
	public static int indexOf(final int[] array, final int value)
	{
		// Searches the whole array by passing a window from 0 of array.length elements.
		return indexOf(array, value, 0, array.length);
	}

	public static int indexOf(final Object[] array, final Object value)
	{
		return indexOf(array, value, 0, array.length);
	}
	
	public static int indexOf(final Object[] array, final Object value, int startIndex, int count)
	{
		if (array == null) {
			throw new NullPointerException("array");
		}
		if ((startIndex < 0) || (startIndex > array.length)) {
			throw new IndexOutOfBoundsException("startIndex");
		}
		int endIndex = startIndex + count;
		if ((count < 0) || (endIndex > array.length)) {
			throw new IndexOutOfBoundsException("count");
		}
		
		// A null value is matched by identity against null slots, so equals is never called on
		// null; otherwise value.equals decides, with value as the receiver.
		if (value == null) {
			for (int i = startIndex; i < endIndex; i++) {
				if (array[i] == null)
					return i;
			}
		}
		else {
			for (int i = startIndex; i < endIndex; i++) {
				if (value.equals(array[i]))
					return i;
			}
		}
		
		return -1;
	}

	public static int lastIndexOf(final int[] array, final int value, int startIndex, int count)
	{
		if (array == null) {
			throw new NullPointerException("array");
		}
		// An empty array returns -1 before startIndex is checked, so any startIndex is accepted
		// when there is nothing to search.
		if (array.length == 0) {
			return -1;
		}
		if ((startIndex < 0) || (startIndex >= array.length)) {
			throw new IndexOutOfBoundsException("startIndex");
		}
		// The window runs backwards from startIndex, so count can be at most startIndex + 1, which
		// is the number of slots from index 0 to startIndex.
		if ((count < 0) || (count > startIndex + 1)) {
			throw new IndexOutOfBoundsException("count");
		}
		
		// Example: startIndex 5 and count 3 give endIndex 3, and positions 5, 4 and 3 are checked
		// in that order, so the match nearest startIndex wins.
		int endIndex = startIndex - count + 1;
		for (int i = startIndex; i >= endIndex; i--)
			if (value == array[i])
				return i;

		return -1;
	}

	public static void fill(byte[] array, int startIndex, int count, byte value) {
		// Writes value into the half-open range [startIndex, startIndex + count); a count of 0
		// leaves the array unchanged.
		Arrays.fill(array, startIndex, startIndex + count, value);
	}
}
