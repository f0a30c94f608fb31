/*
 * Decodes bytes to chars in chunks through a java.nio CharsetDecoder. getChars decodes one byte
 * range into a char array and keeps any bytes the decoder left unconsumed. Those bytes are put
 * before the next call's input, so a character split across two calls is still decoded whole.
 * Because this carry-over lasts between calls, chunks must be passed in stream order.
 */
package com.garlefen.csharp2java.System.Text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public class Decoder {
    private CharsetDecoder mDecoder;
    /**
     * Number of carried-over bytes held in mArray; zero means none are held.
     */
    private int mRemaining = 0;
    private byte[] mArray;

    public Decoder(CharsetDecoder decoder) {
        mDecoder = decoder;
    }

    /** Returns the number of chars written */
    public int getChars(byte[] bytes, int byteIndex, int byteCount,
                        char[] chars, int charIndex) {
        if (chars == null || bytes == null)
            throw new NullPointerException(chars == null ? "chars" : "bytes");
        if (byteCount < 0 || charIndex < 0)
            throw new IndexOutOfBoundsException(byteCount < 0 ? "byteCount" : "charIndex");
        if (charIndex > chars.length  || byteCount < 0 ||
                byteCount > (bytes.length - byteIndex))
            throw new IndexOutOfBoundsException(charIndex > chars.length ? "charIndex" : "byteCount");

        // All space from charIndex to the end of chars is offered; for example, length 10 and
        // charIndex 4 give 6 chars, and if 1 is left unused the call returns 5.
        int charCount = chars.length - charIndex;
        CharBuffer cb = CharBuffer.wrap(chars, charIndex, charCount);
        ByteBuffer bb;
        if (mRemaining > 0) {
            bb = ByteBuffer.allocate(mRemaining + byteCount);
            bb.put(mArray);
            bb.put(bytes, byteIndex, byteCount);
            // Rewind puts the position back to zero, so decoding starts at the carried bytes.
            bb.rewind();
            mArray = null;
        }
        else {
            bb = ByteBuffer.wrap(bytes, byteIndex, byteCount);
        }
        // Passing false for end of input lets a trailing partial sequence stay unconsumed instead
        // of being treated as malformed.
        CoderResult cr = mDecoder.decode(bb, cb, false);
        // Any unconsumed bytes are saved; for example, 2 of a 3-byte UTF-8 sequence stay until the
        // next call. On an error the decoder stops at the bad bytes, so they and all that follow
        // are kept.
        mRemaining = bb.remaining();
        if (mRemaining > 0) {
            mArray = new byte[mRemaining];
            bb.get(mArray);
        }
        if (cr.isOverflow())
            throw new IllegalArgumentException("Decode Overflow: insufficient space " +
                    "in the 'chars' array.");                
        return charCount - cb.remaining();
    }
    
    public int getMaxCharCount(int byteCount) {
        assert byteCount >= 0;
        return (int)((double) mDecoder.maxCharsPerByte() * byteCount);
    }

    public CoderResult flush(CharBuffer cb) {
        return mDecoder.flush(cb);
    }
    
    /**
     * Malformed or unmappable bytes are replaced, so decoding continues past them.
     */
    public Decoder(Charset charset) {                
        mDecoder = charset.newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
    }
}
