/*
 * Static helpers that reproduce C#-style string operations on plain Java strings, including
 * formatting, trimming, splitting, searching, case-aware comparison and in-place replacement in a
 * StringBuilder. Most methods validate their arguments and then hand off to java.lang.String,
 * StringBuilder or the CompareInfo of a CultureInfo. The many compare overloads funnel into a few
 * core methods: culture comparisons go through CompareInfo.compare with an option value of 1 when
 * ignoring case and 0 otherwise, and ordinal comparisons go through String.compareTo or
 * compareToIgnoreCase. The class keeps no state beyond the shared whitespace table that
 * trim(String) reads.
 */
package com.garlefen.csharp2java.System;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Text.msStringBuilder;

import java.text.MessageFormat;

public class msString {

    public  static String Empty = "";

    /**
     * The private constructor blocks instances, since every member here is static.
     */
    private msString()
    {

    }

    public static boolean isNullOrEmpty(String s) {
        // Both null and zero length give true; a string of only spaces gives false.
        return s == null || s.length() == 0;
    }

    /**
     * Builds a string of count copies of c. A negative count trips the assert only when assertions
     * are enabled. Without them, new char[count] throws NegativeArraySizeException.
     */
    public static String newString(char c, int count ) {
        assert count >= 0 : "count must be greater than zero, but count = " + count;
        // A zero count returns a literal without allocating an array.
        if (count == 0) {
            return "";
        }

        char[] chars = new char[count];
        // Fills every slot with c, so newString('x', 3) gives "xxx".
        for (int i = 0; i < count; i++) {
            chars[i] = c;
        }
        return new String(chars);
    }

    public static String  ctor( char[] s) {
        assert s.length >= 0 : "count must be greater than zero";
        // The String constructor copies the array, so later writes to s do not change the result.
        return new  String(s);
    }

    public static String ctor( char[] s, int offset, int count) {
        assert s.length >= 0 : "count must be greater than zero";
        // Takes count chars starting at offset and throws IndexOutOfBoundsException when that
        // range leaves the array.
        return new  String(s, offset, count);
    }

    public static String  ctor( String s, int offset,  int count) {
        assert s != null : "count must be greater than zero";
        // Copies the whole string to an array first, then keeps count chars from offset, so
        // ("hello", 1, 3) gives "ell".
        return new  String(s.toCharArray(), offset, count);
    }

    /// <summary>
    /// Mimics string.Format -- Formats a string.
    /// </summary>
    public static String format(String s, Object... a) {
        // A null format string is rejected before any work is done.
        if (s == null)
            throw new IllegalArgumentException("format");
        // A null argument array becomes a one-element array holding null, so appendFormat gets one
        // null argument instead of a null array.
        if (a == null)
            a = new Object[]{null};

        // The capacity is only a sizing hint: format length plus 8 per argument, so a 20-char
        // format with 2 arguments reserves 36 and the builder grows past that if needed.
        StringBuilder b = new StringBuilder(s.length() + a.length * 8);
        // appendFormat writes the formatted text into b, which is then turned into the result.
        msStringBuilder.appendFormat(b, s, a);
        return b.toString();
    }

    /// <summary>
    /// Mimics string.Format -- Formats a string; the culture argument is not used.
    /// </summary>
    public static String format( CultureInfo cultureInfo, String s, Object... a) {
        if (s == null)
            throw new IllegalArgumentException("format");
        if (a == null)
            a = new Object[]{null};

        // Follows the same path as format(String, Object...), so output does not depend on the
        // culture passed in.
        StringBuilder b = new StringBuilder(s.length() + a.length * 8);
        msStringBuilder.appendFormat(b, s, a );
        return b.toString();
    }

