/*
 * Parses a date string by trying many DateFormat patterns in several locales and keeping whichever
 * parse consumes the most characters. For each locale, formats form a tree of DateFormatLink
 * nodes: a date format whose children add a time part and win only by reaching further into the
 * text. The locale loop and the list loop track the best end index in a ParsePosition. The
 * format-level parse swaps in a calendar that notes whether a zone offset was read.
 */
package com.garlefen.csharp2java.java.DateParsing;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import sun.util.BuddhistCalendar;

public final class DateParser {

    /**
     * Format trees are built once per locale and reused by every later call. Only the synchronized
     * parse(String, CultureInfo) reads and fills the cache, so no two threads share a format.
     */
    private final static HashMap<Locale, List<DateFormatLink>> formats = new HashMap<>();
    /**
     * While false, text left over after the best parse makes parse throw.
     */
    private static boolean allowPartialParsing = false;
    private static void debugPattern(DateFormat format) {
    }
    private static void debugParams(String v, Locale locale) {
    }

    /**
     * Makes one parent per date style, FULL to SHORT, each with that date style's four date-time
     * formats as children: 4 parents and 16 children.
     */
    private static List<DateFormatLink> createFormats(Locale locale) {
        ArrayList<DateFormatLink> result = new ArrayList<>();
        for(int dateStyle : DateParsingUtil.STYLES) {
            DateFormat dateF = DateParsingUtil.getDateInstance(locale, dateStyle);
            List<DateFormatLink> links = new ArrayList<>();
            for(int timeStyle : DateParsingUtil.STYLES) {
                DateFormat dateTimeF = DateParsingUtil.getDateTimeInstance(locale, dateStyle, timeStyle);
                links.add(new DateFormatLink(dateTimeF));
            }
            result.add(new DateFormatLink(dateF, links));
        }
        return result;
    }

    /**
     * The six full date-time patterns become leaves, and each of the seven date patterns becomes a
     * parent whose three children append a space and a time pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    private static List<DateFormatLink> createWildFormats(Locale locale) {
        ArrayList<DateFormatLink> result = new ArrayList<>();
        for(String pattern : DateParsingUtil.WILD_DATETIME_PATTERNS) {
            DateFormat dateF = DateParsingUtil.getPatternInstance(locale, pattern);
            result.add(new DateFormatLink(dateF));
        }
        for(String datePattern : DateParsingUtil.WILD_DATE_PATTERNS) {
            DateFormat dateF = DateParsingUtil.getPatternInstance(locale, datePattern);
            List<DateFormatLink> links = new ArrayList<>();
            for(String timePattern : DateParsingUtil.WILD_TIME_PATTERNS) {
                DateFormat dateTimeF = DateParsingUtil.getPatternInstance(locale, datePattern + " " + timePattern);
                links.add(new DateFormatLink(dateTimeF));
            }
            result.add(new DateFormatLink(dateF, links));
        }
        return result;
    }

    /**
     * Builds a new format on every call, so pattern parsing never touches the cache.
     */
    private static DateFormatLink createPatternFormat(Locale locale, String pattern) {
        DateFormat dateF = DateParsingUtil.getPatternInstance(locale, pattern);
        return new DateFormatLink(dateF);
    }

    /**
     * The requested locale goes first unless it is already among US, current and GB or is the
     * invariant locale; those three always follow in that order.
     */
    private static ArrayList<Locale> getLocales(CultureInfo culture) {
        ArrayList<Locale> result = new ArrayList<>();
        result.add(CultureInfo.USCulture.getLocale());
        result.add(CultureInfo.CurrentCulture.getLocale());
        result.add(CultureInfo.GBCulture.getLocale());
        if(!result.contains(culture.getLocale()) && !culture.getLocale().equals(CultureInfo.InvariantCulture.getLocale())) {
            result.add(0, culture.getLocale());
        }
        return result;
    }

