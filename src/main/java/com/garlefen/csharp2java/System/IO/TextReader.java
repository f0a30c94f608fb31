/*
 * Abstract character reader built on two primitives, peek and read, which return one character or
 * -1 at end of input. The bulk read, readToEnd, readBlock and readLine all work through
 * single-character read, so a subclass supplies only those two plus dispose. Both close and
 * dispose call dispose(true) and discard any IOException.
 */
package com.garlefen.csharp2java.System.IO;

import java.io.IOException;

public abstract class TextReader {
    public abstract int peek() throws IOException;
    public abstract int read() throws IOException;

    public int read(char[] buffer, int index, int count) throws IOException {
        if (buffer == null)
            throw new NullPointerException("buffer");
        if (index < 0)
            throw new IndexOutOfBoundsException("index");
        if (count < 0)
            throw new IndexOutOfBoundsException("count");
        // Rejects ranges that overrun the array, e.g. length 10, index 8, count 3 fails because
        // only 2 slots remain.
        if (buffer.length - index < count)
            throw new IllegalArgumentException("index and count don't match buffer length");

        int chars_read = 0;

        while (chars_read < count) {
            int ch = read();
            if (ch == -1)
                break;
            buffer[index + chars_read++] = (char) ch;
        }

        return chars_read;
    }

    public String readToEnd() throws IOException {
        final int block_size = 4096;
        char[] block = new char[block_size];
        StringBuilder result = new StringBuilder(block_size);
        int chars_read;
        // Only a call that returns 0 ends the loop, and read stops short only at -1, so this runs
        // until end of stream.
        do {
            chars_read = read(block, 0, block.length);
            result.append(block, 0, chars_read);
        } while (chars_read != 0);
        return result.toString();
    }

    public int readBlock(char[] buffer, int index, int count) throws IOException {
        int i = 0;
        do {
            // Keeps asking for the remaining count - i characters in case an override of read
            // returns fewer, stopping at the first call that returns 0.
            int n = read(buffer, index + i, count - i);
            if (n > 0)
                i += n;
            else
                return i;
        } while (i < count);
        return i;
    }

    public String readLine() throws IOException {
        StringBuilder sb = new StringBuilder();
        int ch;

        do {
            ch = read();
            // A last line with no terminator is still returned, and null only signals that nothing
            // was left.
            if (ch == -1) {
                if (sb.length() > 0)
                    return sb.toString();
                return null;
            } else if (ch == '\r' || ch == '\n') {
                break;
            } else {
                sb.append((char) ch);
            }
        } while (true);

        // Treats "\r\n" as one terminator by consuming the '\n' after a '\r'.
        if (ch == '\r' && peek() == '\n')
            read();

        return sb.toString();
    }

    public void close() {
        try {
            dispose(true);
        } catch (IOException e) {
        }
    }

    protected abstract void dispose(boolean disposing) throws IOException;

    public void dispose() {
        try {
            dispose(true);
        } catch (IOException e) {
        }
    }
}