    public static void copyTo(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        // getChars takes an exclusive end index, so sourceIndex + count turns the count into an
        // end; sourceIndex 2 with count 3 copies chars 2, 3 and 4.
        s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    public static String insert(String target, int startIndex, String value) {
        // Only the upper bound is checked here; startIndex equal to the length appends at the end,
        // and a negative startIndex is left to StringBuilder.insert, which throws
        // StringIndexOutOfBoundsException.
        if (startIndex > target.length()) {

            // MessageFormat formats the numbers with the default locale's grouping, so a length of
            // 1234 may appear as "1,234".
            throw new IndexOutOfBoundsException(MessageFormat.format("String length = {0}, but startIndex = {1}", target.length(), startIndex));
        }
        // StringBuilder.insert writes the text "null" when value is null.
        return new StringBuilder(target).insert(startIndex, value).toString();
    }

    public static String concat(String[] value) {
        // Starts from an empty string and appends each element in order; an empty array gives "",
        // and a null element makes String.concat throw NullPointerException.
        String returnValue = new String();
        for (String value1 : value) {
            returnValue = returnValue.concat(value1);
        }
        return returnValue;
    }

    public static String concat(Object[] value) {
        String returnValue = new String();
        for (Object value1 : value) {
            // Each element is turned into text through toString, so a null element throws
            // NullPointerException.
            returnValue = returnValue.concat(value1.toString());
        }
        return returnValue;
    }

    public static String concat(Object o) {
        String returnValue = new String();
        // The result equals o.toString(); a null o throws NullPointerException.
        returnValue = returnValue.concat(o.toString());
        return returnValue;
    }

    public static String concat(String s1, String s2) {
        String returnValue = new String("");
        // String.concat throws NullPointerException if either argument is null, here and in the
        // three- and four-argument overloads.
        returnValue = returnValue.concat(s1);
        returnValue = returnValue.concat(s2);
        return returnValue;
    }

    public static String concat(String s1, String s2, String s3) {
        String returnValue = new String("");
        returnValue = returnValue.concat(s1);
        returnValue = returnValue.concat(s2);
        returnValue = returnValue.concat(s3);
        return returnValue;
    }

    public static String concat(String s1, String s2, String s3, String s4) {
        String returnValue = new String("");
        returnValue = returnValue.concat(s1);
        returnValue = returnValue.concat(s2);
        returnValue = returnValue.concat(s3);
        returnValue = returnValue.concat(s4);
        return returnValue;
    }

    public static String trim(String s, char trimChar) {
        int start, end;
        // start moves right past leading trimChar chars, then end moves left past trailing ones;
        // "--ab-" with '-' gives start 2 and end 4, so the result is "ab".
        end = s.length();
        for (start = 0; start < end; start++)
            if (s.charAt(start) != trimChar) break;
        // end never drops below start, so a string made only of trimChar ends with start equal to
        // end and yields "".
        for (; start < end; end--)
            if (s.charAt(end - 1) != trimChar) break;
        // When nothing was trimmed the same instance is returned instead of a new substring.
        return (start <= 0 && end >= s.length()) ? s : s.substring(start, end);
    }

    /**
     * Package-private table that trim(String) searches linearly for each char it tests.
     */
    static final char[] WhitespaceChars = new char[]{
            9,    //[Tab] Horizontal tab
            0xA,  //[LF] Line feed
            0xB,  //Vertical tab
            0xC,  //New page form feed
            0xD,  //[CR] Carriage return
            0x20,  //[Space]
            0x85,  //Next line
            0xA0,  //No-break space
            0x1680,//Ogam space mark
            0x2000,//En-quad
            0x2001,//Em-quad
            0x2002,//En space
            0x2003,//Em-space
            0x2004,//Three-per-Em space
            0x2005,//Four-per-Em space
            0x2006,//Six-per-Em space
            0x2007,//Figure space
            0x2008,//Punctuation space
            0x2009,//Thin space
            0x200A,//Hair space
            0x200B,//Zero width space
            0x2028,//Line separator
            0x2029,//Paragraph separator
            0x3000,//Ideographic space
            0xFEFF//Zero width non-breaking space
    };


    public static String trim(String s) {
        // Delegates to the char-array trim with the whitespace table as the set to strip.
        return trim(s, WhitespaceChars);
    }

    /**
     * Same as the single-char trim, but tests membership in trimChars. Each char costs one
     * linear scan of the array.
     */
    public static String trim(String s, char[] trimChars) {
        int start, end;
        end = s.length();
        // An empty trimChars strips nothing and returns s itself; a null trimChars throws
        // NullPointerException inside arrayContains once s is not empty.
        for (start = 0; start < end; start++)
            if (!arrayContains(trimChars, s.charAt(start))) break;
        for (; start < end; end--)
            if (!arrayContains(trimChars, s.charAt(end - 1))) break;
        return (start <= 0 && end >= s.length()) ? s : s.substring(start, end);
    }

    /**
     * Linear scan that returns on the first match; an empty array always gives false.
     */
    private static boolean arrayContains(char[] array, final char c) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == c) {
                return true;
            }
        }
        return false;
    }

    public static String[] split(String s, char splitChar) {
        // At most one separator per char, so an array the length of s can hold every separator
        // index.
        int[] idx = new int[s.length()];
        int found = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == splitChar) {
                idx[found++] = i;
            }
        }
        // The result has one more piece than separators; adjacent separators give empty pieces, so
        // "a,,b" yields "a", "" and "b", and ",a" yields "" and "a".
        String[] returnValue = new String[found + 1];
        // With no separator the input comes back as the only element; an empty s gives one empty
        // string.
        if (found == 0) {
            returnValue[0] = s;
            return returnValue;
        }
        int piece = 0;
        int lastIndex = 0;
        for (int i = 0; i < found; i++) {
            int index = idx[i];
            // Each piece runs from just after the previous separator up to, but not including, the
            // current one.
            returnValue[piece++] = s.substring(lastIndex, index);
            lastIndex = index + 1;
        }
        // The tail after the last separator is "" when s ends with the separator.
        returnValue[piece] = s.substring(lastIndex, s.length());
        return returnValue;
    }

    public static String[] split(String s) {
        // The cast picks the char[] overload; a null set means splitting on whitespace.
        return split(s, (char[]) null);
    }

    public static String[] split(String s, char[] splitChars) {
        // Integer.MAX_VALUE as the count means the piece limit is never reached in practice.
        return split(s, splitChars, Integer.MAX_VALUE);
    }


    public static String[] split(String s, char[] splitChars, int count) {
        // A count of 0 gives an empty array and a count of 1 gives s unsplit, both before any
        // scanning.
        assert (count >= 0);
        if (count == 0) {
            return new String[0];
        } else if (count == 1) {
            return new String[]{s};
        }
        int[] idx = new int[s.length()];
        int found = 0;
        // A null or empty set switches to splitting on every char Char.isWhiteSpace accepts.
        if (splitChars == null || splitChars.length == 0) {
            for (int i = 0; i < s.length(); i++) {
                if (Char.isWhiteSpace(s.charAt(i))) {
                    idx[found++] = i;
                    // Scanning stops after count - 1 separators, so there are at most count pieces
                    // and the last keeps the rest; ("a b c", null, 2) gives "a" and "b c".
                    if (found >= count - 1) {
                        break;
                    }
                }
            }
        } else {
            // The inner break records a char only once even if it appears twice in splitChars.
            for (int i = 0; i < s.length(); i++) {
                for (int spI = 0; spI < splitChars.length; spI++) {
                    if (s.charAt(i) == splitChars[spI]) {
                        idx[found++] = i;
                        break;
                    }
                }
                // The limit is checked after each char, so no separators are recorded past count -
                // 1.
                if (found >= count - 1) {
                    break;
                }
            }
        }
        // Pieces are built the same way as in the single-char split.
        String[] returnValue = new String[found + 1];
        if (found == 0) {
            returnValue[0] = s;
            return returnValue;
        }
        int piece = 0;
        int lastIndex = 0;
        for (int i = 0; i < found; i++) {
            int index = idx[i];
            returnValue[piece++] = s.substring(lastIndex, index);
            lastIndex = index + 1;
        }
        returnValue[piece] = s.substring(lastIndex, s.length());
        return returnValue;
    }


    public static String ToLowerInvariant(String s) {
        // Lower-cases with the locale of the invariant culture.
        return ToLower(s, CultureInfo.InvariantCulture);
    }

    public static boolean startsWith(String s, String startsWith, StringComparison stringComparison) {
        // Only the two ordinal modes are supported; any other StringComparison throws
        // NotImplementedException.
        switch (stringComparison) {
            case Ordinal:
                return s.startsWith(startsWith);
            case OrdinalIgnoreCase:
                // Both sides are upper-cased with the default locale, and upper-casing can change
                // length, as "ß" becomes "SS".
                return s.toUpperCase().startsWith(startsWith.toUpperCase());
            default:
                throw new NotImplementedException();
        }
    }

    public static boolean endsWith(String s, String endsWith, StringComparison stringComparison) {
        // Same mode handling as startsWith.
        switch (stringComparison) {
            case Ordinal:
                return s.endsWith(endsWith);
            case OrdinalIgnoreCase:
                return s.toUpperCase().endsWith(endsWith.toUpperCase());
            default:
                throw new NotImplementedException();
        }
    }


    public static String ToLower(String s, CultureInfo cultureInfo) {
        // Case rules come from the locale that cultureInfo supplies.
        return s.toLowerCase(cultureInfo.getLocale());
    }

    public static int lastIndexOf(String s, char target, int startIndex, int count) {
        // An empty string gives -1 before any argument is checked.
        if (s.length() == 0) {
            return -1;
        } else if (startIndex < 0 || startIndex >= s.length()) {
            throw new IllegalArgumentException("< 0 || >= str.Length\r\nParameter name: startIndex");
        } else if (count < 0 || count > s.length()) {
            throw new IllegalArgumentException("< 0 || > str.Length\r\nParameter name: count");
        } else if (startIndex - count + 1 < 0) {
            throw new IllegalArgumentException("Parameter name: startIndex - count + 1 < 0");
        }
        // The search covers the window from startIndex - count + 1 up to startIndex, and offset is
        // its first index.
        int offset = startIndex - count + 1;
        // Searching the window backward from its last char finds the last match; for "abcab", 'a',
        // startIndex 4 and count 3, the window is "cab", the match is at 1 and the result is 3. A
        // count of 0 gives an empty window and -1.
        int result = s.substring(offset, startIndex + 1).lastIndexOf(target, count - 1);
        if (result >= 0) {
            // Shifts a window-relative hit back to an index in s; -1 stays -1.
            result += offset;
        }
        return result;
    }

    public static int lastIndexOf(String s, char target) {
        // Uses the whole string as the window; an empty s takes the early -1.
        return lastIndexOf(s, target, s.length() - 1, s.length());
    }

    public static boolean equals(String s1, String s2) {
        // Same reference, including both null, is equal; if only one is null the result is false.
        if (s1 == s2) {
            return true;
        }
        return s1 != null && s2 != null && s1.equals(s2);
    }

    public static boolean equals(String s1, String s2, StringComparison stringComparison) {
        // Equality means compare returns 0 under the chosen mode.
        return compare(s1, s2, stringComparison) == 0;
    }


    /// <summary>
    /// Mimics String.Compare. Compares the strings using the CurrentCulture.
    /// </summary>
    public static int compare(String s1, String s2) {
        return CultureInfo.CurrentCulture.getCompareInfo().compare(s1, s2, 0);
    }


    /// <summary>
    /// Mimics String.Compare. Compares the strings using the CurrentCulture, and optionally ignoring case.
    /// </summary>
    public static int compare(String s1, String s2, boolean ignoreCase) {
        // ignoreCase is passed to CompareInfo as option 1, otherwise 0.
        return CultureInfo.CurrentCulture.getCompareInfo().compare(s1, s2, ignoreCase ? 1 : 0);
    }

    /// <summary>
    /// Mimics String.Compare. Compares the strings using the provided culture, and optionally ignoring case.
    /// </summary>
    public static int compare(String s1, String s2, boolean ignoreCase, CultureInfo cultureInfo) {
        if (cultureInfo == null) throw new IllegalArgumentException("culture");
        return cultureInfo.getCompareInfo().compare(s1, s2, ignoreCase ? 1 : 0);
    }

    /// <summary>
    /// Mimics String.Compare. Compares the substring of each string using the CurrentCulture, for the length specified.
    /// </summary>
    public static int compare(String s1, int index1, String s2, int index2, int length) {
        return compare(s1, index1, s2, index2, length, false, CultureInfo.CurrentCulture);
    }

    /// <summary>
    /// Mimics String.Compare. Also matches interface of C# string.Compare(strA, indexA, strB, indexB, length, ignoreCase).
    /// Compares the substring of each string using the current culture, optionally ignoring case.
    /// </summary>
    public static int compare(String s1, int index1, String s2, int index2, int length, boolean ignoreCase) {
        return compare(s1, index1, s2, index2, length, ignoreCase, CultureInfo.CurrentCulture);
    }

    /// <summary>
    /// Mimics String.Compare. Compares the substring of each string using the given culture, optionally ignoring case.
    /// </summary>
    public static int compare(String s1, int index1, String s2, int index2, int length, boolean ignoreCase, CultureInfo cultureInfo) {
        if (cultureInfo == null) throw new IllegalArgumentException("culture");
        // A zero length returns 0 before the null and range checks, so even null strings compare
        // equal here.
        if (length == 0) return 0;
        // Null sorts before any non-null string, and two nulls are equal.
        if (s1 == null) {
            if (s2 == null) return 0;
            else return -1;
        } else {
            if (s2 == null) return 1;
        }

        // An index equal to the string length is allowed and selects an empty tail.
        if (index1 > s1.length() || index2 > s2.length() || index1 < 0 || index2 < 0 || length < 0) {
            throw new IllegalArgumentException();
        }

        int options = ignoreCase ? 1 : 0;

        // Each length is cut to the chars left, so the two lengths can differ; s1 "abc" with
        // index1 1 and length 5 gives length1 2.
        int length1 = length;
        int length2 = length;
        if (length > s1.length() - index1) {
            length1 = s1.length() - index1;
        }
        if (length > s2.length() - index2) {
            length2 = s2.length() - index2;
        }
        return cultureInfo.getCompareInfo().compare(s1, index1, length1, s2, index2, length2, options);
    }

    /// <summary>
    /// Mimics String.Compare -- compares the entire string using the StringComparison specified.
    /// Matches the interface of C#'s string.Compare(strA, strB, comparisonType).
    /// </summary>
    public static int compare(String s1, String s2, StringComparison stringComparison) {
        // Maps each StringComparison value to a culture comparison or an ordinal one; a value with
        // no case lands in default.
        switch (stringComparison) {
            case CurrentCulture:
                return compare(s1, s2, false, CultureInfo.CurrentCulture);
            case CurrentCultureIgnoreCase:
                return compare(s1, s2, true, CultureInfo.CurrentCulture);
            case InvariantCulture:
                return compare(s1, s2, false, CultureInfo.InvariantCulture);
            case InvariantCultureIgnoreCase:
                return compare(s1, s2, true, CultureInfo.InvariantCulture);
            case Ordinal:
                return compareOrdinal(s1, s2);
            case OrdinalIgnoreCase:
                return compareOrdinalCaseInsensitive(s1, s2);
            default:
                throw new IllegalArgumentException(format("Invalid value '{0}' for StringComparison", stringComparison) + "\r\nParameter name: " + "comparisonType");
        }
    }

    /// <summary>
    /// Mimics String.Compare -- compares the substring of each string using the StringComparison specified.
    /// Matches C#'s string.Compare(strA, indexA, strB, indexB, length, comparisonType).
    /// </summary>
    public static int compare(String s1, int indexA, String s2, int indexB, int length, StringComparison stringComparison) {

        // Same mapping as the whole-string overload, but the ordinal paths require length chars to
        // exist in each string.
        switch (stringComparison) {
            case CurrentCulture:
                return compare(s1, indexA, s2, indexB, length, false, CultureInfo.CurrentCulture);
            case CurrentCultureIgnoreCase:
                return compare(s1, indexA, s2, indexB, length, true, CultureInfo.CurrentCulture);
            case InvariantCulture:
                return compare(s1, indexA, s2, indexB, length, false, CultureInfo.InvariantCulture);
            case InvariantCultureIgnoreCase:
                return compare(s1, indexA, s2, indexB, length, true, CultureInfo.InvariantCulture);
            case Ordinal:
                return compareOrdinal(s1, indexA, s2, indexB, length);
            case OrdinalIgnoreCase:
                return compareOrdinalCaseInsensitive(s1, indexA, s2, indexB, length);
            default:
                throw new IllegalArgumentException(format("Invalid value '{0}' for StringComparison", stringComparison) + "\r\nParameter name: " + "comparisonType");
        }
    }

    public static int compare(String s1, String s2, CultureInfo cultureInfo, int options) {
        if (cultureInfo == null) throw new IllegalArgumentException("culture");
        // options is passed to CompareInfo unchanged.
        return cultureInfo.getCompareInfo().compare(s1, s2, options);
    }

    public static int compare(String s1, int index1, String s2, int index2, int length, CultureInfo cultureInfo, int options) {
        if (cultureInfo == null) throw new IllegalArgumentException("culture");

        // Unlike the ignoreCase overload, there is no zero-length or null shortcut and no index
        // check; lengths are cut the same way.
        int length1 = length;
        int length2 = length;
        if (length > s1.length() - index1) {
            length1 = s1.length() - index1;
        }
        if (length > s2.length() - index2) {
            length2 = s2.length() - index2;
        }
        return cultureInfo.getCompareInfo().compare(s1, index1, length1, s2, index2, length2, options);
    }


    public static int compareOrdinal(String s1, String s2) {
        // String.compareTo compares UTF-16 code units and returns their difference or the length
        // difference, not just -1, 0 or 1.
        return s1.compareTo(s2);
    }

    private static int compareOrdinal(String s1, int indexA, String s2, int indexB, int length) {
        if (indexA > s1.length() || indexB > s2.length() || indexA < 0 || indexB < 0 || length < 0) {
            throw new IllegalArgumentException();
        }

        // No cutting happens here: indexA + length past the end makes substring throw
        // StringIndexOutOfBoundsException.
        String s1sub = s1.substring(indexA, indexA + length);
        String s2sub = s2.substring(indexB, indexB + length);
        return s1sub.compareTo(s2sub); //Yes, Java's version of compareTo uses Ordinal!
    }

    private static int compareOrdinalCaseInsensitive(String s1, String s2) {
        // compareToIgnoreCase folds case one char at a time without regard to any locale.
        return s1.compareToIgnoreCase(s2);
    }

    private static int compareOrdinalCaseInsensitive(String s1, int indexA, String s2, int indexB, int length) {
        if (indexA > s1.length() || indexB > s2.length() || indexA < 0 || indexB < 0 || length < 0) {
            throw new IllegalArgumentException();
        }

        // Same bounds rule as the ordinal substring compare.
        String s1sub = s1.substring(indexA, indexA + length);
        String s2sub = s2.substring(indexB, indexB + length);

        return s1sub.compareToIgnoreCase(s2sub);
    }

    /// <summary>
    /// Ordinal search for the index of the value.
    /// </summary>
    public static int indexOf(String s, String value) {
        return indexOf(s, value, 0);
    }

    public static int indexOf(String s, String value, int startIndex) {
        // A null value is rejected, but an empty value then returns 0 whatever startIndex is.
        if (value == null) throw new IllegalArgumentException("value");

        if (value.length()==0) return 0;

        // An empty s with a non-empty value has no match.
        if (s.length() == 0) return -1;

        // String.indexOf treats a negative startIndex as 0 and returns -1 for one past the end.
        return s.indexOf(value, startIndex);
    }

    public static int indexOf(String s, char value) {
        return indexOf(s, value, 0);
    }

    public static int indexOf(String s, char value, int startIndex) {
        // Unlike the String overload, a negative startIndex or one beyond the length throws here.
        if (startIndex < 0) throw new IllegalArgumentException("< 0\r\nParameter name: startIndex");

        if (startIndex > s.length()) {
            throw new IllegalArgumentException("startIndex > this.length\r\nParameter name: startIndex");
        }

        // A startIndex equal to the length, which covers the empty string, has nothing left to
        // search.
        if ((startIndex == 0 && s.length() == 0) || startIndex == s.length()) return -1;

        return s.indexOf(value, startIndex);
    }


    public static int indexOf(String s, String value, StringComparison comparisonType) {
        return indexOf(s, value, 0, comparisonType);
    }

    public static int indexOf(String s, String value, int startIndex, StringComparison comparisonType) {


        // Current-culture modes throw, and the invariant modes are treated as ordinal.
        switch (comparisonType) {
            case CurrentCulture:
            case CurrentCultureIgnoreCase:
                throw new NotImplementedException();
            case InvariantCulture:
            case Ordinal:
                return indexOf(s, value, startIndex);
            case InvariantCultureIgnoreCase:
            case OrdinalIgnoreCase:
                // The index is taken in the upper-cased strings, so it matches s only when
                // upper-casing keeps the length.
                return indexOf(s.toUpperCase(), value.toUpperCase(), startIndex);
            default:
                throw new IllegalArgumentException(format("Invalid value '{0}' for StringComparison", comparisonType) + "\r\nParameter name: " + "comparisonType");
        }

    }

    public static String replace(String s, String oldValue, String newValue) {
        // A null newValue deletes every occurrence; an empty oldValue makes String.replace insert
        // newValue before each char and at the end.
        if (newValue == null) return s.replace(oldValue, "");

        return s.replace(oldValue, newValue);
    }

    /**
     * Replaces in place and returns the same builder. Each search goes on after the text just
     * inserted, so a text that contains identifier is not replaced again.
     */
    public static StringBuilder replace( StringBuilder destinationStringBuilder, String identifier, String text) {
        if (identifier == null) throw new NullPointerException("oldStr");
        // An empty identifier would match at every index, and with empty text the loop would never
        // end.
        if ("".equals(identifier)) throw new IllegalArgumentException("oldStr");
        // A null text removes every occurrence of identifier.
        if (text == null) text = "";

        int identifierLength = identifier.length();
        int index = 0;
        while ((index = destinationStringBuilder.indexOf(identifier, index)) >= 0) {
            destinationStringBuilder.replace(index, index + identifierLength, text);
            // Skipping the inserted text keeps it from being searched; "aXa" with "a" → "aa" gives
            // "aaXa" with index 2, then "aaXaa" with index 5, and the search ends.
            index += text.length();
        }
        return destinationStringBuilder;
    }

    public static String[] split(String s, char splitChar, int count) {
        assert (count >= 0);
        // A count of 0 gives an empty array and 1 gives s unsplit.
        if (count == 0) {
            return new String[0];
        } else if (count == 1) {
            return new String[]{s};
        }
        int[] idx = new int[s.length()];
        int found = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == splitChar) {
                idx[found++] = i;
                // Stops after count - 1 separators so the last piece keeps the rest; ("a,b,c",
                // ',', 2) gives "a" and "b,c".
                if (found >= count - 1) break;
            }
        }
        String[] returnValue = new String[found + 1];
        if (found == 0) {
            returnValue[0] = s;
            return returnValue;
        }
        int piece = 0;
        int lastIndex = 0;
        for (int i = 0; i < found; i++) {
            int index = idx[i];
            // Each piece ends just before its separator, and the next one starts just after it.
            returnValue[piece++] = s.substring(lastIndex, index);
            lastIndex = index + 1;
        }
        returnValue[piece] = s.substring(lastIndex, s.length());
        return returnValue;
    }
}
