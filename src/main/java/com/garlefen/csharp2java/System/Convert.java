/*
 * Converts values among Java boxed primitives, BigDecimal, String and DateTime, and also handles
 * Base64 text, radix formatting and parsing, and Date output. Each toX(Object) dispatcher returns
 * a default for null. Otherwise it asks getType for the value's exact runtime class and forwards
 * to the typed overload for that class. Most dispatchers end in NotImplementedException for
 * classes they do not list, while toString(Object) falls back to the value's own toString.
 * Overloads without a CultureInfo pass CultureInfo.CurrentCulture, and text parsing and formatting
 * go to msByte, msShort, msInt, msLong, msDecimal and msDouble; byte, Int16 and UInt16 conversions
 * of floating or decimal input round through toInt32(Double), ties to even, and then reuse the
 * integer range checks.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.java.Base64Encoding;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All members are static, so callers use the class directly and no instance state is shared
 * between calls.
 */
public class Convert {
	/**
	 * Lists the exact runtime classes the Object dispatchers switch on; ObjectClass is the
	 * fallback for any other class, including subclasses of listed ones, because matching compares
	 * classes for equality.
	 */
	private enum ConvertTypes {
		BooleanClass(Boolean.class), 
		CharClass(Character.class), 
		ByteClass(Byte.class), 
		ShortClass(Short.class), 
		IntClass(Integer.class), 
		LongClass(Long.class), 
		FloatClass(Float.class),
		DoubleClass(Double.class), 
		DecimalClass(BigDecimal.class), 
		StringClass(String.class),
		DateTimeClass(DateTime.class), 
		ObjectClass(Object.class);
		/**
		 * The class a value must have exactly to map to this constant.
		 */
		private Class<?> clazz;	
		ConvertTypes(Class<?> clazz) {
			this.clazz = clazz;	
		}
	}

	/**
	 * Returns the first constant whose class equals the value's runtime class, else ObjectClass; a
	 * BigDecimal subclass therefore maps to ObjectClass. value must be non-null, and every Object
	 * dispatcher checks for null before calling.
	 */
	private static ConvertTypes getType(Object value) {
		for (ConvertTypes e : ConvertTypes.values()) {
			if (e.clazz.equals(value.getClass())) {
				return e;
			}
		}
		return ConvertTypes.ObjectClass;
	}
	
	/**
	 * Always throws; callers still write a return statement after the call because the compiler
	 * cannot see that this method never returns normally.
	 */
	private static void throwNotImplementedException() {
		throw new NotImplementedException();
	}
	
	/**
	 * The 64 symbols of the standard Base64 alphabet, index 0 first.
	 */
	static final String base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * Only an interface listed directly on the value's own class counts, found by comparing names
	 * with IConvertible; getInterfaces does not return one inherited from a superclass. A null
	 * value throws NullPointerException at getClass. The target must be one of eleven classes:
	 * Boolean, Character, Integer, Short, Long, Double, Float, BigDecimal, DateTime, Byte or
	 * String; anything else, including primitive class objects such as int.class, throws
	 * IllegalArgumentException.
	 */
	public static Object changeType(Object value, Class conversionType, CultureInfo provider) {
		Class[] interfaces = value.getClass().getInterfaces();
		
		boolean implIConvert = false;
		
		// The loop does not stop at the first match; entries from getInterfaces are interfaces, so
		// the name test is what decides.
		for(int i = 0 ; i < interfaces.length ; i++) {
			boolean isInterface = interfaces[i].isInterface();
			boolean iConvertName = interfaces[i].getName().compareTo(IConvertible.class.getName()) == 0;
			
			if(isInterface && iConvertName) {
				implIConvert = true;
			}
		}

		if (!implIConvert)
			throw new IllegalArgumentException("object is not of type IConvertible");
		
			
		// Identity comparison on Class objects: a subclass of a listed target class does not match
		// and falls to the final exception.
		if( conversionType == Boolean.class )
			return ((IConvertible)value).toBoolean(provider);
		else if( conversionType == Character.class )
			return ((IConvertible)value).toChar(provider);
		else if( conversionType == Integer.class )
			return ((IConvertible)value).toInt32(provider);
		else if( conversionType == Short.class )
			return ((IConvertible)value).toInt16(provider);
		else if( conversionType == Long.class )
			return ((IConvertible)value).toInt64(provider);
		else if( conversionType == Double.class )
			return ((IConvertible)value).toDouble(provider);
		else if( conversionType == Float.class )
			return ((IConvertible)value).toSingle(provider);
		else if( conversionType == BigDecimal.class )
			return ((IConvertible)value).toDecimal(provider);
		else if( conversionType == DateTime.class )
			return ((IConvertible)value).toDateTime(provider);
		else if( conversionType == Byte.class )
			return ((IConvertible)value).toByte(provider);
		else if( conversionType == String.class )
			return ((IConvertible)value).toString(provider);
		else
			throw new IllegalArgumentException("Invalid parameter for type change");
	}

	/**
	 * Same IConvertible check as the Class overload, but the target is chosen by TypeCode.
	 * Unsigned codes reuse the signed conversion of the same width, e.g. UINT_32 calls toInt32,
	 * and both S_BYTE and BYTE call toByte; any code not named here throws
	 * IllegalArgumentException.
	 */
	public static Object changeType(Object value, TypeCode code, CultureInfo provider) {
		Class[] interfaces = value.getClass().getInterfaces();
		
		boolean implIConvert = false;
		
		for(int i = 0 ; i < interfaces.length ; i++) {
			boolean isInterface = interfaces[i].isInterface();
			boolean iConvertName = interfaces[i].getName().compareTo(IConvertible.class.getName()) == 0;
			
			if(isInterface && iConvertName) {
				implIConvert = true;
			}
		}

		if (!implIConvert)
			throw new IllegalArgumentException("object is not of type IConvertible");
		
			
		if( code == TypeCode.BOOLEAN )
			return ((IConvertible)value).toBoolean(provider);
		else if( code == TypeCode.CHAR )
			return ((IConvertible)value).toChar(provider);
		else if( code == TypeCode.INT_32 || code == TypeCode.UINT_32 )
			return ((IConvertible)value).toInt32(provider);
		else if( code == TypeCode.INT_16 || code == TypeCode.UINT_16 )
			return ((IConvertible)value).toInt16(provider);
		else if( code == TypeCode.INT_64 || code == TypeCode.UINT_64 )
			return ((IConvertible)value).toInt64(provider);
		else if( code == TypeCode.DOUBLE )
			return ((IConvertible)value).toDouble(provider);
		else if( code == TypeCode.SINGLE )
			return ((IConvertible)value).toSingle(provider);
		else if( code == TypeCode.DECIMAL )
			return ((IConvertible)value).toDecimal(provider);
		else if( code == TypeCode.DATE_TIME )
			return ((IConvertible)value).toDateTime(provider);
		else if( code == TypeCode.BYTE || code == TypeCode.S_BYTE )
			return ((IConvertible)value).toByte(provider);
		else if( code == TypeCode.STRING )
			return ((IConvertible)value).toString(provider);
		else
			throw new IllegalArgumentException("Invalid parameter for type change");
	}

