/*
 * Builds locale-specific DateFormat instances with leniency turned off, and holds the pattern and
 * style lists that DateParser expands into its format trees.
 */
package com.garlefen.csharp2java.java.DateParsing;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class DateParsingUtil {

    final static String ISO_TIME_FORMAT = "HH:mm:ss";
    final static String ISO_DATE_FORMAT = "yyyy-MM-dd";


    /**
     * Date-only patterns; DateParser also joins each one with every time pattern below.
     */
    final static String[] WILD_DATE_PATTERNS = {
            ISO_DATE_FORMAT,
            "dd-MM-yy",
            "dd-MM-yyyy",
            "MMM dd, yyyy",
            "MMM dd yyyy",
            "yyyyDDD",
            "MM-dd-yyyy"
    };
    final static String[] WILD_TIME_PATTERNS = {
            "hh:mm",
            "H:m",
            ISO_TIME_FORMAT
    };
    /**
     * Complete date-time patterns, used as leaf formats with no time children.
     */
    final static String[] WILD_DATETIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE MMM dd yyyy DDD HH:mm:ss z",
            "yyyy.MM.dd G 'at' hh:mm:ss z",
            "yyyy.MMMMM.dd GGG hh:mm aaa"
    };
    /**
     * Ordered from most to least detailed; DateParser pairs every date style with every time
     * style.
     */
    final static int[] STYLES = new int[] {
            DateFormat.FULL,
            DateFormat.LONG,
            DateFormat.MEDIUM,
            DateFormat.SHORT
    };

    static DateFormat getDateTimeInstance(Locale locale, int dateStyle, int timeStyle) {
        DateFormat format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
        setLenient(format);
        return format;
    }

    static DateFormat getDateInstance(Locale locale, int dateStyle) {
        DateFormat format = DateFormat.getDateInstance(dateStyle, locale);
        setLenient(format);
        return format;
    }

    static DateFormat getTimeInstance(Locale locale, int style) {
        DateFormat format = DateFormat.getTimeInstance(style, locale);
        setLenient(format);
        return format;
    }

    /**
     * Built from an explicit pattern using the locale's symbols, so month and day names follow the
     * locale.
     */
    static DateFormat getPatternInstance(Locale locale, String pattern){
        DateFormat format = new SimpleDateFormat(pattern, locale);
        setLenient(format);
        return format;
    }

    /**
     * Turns leniency off, so out-of-range fields such as month 13 make parsing fail rather than
     * roll over.
     */
    static void setLenient(DateFormat format) {
        format.setLenient(false);
    }

    static void setLenient(Calendar calendar) {
        calendar.setLenient(false);
    }
}
