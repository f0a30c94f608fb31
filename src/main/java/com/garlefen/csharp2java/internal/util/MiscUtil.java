package com.garlefen.csharp2java.internal.util;

public class MiscUtil
{
    /*
     * utility methods
     */
    public static void checkNonNull(String v, String parameterName)
    {
        // Throws a plain RuntimeException, not NullPointerException, so handlers catching
        // NullPointerException do not see it.
        if (v == null)
            throw new RuntimeException(makeExceptionStringForNotNull(parameterName));
    }

    /**
     * Indicates if the given string has characters in it
     */
    public static boolean hasChars(String s)
    {
        return s != null && s.length() != 0;
    }

    private static String makeExceptionStringForNotNull(String parameterName)
    {
        return parameterName + " cann't be null.";
    }

    /**
     * The difference, measured in ticks, between January 1, 1601 A.D. (C.E.) Proleptic Gregorian Calendar in the UTC time zone and January 1, 0001 A.D. (C.E.) Proleptic Gregorian Calendar in the UTC time zone.
     */
    private static final long WIN_32_EPOCH = 504911232000000000L;
}