	/**
	 * Casts without checking, so a value that is not IConvertible throws ClassCastException and
	 * null throws NullPointerException.
	 */
	public static int GetTypeCode(Object value) {
		return ((IConvertible)value).GetTypeCode();
	}

	/**
	 * Null gives false; each listed class goes to its typed overload, while DateTime and unlisted
	 * classes reach the NotImplementedException fallback.
	 */
	public static boolean toBoolean(Object value) {
		if (value == null) {
			return false;
		} else {
			switch (getType(value)) {
				case BooleanClass:
					return toBoolean((Boolean) value);
				case CharClass:
					return toBoolean((Character) value);
				case ByteClass:
					return toBoolean((Byte) value);
				case ShortClass:
					return toBoolean((Short) value);
				case IntClass:
					return toBoolean((Integer) value);
				case LongClass:
					return toBoolean((Long) value);
				case FloatClass:
					return toBoolean((Float) value);
				case DoubleClass:
					return toBoolean((Double) value);
				case DecimalClass:
					return toBoolean((BigDecimal) value);
				case StringClass:
					return toBoolean((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return false;
	}

	/**
	 * Like the other wrapper-typed overloads, this unboxes its argument, so a null passed with
	 * this static type throws NullPointerException instead of getting the null default of the
	 * Object dispatcher.
	 */
	public static boolean toBoolean(Boolean value) {
		return value;
	}
	public static boolean toBoolean(Byte value) {
		// Any nonzero value, negatives included, gives true, e.g. (byte) -1 is true.
		return value != 0;
	}

	/**
	 * Compares the character code with 0, so the digit '0' (code 48) gives true; only the
	 * character with code 0 gives false.
	 */
	public static boolean toBoolean(Character value) {
		return value != 0;
	}

	public static boolean toBoolean(Short value) {
		return value != 0;
	}

	public static boolean toBoolean(Integer value) {
		return value != 0;
	}

	public static boolean toBoolean(Long value) {
		return value != 0;
	}

	/** Parses a String as a boolean value.
	 * @param value The String to parse; may be null.
	 * @return true if value equals "true" ignoring case, otherwise false.
	 */
	public static boolean toBoolean(String value) {
		if (value == null) {
			return false;
		} else {
			return Boolean.parseBoolean(value);
		}
	}

	public static boolean toBoolean(Float value) {
		return value != 0;
	}

	/**
	 * NaN compares unequal to 0 and yields true; both 0.0 and -0.0 give false.
	 */
	public static boolean toBoolean(Double value) {
		return value != 0;
	}

	public static boolean toBoolean(BigDecimal value) {
	    // signum ignores the scale, so a zero such as 0.00 also yields false.
	    return value.signum() != 0;
	}
	/**
	 * Null gives the character with code 0; DateTime and unlisted classes reach the fallback, and
	 * Boolean, Float, Double and BigDecimal throw NotImplementedException through their typed
	 * overloads.
	 */
	public static char toChar(Object value) {
    	if(value == null)
    		return (char) 0;
    	else {
    		switch (getType(value)) {
    			case BooleanClass: 
    				return toChar((Boolean) value);
    			case CharClass: 
    				return toChar((Character) value);
    			case ByteClass: 
    				return toChar((Byte) value);
    			case ShortClass: 
    				return toChar((Short) value);
    			case IntClass:
    				return toChar((Integer) value);
    			case LongClass: 
    				return toChar((Long) value);
    			case FloatClass: 
    				return toChar((Float) value);
    			case DoubleClass: 
    				return toChar((Double) value);
    			case DecimalClass: 
    				return toChar((BigDecimal) value);
    			case StringClass: 
    				return toChar((String) value);
			default:
				break;

    		}
    	}
    	throwNotImplementedException();
    	return (char) 0;
    }
	
	/**
	 * Boolean has no character mapping here and always throws NotImplementedException.
	 */
	public static char toChar(Boolean value) {
		throwNotImplementedException();
		return (char) 0;
	}

	public static char toChar(Character value) {
		return value;
	}

	/**
	 * Only 0..127 is accepted; without the check a negative byte would sign-extend to a large
	 * code, e.g. -1 to 65535.
	 */
	public static char toChar(Byte value) {
		if (value < 0) {
			throw new NumberFormatException("Overflow_Char");
		} else {
			return (char) value.byteValue();
		}
	}

	/**
	 * Rejects negatives, so 0..32767 keeps the same code; (char) -1 would be 65535.
	 */
	public static char toChar(Short value) {
		if (value < 0) {
			
			throw new NumberFormatException("Overflow_Char");
		} else {
			return (char) value.shortValue();
		}
	}

	
	/**
	 * Accepts 0..65535; e.g. 65 gives 'A' and 65536 throws NumberFormatException.
	 */
	public static char toChar(Integer value) {
		if (value < Character.MIN_VALUE || value > Character.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Char");
		} else {
			return (char) value.intValue();
		}
	}
	
	public static char toChar(Long value) {
		if (value < Character.MIN_VALUE || value > Character.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Char");
		} else {
			return (char) value.longValue();
		}
	}
	
	/**
	 * Requires exactly one character: null throws IllegalArgumentException, while "" or "ab" throw
	 * FormatException.
	 */
	public static char toChar(String value) {
        if (value == null) {
        	throw new IllegalArgumentException("value");
        }
        if (value.length() != 1) {
            throw new FormatException();
        }
        return value.charAt(0);
    }
	
	/**
	 * Float input, like Double, BigDecimal and Boolean, has no char conversion here and always
	 * throws.
	 */
	public static char toChar(Float value) {
		throwNotImplementedException();
		return (char) 0;
	}
	
	public static char toChar(Double value) {
		throwNotImplementedException();
		return (char) 0;
	}
	
	public static char toChar(BigDecimal value) {
		throwNotImplementedException();
		return (char) 0;
	}
	
	/**
	 * Every typed DateTime overload in this class throws NotImplementedException, apart from
	 * toDateTime(DateTime) and the toString overloads.
	 */
	public static char toChar(DateTime value) {
		throwNotImplementedException();
		return (char) 0;
	}

	public static byte toByte(Object value) {
		return toByte(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; the numeric typed overloads check the signed byte range -128..127 and throw
	 * NumberFormatException outside it.
	 */
	public static byte toByte(Object value, CultureInfo provider) {
		if (value == null) {
			return (byte) 0;
		} else {
			switch (getType(value)) {
				case BooleanClass:
					return toByte((Boolean) value);
				case CharClass:
					return toByte((Character) value);
				case ByteClass:
					return toByte((Byte) value);
				case ShortClass:
					return toByte((Short) value);
				case IntClass:
					return toByte((Integer) value);
				case LongClass:
					return toByte((Long) value);
				case FloatClass:
					return toByte((Float) value);
				case DoubleClass:
					return toByte((Double) value);
				case DecimalClass:
					return toByte((BigDecimal) value);
				case StringClass:
					return toByte((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return (byte) 0;
	}

	public static byte toByte(Boolean value) {
		return (byte) (value ? 1 : 0);
	}

	public static byte toByte(Byte value) {
		return value;
	}

	/**
	 * char has no negative values, so only the upper bound needs checking; codes 128 and above
	 * throw.
	 */
	public static byte toByte(Character value) {
		if (value > Byte.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Byte");
		} else {
			return (byte) value.charValue();
		}
	}

	public static byte toByte(Short value) {
		if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Byte");
		} else {
			return value.byteValue();
		}
	}


	/**
	 * Accepts -128..127; e.g. 128 throws NumberFormatException while -128 is returned as is.
	 */
	public static byte toByte(Integer value) {
		if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Byte");
		} else {
			return value.byteValue();
		}
	}
	
	public static byte toByte(Long value) {
		if(value < Byte.MIN_VALUE || value > Byte.MAX_VALUE)
			throw new NumberFormatException("Overflow_Byte");
		else
			return value.byteValue();
	}

	/**
	 * Widens to double and goes through the Double overload, so the same rounding and range check
	 * apply.
	 */
	public static byte toByte(Float value) {
		return toByte((double) value);
	}

	/**
	 * Rounds with toInt32(Double), ties to even, then boxes to Integer so the Integer overload
	 * does the byte check with NumberFormatException; the primitive toByte(int) would throw
	 * ClassCastException instead. E.g. 126.5 gives 126, while 127.5 rounds to 128 and throws.
	 */
	public static byte toByte(Double value) {
		return toByte((Integer) toInt32(value));
	}
	
	/**
	 * Goes through doubleValue, so a very precise decimal is first rounded to the nearest double.
	 */
	public static byte toByte(BigDecimal value) {
		return toByte((Integer) toInt32(value));
	}

	public static byte toByte(String value) {
		return toByte(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0 rather than an error; other text is parsed by msByte with the given culture.
	 */
	public static byte toByte(String value, CultureInfo provider) {
		if (value == null) {
			return (byte) 0;
		} else {
			return msByte.parse(value, provider);
		}
	}

	public static byte toByte(DateTime value) {
		throwNotImplementedException();
		return (byte) 0;
	}

	public static short toInt16(Object value) {
		return toInt16(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; the numeric typed overloads throw NumberFormatException outside -32768..32767,
	 * and DateTime or unlisted classes reach the fallback.
	 */
	public static short toInt16(Object value, CultureInfo provider) {
		if (value == null) {
			return (short) 0;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toInt16((Boolean) value);
				case CharClass: 
					return toInt16((Character) value);
				case ByteClass:
					return toInt16((Byte) value);
				case ShortClass:
					return toInt16((Short) value);
				case IntClass: 
					return toInt16((Integer) value);
				case LongClass:
					return toInt16((Long) value);
				case FloatClass: 
					return toInt16((Float) value);
				case DoubleClass:
					return toInt16((Double) value);
				case DecimalClass: 
					return toInt16((BigDecimal) value);
				case StringClass:
					return toInt16((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return (short) 0;
	}

	public static short toInt16(Boolean value) {
		return (short) (value ? 1 : 0);
	}

	/**
	 * Codes above 32767, e.g. 40000, throw because they do not fit a signed short.
	 */
	public static short toInt16(Character value) {
		if (value > Short.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Int16");
		} else {
			return (short) value.charValue();
		}
	}

	/**
	 * Every byte fits a short, so no check is needed and the sign is kept.
	 */
	public static short toInt16(Byte value) {
		return value.shortValue();
	}

	/**
	 * Accepts -32768..32767; 32768 throws NumberFormatException.
	 */
	public static short toInt16(Integer value) {
		if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
			throw new NumberFormatException("Overflow_Int16");
		} else {
			return value.shortValue();
		}
	}
	
	public static short toInt16(Short value) {
		return value;
	}
	
	public static short toInt16(Long value) {
		if(value < Short.MIN_VALUE || value > Short.MAX_VALUE)
			throw new NumberFormatException("Overflow_Int16");
		else
			return value.shortValue();
	} 

	public static short toInt16(Float value)
	{
		return toInt16((double)value);
	}

	/**
	 * toInt32 returns int, which is boxed to select toInt16(Integer), so rounding ties to even
	 * happens first and the short range check second; 32767.5 rounds to 32768 and throws.
	 */
	public static short toInt16(Double value) {
		return toInt16(toInt32(value));
	}

	public static short toInt16(BigDecimal value) {
		return toInt16(toInt32(value));
	}

	public static short toInt16(String value) {
		return toInt16(value, CultureInfo.CurrentCulture);
	}

	public static short toInt16(String value, CultureInfo provider) {
		if (value == null) {
			return (short) 0;
		} else {
			return msShort.parse(value, provider);
		}
	}
	
	/**
	 * Short.parseShort enforces the short range in the given base, so "8000" in base 16 (32768)
	 * throws NumberFormatException; null gives 0.
	 */
	public static short toInt16(String value, int fromBase) {
		if (value == null) {
			return (short) 0;
		} else {
			return Short.parseShort(value, fromBase);
		}
	}

	public static short toInt16(DateTime value) {
		throwNotImplementedException();
		return (short) 0;
	}

	public static int toUInt16(Object value) {
		return toUInt16(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Unsigned 16-bit results are returned as int so the full range 0..65535 fits.
	 */
	public static int toUInt16(Object value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toUInt16((Boolean) value);
				case CharClass: 
					return toUInt16((Character) value);
				case ByteClass: 
					return toUInt16((Byte) value);
				case ShortClass: 
					return toUInt16((Short) value);
				case IntClass: 
					return toUInt16((Integer) value);
				case LongClass: 
					return toUInt16((Long) value);
				case FloatClass: 
					return toUInt16((Float) value);
				case DoubleClass: 
					return toUInt16((Double) value);
				case DecimalClass: 
					return toUInt16((BigDecimal) value);
				case StringClass: 
					return toUInt16((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return 0;
	}

	public static int toUInt16(Boolean value) {
		return (value ? 1 : 0);
	}

	/**
	 * char is already unsigned 16-bit, so every code fits without a check.
	 */
	public static int toUInt16(Character value) {
		return value.charValue();
	}

	/**
	 * Widens to int and uses the Integer overload, so any negative byte throws, e.g. -1.
	 */
	public static int toUInt16(Byte value) {
		return toUInt16(value.intValue());
	}

	/**
	 * Rejects negatives; every non-negative short is below 65535, so no upper check is needed.
	 */
	public static int toUInt16(Short value) {
		if (value < 0) {
			throw new NumberFormatException("Overflow_UInt16");
		} else {
			return value.intValue();
		}
	}

	/**
	 * Rejects values outside 0..65535, e.g. 70000 or -5.
	 */
	public static int toUInt16(Integer value) {
		if (value < 0 || value > 65535) {
			throw new NumberFormatException("Overflow_UInt16");
		} else {
			return value.intValue();
		}
	}
	
	public static int toUInt16(Long value) {
		if(value < 0 || value > 65535)
			throw new NumberFormatException("Overflow_UInt16");
		else
			return value.intValue();
	}

	public static int toUInt16(Float value) {
		return toUInt16((double) value);
	}

	/**
	 * Rounds ties to even through toInt32, then range-checks as an Integer; 65535.5 rounds to
	 * 65536 and throws.
	 */
	public static int toUInt16(Double value) {
		return toUInt16(toInt32(value));
	}

	public static int toUInt16(BigDecimal value) {
		return toUInt16(toInt32(value));
	}

	public static int toUInt16(String value) {
		return toUInt16(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Parses with msInt and then applies the unsigned range check, so "-1" is read but rejected.
	 */
	public static int toUInt16(String value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			return toUInt16(msInt.parse(value, provider));
		}
	}

	public static int toUInt16(DateTime value) {
		throwNotImplementedException();
		return 0;
	}

	public static int toInt32(Object value) {
		return toInt32(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; Long input is range-checked, floating and decimal input is rounded ties to
	 * even, and DateTime or unlisted classes reach the fallback.
	 */
	public static int toInt32(Object value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toInt32((Boolean) value);
				case CharClass: 
					return toInt32((Character) value);
				case ByteClass: 
					return toInt32((Byte) value);
				case ShortClass: 
					return toInt32((Short) value);
				case IntClass: 
					return toInt32((Integer) value);
				case LongClass: 
					return toInt32((Long) value);
				case FloatClass: 
					return toInt32((Float) value);
				case DoubleClass: 
					return toInt32((Double) value);
				case DecimalClass: 
					return toInt32((BigDecimal) value);
				case StringClass: 
					return toInt32((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return 0;
	}

	public static int toInt32(Boolean value) {
		return (value ? 1 : 0);
	}

	public static int toInt32(Character value) {
		return value.charValue();
	}

	/**
	 * Boxes the primitive so the Character overload returns the character code, e.g. 'A' gives 65.
	 */
	public static int toInt32(char value) {
		return toInt32(new Character(value));
	}

	public static int toInt32(Byte value) {
		return value.intValue();
	}

	public static int toInt32(Short value) {
		return value.intValue();
	}

	public static int toInt32(Integer value) {
		return value.intValue();
	}
	
	/**
	 * Accepts Integer.MIN_VALUE..Integer.MAX_VALUE; e.g. 2147483648L throws.
	 */
	public static int toInt32(Long value) {
		if(value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
			throw new NumberFormatException("Overflow_Int32");
		else 
			return value.intValue();
	}

	/**
	 * Widens to double and uses the Double overload, e.g. 2.5f gives 2.
	 */
	public static int toInt32(Float value) {
		return toInt32((double) value);
	}

	// Rounds to the nearest integer, ties to even.
	public static int toInt32(Double value) {
	    if (value >= 0) {
	        // 2147483647.5 itself is excluded because Integer.MAX_VALUE is odd and the tie would
	        // round up past it; anything larger, including positive infinity, throws.
	        if (value < 2147483647.5) {
	            // intValue truncates toward zero, so f is the fractional part, between 0 and 1.
	            int i = value.intValue();
	            double f = value - i;
	            // Ties go to the even neighbour: 2.5 gives 2, 3.5 gives 4.
	            if (f>0.5 || f==0.5 && (i&1)!=0)
	                return i+1;
	            return i;
	        }
	    } else {
	        // The lower bound is inclusive: -2147483648.5 truncates to Integer.MIN_VALUE, which is
	        // even, so the tie stays there. NaN fails both this and the upper test and so throws.
	        if (value >= -2147483648.5) {
	            int i = value.intValue();
	            double f =  value - i;
	            // For negatives, truncation moves toward zero, so f lies between -1 and 0; -2.5
	            // gives -2 and -3.5 gives -4, since -3 & 1 is 1 in two's complement.
	            if (f<-0.5 || f==-0.5 && (i&1)!=0)
	                return i-1;
	            return i;
	        }
	    }
		throw new NumberFormatException("Overflow_Int32");
	}
	
	/**
	 * Converts through doubleValue, so the decimal is rounded to a double before the ties-to-even
	 * rounding.
	 */
	public static int toInt32(BigDecimal value) {
		return toInt32(value.doubleValue());
	}

	public static int toInt32(String value) {
		return toInt32(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; other text is parsed by msInt with the given culture.
	 */
	public static int toInt32(String value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			return msInt.parse(value, provider);
		}
	}
	
	/**
	 * Integer.parseInt rejects digits invalid for fromBase, e.g. "12" in base 2 throws
	 * NumberFormatException; null gives 0.
	 */
	public static int toInt32(String value, int fromBase) {
		if (value == null) {
			return 0;
		} else {
			return Integer.parseInt(value, fromBase);
		}
	}

	public static int toInt32(DateTime value) {
		throwNotImplementedException();
		return 0;
	}

	public static long toUInt32(Object value) {
		return toUInt32(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Unsigned 32-bit results are returned as long so the full range 0..4294967295 fits.
	 */
	public static long toUInt32(Object value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toUInt32((Boolean) value);
				case CharClass:
					return toUInt32((Character) value);
				case ByteClass: 
					return toUInt32((Byte) value);
				case ShortClass:
					return toUInt32((Short) value);
				case IntClass: 
					return toUInt32((Integer) value);
				case LongClass: 
					return toUInt32((Long) value);
				case FloatClass: 
					return toUInt32((Float) value);
				case DoubleClass: 
					return toUInt32((Double) value);
				case DecimalClass: 
					return toUInt32((BigDecimal) value);
				case StringClass:
					return toUInt32((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return 0;
	}

	public static long toUInt32(Boolean value) {
		return (value ? 1 : 0);
	}

	public static long toUInt32(Character value) {
		return value;
	}

	/**
	 * Widens to int and uses the Integer overload, so negative bytes throw.
	 */
	public static long toUInt32(Byte value) {
		return toUInt32(value.intValue());
	}

	/**
	 * Rejects negatives; any other short is returned unchanged.
	 */
	public static long toUInt32(Short value) {
		if (value < 0) {
			throw new NumberFormatException("Overflow_UInt32");
		} else {
			return value;
		}
	}

	/**
	 * Only negatives are rejected, because every non-negative int is already below 4294967295.
	 */
	public static long toUInt32(Integer value)
	{
		if (value < 0) {
			throw new NumberFormatException("Overflow_UInt32");
		} else {
			return value;
		}
	}
	
	/**
	 * Accepts 0..4294967295 (2^32 - 1); 4294967296L throws.
	 */
	public static long toUInt32(Long value) {
		if(value < 0 || value > 4294967295L)
			throw new NumberFormatException("Overflow_UInt32");
		else
			return value;
	}

	/**
	 * Widens to double, so the Double overload's bounds and rounding apply.
	 */
	public static long toUInt32(Float value) {
		return toUInt32((double) value);
	}

	// Rounds to the nearest integer, ties to even.
	public static long toUInt32(Double value) {
		// The bounds admit values that round into range: -0.4 rounds to 0. 4294967295.5 itself is
		// excluded because the odd maximum would round up to 2^32.
		if (value < -0.5 || value >= 4294967295.5) {
			throw new NumberFormatException("Overflow_UInt32");
		}
		// Truncates toward zero; in the accepted range the result lies in 0..4294967295, so the
		// 0xFFFFFFFF masks leave it unchanged.
		long ilong = value.longValue();
		double i = value - (ilong & 0xFFFFFFFFL);
		// i is the fraction, negative for inputs from -0.5 up to 0; ties go to even, so 2.5 stays
		// 2, 3.5 becomes 4 and -0.5 gives 0.
		if (i>0.5 || i==0.5 && (ilong&0x1&0xFFFFFFFFL)!=0)
		    ilong++;
		return ilong;
	}

	public static long toUInt32(BigDecimal value) {
		return toUInt32(value.doubleValue());
	}

	public static long toUInt32(String value) {
		return toUInt32(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Parses as a long with msLong, then the matching toUInt32 overload applies the unsigned range
	 * check, so "-1" throws.
	 */
	public static long toUInt32(String value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			return toUInt32(msLong.parse(value, provider));
		}
	}

	public static long toUInt32(DateTime value) {
		throwNotImplementedException();
		return 0;
	}

	public static long toInt64(Object value) {
		return toInt64(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; all listed integer classes widen without a check, floating and decimal input
	 * is rounded by msMath.round, and DateTime or unlisted classes reach the fallback.
	 */
	public static long toInt64(Object value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toInt64((Boolean) value);
				case CharClass: 
					return toInt64((Character) value);
				case ByteClass: 
					return toInt64((Byte) value);
				case ShortClass: 
					return toInt64((Short) value);
				case IntClass: 
					return toInt64((Integer) value);
				case LongClass: 
					return toInt64((Long) value);
				case FloatClass: 
					return toInt64((Float) value);
				case DoubleClass: 
					return toInt64((Double) value);
				case DecimalClass: 
					return toInt64((BigDecimal) value);
				case StringClass: 
					return toInt64((String) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return 0;
	}

	public static long toInt64(Boolean value) {
		return value ? 1L : 0L;
	}

	/**
	 * Returns the character code, e.g. 'A' gives 65.
	 */
	public static long toInt64(Character value) {
		return value;
	}

	public static long toInt64(Byte value) {
		return value;
	}

	public static long toInt64(Short value) {
		return value;
	}
	
	public static long toInt64(Integer value) {
		return value;
	}
	
	public static long toInt64(Long value) {
		return value;
	}

	/**
	 * Widens to double before rounding in the Double overload.
	 */
	public static long toInt64(Float value) {
		return toInt64((double) value);
	}

	public static long toInt64(Double value) {
		return msMath.round(value.doubleValue());
	}

	/**
	 * Passes through doubleValue, so the decimal is first rounded to the nearest double.
	 */
	public static long toInt64(BigDecimal value) {
		return toInt64(value.doubleValue());
	}

	public static long toInt64(String value) {
		return toInt64(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; other text is parsed by msLong with the given culture.
	 */
	public static long toInt64(String value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			return msLong.parse(value, provider);
		}
	}
	
	public static long toInt64(DateTime value) {
		throwNotImplementedException();
		return 0;
	}

	public static long toUInt64(Object value) {
		return toUInt64(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Every toUInt64 overload delegates to the matching toInt64 overload and returns its signed
	 * long result; this class makes no separate unsigned range check.
	 */
	public static long toUInt64(Object value, CultureInfo provider) {
		return toInt64(value, CultureInfo.CurrentCulture);
	}

	public static long toUInt64(Boolean value) {
		return toInt64(value);
	}

	/**
	 * The primitive overloads box their argument so the wrapper toInt64 overloads are chosen.
	 */
	public static long toUInt64(char value) {
		return toInt64(new Character(value));
	}

	public static long toUInt64(byte value) {
		return toInt64(new Byte(value));
	}

	public static long toUInt64(short value) {
		return toInt64(new Short(value));
	}

	public static long toUInt64(int value) {
		return toInt64(new Integer(value));
	}

	public static long toUInt64(long value) {
		return toInt64(new Long(value));
	}

	public static long toUInt64(float value) {
		return toUInt64((double) value);
	}

	public static long toUInt64(double value) {
		// Boxes to reach toInt64(Double) and its msMath rounding.
		return toInt64(new Double(value));
	}

	public static long toUInt64(BigDecimal value) {
		return toInt64(value);
	}

	public static long toUInt64(String value) {
		return toUInt64(value, CultureInfo.CurrentCulture);
	}

	public static long toUInt64(String value, CultureInfo provider) {
		return toInt64(value, provider);
	}

	/**
	 * toInt64(DateTime) throws NotImplementedException, so this does too.
	 */
	public static long toUInt64(DateTime value) {
		return toInt64(value);
	}

	public static float toSingle(Object value) {
		return toSingle(value, CultureInfo.CurrentCulture);
	}
	
	public static float toSingle(Object value, CultureInfo provider) {
		return (float) toDouble(value, provider);
	}

	public static float toSingle(Byte value) {
		return value;
	}

	public static float toSingle(Character value) {
		return (float) toDouble(value);
	}

	public static float toSingle(Short value) {
		return value;
	}

	public static float toSingle(Integer value) {
		return value;
	}

	/**
	 * The long-to-float widening may round: 16777217L gives 16777216.0f.
	 */
	public static float toSingle(Long value) {
		return value;
	}

	public static float toSingle(Float value) {
		return value;
	}

	/**
	 * Narrows to the nearest float; magnitudes beyond the float range become infinity.
	 */
	public static float toSingle(Double value) {
		return value.floatValue();
	}

	public static float toSingle(BigDecimal value) {
		// BigDecimal.floatValue gives infinity for magnitudes beyond the float range.
		return value.floatValue();
	}

	public static float toSingle(String value) {
		return toSingle(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Parses as a double first, then narrows, so the result is the float nearest to that double.
	 */
	public static float toSingle(String value, CultureInfo provider) {
		return (float) toDouble(value, provider);
	}

	public static float toSingle(Boolean value) {
		return (value ? 1f : 0f);
	}
	
	public static float toSingle(DateTime value) {
		throwNotImplementedException();
		return (float) 0;
	}

	public static BigDecimal toDecimal(Object value) {
		return toDecimal(value, CultureInfo.CurrentCulture);
	}
	
	/**
	 * Null gives zero; a BigDecimal argument is returned as the same instance, and Character,
	 * DateTime and unlisted classes end in NotImplementedException.
	 */
	public static BigDecimal toDecimal(Object value, CultureInfo provider) {
		if (value == null) {
			return new BigDecimal(0);
		} else {
			switch (getType(value)) {
			case BooleanClass: 
				return toDecimal((Boolean) value);
			case CharClass: 
				return toDecimal((Character) value);
			case ByteClass: 
				return toDecimal((Byte) value);
			case ShortClass: 
				return toDecimal((Short) value);
			case IntClass: 
				return toDecimal((Integer) value);
			case LongClass: 
				return toDecimal((Long) value);
			case FloatClass: 
				return toDecimal((Float) value);
			case DoubleClass: 
				return toDecimal((Double) value);
			case DecimalClass: 
				return (BigDecimal) value;
			case StringClass: 
				return toDecimal((String) value);
			default:
			    break;
			}
		}
		throwNotImplementedException();
		return new BigDecimal(0);
	}

	public static BigDecimal toDecimal(Byte value) {
		return new BigDecimal(value);
	}

	public static BigDecimal toDecimal(Short value) {
		return new BigDecimal(value);
	}

	/**
	 * Character has no decimal conversion here and always throws.
	 */
	public static BigDecimal toDecimal(Character value) {
		throwNotImplementedException();
		return new BigDecimal(0);
	}

	public static BigDecimal toDecimal(Integer value) {
		return new BigDecimal(value);
	}

	public static BigDecimal toDecimal(Long value) {
		return new BigDecimal(value.longValue());
	}

	/**
	 * Float unboxes and widens to double, so BigDecimal(double) keeps the exact binary value: 0.1f
	 * gives 0.100000001490116119384765625.
	 */
	public static BigDecimal toDecimal(Float value) {
		return new BigDecimal(value);
	}

	/**
	 * BigDecimal(double) keeps the exact binary expansion, so 0.1 becomes
	 * 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
	 */
	public static BigDecimal toDecimal(Double value) {
		return new BigDecimal(value);
	}

	/**
	 * The primitive overload takes double arguments without boxing and gives the same exact binary
	 * expansion as the Double overload.
	 */
	public static BigDecimal toDecimal(double value) {
		return new BigDecimal(value);
	}

	public static BigDecimal toDecimal(String value) {
		return toDecimal(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives zero; other text is parsed by msDecimal with the given culture.
	 */
	public static BigDecimal toDecimal(String value, CultureInfo provider) {
		if (value == null) {
			return new BigDecimal(0);
		} else {
			return msDecimal.parse(value, provider);
		}
	}

	public static BigDecimal toDecimal(Boolean value) {
		return value ? new BigDecimal(1) : new BigDecimal(0);
	}
	
	public static BigDecimal toDecimal(DateTime value) {
		throwNotImplementedException();
		return new BigDecimal(0);
	}

	public static double toDouble(Object value) {
		return toDouble(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; Character, DateTime and unlisted classes throw NotImplementedException.
	 */
	public static double toDouble(Object value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			switch (getType(value)) {
			case BooleanClass: 
				return toDouble((Boolean) value);
			case CharClass: 
				return toDouble((Character) value);
			case ByteClass: 
				return toDouble((Byte) value);
			case ShortClass: 
				return toDouble((Short) value);
			case IntClass: 
				return toDouble((Integer) value);
			case LongClass: 
				return toDouble((Long) value);
			case FloatClass: 
				return toDouble((Float) value);
			case DoubleClass: 
				return toDouble((Double) value);
			case DecimalClass: 
				return toDouble((BigDecimal) value);
			case StringClass: 
				return toDouble((String) value);
			default:
			    break;
			}
		}
		throwNotImplementedException();
		return 0;
	}

	public static double toDouble(Byte value) {
		return value;
	}

	public static double toDouble(Short value) {
		return value;
	}

	public static double toDouble(Character value) {
		throwNotImplementedException();
		return 0;
	}

	public static double toDouble(Integer value) {
		return value;
	}

	/**
	 * Boxes to reach the Integer overload; every int is exactly representable as a double.
	 */
	public static double toDouble(int value) {
		return toDouble(new Integer(value));
	}

	/**
	 * Longs beyond 2^53 in magnitude may lose low bits: 9007199254740993L becomes
	 * 9007199254740992.0.
	 */
	public static double toDouble(Long value) {
		return value;
	}

	/**
	 * float to double is exact, so the float's binary error stays: 0.1f gives 0.10000000149011612,
	 * not 0.1.
	 */
	public static double toDouble(Float value) {
		return value;
	}

	public static double toDouble(Double value) {
		return value;
	}

	/**
	 * doubleValue rounds to the nearest double and gives infinity beyond the double range.
	 */
	public static double toDouble(BigDecimal value) {
		return value.doubleValue();
	}

	public static double toDouble(String value) {
		return toDouble(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives 0; other text is parsed by msDouble with the given culture.
	 */
	public static double toDouble(String value, CultureInfo provider) {
		if (value == null) {
			return 0;
		} else {
			return msDouble.parse(value, provider);
		}
	}

	/**
	 * The float literals widen exactly to 1.0 and 0.0.
	 */
	public static double toDouble(Boolean value) {
		return value ? 1f : 0f;
	}
	
	public static double toDouble(DateTime value) {
		throwNotImplementedException();
		return 0;
	}

	/**
	 * Returns the argument unchanged; the Object dispatcher routes DateTime values here.
	 */
	public static DateTime toDateTime(DateTime value) {
		return value;
	}
	
	public static DateTime toDateTime(Object value) {
		return toDateTime(value, CultureInfo.CurrentCulture);
	}
	
	/**
	 * Null gives DateTime.MinValue; only String and DateTime input convert, and every numeric,
	 * Boolean or Character input throws NotImplementedException.
	 */
	public static DateTime toDateTime(Object value, CultureInfo provider) {
		if (value == null) {
			return DateTime.MinValue;
		} else {
			switch (getType(value)) {
				case BooleanClass: 
					return toDateTime((Boolean) value);
				case CharClass: 
					return toDateTime((Character) value);
				case ByteClass: 
					return toDateTime((Byte) value);
				case ShortClass: 
					return toDateTime((Short) value);
				case IntClass: 
					return toDateTime((Integer) value);
				case LongClass: 
					return toDateTime((Long) value);
				case FloatClass: 
					return toDateTime((Float) value);
				case DoubleClass: 
					return toDateTime((Double) value);
				case DecimalClass: 
					return toDateTime((BigDecimal) value);
				case StringClass: 
					return toDateTime((String) value);
				case DateTimeClass: 
					return toDateTime((DateTime) value);
				default:
				    break;
			}
		}
		throwNotImplementedException();
		return DateTime.MinValue;
	}

	public static DateTime toDateTime(String value) {
		return toDateTime(value, CultureInfo.CurrentCulture);
	}

	/**
	 * Null gives new DateTime(0L), while the Object overload returns DateTime.MinValue for null;
	 * other text goes to DateTime.parse with the culture.
	 */
	public static DateTime toDateTime(String value, CultureInfo provider){
		if (value == null) {
			return new DateTime(0L);
		} else {
			return DateTime.parse(value, provider);
		}
	}

	public static DateTime toDateTime(Byte value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	
	public static DateTime toDateTime(Short value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
    
	public static DateTime toDateTime(Integer value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	public static DateTime toDateTime(Long value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
    
	public static DateTime toDateTime(Boolean value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	public static DateTime toDateTime(Character value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	public static DateTime toDateTime(Float value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
    
	public static DateTime toDateTime(Double value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	public static DateTime toDateTime(BigDecimal value) {
		throwNotImplementedException();
        return DateTime.MinValue;
    }
	
	public static String toString(Object value) {
        return toString(value, CultureInfo.CurrentCulture);
    }
    
    /**
     * Unlike the other dispatchers, an unlisted class does not throw but falls back to the value's
     * own toString; null gives msString.Empty.
     */
    public static String toString(Object value, CultureInfo provider) {
        if (value == null) {
            return  msString.Empty;
        }
        else {
            switch (getType(value)) {
            case BooleanClass:
                return toString((Boolean)value, provider);
            case CharClass:
                return toString((Character)value, provider);
            case ByteClass:
                return toString((Byte)value, provider);
            case ShortClass:
                return toString((Short)value, provider);
            case IntClass:
                return toString((Integer)value, provider);
            case LongClass:
                return toString((Long)value, provider);
            case FloatClass:
            	return toString((Float)value, provider);
            case DoubleClass:
                return toString((Double)value, provider);
            case DecimalClass:
                return toString((BigDecimal)value, provider);
            case StringClass:
                return toString((String)value, provider);
            case DateTimeClass:
                return toString((DateTime)value, provider);
            default:
                return value.toString();
            }
        }
    }

    
    /**
     * Integer.toString keeps the sign, so -255 in base 16 gives "-ff"; a radix outside
     * Character.MIN_RADIX..Character.MAX_RADIX falls back to 10.
     */
    public static String toString(int i, int base) {
        return Integer.toString(i, base);
    }
    
    public static String toString(Boolean value) {
        return Boolean.toString(value);
    }

    /**
     * The culture is not used; Boolean.toString gives lowercase "true" or "false".
     */
    public static String toString(Boolean value, CultureInfo provider) {
        return Boolean.toString(value);
    }
    
    public static String toString(Character value) {
    	return Character.toString(value);
    }
    
    public static String toString(Character value, CultureInfo provider) {
        return Character.toString(value);
    }
   
    public static String toString(Byte value) {
        return toString(value, CultureInfo.CurrentCulture);
    }
    
    public static String toString(Byte value, CultureInfo provider) {
        return msByte.toString(value, provider);
    }
    
    public static String toString(Short value) {
        return toString(value, CultureInfo.CurrentCulture);
    }
    
    public static String toString(Short value, CultureInfo provider) {
        return msShort.toString(value, provider);
    }
    
    public static String toString(Integer value) {
        return toString(value, CultureInfo.CurrentCulture);
    }
    
    public static String toString(Integer value, CultureInfo provider) {
        return msInt.toString(value, provider);
    }

    public static String toString(Long value) {
        return toString(value, CultureInfo.CurrentCulture);
    }

    public static String toString(Long value, CultureInfo provider) {
        return msLong.toString(value, provider);
    }
    
    public static String toString(Float value) {
        return toString(value, CultureInfo.CurrentCulture);
    }

    /**
     * Widens to double and boxes, so the Double overload and msDouble formatting are used; the
     * widened value carries the float's binary error, e.g. 0.1f becomes 0.10000000149011612 before
     * formatting.
     */
    public static String toString(Float value, CultureInfo provider) {
        return toString((double) value, provider);
    }
    
    public static String toString(Double value) {
        return toString(value, CultureInfo.CurrentCulture);
    }

    public static String toString(Double value, CultureInfo provider) {
        return msDouble.toString(value, provider);
    }
    
    public static String toString(BigDecimal value) {
        return toString(value, CultureInfo.CurrentCulture);
    }

    /**
     * Ignores the culture and uses BigDecimal.toString, which can give exponent form, e.g. new
     * BigDecimal("1E+3") prints as 1E+3.
     */
    public static String toString(BigDecimal value, CultureInfo provider) {
        return value.toString();
    }
   
    public static String toString(DateTime value) {
        return toString(value, CultureInfo.CurrentCulture);
    }
    
    /**
     * Formatting is left to DateTime.ToString with the culture.
     */
    public static String toString(DateTime value, CultureInfo provider) {
        return DateTime.ToString(value, provider);
    }
   
    /**
     * Returns the same instance, null included.
     */
    public static String toString(String value) {
        return value;
    }
    
    public static String toString(String value, CultureInfo provider) {
        return value;
    }

	/**
	 * A null result from Base64Encoding.decode is reported as FormatException.
	 */
	public static byte[] fromBase64String(String s) throws FormatException {
        byte[] decoded = Base64Encoding.decode(s);
        if (decoded == null)
            throw new FormatException("The string contains invalid characters");
        return decoded;
    }
	
	/**
	 * Reads inArray.length before delegating, so a null array throws NullPointerException here.
	 */
	public static String toBase64String(byte[] inArray) {
        return toBase64String(inArray, 0, inArray.length);
    }
    
    /**
     * Uses no line breaks; offset and length are checked by the four-argument form.
     */
    public static String toBase64String(byte[] inArray, int offset, int length) {
        return toBase64String(inArray, offset, length, Base64FormattingOptions.None);
    }
    
    /**
     * Checks inArray and the input range, encodes, then copies the text into outArray from
     * offsetOut and returns the number of characters written. Any nonzero lineBreaks selects
     * InsertLineBreaks.
     */
    public static int toBase64CharArray(byte[] inArray, 
            int offsetIn, int length, char[] outArray, int offsetOut, int lineBreaks) {
        if (inArray == null) {
            throw new NullPointerException("inArray");
        }
        if ((offsetIn < 0) || (offsetIn > inArray.length))
            throw new IndexOutOfBoundsException("offset");
        // length must fit after offsetIn: with a 10-byte array and offsetIn 4, length 7 throws
        // because only 6 bytes remain.
        if ((length < 0) || (length > (inArray.length - offsetIn)))
            throw new IndexOutOfBoundsException("length");
        String out = toBase64String(inArray, offsetIn, length,
                lineBreaks != 0 ? Base64FormattingOptions.InsertLineBreaks : Base64FormattingOptions.None);
        // The room check runs after encoding but before copying, so outArray is left untouched
        // when it is too short.
        if ( offsetOut + out.length() > outArray.length ) {
            throw new IndexOutOfBoundsException("Out-offset");
        }
        // Characters land in outArray from offsetOut onward; elements before and after that span
        // keep their values.
        for ( int i=0 ; i<out.length() ; i++ )
            outArray[i + offsetOut] = out.charAt(i);
        return out.length();
    }

    /**
     * Same as the six-argument form with lineBreaks 0, so the text has no line breaks.
     */
    public static int toBase64CharArray(byte[] inArray, 
            int offsetIn, int length, char[] outArray, int offsetOut) {
        if (inArray == null) {
            throw new NullPointerException("inArray");
        }
        if ((offsetIn < 0) || (offsetIn > inArray.length))
            throw new IndexOutOfBoundsException("offset");
        if ((length < 0) || (length > (inArray.length - offsetIn)))
            throw new IndexOutOfBoundsException("length");
        String out = toBase64String(inArray, offsetIn, length, Base64FormattingOptions.None);
        if ( offsetOut + out.length() > outArray.length ) {
            throw new IndexOutOfBoundsException("Out-offset");
        }
        for ( int i=0 ; i<out.length() ; i++ )
            outArray[i + offsetOut] = out.charAt(i);
        return out.length();
    }
    
    /**
     * offset may equal inArray.length only when length is 0, which gives an empty input range.
     */
    public static String toBase64String(byte[] inArray, 
            int offset, int length, Base64FormattingOptions options) {
        if (inArray == null) {
            throw new NullPointerException("inArray");
        }
        if ((offset < 0) || (offset > inArray.length))
            throw new IndexOutOfBoundsException("offset");
        if ((length < 0) || (length > (inArray.length - offset)))
            throw new IndexOutOfBoundsException("length");
		
		// Any option other than InsertLineBreaks, including None, encodes without line breaks.
		boolean insertLineBreaks = options == Base64FormattingOptions.InsertLineBreaks;
		return Base64Encoding.encodeToString(inArray, offset, length, insertLineBreaks);
    }
	
	/**
	 * Only a Java null counts.
	 */
	public static boolean isDBNull(Object value) {
		return value == null;
	}

	/**
	 * Null maps to the Date of DateTime.MinValue. A Date is returned as the same instance, while a
	 * DateTime, or a Long wrapped with new DateTime(long), is converted through toUnixDate. Any
	 * other class throws ClassCastException naming the class.
	 */
	@SuppressWarnings("deprecation")
	public static Date toDate(Object value) {
		if (value == null) {
			return DateTime.MinValue.toUnixDate();
		} else {
			if(value instanceof DateTime) {
				DateTime dt = (DateTime)value;
				return dt.toUnixDate();
			} else if(value instanceof Date) {
				return (Date)value;
			}else if(value instanceof Long) {
				DateTime dt = new DateTime(((Long)value).longValue());
				return dt.toUnixDate();
			} 
		}
		throw new ClassCastException("Can't convert to Date value of type '"+value.getClass().getName()+"'.");
	}

	/**
	 * No null check here, unlike toInt32(String, int); Long.parseLong rejects digits invalid for
	 * fromBase with NumberFormatException.
	 */
	public static long toInt64(String value, int fromBase) {
		return Long.parseLong(value, fromBase);
	}
	
	/**
	 * Keeps the sign, e.g. -10 in base 2 gives "-1010".
	 */
	public static String toString(long value, int toBase) {
		return Long.toString(value, toBase);
	}
	

	/**
	 * Accepts -128..127 and throws ClassCastException outside it, unlike the NumberFormatException
	 * of toByte(Integer), which boxed Integer arguments select instead. The mask does not change
	 * the result: -1 & 0xff is 255, which casts back to -1.
	 */
	public static byte toByte(int value) {
		if ((value > Byte.MAX_VALUE) || (value < Byte.MIN_VALUE)) {
			throw new ClassCastException(
					"Overflow in int to byte conversion. int value: "
							+ Integer.toString(value) + ".");
		} else {
			// Normalization
			return (byte) (value & 0xff);
		}
	}

	/**
	 * Out-of-range values throw IndexOutOfBoundsException rather than the NumberFormatException of
	 * toChar(Integer).
	 */
	public static char toChar(int value) {
		if (value < Character.MIN_VALUE || value > Character.MAX_VALUE) {
			throw new IndexOutOfBoundsException("value " + value
					+ " doesn't fall between " + "Character.MIN_VALUE"
					+ " and " + "Character.MAX_VALUE");
		}
		return (char) value;
	}

	/**
	 * Formats the byte as unsigned: -1 becomes 255, so base 16 gives "ff" and base 2 gives
	 * "11111111".
	 */
	public static String toString(byte value, int toBase) {
		long computationLong;
		if (value < 0) {
			computationLong = 256 + value;
		} else {
			computationLong = value;
		}
		return Long.toString(computationLong, toBase);
	}

}
