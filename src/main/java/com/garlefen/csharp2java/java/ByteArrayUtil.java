package com.garlefen.csharp2java.java;

import com.garlefen.csharp2java.System.NotImplementedException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Random;

/**
 * Garlefen util class to get/set values in a byte[]
 */
public class ByteArrayUtil {
	
	//Strings with heading 0
	private static final String zeroMatrix[] = { "", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000",
			"0000000000", "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000", "0000000000000000" };

	/**
	 * Get a signed byte from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @return
	 */
	public static byte getByte(byte[] array, int i) {
		return (byte) toLong(array, i, 1, true);
	}

	/**
	 * Get a signed short from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @param littleEndian
	 * @return
	 */
	public static short getShort(byte[] array, int i, boolean littleEndian) {
		return (short) toLong(array, i, 2, littleEndian);
	}

	/**
	 * Get a signed int from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @param littleEndian
	 * @return
	 */
	public static int getInt(byte[] array, int i, boolean littleEndian) {
		return (int) toLong(array, i, 4, littleEndian);
	}

	/**
	 * Get a float from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @param littleEndian
	 * @return
	 */
	public static float getFloat(byte[] array, int i, boolean littleEndian) {
		return Float.intBitsToFloat(getInt(array, i, littleEndian));
	}

	/**
	 * Get a long from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @param littleEndian
	 * @return
	 */
	public static long getLong(byte[] array, int i, boolean littleEndian) {
		return toLong(array, i, 8, littleEndian);
	}

	/**
	 * Get a double from position <code>i</code> from <code>array</code>
	 * 
	 * @param array
	 * @param i
	 *            Position
	 * @param littleEndian
	 * @return
	 */
	public static double getDouble(byte[] array, int i, boolean littleEndian) {
		return Double.longBitsToDouble(getLong(array, i, littleEndian));
	}

	/**
	 * Set a signed byte in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array Array
	 * @param i Position
	 * @return
	 */
	public static int setByte(byte value, byte[] array, int i) {
		return toByteArray(value, array, i, 1, true);
	}

	/**
	 * Set a signed short in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array Array
	 * @param i Position
	 * @param littleEndian
	 * @return
	 */
	public static int setShort(short value, byte[] array, int i, boolean littleEndian) {
		return toByteArray(value, array, i, 2, littleEndian);
	}

	/**
	 * Set a signed int in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array Array
	 * @param i Position
	 * @param littleEndian
	 * @return
	 */
	public static int setInt(int value, byte[] array, int i, boolean littleEndian) {
		return toByteArray(value, array, i, 4, littleEndian);
	}

	/**
	 * Set a float in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array
	 * @param i
	 * @param littleEndian
	 * @return
	 */
	public static int setFloat(float value, byte[] array, int i, boolean littleEndian) {
		return toByteArray(Float.floatToIntBits(value), array, i, 4, littleEndian);
	}

	/**
	 * Set a signed long in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array Array
	 * @param i Position
	 * @param littleEndian
	 * @return
	 */
	public static int setLong(long value, byte[] array, int i, boolean littleEndian) {
		return toByteArray(value, array, i, 8, littleEndian);
	}

	/**
	 * Set a signed double in position <code>i</code> in <code>array</code> to the value <code>value</code>
	 * @param value
	 * @param array Array
	 * @param i Position
	 * @param littleEndian
	 * @return
	 */
	public static int setDouble(double value, byte[] array, int i, boolean littleEndian) {
		return toByteArray(Double.doubleToLongBits(value), array, i, 8, littleEndian);
	}

	/**
	 * Generates an array with a byte
	 * 
	 * @param value
	 * @return
	 */
	public static byte[] toArray(byte value) {
		byte[] array = new byte[1];
		setByte(value, array, 0);
		return array;
	}

	/**
	 * Generates an array with a short
	 * 
	 * @param value
	 * @param littleEndian
	 * @return
	 */
	public static byte[] toArray(short value, boolean littleEndian) {
		byte[] array = new byte[2];
		setShort(value, array, 0, littleEndian);
		return array;
	}