    /**
     * Wild formats go first, so when two parses reach the same length the wild format wins over
     * the style format.
     */
    private static List<DateFormatLink> getFormats(Locale locale) {
        List<DateFormatLink> result = null;
        if(!formats.containsKey(locale)) {
            result = new ArrayList<>();
            result.addAll(createWildFormats(locale));
            result.addAll(createFormats(locale));
            formats.put(locale, result);
        } else {
            result = formats.get(locale);
        }
        return result;
    }

    /**
     * Copies the format's calendar kind and time zone, overriding set() to report each field to
     * the action; BuddhistCalendar extends GregorianCalendar, so the first test excludes it. Other
     * kinds throw IllegalArgumentException.
     */
    private static Calendar createCalendar(Calendar calendar, final Locale locale, final CalendarAction action) {
        Calendar result = null;
        final Class c = calendar.getClass();
        if(GregorianCalendar.class.isAssignableFrom(c) && !BuddhistCalendar.class.isAssignableFrom(c)) {
            result = new GregorianCalendar(calendar.getTimeZone(), locale) {
                @Override
                public void set(int field, int value) {
                    super.set(field, value);
                    action.set(field, value);
                }
            };
        } else if (BuddhistCalendar.class.isAssignableFrom(c)) {
            result = new BuddhistCalendar(calendar.getTimeZone(), locale) {
                @Override
                public void set(int field, int value) {
                    super.set(field, value);
                    action.set(field, value);
                }
            };
        } else {
            throw new IllegalArgumentException("unsupported calendar type: " + c.getName());
        }
        // Starts at the current instant minus 80 years, with leniency off.
        result.setTime(new Date());
        result.add(Calendar.YEAR, -80);
        DateParsingUtil.setLenient(result);
        return result;
    }

    /**
     * Parses through a throwaway calendar and then restores the format's own one, so the cached
     * format is unchanged afterwards; a failed parse leaves a null date.
     */
    private static ParsedDate parse(String value, Locale locale, DateFormat format, ParsePosition pos) {
        // An array, so the anonymous callback can set the flag.
        final boolean[] isLocal = new boolean[1];
        Calendar calendar = format.getCalendar();
        // a zone offset set while parsing marks the date as carrying its own zone
        Calendar parseCalendar = createCalendar(calendar, locale, new CalendarAction() {
            @Override
            public void set(int field, int value) {
                if(field == Calendar.ZONE_OFFSET) {
                    isLocal[0] = true;
                }
            }
        });
        format.setCalendar(parseCalendar);
        Date date = format.parse(value, pos);
        // If parsing fails with the error at the end of the text, one retry uses a zone with the
        // same raw offset and ID but no daylight-saving rules.
        if(date == null && pos.getErrorIndex() == value.length()) {
            TimeZone zone = wrapTimeZone(parseCalendar.getTimeZone());
            parseCalendar.setTimeZone(zone);
            date = format.parse(value, pos);
        }
        format.setCalendar(calendar);
        return new ParsedDate(date, isLocal[0]);
    }

    private static TimeZone wrapTimeZone(TimeZone zone) {
        return new SimpleTimeZone(zone.getRawOffset(), zone.getID());
    }

    /**
     * The link's format parses from 0 and counts only if it beats pos. Children then share
     * innerPos, which now holds the parent's end, so a child counts only by going further. For
     * "2020-01-05 09:45" the yyyy-MM-dd parent ends at 10 and the child "yyyy-MM-dd hh:mm" at 16,
     * so the child's result is returned with pos at 16.
     */
    private static ParsedDate parse(String value, Locale locale, DateFormatLink link, ParsePosition pos) {
        debugParams(value, locale);
        ParsePosition innerPos = new ParsePosition(0);
        ParsedDate date = null;
        ParsedDate innerDate = DateParser.parse(value, locale, link.format, innerPos);
        int resIndex = innerPos.getIndex();
        if(resIndex > pos.getIndex()) {
            pos.setIndex(resIndex);
            date = innerDate;
            debugPattern(link.format);
            if(link.links.size() > 0) {
                innerDate = parse(value, locale, link.links, innerPos);
                final int innerIndex = innerPos.getIndex();
                if(innerIndex > resIndex) {
                    date = innerDate;
                    pos.setIndex(innerIndex);
                }
            }
        }
        return date;
    }

