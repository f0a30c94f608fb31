/*
 * Forwards reads straight to the wrapped Stream, turning a zero-byte bulk result into the -1 end
 * marker.
 */
package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Exposes a Stream as an InputStream. Read errors reach the caller; close errors are printed.
 */
public class JavaInputStream extends InputStream {

    Stream mInternalStream;

    public JavaInputStream(Stream stream) {
        mInternalStream = stream;
    }

    @Override
    public int read() throws IOException {
        return mInternalStream.readByte();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // A zero-length request returns 0 without calling the stream, because a 0 from the stream
        // is reported as -1, the end-of-stream marker.
        if(count == 0) return 0;
        int bytesRead = mInternalStream.read(buffer, offset, count);
        return bytesRead == 0 ? -1 : bytesRead;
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
