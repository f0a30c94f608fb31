package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.ArgumentNullException;
import com.garlefen.csharp2java.System.Char;

/**
 * <code>TextInfo</code> class.
 *
 */
public class TextInfo {
    int m_win32LangID;
    String m_listSeparator;
    int m_nDataItem;
    boolean m_useUserOverride;
    String customCultureName;
    CultureInfo ci;
    TextInfoData data;

    // True for cultures that map 'I' and 'i' to the dotless/dotted forms
    boolean handleDotI;

    /**
     * Rejects a null data before a null ci. handleDotI is decided from ci's LCID, not from
     * win32LangID.
     */
    TextInfo(CultureInfo ci, int win32LangID, TextInfoData data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (ci == null) {
            throw new ArgumentNullException("CultureInfo");
        }
        m_win32LangID = win32LangID;
        this.ci = ci;
        this.data = data;
        switch (ci.getLCID() & 0x3FF) {
            case 31: // Turkish
            case 44: // Azerbaijani
                handleDotI = true;
                break;
        }
    }

    /**
     * Holds the code pages and the list separator character; the fields are fixed once
     * constructed.
     */
    public static class TextInfoData {
        private int ansi;
        private int ebcdic;
        private int mac;
        private int oem;
        private char list_sep;

        public TextInfoData(int ansi, int ebcdic, int mac, int oem, char listSeparator) {
            this.ansi = ansi;
            this.ebcdic = ebcdic;
            this.mac = mac;
            this.oem = oem;
            this.list_sep = listSeparator;
        }
    }

    // private constructor.
    private TextInfo(TextInfo that) {
        // The getters below force the lazy list separator and culture name, so the copy holds
        // resolved strings rather than nulls. ci and data are shared with the source, not copied.
        m_win32LangID = that.m_win32LangID;
        m_nDataItem = that.m_nDataItem;
        m_useUserOverride = that.m_useUserOverride;
        m_listSeparator = that.getListSeparator();
        customCultureName = that.getCultureName();
        ci = that.ci;
        handleDotI = that.handleDotI;
        data = that.data;
    }

    public int getANSICodePage() {
        return data.ansi;
    }

    public int getEBCDICCodePage() {
        return data.ebcdic;
    }

    /**
     * Returns the LCID for the current TextInfo, which corresponds to the culture's LCID.
     *
     * @return An int value specifying this LCID.
     */
    public int getLCID() {
        return m_win32LangID;
    }

    /**
     * Built from data.list_sep on first call; after setListSeparator(null) the next call rebuilds
     * it from data.
     */
    public String getListSeparator() {
        if (m_listSeparator == null)
        {
            m_listSeparator = Character.toString(data.list_sep);
        }

        return m_listSeparator;
    }

    public void setListSeparator(String value) {
        m_listSeparator = value;
    }

    public int getMacCodePage() {
        return data.mac;
    }

    public int getOEMCodePage() {
        return data.oem;
    }

    /**
     * Returns the Name of the culture associated with the current TextInfo.
     *
     * @return A String containing the Name of the culture.
     */
    public String getCultureName() {
        // Taken from ci on first call and cached; later changes to ci's name are not seen.
        if (customCultureName == null) {
            customCultureName = ci.getName();
        }
        return customCultureName;
    }

    /**
     * A Boolean value. True if text language is right-to-left.
     */
    public boolean IsRightToLeft() {
        // Arabic, Hebrew, Urdu, Persian, Syriac and Divehi cultures
        switch (m_win32LangID) {
            // Only the listed LCIDs are right-to-left; any other value, including unknown ones,
            // returns false.
            case 1:
            case 13:
            case 32:
            case 41:
            case 90:
            case 101:
            case 1025:
            case 1037:
            case 1056:
            case 1065:
            case 1114:
            case 1125:
            case 2049:
            case 3073:
            case 4097:
            case 5121:
            case 6145:
            case 7169:
            case 8193:
            case 9217:
            case 10241:
            case 11265:
            case 12289:
            case 13313:
            case 14337:
            case 15361:
            case 16385:
                return true;

        }
        return false;
    }

    /**
     * Tests whether the specified object is a <code>TextInfo</code> object and whether it
     * is the same as this instance of <code>TextInfo</code>.
     *
     * @param that The object to be compared with the current <code>TextInfo</code> object.
     * @return true if the specified object is equal to the current
     *         object; otherwise, false.
     */
    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (that == null || getClass() != that.getClass())
            return false;

        TextInfo textInfo = (TextInfo) that;

        // Equality uses the LCID and ci only. The list separator and data are ignored, so a clone
        // with a changed separator still equals its source.
        if (m_win32LangID != textInfo.m_win32LangID)
            return false;
        if (ci != null ? !ci.equals(textInfo.ci) : textInfo.ci != null)
            return false;

