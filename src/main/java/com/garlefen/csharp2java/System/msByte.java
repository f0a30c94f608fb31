/*
 * Byte conversions that widen the byte to long and delegate formatting and parsing to msLong,
 * narrowing parsed results back to byte.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

public class msByte
{
    public static String toString(byte Value, CultureInfo provider)
    {
        return msLong.toString(Value, provider);
    }

    public static String toString(byte Value, NumberFormatInfo provider)
    {
        return toString(Value, provider.getCultureInfo());
    }

    public static String toString(byte Value, String format)
    {
        return toString(Value, format, CultureInfo.InvariantCulture);
    }

    public static String toString(byte Value, String format, CultureInfo provider)
    {
        return msLong.toString(Value, format, provider);
    }

    /**
     * Narrows without a range check and keeps only the low eight bits, so a parsed 300 becomes 44.
     */
    public static byte parse(String s, int style)
    {
        return (byte) msLong.parse(s, style);
    }

    public static byte parse(String s, CultureInfo provider)
    {
        long l = msLong.parse(s, provider);
        // Only -128 to 127, Java's signed byte range, is accepted; 200 throws.
        if ((l < Byte.MIN_VALUE) || (l > Byte.MAX_VALUE))
        {
            throw new NumberFormatException("Overflow_Byte");
        }
        return (byte) l;
    }
    
    public static int compareTo(byte left, byte Value)
    {
        Byte l = new Byte(left);
        return l.compareTo(new Byte(Value));
    }
}
