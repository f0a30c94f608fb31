package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Exposes a Stream as an InputStream. I/O errors are printed, not thrown.
 */
public class JavaInputStream extends InputStream {

    Stream mInternalStream;

    public JavaInputStream(Stream stream) {
        mInternalStream = stream;
    }

    @Override
    public int read() {
        try {
            return mInternalStream.readByte();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A zero-length request returns 0 first. After that, a zero-byte read from the stream is
     * mapped to -1, which InputStream uses for end of stream.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if(count == 0) return 0;
        try {
            int readed = mInternalStream.read(buffer, offset, count);
            return readed == 0 ? -1 : readed;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void close() {
        try {
            mInternalStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
