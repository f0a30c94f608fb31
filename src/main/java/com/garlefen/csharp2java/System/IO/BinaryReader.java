/*
 * Reads raw bytes and characters from a Stream. Characters are decoded with an Encoding that
 * defaults to Encoding.getUnicode(). It can be set once in the constructor, or swapped for a
 * single readChars call. Every character read goes through readCharsInternal, which reads a
 * worst-case number of bytes, decodes them, and seeks the stream to match the bytes the decoder
 * actually used.
 */
package com.garlefen.csharp2java.System.IO;

import com.garlefen.csharp2java.System.Text.Encoding;

/**
 * Reads primitive data types as binary values in a specific encoding.
 */
public class BinaryReader {
    private Stream mStream;

    /**
     * This default is overwritten only by the two-argument constructor.
     */
    private Encoding mEncoding = Encoding.getUnicode();

    private byte[] mBuffer;

    public BinaryReader(Stream stream) {
        // This check runs only when assertions are enabled; otherwise a null stream fails on its
        // first use.
        assert stream != null;

        mStream = stream;
        mBuffer = new byte[16];
    }

    public BinaryReader(Stream stream, Encoding encoding) {
        this(stream);

        assert encoding != null;
        mEncoding = encoding;
    }

    public Stream getBaseStream() {
        return mStream;
    }

    public void close() throws java.io.IOException {
        mStream.close();
    }

    public int read(byte[] buffer, int index, int count) throws java.io.IOException {
        return mStream.read(buffer, index, count);
    }

    public char readChar() throws java.io.IOException {
        char[] chars = readChars(1);
        assert chars.length == 1;
        return chars[0];
    }

    public char[] readChars(int count, Encoding encoding) throws java.io.IOException {
        assert encoding != null;
        // The previous encoding is put back in the finally block, so the temporary one covers only
        // this call, even when the read throws.
        Encoding prev = mEncoding;
        mEncoding = encoding;
        try {
            return readChars(count);
        } finally {
            mEncoding = prev;
        }
    }

    public char[] readChars(int count) throws java.io.IOException {
        // A negative count is rejected, and zero returns an empty array without touching the
        // stream.
        if (count < 0) throw new IllegalArgumentException("count");
        if (count == 0) return new char[0];

        char[] ret = new char[count];
        readCharsInternal(count, ret);

        return ret;
    }

    private int readCharsInternal(int count, char[] out) throws java.io.IOException {
        // Sizes the read for the worst case of count characters.
        int maxBytes = mEncoding.getMaxByteCount(count);
        byte[] bytes = new byte[maxBytes];
        int nbBytes = mStream.read(bytes, 0, maxBytes);
        // Only the bytes read are decoded; those not consumed are given back to the stream.
        int nbSkip = mEncoding.getChars(java.util.Arrays.copyOf(bytes, nbBytes), out) - nbBytes;
        if (nbSkip != 0) mStream.seek(nbSkip, SeekOrigin.Current);
        // Returns the number of bytes read, not characters; readChars ignores it.
        return nbBytes;
    }

}