	/**
	 * Generates an array with an int
	 * 
	 * @param value
	 * @param littleEndian
	 * @return
	 */
	public static byte[] toArray(int value, boolean littleEndian) {
		byte[] array = new byte[4];
		setInt(value, array, 0, littleEndian);
		return array;
	}

	/**
	 * Generates an array with a float
	 * 
	 * @param value
	 * @param littleEndian
	 * @return
	 */
	public static byte[] toArray(float value, boolean littleEndian) {
		byte[] array = new byte[4];
		setFloat(value, array, 0, littleEndian);
		return array;
	}
	
	/**
	 * Generates an array with a long
	 * 
	 * @param value
	 * @param littleEndian
	 * @return
	 */
	public static byte[] toArray(long value, boolean littleEndian) {
		byte[] array = new byte[8];
		setLong(value, array, 0, littleEndian);
		return array;
	}

	/**
	 * Generates an array with a double
	 * 
	 * @param value
	 * @param littleEndian
	 * @return
	 */
	public static byte[] toArray(double value, boolean littleEndian) {
		byte[] array = new byte[8];
		setDouble(value, array, 0, littleEndian);
		return array;
	}

	/**
	 * The position is a bit offset: byte-aligned reads start at array[bitOffset / 8], so the
	 * public getters pass a bit count and getInt(array, 16, ...) reads bytes 2..5. Little-endian
	 * reads need a multiple of 8 and throw NotImplementedException otherwise.
	 */
	private static long toLong(byte[] array, int bitOffset, int size, boolean littleEndian) {

		long value = 0;

		int index;

		if (littleEndian) {
			if (bitOffset % 8 == 0) {

				index = (bitOffset / 8);

				for (int i = size - 1; i >= 0; i--) {
					// Little-endian reads walk from the highest index down, so the last byte ends
					// up most significant; bytes 01 02 become 0x0201.
					value = (value << 8) | (((long) (array[index + i] & 0xFF)));
				}
			} else {
				throw new NotImplementedException();
			}
		} else {
			if (bitOffset % 8 == 0) {

				index = (bitOffset / 8);

				for (int i = 0; i < size; i++) {
					value = (value << 8) | (((long) (array[index + i] & 0xFF)));
				}
			} else {

				// Unaligned big-endian reads build each output byte from the low (8 - offset) bits
				// of one byte and the high offset bits of the next, so size + 1 bytes are read
				// from index onward.
				int offset = (bitOffset % 8);
				int offsetComp = (8 - offset);

				index = (bitOffset / 8);

				for (int i = 0; i < size; i++) {
					// With offset 3 and bytes 0b10110110 0b11100000, the byte built is 0b10110111.
					value = (value << 8) | (((long) ((byte) (array[index + i] << offset) & 0xFF | (byte) ((array[index + i + 1] & 0xFF) >> offsetComp) & 0xFF)));
				}
			}
		}

		return value;
	}

	/**
	 * Writes mirror toLong: the position is a bit offset and little-endian writes must be
	 * byte-aligned. The return value is always size, the number of bytes written.
	 */
	private static int toByteArray(long value, byte[] array, int bitOffset, int size, boolean littleEndian) {

		int index;

		index = bitOffset / 8;

		if (littleEndian) {
			if (bitOffset % 8 == 0) {
				for (int i = 0; i < size; i++) {
					array[index + i] = (byte) (value & 0xFF);
					// The unsigned shift keeps negative values from filling the upper bits with
					// ones; only the low size bytes are ever stored anyway.
					value = value >>> 8;
				}
			} else {
				throw new NotImplementedException();
			}
		} else {

			if (bitOffset % 8 == 0) {
				// Big-endian writes fill from the last index backward, so the least significant
				// byte lands at the highest address.
				for (int i = size - 1; i >= 0; i--) {
					array[index + i] = (byte) (value & 0xFF);
					value = value >>> 8;
				}
			} else {

				int offset = (bitOffset % 8);
				int offsetComp = (8 - offset);
				// mask keeps the top offset bits of the first byte, and maskComp keeps the low (8
				// - offset) bits of the last byte, so bits outside the written range survive.
				byte mask = (byte) (0xFF << offsetComp);
				byte maskComp = (byte) (0xFF >>> offset);

				byte z;
				byte y;
				byte x;

				// Each step rewrites bytes index+i and index+i+1, and the next step rewrites
				// index+i again, so the backward order matters. size + 1 bytes are touched in all.
				for (int i = size - 1; i >= 0; i--) {
					z = array[index + i + 1];
					y = array[index + i];
					x = (byte) (value & 0xFF);
					z = (byte) ((byte) (z & maskComp) | (x << offsetComp));
					y = (byte) ((byte) (y & mask) | (x & 0xFF) >> offset);
					array[index + i + 1] = z;
					array[index + i] = y;
					value = value >>> 8;
				}
			}
		}

		return size;
	}

