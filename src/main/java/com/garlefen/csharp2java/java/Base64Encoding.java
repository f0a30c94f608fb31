package com.garlefen.csharp2java.java;

import java.util.Arrays;

public class Base64Encoding
{

    /** The 64 characters that are used to encode bytes */
    final private static char[] CA = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /** Lookup table for decoding unicode characters drawn from the "Base64 Alphabet" (as specified in Table 1 of RFC 2045) into their 6-bit positive integer equivalents.
     * It holds every char value; characters that are not in the Base64 alphabet are translated to -1. */
    final private static int[] IA = new int[Character.MAX_VALUE + 1];
    static
    {
        Arrays.fill(IA, -1);
        // Each alphabet char maps to its 6-bit value; everything else stays -1 and is skipped when
        // decoding.
        for (int i = 0, iS = CA.length; i < iS; i++)
            IA[CA[i]] = i;
        // '=' decodes as zero bits so padding passes through the decode loop; decode trims the
        // extra bytes.
        IA['='] = 0;
    }

    public final static char[] encodeToChar(byte[] sArr, int offset, int length,
            boolean lineSep)
    {
        // Check special case
        if (sArr == null || length == 0)
            return new char[0];
        int sLen = length;
        int eLen = (sLen / 3) * 3; // Length of even 24-bits.
        // Four chars per started 3-byte group; e.g. 5 bytes give 8 chars.
        int cCnt = ((sLen - 1) / 3 + 1) << 2; // Returned character count
        // One CRLF per full 76 chars except at the end; e.g. 58 bytes give 80 chars plus 2 = 82.
        int dLen = cCnt + (lineSep ? (cCnt - 1) / 76 << 1 : 0); // Length of returned array
        char[] dArr = new char[dLen];
        // Encode even 24-bits
        for (int s = offset, d = 0, cc = 0; s < offset + eLen;)
        {
            // Copy next three bytes into lower 24 bits of int, paying attension to sign.
            int i = (sArr[s++] & 0xff) << 16 | (sArr[s++] & 0xff) << 8 | (sArr[s++] & 0xff);
            // Encode the int into four chars
            dArr[d++] = CA[(i >>> 18) & 0x3f];
            dArr[d++] = CA[(i >>> 12) & 0x3f];
            dArr[d++] = CA[(i >>> 6) & 0x3f];
            dArr[d++] = CA[i & 0x3f];
            // Add optional line separator
            if (lineSep && ++cc == 19 && d < dLen - 2)
            {
                dArr[d++] = '\r';
                dArr[d++] = '\n';
                cc = 0;
            }
        }
        // Pad and encode last bits if source isn't an even 24 bits.
        int left = sLen - eLen; // 0 - 2.
        if (left > 0)
        {
            // Prepare the int
            int i = ((sArr[offset + eLen] & 0xff) << 10)
                    | (left == 2 ? ((sArr[offset + sLen - 1] & 0xff) << 2) : 0);
            // Set last four chars
            dArr[dLen - 4] = CA[i >> 12];
            dArr[dLen - 3] = CA[(i >>> 6) & 0x3f];
            dArr[dLen - 2] = left == 2 ? CA[i & 0x3f] : '=';
            dArr[dLen - 1] = '=';
        }
        return dArr;
    }

    public final static String encodeToString(byte[] sArr, boolean lineSep)
    {
        return encodeToString(sArr, 0, sArr.length, lineSep);
    }

    public final static String encodeToString(byte[] sArr, int offset, int length,
            boolean lineSep)
    {
        return new String(encodeToChar(sArr, offset, length, lineSep));
    }

    public final static byte[] decode(String s)
    {
        // Check special case
        int sLen = s != null ? s.length() : 0;
        if (sLen == 0)
            return new byte[0];
        // Count illegal characters (including '\r', '\n') to know what size the returned array will be,
        // so we don't have to reallocate & copy it later.
        int sepCnt = 0; // Number of separator characters. (Actually illegal characters, but that's a bonus...)
        // Counting chars outside the alphabet sizes the output exactly, so line breaks and other
        // stray chars are tolerated.
        for (int i = 0; i < sLen; i++)
            // If input is "pure" (I.e. no line separators or illegal chars) base64 this loop can be commented out.
            if (IA[s.charAt(i)] < 0)
                sepCnt++;
        // Check so that legal chars (including '=') are evenly divideable by 4 as specified in RFC 2045.
        if ((sLen - sepCnt) % 4 != 0)
            return null;
        int pad = 0;
        // Counts trailing '=' signs, stepping back over separators and zero-value chars.
        for (int i = sLen; i > 1 && IA[s.charAt(--i)] <= 0;)
            if (s.charAt(i) == '=')
                pad++;
        // Each 4 chars give 3 bytes minus padding; e.g. "AAA=" gives 3 - 1 = 2 bytes.
        int len = ((sLen - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len]; // Preallocate byte[] of exact length
        for (int s0 = 0, d0 = 0; d0 < len;)
        {
            // Assemble three bytes into an int from four "valid" characters.
            int i = 0;
            for (int j = 0; j < 4; j++)
            { // j only increased if a valid char was found.
                int c = IA[s.charAt(s0++)];
                if (c >= 0)
                    i |= c << (18 - j * 6);
                else
                    j--;
            }
            // Add the bytes
            dArr[d0++] = (byte) (i >> 16);
            // The last group writes only the bytes len allows, dropping those that come from
            // padding.
            if (d0 < len)
            {
                dArr[d0++] = (byte) (i >> 8);
                if (d0 < len)
                    dArr[d0++] = (byte) i;
            }
        }
        return dArr;
    }
}
