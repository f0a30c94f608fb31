/*
 * Formats and parses decimal values through a culture's DecimalFormat. The BigDecimal formatters
 * convert to double first, so digits beyond double precision are lost before formatting. Only the
 * CultureInfo-based parse yields a BigDecimal directly; the style-based forms parse to double
 * through msDouble and then convert with BigDecimal.valueOf.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

public class msDecimal
{
    
    public static String toString(double d, String format, CultureInfo provider)
    {
        return provider.getDecimalFormat(format).format(d);
    }

    public static String toString( BigDecimal value, String format )
    {
        return toString( value.doubleValue(), format, CultureInfo.InvariantCulture );
    }
    public static String toString( BigDecimal value, String format, NumberFormatInfo provider )
    {
        double d = value.doubleValue();
        CultureInfo culture = provider.getCultureInfo();
        return toString( d, format, culture );
    }

    public static BigDecimal parse(String s, CultureInfo provider)
    {
        try
        {
            // Parsed straight to BigDecimal, so "0.1" gives exactly 0.1 and "2.50" keeps its scale.
            DecimalFormat format = provider.getDecimalFormat();
            format.setParseBigDecimal( true );
            // DecimalFormat.parse reads from the start of s and can stop before its end, so
            // trailing text may be ignored; a ParseException is rethrown unchecked.
            return (BigDecimal) format.parse( s );
        } catch( ParseException e )
        {
            throw new RuntimeException( e );
        }
    }

    /**
     * result needs at least one slot and is written only on success. valueOf goes through the
     * double's shortest string form, so "2.50" comes back as 2.5.
     */
    public static boolean tryParse(String s, int style, CultureInfo provider, BigDecimal[] result)
    {
        double[] r = new double[1];
        boolean ret = msDouble.tryParse( s, style, provider, r );
        if (!ret)
            return false;
        result[ 0 ] = BigDecimal.valueOf( r[ 0 ] );
        return true;
    }

    public static BigDecimal parse(String s, int style, CultureInfo provider)
    {
        double[] r = new double[1];
        boolean ret = msDouble.tryParse( s, style, provider, r );
        if (!ret)
            throw new RuntimeException( "parse error" );
        return BigDecimal.valueOf( r[ 0 ] );
    }
    
}