	public static void randomBytes(byte[] array) {
		Random r = new Random();
		for (int i = 0; i < array.length;) {
			// One nextInt supplies up to four bytes, lowest byte first; x limits the last group to
			// the bytes left in the array.
			for (int x = Math.min(array.length - i, 4), l = r.nextInt(); x-- > 0; l >>= 8) {
				array[i++] = (byte) l;
			}
		}
	}

	/**
	 * The parameter sets the array length in bytes, not bits.
	 */
	public static byte[] randomBytes(int bitLength) {
		byte[] array = new byte[bitLength];
		randomBytes(array);
		return array;
	}

	/**
	 * This fills bitLength bits starting at bitOffset with random values. Whole bytes in between
	 * are replaced together, and partial bytes at either end go through setRandomBits so their
	 * other bits are kept. A length of zero or less changes nothing.
	 */
	public static void setRandom(byte[] array, int bitOffset, int bitLength) {

		if (bitLength <= 0)
			return;

		int ind1 = bitOffset / 8;
		// ind2 is the first byte index after the range; offsetComp is how many bits of the range
		// spill into byte ind2.
		int ind2 = (bitOffset + bitLength) / 8;
		int offset = bitOffset % 8;
		int offsetComp = (bitOffset + bitLength) % 8;

		if (offset == 0 && offsetComp == 0) {
			setRandomInterval(array, ind1, ind2);
		} else {

			if (offset != 0)
				ind1++;
			if (offsetComp != 0)
				ind2--;

			// After shrinking to whole bytes, ind3 < 0 means the range has no full byte in it; -2
			// means both ends fall inside the same byte.
			int ind3 = ind2 - ind1;

			if (ind3 >= 0) {
				setRandomInterval(array, ind1, offsetComp == 0 ? ind2 : ind2 + 1);
			}

			if (ind3 == -2) {
				byte x = array[ind1 - 1];
				x = setRandomBits(x, offset, bitLength);
				array[ind1 - 1] = x;

			} else if (ind3 >= -1) {

				if (offset != 0) {
					byte x = array[ind1 - 1];
					x = setRandomBits(x, offset, bitLength);
					array[ind1 - 1] = x;
				}

				// the end byte keeps its low (8 - offsetComp) bits
				if (offsetComp != 0) {
					byte x = array[ind2 + 1];
					x = setRandomBits(x, 0, offsetComp);
					array[ind2 + 1] = x;
				}
			}
		}
	}

	/**
	 * The mask has its highest bit fixed, then sets one more bit per remaining position while
	 * bitLength lasts. Bits under the mask come from a random byte and the rest keep x.
	 */
	private static byte setRandomBits(byte x, int bitOffset, int bitLength) {

		int mask = 1;
		int mask2 = 0;

		byte xRnd = getRandomByte();

		int i = 1;
		while (i < (8 - bitOffset)) {
			mask = (mask << 1) | ((bitLength-- - 1) > 0 ? 1 : 0);
			i++;
		}

		mask2 = mask2 ^ 0xFF;
		mask2 = mask2 ^ mask;

		x = (byte) (x & mask2);
		x = (byte) (x | (xRnd & mask));
		return x;
	}

	private static byte getRandomByte() {
		byte xRnd;
		// The shift by 8 discards the lowest byte of the random int before the cast.
		xRnd = (byte) (new Random().nextInt() >> 8);
		return xRnd;
	}

