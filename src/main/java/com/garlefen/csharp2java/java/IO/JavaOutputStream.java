package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.Stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Exposes a Stream as an OutputStream. I/O errors are printed, not thrown, so callers never see a
 * failed write.
 */
public class JavaOutputStream extends OutputStream {

    Stream mInternalStream;

    public JavaOutputStream(Stream stream){
        mInternalStream = stream;

    }

    @Override
    public  void write(int value)  {
        try {
            // Only the low 8 bits are written, as OutputStream requires, e.g. 0x1FF writes 0xFF.
            mInternalStream.writeByte((byte) value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        try {
            mInternalStream.write(buffer, offset, count);
        } catch (IOException e) {
            e.printStackTrace();
        }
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