    /**
     * Each link parses from 0, and the one reaching furthest past parsePosition wins and moves it.
     * An earlier link keeps a tie, and a full-length match stops the loop. Returns null if none
     * beats the start.
     */
    private static ParsedDate parse(String value, Locale locale, List<DateFormatLink> formats, ParsePosition parsePosition) {
        ParsedDate date = null;
        for(final DateFormatLink format : formats) {
            final int thisIndex = parsePosition.getIndex();
            final ParsePosition pos = new ParsePosition(0);
            ParsedDate innerDate = parse(value, locale, format, pos);
            int innerIndex = pos.getIndex();
            if(innerIndex > thisIndex) {
                date = innerDate;
                parsePosition.setIndex(innerIndex);
            }
            if(innerIndex == value.length()) {
                break;
            }
        }
        return date;
    }

    /**
     * All locales share one ParsePosition, so a later locale replaces the result only by reaching
     * further; a full-length match ends the loop.
     */
    private static ParsedDate parse(String value, CultureInfo cultureInfo, ParseAction<ParsedDate> action) throws ParseException {
        ArrayList<Locale> locales = getLocales(cultureInfo);
        ParsedDate date = null;
        ParsePosition parsePosition = new ParsePosition(0);
        for(Locale locale : locales) {
            int thisIndex = parsePosition.getIndex();
            ParsedDate innerDate = action.invoke(value, locale, parsePosition);
            int resIndex = parsePosition.getIndex();
            if(resIndex > thisIndex) {
                date = innerDate;
            }
            if(resIndex == value.length()){
                break;
            }
        }
        int resNewIndex = parsePosition.getIndex();
        // Nothing was parsed in any locale.
        if(resNewIndex == 0) {
            throw new ParseException(value, 0);
        }
        // The exception carries the index where the best parse stopped.
        if(resNewIndex < value.length() && !allowPartialParsing) {
            throw new ParseException(value, resNewIndex);
        }
        return date;
    }

    /**
     * Tries only the given pattern in each locale; the formats are built on each call.
     */
    public static ParsedDate parse(final String value, CultureInfo cultureInfo, final String pattern) throws ParseException {
        return parse(value, cultureInfo, new ParseAction<ParsedDate>() {
            @Override
            public ParsedDate invoke(String v, Locale locale, ParsePosition parsePosition) {
                return parse(v, locale, createPatternFormat(locale, pattern), parsePosition);
            }
        });
    }

    /**
     * Parses with the cached trees; parsing swaps calendars on those shared formats, which the
     * lock also covers.
     */
    public static synchronized ParsedDate parse(String value, CultureInfo cultureInfo) throws ParseException {
        return parse(value, cultureInfo, new ParseAction<ParsedDate>() {
            @Override
            public ParsedDate invoke(String v, Locale locale, ParsePosition parsePosition) {
                return parse(v, locale, getFormats(locale), parsePosition);
            }
        });
    }

    /**
     * Parses v in one locale, advancing parsePosition when it beats the current index.
     */
    private interface ParseAction<T> {
        public T invoke(String v, Locale locale, ParsePosition parsePosition);
    }

    private interface CalendarAction {
        public void set(int field, int value);
    }

    /**
     * Holds a format plus the longer formats tried once it matches; with no links it is a leaf.
     */
    private static class DateFormatLink {

        private final DateFormat format;
        private final List<DateFormatLink> links;

        private DateFormatLink(DateFormat format) {
            this.format = format;
            this.links = new ArrayList<>();
        }

        private DateFormatLink(DateFormat format, List<DateFormatLink> links) {
            this.format = format;
            this.links = links;
        }

        private DateFormatLink(DateFormat format, DateFormatLink... links) {
            this.format = format;
            this.links = new ArrayList<>();
            Collections.addAll(this.links, links);
        }
    }
}