	private static void setRandomInterval(byte[] array, int ind1, int ind2) {

		// ind2 is exclusive: the interval [ind1, ind2) is overwritten.
		byte[] aux = new byte[ind2 - ind1];
		randomBytes(aux);
		System.arraycopy(aux, 0, array, ind1, ind2 - ind1);

	}

	/**
	 * These are identity tokens compared with ==; they carry no data.
	 */
	public static final class Format {

		private Format() {
		}

		public static final Format HEX = new Format();
		public static final Format HEX_0x = new Format();
		public static final Format CAST_HEX_0x = new Format();
		public static final Format DEC = new Format();

	}

	public enum Separator {
		NONE(""), SPACE(" "), DOT("."), COMMA(","), HYPHEN("-");

		private Separator(String symbol) {
			this.symbol = symbol;
		}

		public String getSymbol() {
			return symbol;
		}

		private String symbol;
	}

	public static final class Declaration {

		private Declaration(String template) {
			this.template = template;
		}

		public String getTemplate() {
			return template;
		}

		public static final Declaration JAVA = new Declaration(
				"/**\n * ${0} bytes (${1} bits)\n */\nprivate static final byte[] byteArray = ${2};");
		public static final Declaration NET = new Declaration(
				"//<summary>\n// ${0} bytes (${1} bits)\n//</summary>\nprivate static readonly byte[] byteArray = new byte[${0}] ${2};");
		public static final Declaration NONE = new Declaration(null);

		private String template;

	}

	/**
	 * A null array gives the marker "<NULL>". Braces are forced on when a JAVA or NET declaration
	 * is used, so the template's ${2} gets an array initializer. An unknown format writes only
	 * separators.
	 */
	public static String toString(byte[] array, Format format, Separator separator, boolean allowBraces, Declaration declaration) {

		if (array == null) {
			return "<NULL>";
		}

		StringBuffer result = new StringBuffer();

		boolean useBraces = allowBraces || declaration == Declaration.JAVA || declaration == Declaration.NET;

		if (useBraces) {
			result.append("{ ");
		}

		for (int i = 0; i < array.length; i++) {
			byte b = array[i];
			if (i != 0)
				result.append(separator.getSymbol());
			if (Format.HEX == format) {
				String s = Integer.toHexString(b & 0xFF);
				// toHexString gives one digit below 0x10, so a zero is padded in front, e.g. 0x0A
				// rather than 0xA.
				if (s.length() < 2) {
					result.append("0");
				}
				result.append(s.toUpperCase());
			} else if (Format.HEX_0x == format) {
				result.append("0x");
				String s = Integer.toHexString(b & 0xFF);
				if (s.length() < 2) {
					result.append("0");
				}
				result.append(s.toUpperCase());
			} else if (Format.CAST_HEX_0x == format) {
				result.append("(byte)0x");
				String s = Integer.toHexString(b & 0xFF);
				if (s.length() < 2) {
					result.append("0");
				}
				result.append(s.toUpperCase());
			} else if (Format.DEC == format) {
				// DEC prints the signed value, so 0xFF shows as -1.
				result.append(Long.toString(b));
			}
		}

		if (useBraces) {
			result.append(" }");
		}

		// The declaration must not be null; pass Declaration.NONE for plain output.
		String template = declaration.getTemplate();

		if (template != null && !"".equals(template)) {
			// ${0} is the byte count and ${1} the bit count, so 3 bytes give 3 and 24.
			return template.replace("${0}", array.length + "").replace("${1}", (8 * array.length) + "").replace("${2}", result.toString());
		} else {
			return result.toString();
		}
	}

	public static void printByteArray(byte[] sgh, int rowLenght) {
		System.out.print("(byte)");
		for (int i = 0; i < sgh.length; i++) {
			printByte(sgh[i]);
			// A new row, starting again with the "(byte)" prefix, begins after every rowLenght
			// bytes except after the last byte.
			if (i % rowLenght == rowLenght - 1 && i != sgh.length - 1) {
				System.out.print(",\n(byte)");
			} else if (i != sgh.length - 1) {
				System.out.print(", (byte)");
			}
		}
		System.out.println("");
	}