        return true;
    }

    /**
     * Returns a hash code for this <code>TextInfo</code> object to be used in hashing
     * algorithms and data structures.
     *
     * @return An int containing the hashed value of this <code>TextInfo</code> object.
     */
    public int hashCode() {
        // Uses only the LCID, which equal objects share, so this stays consistent with equals.
        return m_win32LangID;
    }

    /**
     * Returns a String containing the LCID of the current <code>TextInfo</code> object.
     *
     * @return A String containing the LCID of the current <code>TextInfo</code> object.
     */
    public String toString() {
        return "TextInfo - " + m_win32LangID;
    }

    public char toLower(char c) {
        // Fast path: chars below 64 and 97..127 return unchanged. '@' (64) and 91..96 fall through
        // to the invariant mapping.
        if (c < 64 || ((c > 96) && (c < 128))) {
            return c;
        }
        // Example: 'A' (65) + 32 gives 'a' (97).
        if (('A' <= c) && (c <= 'Z') && !(handleDotI && c == 'I'))
        {
            // ASCII uppercase letters map directly, except I when dotted/dotless I is handled.
            return (char) (c + ('a' - 'A'));
        } else if ((ci != null) && (ci.getLCID() != 0x7F)) { // only for good ci
            // With handleDotI, 'I' becomes dotless 0x131 instead of 'i'; otherwise it breaks out
            // to the invariant mapping.
            switch (c) {
                case 'I':
                    if (handleDotI)
                        return 0x131;
                    break;
                // 0x130 lowers to ASCII 'i' for every culture reaching this switch, not only the
                // dotted-I ones.
                case 0x130:
                    return 'i';    // latin I goes to ASCII i
                case 0x1c5:
                    return 0x1c6;
                case 0x1c8:
                    return 0x1c9;
                case 0x1cb:
                    return 0x1cc;
                case 0x1f2:
                    return 0x1f3;
                case 0x3d2:
                    return 0x3c5; // GREEK    UPSILON WITH HOOK
                case 0x3d3:
                    return 0x3cd; // GREEK    UPSILON WITH ACUTE
                case 0x3d4:
                    return 0x3cb; // GREEK    UPSILON WITH DIALYTIKA
                default:
                    break;
            }
            // The switch only overrides specific chars; everything else, on both branches, uses
            // the invariant mapping.
            return Char.ToLowerInvariant(c);
        }
        return Char.ToLowerInvariant(c);
    }

    public char toUpper(char c) {
        // Everything below 96, including 'A'..'Z' and '@', is returned unchanged.
        if (c < 96) {
            return c;
        }
        // Example: 'a' (97) - 32 gives 'A' (65).
        if (('a' <= c && c <= 'z') && !(handleDotI && c == 'i'))
            return (char) (c - ('a' - 'A'));

        if ((ci != null) && (ci.getLCID() != 0x7F)) { // only for good ci
            switch (c) {
                // With handleDotI, 'i' becomes dotted 0x130 rather than 'I'.
                case 'i':
                    if (handleDotI)
                        return 0x130;    // ASCII i to latin dotted I
                    break;
                case 0x131:
                    return 'I';    // latin dotless i to ASCII I
                case 0x1c5:
                    return 0x1c4;
                case 0x1c8:
                    return 0x1c7;
                case 0x1cb:
                    return 0x1ca;
                case 0x1f2:
                    return 0x1f1;
                case 0x390:
                    return 0x3aa;    // IOTA WITH DIALYTIKA AND TONOS
                case 0x3b0:
                    return 0x3ab;    // UPSILON WITH DIALYTIKA AND TONOS
                case 0x3d0:
                    return 0x392;    // GREEK    BETA SYMBOL
                case 0x3d1:
                    return 0x398;    // GREEK    THETA SYMBOL
                case 0x3d5:
                    return 0x3a6;    // GREEK    PHI SYMBOL
                case 0x3d6:
                    return 0x3a0;    // GREEK    PI SYMBOL
                case 0x3f0:
                    return 0x39a;    // GREEK    KAPPA SYMBOL
                case 0x3f1:
                    return 0x3a1;    // GREEK    RHO SYMBOL
                default:
                    break;
            }
            return Char.ToUpperInvariant(c);
        } else
            return Char.ToUpperInvariant(c);
    }

    /**
     * Maps char by char, so the result always has the input's length. A null str throws from
     * toCharArray.
     */
    public String toLower(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = toLower(chars[i]);
        }
        return String.valueOf(chars);
    }

    public String toUpper(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = toUpper(chars[i]);
        }
        return String.valueOf(chars);
    }

    /**
     * Each group of three codes maps to its middle value, e.g. 0x1c4, 0x1c5 and 0x1c6 all give
     * 0x1c5.
     */
    public char toTitleCase(char c) {
        switch (c) {
            case 0x1c4:
            case 0x1c5:
            case 0x1c6:
                return (char) 0x1c5;
            case 0x1c7:
            case 0x1c8:
            case 0x1c9:
                return (char) 0x1c8;
            case 0x1ca:
            case 0x1cb:
            case 0x1cc:
                return (char) 0x1cb;
            case 0x1f1:
            case 0x1f2:
            case 0x1f3:
                return (char) 0x1f2;
        }

        // These two ranges keep their form. All other chars go through toUpper, so title case here
        // is per character, not per word.
        if ((0x2170 <= c && c <= 0x217f) ||	// Small Roman Number
                (0x24d0 <= c && c <= 0x24e9))	// Small Circled Latin
        {
            return c;
        } else {
            return toUpper(c);
        }
    }

    /**
     * Every character is converted, not only word starts. An empty string yields null, not an
     * empty string.
     */
    public String toTitleCase(String s) {
        char[] chars = s.toCharArray();
        if (chars == null)
            return null;
        if (chars.length <= 0)
            return null;

        for (int i = 0; i < chars.length; i++) {
            chars[i] = toTitleCase(chars[i]);
        }
        return String.valueOf(chars);
    }

    /**
     * The clone equals this object and has its lazy strings already resolved.
     */
    public Object Clone() {
        return (new TextInfo(this));
    }

}
