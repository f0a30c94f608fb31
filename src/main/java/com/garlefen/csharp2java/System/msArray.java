/*
 * Static helpers that give Java arrays a set of array operations: bounded searches, in-place
 * reversal, range clearing, filling and sorting, cloning, byte/short conversion, sub-sequence
 * search, bounds checks, text and hex dumps, rank and bound queries, element-wise creation and
 * copying. Ranged methods take a start index and a count rather than an end index. The searches
 * and reversals validate their own arguments and throw NullPointerException or
 * IndexOutOfBoundsException naming the bad parameter, while clear, fill and sort leave range
 * checks to java.util.Arrays.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.java.JavaUtil;
import com.garlefen.csharp2java.java.Struct;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

public final class msArray {

	private msArray() {}

    /**
     * Scans array[startIndex .. startIndex+count-1] forward and returns the first index holding
     * value, or -1. startIndex may equal array.length when count is 0, which just returns -1.
     * Example: {4,7,7}, value 7, start 0, count 3 gives 1.
     */
    public static int indexOf(int[] array, int value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((startIndex < 0) || (startIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("startIndex");
        }
        int endIndex = startIndex + count;
        if ((count < 0) || (endIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("count");
        }
        for (int i = startIndex; i < endIndex; i++)
        {
            if (value == array[i])
            {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Same contract as the int version, comparing byte values.
     */
    public static int indexOf(byte[] array, byte value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((startIndex < 0) || (startIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("startIndex");
        }
        int endIndex = startIndex + count;
        if ((count < 0) || (endIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("count");
        }
        for (int i = startIndex; i < endIndex; i++)
        {
            if (value == array[i])
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches the whole array; a null array fails here on the length read, before the
     * four-argument method can report it.
     */
    public static int indexOf(int[] array, int value)
    {
        return indexOf( array, value, 0, array.length );
    }

    public static int indexOf(Object[] array, Object value)
    {
        return indexOf( array, value, 0, array.length );
    }
    
    /**
     * A null value is matched against null elements; otherwise value.equals decides, so null
     * elements are passed over without error and equality follows the value's own equals.
     */
    public static int indexOf(Object[] array, Object value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((startIndex < 0) || (startIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("startIndex");
        }
        int endIndex = startIndex + count;
        if ((count < 0) || (endIndex > array.length) )
        {
            throw new IndexOutOfBoundsException("count");
        }
        if (value == null)
        {
            for (int i = startIndex; i < endIndex; i++)
            {
                if (array[i] == null)
                {
                    return i;
                }
            }
        }
        else
        {
            for (int i = startIndex; i < endIndex; i++)
            {
                if (value.equals(array[i]))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Searches backward from startIndex over count elements, that is indices startIndex down to
     * startIndex-count+1, and returns the highest match or -1.
     */
    public static int lastIndexOf(int[] array, int value, int startIndex, int count)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        // An empty array returns -1 before the index checks, so any startIndex is accepted for it.
        if (array.length == 0)
        {
            return -1;
        }
        if ((startIndex < 0) || (startIndex >= array.length) )
        {
            throw new IndexOutOfBoundsException("startIndex");
        }
        // count may reach startIndex+1, which covers everything down to index 0. Example:
        // startIndex 4, count 3 gives endIndex 2 and checks 4, 3, 2.
        if ((count < 0) || (count > ((startIndex + 1))) )
        {
            throw new IndexOutOfBoundsException("count");
        }
        int endIndex = startIndex - count + 1;
        for (int i = startIndex; i >= endIndex; i--)
        {
            if (value == array[i])
            {
                return i;
            }
        }
        return -1;
    }
    
    public static void reverse(float[] array)
    {
        reverse(array, 0, array.length);
    }
    
    /**
     * Reverses array[index .. index+length-1] in place by swapping from both ends toward the
     * middle; the middle element of an odd-length range stays put. Example: index 1, length 4
     * swaps 1 with 4 and 2 with 3. A length of 0 leaves last below first, so nothing moves.
     */
    public static void reverse(float[] array, int index, int length)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new IndexOutOfBoundsException((index < 0)? "index" : "length");
        }
        // Also rejects an index beyond array.length, since the left side then goes negative while
        // length is at least 0.
        if ((array.length - index) < length)
        {
            throw new IndexOutOfBoundsException("length");
        }
        int last = index + length - 1; // this maps the first to last and then goes backwards.
        int first = index;
        while (first < last)
        {
            float temp = array[first]; // hold the first 
            array[first] = array[last]; // now put the last as the first
            array[last] = temp; // and the first is now last
            first++;
            last--;
        }
    }
    
    public static void reverse(Object[] array)
    {
        reverse(array, 0, array.length);
    }
    
    /**
     * Same swap loop as the float version, for reference elements.
     */
    public static void reverse(Object[] array, int index, int length)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new IndexOutOfBoundsException((index < 0)? "index" : "length");
        }
        if ((array.length - index) < length)
        {
            throw new IndexOutOfBoundsException("length");
        }
        int last = index + length - 1; // this maps the first to last and then goes backwards.
        int first = index;
        while (first < last)
        {
            Object temp = array[first]; // hold the first 
            array[first] = array[last]; // now put the last as the first
            array[last] = temp; // and the first is now last
            first++;
            last--;
        }
    }
    
    /**
     * Same swap loop as the float version, for int elements.
     */
    public static void reverse(int[] array, int index, int length)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new IndexOutOfBoundsException((index < 0)? "index" : "length");
        }
        if ((array.length - index) < length)
        {
            throw new IndexOutOfBoundsException("length");
        }
        int last = index + length - 1; // this maps the first to last and then goes backwards.
        int first = index;
        while (first < last)
        {
            int temp = array[first]; // hold the first 
            array[first] = array[last]; // now put the last as the first
            array[last] = temp; // and the first is now last
            first++;
            last--;
        }
    }

    
    public static void reverse(byte[] array)
    {
        reverse(array, 0, array.length);
    }
    
    /**
     * Same swap loop as the float version, for byte elements.
     */
    public static void reverse(byte[] array, int index, int length)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new IndexOutOfBoundsException((index < 0)? "index" : "length");
        }
        if ((array.length - index) < length)
        {
            throw new IndexOutOfBoundsException("length");
        }
        int last = index + length - 1; // this maps the first to last and then goes backwards.
        int first = index;
        while (first < last)
        {
            byte temp = array[first]; // hold the first 
            array[first] = array[last]; // now put the last as the first
            array[last] = temp; // and the first is now last
            first++;
            last--;
        }
    }
    
    public static void reverse(boolean[] array)
    {
        reverse(array, 0, array.length);
    }
    
    /**
     * Same swap loop as the float version, for boolean elements.
     */
    public static void reverse(boolean[] array, int index, int length)
    {
        if (array == null)
        {
            throw new NullPointerException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new IndexOutOfBoundsException((index < 0)? "index" : "length");
        }
        if ((array.length - index) < length)
        {
            throw new IndexOutOfBoundsException("length");
        }
        int last = index + length - 1; // this maps the first to last and then goes backwards.
        int first = index;
        while (first < last)
        {
            boolean temp = array[first]; // hold the first 
            array[first] = array[last]; // now put the last as the first
            array[last] = temp; // and the first is now last
            first++;
            last--;
        }
    }
    
    /**
     * Resets array[index .. index+length-1] to zero; Arrays.fill rejects a negative length with
     * IllegalArgumentException and an end past the array with ArrayIndexOutOfBoundsException.
     */
    public static void clear(byte[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, (byte) 0);
    }
    
    public static void clear(int[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, 0);
    }
    
    public static void clear(long[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, 0);
    }
    
    public static void clear(boolean[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, false);
    }
    
    /**
     * Sets the range to null, dropping the references it held.
     */
    public static void clear(Object[] array, int index, int length)
    {
        Arrays.fill(array, index, index + length, null);
    }
    
    /**
     * Fills the same index/length range with the given value.
     */
    public static void fill(byte[] array, int index, int length, byte value)
    {
        Arrays.fill(array, index, index + length, value);
    }
    
    /**
     * Sorts only array[index .. index+length-1] ascending; elements outside the range stay where
     * they are.
     */
    public static void sort(int[] array, int index, int length)
    {
        Arrays.sort(array, index, index + length);
    }

    public static void sort(byte[] array, int index, int length)
    {
        Arrays.sort(array, index, index + length);
    }

    public static void sort(int[] array)
    {
        Arrays.sort(array);
    }

    public static void sort(String[] array)
    {
        Arrays.sort(array);
    }

    public static void sort(String[] array, Comparator comparator)
    {
        Arrays.sort(array, comparator);
    }

    /**
     * Arrays.sort with a comparator is stable, so elements that compare equal keep their order.
     */
    public static void sort(Object[] array, Comparator comparator)
    {
        Arrays.sort(array, comparator);
    }

    /**
     * Returns a shallow copy of any int, byte, char, short, long, float or double array, or of any
     * reference array; for reference arrays, multidimensional ones included, only the outer array
     * is copied and its elements are shared. Any other argument, such as a boolean array or null,
     * yields null.
     */
    public static Object clone(Object array)
    {
        Object returnValue = null;
        if (array instanceof int[])
        {
            returnValue = ((int[])array).clone();
        }
        else if (array instanceof Object[])
        {
            returnValue = ((Object[])array).clone();
        }
        else if (array instanceof byte[])
        {
            returnValue = ((byte[])array).clone();
        }
        else if (array instanceof char[])
        {
            returnValue = ((char[])array).clone();
        }
        else if (array instanceof short[])
        {
            returnValue = ((short[])array).clone();
        }
        else if (array instanceof long[])
        {
            returnValue = ((long[])array).clone();
        }
        else if (array instanceof float[])
        {
            returnValue = ((float[])array).clone();
        }
        else if (array instanceof double[])
        {
            returnValue = ((double[])array).clone();
        }
        return returnValue;
    }
    
    /**
     * Reads each byte as unsigned by masking with 0xFF, so (byte)-1 becomes 255 and 0x7F stays
     * 127.
     */
    public static short[] toShortArray(byte[] bytes)
    {
        short ret[] = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            ret[i] = (short) ((0xFF) & bytes[i]);
        }
        return ret;
    }

    /**
     * Keeps only the low eight bits of each short: 255 becomes -1 and 256 becomes 0, undoing
     * toShortArray for values 0 to 255.
     */
    public static byte[] toByteArray(short[] shorts)
    {
        byte ret[] = new byte[shorts.length];
        for (int i = 0; i < ret.length; i++)
        {
            ret[i] = (byte) ((0xFF) & shorts[i]);
        }
        return ret;
    }
    
    /**
     * Reports whether value occurs as a contiguous run inside source. value must hold at least one
     * byte, since its first element is read before any length test; a null on either side gives
     * false.
     */
    public static boolean contains( byte[] source, byte[] value )
    {
        if (source == null || value == null)
        {
            return false;
        }
        byte firstValue = value[ 0 ];
        int sourcelen = source.length;
        int valuelen = value.length;
        if (valuelen > sourcelen)
        {
            return false;
        }
        boolean match;
        // Tries each position whose byte equals value[0], then compares the remaining value bytes
        // in order. Example: source {1,2,3,2,4}, value {2,4}: at i=1, source[2]=3 differs from 4;
        // at i=3, source[4]=4 matches, so the result is true.
        for (int i = 0; i < sourcelen; i++)
        {
            byte chr = source[ i ];
            if (chr != firstValue)
            {
                continue;
            }
            int j = i + 1;
            int endIndex = j + valuelen - 1;
            // A start this close to the end can't fit value, and every later start is closer
            // still, so the search stops with false.
            if (endIndex > sourcelen)
            {
                return false;
            }
            match = true;
            for( int k = 1; j < endIndex; j++, k++)
            {
                if (source[ j ] != value[ k ] )
                {
                    match = false;
                    break;
                }
            }
            if (match)
            {
                return true;
            }
        }
        return false;
    
    }
    
    /**
     * Checks that array[offset .. offset+length-1] lies inside the array: null gives
     * IllegalArgumentException, and a bad range gives IndexOutOfBoundsException naming the
     * offending part.
     */
    public static void checkBounds(byte[] array, int offset, int length)
    {
        if (array == null)
        {
            throw new IllegalArgumentException("bytes");
        }
        if (length < 0)
        {
            throw new IndexOutOfBoundsException("length");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException("offset");
        }
        // Example: a 10-byte array with offset 8 and length 3 fails because 8 > 7.
        if (offset > (array.length - length))
        {
            throw new IndexOutOfBoundsException("offset + length");
        }
    }

    /**
     * Same range checks for int arrays, but without a null test; a null array fails when its
     * length is read.
     */
    public static void checkBounds(int[] array, int offset, int length)
    {
        if (length < 0)
        {
            throw new IndexOutOfBoundsException("length");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException("offset");
        }
        if (offset > (array.length - length))
        {
            throw new IndexOutOfBoundsException("offset + length");
        }
    }

	/**
	 * Renders each byte as one character for a dump: control bytes 0x00-0x1F and 0x7F become '.',
	 * printable ASCII stays as it is, and bytes 0x80-0xFF land in U+0410..U+048F. Example: byte
	 * 0xC1 casts to char 0xFFC1, and adding 0x490 wraps to 0x0451.
	 */
	public static String arrayToString( byte[] bytes, int offset, int length ) {
		StringBuilder b = new StringBuilder();
		for( ; length > 0; length-- ) {
			// The byte-to-char cast sign-extends, so high bytes become 0xFF80..0xFFFF and never
			// fall in the 0x80-0x9F control range.
			char c = (char)bytes[ offset ];
			if (Character.isISOControl( c )) {
				c = '.';
			}
			else if (c > 127) {
				// sign-extended high bytes wrap around into the Cyrillic block
				c += 0x490;
			}
			b.append( c );
			offset++;
		}
		return b.toString();
	}

	/**
	 * Builds a dump with one line per 16 bytes: the hex values, then " | ", then the character
	 * view from arrayToString, then a newline. Example: offset 0 and length 20 give a 16-byte line
	 * and a 4-byte line; length 0 gives an empty string.
	 */
	public static String arrayToStringCombined( byte[] bytes, int offset, int length ) {
		StringBuilder b = new StringBuilder();
		int offsetAdd = 16;
		int done = offset + length;
		int currentOffset = offset;
		while(currentOffset < done) {
			
			// Shortens the final row to the bytes that are left, so nothing past offset+length is
			// read.
			if (currentOffset + offsetAdd > done){
				offsetAdd = done - currentOffset;
			}
			
			b.append( dumpArray(bytes, currentOffset, offsetAdd ) )
				.append(" | ")
				.append(arrayToString( bytes, currentOffset, offsetAdd ) )
				.append( "\n" );
			currentOffset += offsetAdd;
		}
		return b.toString();
	}

	/**
	 * Each byte goes through JavaUtil.toHexString with the argument 2, and every entry, the last
	 * included, is followed by a space.
	 */
	public static String dumpArray( byte[] bytes, int offset, int length ) {
		StringBuilder b = new StringBuilder();
		for( ; length > 0; length-- ) {
			b.append( JavaUtil.toHexString( bytes[offset], 2 ) ).append(" ");
			offset++;
		}
		return b.toString();
	}
    
    /**
     * Counts array levels in the runtime class: int[][] gives 2 and a non-array object gives 0;
     * null fails on getClass.
     */
    public static int getRank(Object array)
    {
        int ret = 0;
        Class clazz = array.getClass();
        while (clazz.isArray())
        {
            clazz = clazz.getComponentType();
            ret++;
        }
        return ret;
    }

    /**
     * Java arrays always start at 0, so after the checks the result is 0 for every valid
     * dimension.
     */
    public static int getLowerBound(Object array, int dimension)
    {
        if (array == null)
        {
            throw new IllegalArgumentException("array is null");
        }
        if ((dimension < 0) || (((getRank(array) - 1) < dimension)))
        {
            throw new IllegalArgumentException("invalid dimension");
        }
        return 0;
    }
    
    /**
     * Descends through element 0 of each outer level to reach the given dimension and returns that
     * sub-array's length minus 1. Example: new int[3][5] with dimension 1 gives 4. Jagged arrays
     * report the length of their first row, a null first row returns -1, and an empty outer level
     * makes Array.get throw.
     */
    public static int getUpperBound(Object array, int dimension)
    {
        if (array == null)
        {
            throw new IllegalArgumentException("array is null");
        }
        if ((dimension < 0) || (((getRank(array) - 1) < dimension)))
        {
            throw new IllegalArgumentException("invalid dimension");
        }
        for(int i = 0;i < dimension; i++)
        {
            array = Array.get(array, 0);
            if (array == null)
            {
                return -1;
            }
        }
        return Array.getLength(array) - 1;
    }
    
    /**
     * A null sub-array met on the way gives upper bound -1 and so a length of 0.
     */
    public static int getLength(Object array, int dimension)
    {
        //here don't check anything; getUpperBound will check the parameters.
        return 1 + getUpperBound(array, dimension);
    }
    
    /**
     * Array.set unwraps boxed values for primitive arrays and throws IllegalArgumentException when
     * the value can't be stored there.
     */
    public static void setValue(Object array, Object value, int index)
    {
    	Array.set(array, index, value);
    }

    /**
     * Creates an array of clazz and fills each slot with its own instance from clazz.newInstance,
     * so clazz needs an accessible no-argument constructor and must be a reference type for the
     * Object[] cast to succeed; construction failures propagate to the caller.
     */
    public static <T> T[] createArrayWithInitialization(Class<T> clazz, int length) throws InstantiationException, IllegalAccessException {
        Object[] ret = (Object[]) Array.newInstance(clazz, length);
        for(int i = 0;i < ret.length;i++) {
            ret[i] = clazz.newInstance();
        }
        return (T[])ret;
    }

    /**
     * Two-dimensional form: Array.newInstance with two lengths builds length1 rows of length2, and
     * each of the length1 times length2 slots gets its own instance.
     */
    public static <T> T[][] createArrayWithInitialization(Class<T> clazz, int length1, int length2) throws InstantiationException, IllegalAccessException {
        Object[][] ret = (Object[][]) Array.newInstance(clazz, length1, length2);
        for(int i = 0;i < length1;i++) {
            for(int j = 0;j < length2;j++) {
                ret[i][j] = clazz.newInstance();
            }
        }
        return (T[][])ret;
    }

    /**
     * Copies length elements as System.arraycopy does, but only between arrays of exactly the same
     * component type; any other pair throws NotImplementedException, even when the types are
     * assignable.
     */
    public static void arraycopy( Object src, int srcPos, Object dest, int destPos, int length )
    {
        if( src.getClass().getComponentType() != dest.getClass().getComponentType() )
            throw new NotImplementedException();
        // Each source element in the range is read and has Clone called on it, so none may be null
        // on this path.
        if( Struct.class.isAssignableFrom( src.getClass().getComponentType() ) )
        {
            // struct elements are cloned so the copies don't share state with the source
            for( int i = 0; i < length; i++ )
            {
                Struct s = (Struct)Array.get( src, srcPos+i );
                Array.set( dest, destPos+i, s.Clone() );
            }
        }
        else System.arraycopy( src, srcPos, dest, destPos, length );
    }
    
    /**
     * Adapts a Comparison to java.util.Comparator by handing each compare straight to its invoke
     * method, so it can be passed to sort(Object[], Comparator).
     */
    public static class FunctorComparer<T> implements Comparator<T>
    {
        private Comparison<T> comparison;

        public FunctorComparer(Comparison<T> comparison)
        {
            this.comparison = comparison;
        }

        @Override
        public int compare(T a, T b)
        {
            return comparison.invoke(a, b);
        }
        
    }
    
    /**
     * The enumerator keeps the given array itself, so later writes to the array show up in the
     * enumeration.
     */
    public static msArrayEnumerator getEnumerator(Object[] array)
    {
        return new msArrayEnumerator(array);
    }
}
