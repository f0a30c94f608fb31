package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.internal.util.MiscUtil;

public class ParseNumbers {
    public static final int NoSpace = 8192;

    public static long stringToLong(String s, int radix, int flags) {
        MiscUtil.checkNonNull(s, "s");
        return stringToLong(s, radix, flags, new int[]{0});
    }

    public static long stringToLong(String s, int radix, int flags, int[] parsePos) {
        MiscUtil.checkNonNull(s, "s");
        // On entry parsePos[0] is the start index; on return it holds the end of the consumed
        // text.
        int st = parsePos[0];

        int en;

        // Only a flags value exactly equal to NoSpace stops at the first non-digit. Any other
        // value, including NoSpace combined with other bits, consumes to the end of the string.
        if (flags == NoSpace) {
            en = firstSpace(s, radix, st);
        } else {
            en = s.length();
        }

        String s2 = s.substring(st, en);

        // update ParsePos to account for what was used.
        parsePos[0] = en;

        // Long.parseLong throws NumberFormatException on an empty run or stray characters, such as
        // "12ab" with radix 10 and flags 0.
        return Long.parseLong(s2, radix);
    }

    // Find the end of the run of digits starting at position,
    // allowing one leading minus sign.
    private static int firstSpace(String s, int radix, int position) {
        int i = position;

        if (position < s.length() && s.charAt(position) == '-') {
            i++;
        }

        while (i < s.length() && Character.digit(s.charAt(i), radix) != -1) {
            // Use Character.digit to deal with Unicode digits.
            // Character.digit takes the radix argument, so we don't need
            // to check details for bases between 2 and 36.
            i++;
        }

        return i;
    }
}
