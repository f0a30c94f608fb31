package com.garlefen.csharp2java.System.Text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * Keeps chars the charset encoder did not consume, such as a high surrogate at the end of the
 * input, and prepends them to the next call's input, so a pair split between calls still encodes.
 * The encoder's own state, such as an open UTF-7 run, carries over too until a call flushes.
 */
public class Encoder {
    private CharsetEncoder mEncoder;
    private int mRemaining = 0;
    private char[] mArray;

    public Encoder(CharsetEncoder encoder) {
        mEncoder = encoder;
    }

    /** Returns the number of bytes written */
    public int getBytes(char[] chars, int charIndex, int charCount,
                        byte[] bytes, int byteIndex, boolean flush) {
        // The wrapped buffer starts at byteIndex, so position minus byteIndex is the count
        // written.
        ByteBuffer bb = ByteBuffer.wrap(bytes, byteIndex, bytes.length - byteIndex);
        CharBuffer cb;
        if (mRemaining > 0) {
            // Held chars go first, so a kept high surrogate meets its low one.
            cb = CharBuffer.allocate(mRemaining + charCount);
            cb.put(mArray);
            cb.put(chars, charIndex, charCount);
            // The buffer is exactly full, so rewind alone makes it ready to read.
            cb.rewind();
            mArray = null;
        }
        else {
            cb = CharBuffer.wrap(chars, charIndex, charCount);
        }
        // With flush, the input ends here: what is left is encoded, the encoder flushed and reset.
        CoderResult cr = mEncoder.encode(cb, bb, flush);
        // After an overflow the input was not all consumed, so flushing is left for a later call.
        if (flush && !cr.isOverflow()) {
            cr = mEncoder.flush(bb);
            mEncoder.reset();
        }
        // Saved before the overflow check, so chars that were not encoded stay for the next call
        // even when this one throws.
        mRemaining = cb.remaining();
        if (mRemaining > 0) {
            mArray = new char[mRemaining];
            cb.get(mArray);
        }
        if (cr.isOverflow())
            throw new IllegalArgumentException("Encode Overflow: insufficient space " +
                    "in the 'bytes' array.");
        return bb.position() - byteIndex;
    }
}
