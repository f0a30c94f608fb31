package com.garlefen.csharp2java.java;

public class JavaUtil {

    /**
     * Decimal digits zero-padded to the given count, e.g. 5 and 2 give "05".
     */
    public static String intToString(int n, int digits) {
        // A longer value is not cut: 123 with 2 gives "123".
        return String.format("%0" + digits + "d", n);
    }

    /**
     * The byte read unsigned, in upper-case hex zero-padded to the given count, e.g. -1 and 2
     * give "FF".
     */
    public static String toHexString(byte b, int digits) {
        // The mask stops sign extension, so a negative byte prints as two digits.
        return String.format("%0" + digits + "X", b & 0xFF);
    }
}
