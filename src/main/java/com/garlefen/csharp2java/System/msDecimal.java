package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Globalization.NumberFormatInfo;

import java.math.BigDecimal;
import java.text.ParseException;

public class msDecimal
{
    
    public static String toString(double d, String format, CultureInfo provider)
    {
        return provider.getDecimalFormat(format).format(d);
    }

    /**
     * Goes through double, so digits beyond double precision are lost. Formatting uses the
     * invariant culture.
     */
    public static String toString( BigDecimal value, String format )
    {
        return toString( value.doubleValue(), format, CultureInfo.InvariantCulture );
    }
    public static String toString( BigDecimal value, String format, NumberFormatInfo provider )
    {
        double d = value.doubleValue();
        provider.getCultureInfo();
        return toString( d, format, CultureInfo.InvariantCulture );
    }

    public static BigDecimal parse(String s, CultureInfo provider)
    {
        try
        {
            // new BigDecimal(double) keeps the exact binary value. For example, 0.1 becomes
            // 0.1000000000000000055511151231257827....
            return new BigDecimal( provider.getDecimalFormat().parse( s ).doubleValue() );
        } catch( ParseException e )
        {
            throw new RuntimeException( e );
        }
    }

    /**
     * result needs length at least 1; on failure result[0] is left unchanged.
     */
    public static boolean tryParse(String s, int style, CultureInfo provider, BigDecimal[] result)
    {
        double[] r = new double[1];
        boolean ret = msDouble.tryParse( s, style, provider, r );
        if (!ret)
            return false;
        result[ 0 ] = new BigDecimal( r[ 0 ] );
        return true;
    }

    public static BigDecimal parse(String s, int style, CultureInfo provider)
    {
        double[] r = new double[1];
        boolean ret = msDouble.tryParse( s, style, provider, r );
        if (!ret)
            throw new RuntimeException( "parse error" );
        return new BigDecimal( r[ 0 ] );
    }
    
}