	public static String getByteInHexa(byte byteA) {
		String result;
		result = "0x";
		int a = byteA;
		if (a >= 0) {
			int b = a / 16;
			int c = a - b * 16;
			result = result + String.valueOf(b);
			char e[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			result = result + String.valueOf(e[c]);
		} else {
			// Negative bytes are shifted by 128 so the high nibble indexes from 8; -1 gives 127,
			// which is b = 7 → 'F' and c = 15 → 'F', printing 0xFF.
			a += 128;
			int b = a / 16;
			int c = a - b * 16;
			char d[] = { '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			result += String.valueOf(d[b]);
			char e[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			result = result + String.valueOf(e[c]);
		}
		return result;
	}

	private static void printByte(byte b) {
		System.out.print(getByteInHexa(b));
	}

	public static String toString(byte[] fbuf) {

		if (fbuf == null) {
			return "<null>";
		}

		StringBuffer s = new StringBuffer();
		s.append("{");
		for (int i = 0, l = fbuf.length; i < l; i++) {
			s.append(getByteInHexa(fbuf[i])).append(i < l - 1 ? "," : "");
		}
		s.append("}");
		return s.toString();
	}

	/**
	 * Unlike java.util.Arrays.equals, two nulls compare as unequal.
	 */
	public static boolean equals(byte[] b, byte[] a) {

		if (b == null || a == null) {
			return false;
		}

		int l;
		if ((l = b.length) != a.length) {
			return false;
		}

		for (int i = 0; i < l; i++) {
			if (b[i] != a[i]) {
				return false;
			}
		}

		return true;
	}

	public static String getAsHexString(short a) {
		String s = Integer.toHexString(a & (0xffff)).toUpperCase();
		// zeroMatrix supplies the leading zeros, so the result always has a fixed width: 4 digits
		// for short, 8 for int, 16 for long, 2 per byte.
		return zeroMatrix[4 - s.length()] + s;
	}

	public static String getAsHexString(int a) {
		String s = Integer.toHexString(a).toUpperCase();
		return zeroMatrix[8 - s.length()] + s;
	}

	public static String getAsHexString(long a) {
		String s = Long.toHexString(a).toUpperCase();
		return zeroMatrix[16 - s.length()] + s;
	}

	public static String getAsHexString(byte[] a) {

		if (a == null) {
			return "";
		}

		StringBuffer result = new StringBuffer();

		for (int i = 0; i < a.length; i++) {
			String s = Integer.toHexString(a[i] & (0xff)).toUpperCase();
			result.append(zeroMatrix[2 - s.length()]).append(s);
		}

		return result.toString().toUpperCase();
	}

	public static void reverse(byte[] b) {
		if (b == null) {
			return;
		}

		byte temp;
		int ini = 0;
		int end = b.length - 1;

		while (end > ini) {
			temp = b[end];
			b[end--] = b[ini];
			b[ini++] = temp;
		}
	}

	/**
	 * This reverses the caller's array in place when rev is set. It reads a big-endian scale from
	 * bytes 0..3 and a two's-complement unscaled value from the remaining bytes. The parameter i
	 * is never used.
	 */
	public static BigDecimal getDecimal(byte[] b, int i, boolean rev) {

		if (rev) {
			reverse(b);
		}

		int scale = getInt(b, 0, false);
		byte[] bi = new byte[b.length - 4];
		System.arraycopy(b, 4, bi, 0, bi.length);
		BigInteger biR = new BigInteger(bi);

		return new BigDecimal(biR, scale);
	}

	public static byte[] toByteArray(BigDecimal val, boolean littleEndian) {
		int k = val.scale();
		// The unscaled value must fit in 12 bytes; it is stored right-aligned and padded with its
		// sign, so a negative value reads back as itself.
		byte[] i = val.unscaledValue().toByteArray();
		byte[] r = new byte[16];
		if (val.signum() < 0)
			java.util.Arrays.fill(r, 4, 16 - i.length, (byte) 0xFF);
		r[0] = (byte) (k >>> 24);
		r[1] = (byte) (k >>> 16);
		r[2] = (byte) (k >>> 8);
		r[3] = (byte) (k >>> 0);
		System.arraycopy(i, 0, r, 16 - i.length, i.length);
		if (littleEndian)
			reverse(r);
		return r;
	}

	
	/**
	 * Send a specified list reference the equivalent array <code>java.lang.Byte</code>
	 * to a array <code>byte</code>;
	 * @param list list reference the equivalent array <code>java.lang.Byte</code>to obtain A array <code>byte</code>
     * @return an <code>array</code> of primitive a <code>byte</code> values containing
	 *              the values in <code>list</code>
	 */
	public static byte[] toPrimitive(java.util.List<Byte> list) {
		return toPrimitive(list.toArray(new Byte[]{}));
	}

	/**
	 * Send a specified array reference the equivalent array <code>java.lang.Byte</code>  
	 * to a array <code>byte</code>;
	 * @param array array reference the equivalent array <code>java.lang.Byte</code>to obtain A array <code>byte</code>
     * @return an <code>array</code> of primitive a <code>byte</code> values containing
	 *              the values in <code>array</code>
	 */
	public static byte[] toPrimitive(Byte[] array) {
		// A null element throws NullPointerException during unboxing.
		if (array == null) {
			return null;
		} else if (array.length == 0) {
			return new byte[0];
		}

		byte[] result = new byte[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i].byteValue();
		}
		return result;
	}

	/**
	 * Send a specified list reference the equivalent array <code>java.lang.Integer</code>  
	 * to a array <code>int</code>;
	 * @param list list reference the equivalent array <code>java.lang.Integer</code>to obtain A array <code>int</code>
     * @return an <code>array</code> of primitive a <code>int</code> values containing
	 *              the values in <code>list</code>
	 */
	public static int[] toPrimitiveInt(java.util.List<Integer> list) {
		return toPrimitive(list.toArray(new Integer[]{}));
	}	

	/**
	 * Send a specified list reference the equivalent array <code>java.lang.Character</code>  
	 * to a array <code>char</code>;
	 * @param list list reference the equivalent array <code>java.lang.Character</code>to obtain A array <code>char</code>
     * @return an <code>array</code> of primitive a <code>char</code> values containing
	 *              the values in <code>list</code>
	 */
	public static char[] toPrimitiveChar(java.util.List<Character> list) {
		return toPrimitive(list.toArray(new Character[]{}));
	}
	
	/**
	 * Send a specified array reference the equivalent array <code>java.lang.Integer</code>
	 * to a array <code>int</code>;
	 * @param array array reference the equivalent array <code>java.lang.Integer</code>to obtain A array <code>int</code>
     * @return an <code>array</code> of primitive a <code>int</code> values containing
	 *              the values in <code>array</code>
	 */
	public static int[] toPrimitive(Integer[] array) {
		if (array == null) {
			return null;
		} else if (array.length == 0) {
			return new int[0];
		}

		int[] result = new int[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i].intValue();
		}
		return result;
	}

	/**
	 * Send a specified array reference the equivalent array <code>Character</code>  
	 * to a array <code>char</code>;
	 * @param array array reference the equivalent array <code>java.lang.Character</code>to obtain A array <code>char</code>
     * @return an <code>array</code> of primitive a <code>char</code> values containing
	 *              the values in <code>array</code>
	 */
	public static char[] toPrimitive(Character[] array) {
		if (array == null) {
			return null;
		} else if (array.length == 0) {
			return new char[0];
		}

		char[] result = new char[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i].charValue();
		}
		return result;
	}

	/**
	 * Send a specified array reference the equivalent array <code>Float</code>  
	 * to a array <code>float</code>;
	 * @param array array reference the equivalent array <code>java.lang.Float</code>to obtain A array <code>float</code>
     * @return an <code>array</code> of primitive a <code>float</code> values containing
	 *              the values in <code>array</code>
	 */
	public static float[] toPrimitive(Float[] array) {
		if (array == null) {
			return null;
		} else if (array.length == 0) {
			return new float[0];
		}

		float[] result = new float[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i].floatValue();
		}
		return result;
	}
	
	
}
