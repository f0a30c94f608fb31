/*
 * Forwards byte and block writes unchanged to the wrapped Stream, and closes it on close.
 */
package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.Stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Exposes a Stream as an OutputStream. Write errors reach the caller; close errors are printed.
 */
public class JavaOutputStream extends OutputStream {

    Stream mInternalStream;

    public JavaOutputStream(Stream stream){
        mInternalStream = stream;

    }

    @Override
    public  void write(int value) throws IOException {
        // The cast keeps the low 8 bits, as OutputStream requires: 0x1FF is written as 0xFF.
        mInternalStream.writeByte((byte) value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        mInternalStream.write(buffer, offset, count);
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
