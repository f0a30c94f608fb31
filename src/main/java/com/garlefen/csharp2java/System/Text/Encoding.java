/*
 * Maps code pages and encoding names onto java.nio Charsets; each instance wraps one EncodingData
 * value and resolves its Charset from that value's Java name on first use. Name lookups try the
 * alias table, then the .NET names, then the Java names, and every hit ends in getEncoding(int),
 * which caches one instance per code page under a lock. getBytes encodes through Charset.encode,
 * while getString and getChars decode with a fresh CharsetDecoder that turns bad input into "?".
 * The static block fills the name maps before it resolves Default, because that resolution reads
 * them.
 */
package com.garlefen.csharp2java.System.Text;

import com.garlefen.csharp2java.System.msArray;
import com.garlefen.csharp2java.System.msString;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.TreeMap;

public  class Encoding {
	// Code page followed by the lower-case alias names that map to it
	private static final Object[] encodings = {
        Encoding.CODE_PAGE_ASCII, "ascii", "us_ascii", "us", "ansi_x3.4_1968", "ansi_x3.4_1986", "cp367", "csascii", "ibm367", "iso_ir_6", "iso646_us", "iso_646.irv:1991",
        Encoding.CODE_PAGE_UTF7, "utf_7", "csunicode11utf7", "unicode_1_1_utf_7", "unicode_2_0_utf_7", "x_unicode_1_1_utf_7", "x_unicode_2_0_utf_7",
        Encoding.CODE_PAGE_UTF8, "utf_8", "unicode_1_1_utf_8", "unicode_2_0_utf_8", "x_unicode_1_1_utf_8", "x_unicode_2_0_utf_8",
        Encoding.CODE_PAGE_UNICODE, "utf_16", "utf_16le", "ucs_2", "unicode", "iso_10646_ucs2",
        Encoding.CODE_PAGE_BIG_ENDIAN_UNICODE, "unicodefffe", "utf_16be",
        Encoding.CODE_PAGE_UTF32, "utf_32", "utf_32le", "ucs_4",
        Encoding.CODE_PAGE_UTF32BE, "utf_32be",
        Encoding.CODE_PAGE_LATIN, "iso_8859_1", "latin1"
	};
	
	/**
	 * The enum constant behind this instance; the property getters, getPreamble, equals and
	 * hashCode all read it, and only the constructor assigns it.
	 */
	private EncodingData mData;
	private Charset mCharset = null;
	
	/**
	 * Builds the instance on first call and returns the same one afterwards; it is a different
	 * object from the ASCII field but equal to it, because equals compares mData.
	 */
	public static Encoding getASCII() {
        if (gAsciiEncoding == null) {
            gAsciiEncoding = new Encoding(EncodingData.US_ASCII);
        }
        return gAsciiEncoding;
    }


	
	/**
	 * Cache from boxed code page to Encoding, filled by getEncoding(int); every read and write of
	 * it is inside a synchronized block on gEncodingsSyncRoot.
	 */
	private static HashMap gEncodings = new HashMap();
    private static Object gEncodingsSyncRoot = new Object();

    private static Encoding gAsciiEncoding;
    private static Encoding gUtf7Encoding;
    private static Encoding gUtf8Encoding;
    private static Encoding gUnicodeEncoding;
    private static Encoding gBigEndianUnicodeEncoding;
    private static Encoding gUtf32Encoding;
    private static Encoding gUtf32BEEncoding;

	
	/**
	 * Assigned once in the static block; apart from Default, these are separate objects from the
	 * getters' instances, though equal to them.
	 */
	public static final Encoding ASCII;
	public static final Encoding UTF7;
	public static final Encoding UTF8;
	public static final Encoding Unicode;
	public static final Encoding BigEndianUnicode;
	public static final Encoding UTF32;
	public static final Encoding UTF32BE;
	public static final Encoding Default;

    public static Encoding getUTF7() {
        if (gUtf7Encoding == null) {
        	gUtf7Encoding = new Encoding(EncodingData.UTF_7);
        }
        return gUtf7Encoding;
    }

    public static Encoding getUTF8() {
        if (gUtf8Encoding == null) {
        	gUtf8Encoding = new Encoding(EncodingData.UTF_8);
        }
        return gUtf8Encoding;
    }

    public static Encoding getUTF32() {
        if (gUtf32Encoding == null) {
        	gUtf32Encoding = new Encoding(EncodingData.UTF_32LE);
        }
        return gUtf32Encoding;
    }

    public static Encoding getUTF32BE() {
        if (gUtf32BEEncoding == null) {
        	gUtf32BEEncoding = new Encoding(EncodingData.UTF_32BE);
        }
        return gUtf32BEEncoding;
    }
    
    public static Encoding getUnicode() {
        if (gUnicodeEncoding == null) {
        	gUnicodeEncoding = new Encoding(EncodingData.UTF_16LE);
        }
        return gUnicodeEncoding;
    }

    public static Encoding getBigEndianUnicode() {
        if (gBigEndianUnicodeEncoding == null) {
        	gBigEndianUnicodeEncoding = new Encoding(EncodingData.UTF_16BE);
        }
        return gBigEndianUnicodeEncoding;
    }

    /**
     * data must be non-null, since the getters, equals and hashCode dereference it.
     */
    protected Encoding(EncodingData data) {
        mData = data;
    }

    /**
     * Only bigEndian affects the result, choosing the shared UTF-16BE or UTF-16LE instance;
     * byteOrderMark is not used, so the UnicodeEncoding constructor is the way to turn the
     * preamble off.
     */
    public static Encoding newUnicodeEncoding(final boolean bigEndian, final boolean byteOrderMark) {
        return (bigEndian) ? getBigEndianUnicode() : getUnicode();
    }
    
    public static Encoding newUnicodeEncoding() {
        return newUnicodeEncoding(false, true);
    }
    
    /**
     * Resolves by name on each call; a default named "UTF-8" becomes alias "utf_8", then code page
     * 65001, then the getUTF8 instance.
     */
    public static Encoding getDefault() {
    	return getEncoding(Charset.defaultCharset().name());
    }

    public static Encoding newUTF32Encoding(final boolean bigEndian, final boolean byteOrderMark) {
        return (bigEndian) ? getUTF32BE() : getUTF32();
    }

    /**
     * A miss on the first locked read leads to a second locked read, the switch, and a locked
     * store. Pages outside the switch, the UTF-32 ones included, get a new Encoding from the
     * EncodingData map filled by the static block. An unknown page throws IllegalArgumentException
     * and caches nothing.
     */
    public static Encoding getEncoding(final int codePage) {
        Encoding retEncoding;
        synchronized (gEncodingsSyncRoot) {
            retEncoding = (Encoding) gEncodings.get(codePage);
        }
        if (retEncoding == null) {
            // The second read covers another thread storing the entry between the first read and
            // this lock.
            synchronized (gEncodingsSyncRoot) {
                retEncoding = (Encoding) gEncodings.get(codePage);
                if (retEncoding == null) {
                    switch (codePage) {
                        case 0: //default
                            retEncoding = Default; 
                            break;
                        case CODE_PAGE_ASCII: 
                            retEncoding = getASCII(); 
                            break;
                        case CODE_PAGE_UTF7: 
                            retEncoding = getUTF7(); 
                            break;
                        case CODE_PAGE_UTF8: 
                            retEncoding = getUTF8(); 
                            break;                        
                        case CODE_PAGE_UNICODE: 
                            retEncoding = getUnicode();
                            break;
                        case CODE_PAGE_BIG_ENDIAN_UNICODE: 
                            retEncoding = getBigEndianUnicode();
                            break;
                        default:
                            // For example, CODE_PAGE_LATIN 28591 lands here; the store below keeps
                            // the new object, so later calls return it.
                            EncodingData encodingData = (EncodingData) gCodePageToEncodingDataMap.get(codePage);
                            if (encodingData != null) {
                                retEncoding = new Encoding(encodingData);
                            } else {
                                throw new IllegalArgumentException(msString.format("'{0}' is not a supported codePage", codePage));
                            }
                            break;
                    }
                }
            }
            synchronized (gEncodingsSyncRoot) {
                gEncodings.put(codePage, retEncoding);
            }
        }
        return retEncoding;
    }
    
    public static Encoding getEncoding(Charset charset) {
        return getEncoding(charset.name());
    }    
    /**
     * A null or empty name throws before any lookup. Example: "UTF-16BE" is lower-cased and its
     * '-' turned into '_', giving "utf_16be", which sits under CODE_PAGE_BIG_ENDIAN_UNICODE, so
     * the result is getEncoding(1201).
     */
    public static Encoding getEncoding(String name) {
    	if (name == null || name.length() <= 0)
            throw new IllegalArgumentException("The argument cannot be null or empty string.\r\nParameter name: charsetName");
        
    	int codePage = 0;
        // Each Integer sets the page for the aliases that follow it, so an alias has to come after
        // its own code page in the array.
        for (Object k : encodings) {
            if (k instanceof Integer)
            	codePage = ((Integer) k);
            else if (((String)k).equals(msString.ToLowerInvariant(name).replace('-', '_')))
                return getEncoding(codePage);
        }
    	
        // These TreeMaps ignore case, but unlike the alias test they do not treat '-' and '_' as
        // the same.
        EncodingData data = (EncodingData) gCharsetNameToEncodingDataMap.get(name);
        if (data != null)
            return getEncoding(data);
 
        data = (EncodingData) gJavaCharsetNameToEncodingDataMap.get(name);
        if (data != null)
            return getEncoding(data);
        
    
        throw new IllegalArgumentException(msString.format("'{0}' is not a supported encoding", name));
    }

    public static Encoding getEncoding(final EncodingData encodingData) {
        return getEncoding(encodingData.getCodePage());
    }

    public int getWindowsCodePage() {
        return mData.getWindowsCodePage();
    }

    public String getHeaderName() {
        return mData.getHeaderName();
    }

    public String getWebName() {
        return mData.getWebName();
    }

    public Decoder getDecoder() {
        return new Decoder(createCharsetDecoder());
    }

    public Encoder getEncoder() {
        return new Encoder(createCharsetEncoder());
    }

    /**
     * A long times a float gives a float, and the int cast drops any fraction and clamps anything
     * above Integer.MAX_VALUE; 10 bytes at 1.0 chars per byte give 10.
     */
    public int getMaxCharCount(final int byteCount) {
        return (int) (((long) byteCount) * createCharsetDecoder().maxCharsPerByte());
    }

    public int getMaxByteCount(final int charCount) {
        return (int) (((long) charCount) * createCharsetEncoder().maxBytesPerChar());
    }

    /**
     * Set from byteOrderMark by subclass constructors; while it is false, getPreamble returns
     * NoPreamble whatever the encoding.
     */
    protected boolean hasPreamble = true;

    protected static final byte[] Utf8Preamble = new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, };

    protected static final byte[] UnicodePreamble = new byte[] { (byte) 0xFF, (byte) 0xFE, };

    protected static final byte[] BigEndianUnicodePreamble = new byte[] { (byte) 0xFE, (byte) 0xFF, };

    protected static final byte[] UTF32Preamble = new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 };

    protected static final byte[] UTF32BEPreamble = new byte[] { 0, 0, (byte) 0xFE, (byte) 0xFF };

    protected static final byte[] NoPreamble = new byte[] {};
    
    /**
     * Switches on the enum constant; encodings outside the five UTF cases, such as ASCII or UTF-7,
     * have no preamble.
     */
    public byte[] getPreamble() {
        if (! hasPreamble) {
            return NoPreamble;
        }

        switch (mData) {
            case UTF_8:
                return Utf8Preamble;
            case UTF_16LE:
                return UnicodePreamble;
            case UTF_16BE:
                return BigEndianUnicodePreamble;
            case UTF_32LE:
                return UTF32Preamble;
            case UTF_32BE:
                return UTF32BEPreamble;
            default:
                return NoPreamble;
        }
    }
    
	
	/**
     * @param charIndex In the src string
     * @param charCount The number of char to read
     * @param bytes byte data array that will contain the output
     * @param byteIndex index in dst bytes array
     */
	public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		// The range end is exclusive, so charIndex plus charCount marks the last char read;
		// returns the number of bytes written.
		CharBuffer inCb = CharBuffer.wrap(s, charIndex, charIndex+charCount);
		// Charset.encode replaces malformed or unmappable chars with the charset's default
		// replacement instead of throwing.
		Charset cs = this.getCharset();
		ByteBuffer outBb = cs.encode(inCb);
		int count = outBb.remaining();
		// If bytes has fewer than count slots from byteIndex, this throws
		// IndexOutOfBoundsException after the range has already been encoded.
		outBb.get(bytes, byteIndex, count);
		return count;
	}

	public byte[] getBytes(String s)
	{
		return getTruncatedArray(getCharset().encode(s));
	}
	public byte[] getBytes(char[] source) {
		CharBuffer inCb = CharBuffer.wrap(source);
		Charset cs = this.getCharset();
		ByteBuffer outBb = cs.encode(inCb);
		return getTruncatedArray(outBb);
	}
    public byte[] getBytes(char[] source, int charIndex, int charCount) {
		// Unlike the String overload, the third wrap argument here is a length, so the chars read
		// run from charIndex to charIndex+charCount-1.
		CharBuffer inCb = CharBuffer.wrap(source, charIndex, charCount);
		Charset cs = this.getCharset();
		ByteBuffer outBb = cs.encode(inCb);
		return getTruncatedArray(outBb);
	}
	
	// The encoder's backing array may be larger than the encoded data; cut it to the remaining bytes
	private byte[] getTruncatedArray(ByteBuffer outBb)
	{
		// Reads remaining() bytes from index 0 of the backing array; when they fill the whole
		// array, that array is returned without a copy.
		byte[] outarr = outBb.array();
		int lastIndex = outBb.remaining();
		if(lastIndex == outarr.length)
			return outarr;
		byte[] realOutarr = new byte[lastIndex];
		System.arraycopy(outarr, 0, realOutarr, 0, lastIndex);
		return realOutarr;
	}
		

    public String getString(byte[] bytes) {
        return getString(bytes, 0, bytes.length);
    }

    /**
     * A zero count returns "" without building a decoder; otherwise the buffer gets one char slot
     * per input byte.
     */
    public String getString(byte[] bytes, int index, int count) {
        msArray.checkBounds(bytes, index, count);
        if (count == 0) {
            return "";
        }
        // Allocate a new char buffer.
        CharBuffer charBuffer = CharBuffer.allocate(count);
        getCharsCore(bytes, index, count, charBuffer);
        return charBuffer.toString();
    }

    public char[] getChars(final byte[] bytes) {
        return getChars(bytes, 0, bytes.length);
    }

    public char[] getChars(final byte[] bytes, final int index, final int count) {
        msArray.checkBounds(bytes, index, count);
        if (count == 0) {
            return EmptyCharArray;
        }
        // Allocate a new char buffer.
        CharBuffer charBuffer = CharBuffer.allocate(count);
        getCharsCore(bytes, index, count, charBuffer);
        // Initialize the new char[] from the char buffer.
        char[] chars = new char[charBuffer.limit()];
        charBuffer.get(chars);
        return chars;
    }
    /**
     * Decodes a copy of the whole range first, and if chars lacks room from charIndex it throws
     * before writing anything; it returns the number of chars written.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount,char[] chars, int charIndex) {

        byte[] copy = new byte[byteCount];
        System.arraycopy(bytes, byteIndex, copy, 0, byteCount);
        char[] srcChars = getChars(copy);
        int charsLen = srcChars.length;
        if (charsLen > (chars.length - charIndex)) {
            throw new IndexOutOfBoundsException("destination array is smaller");
        }
        for (int a = charIndex; a < charsLen + charIndex; a++) {
            chars[a] = srcChars[a - charIndex];
        }
        return charsLen;
    }
    
    
   /**
    * The value returned is the number of bytes consumed, not chars written; if chars is too short,
    * decoding just stops when it is full.
    */
   public int getChars(byte[] bytes, char[] chars) {
  		CharBuffer charBuffer = CharBuffer.wrap(chars);
		return getCharsCore(bytes, 0, bytes.length, charBuffer);
   }
    
    /**
     * Decodes with endOfInput false and never flushes, so a trailing incomplete sequence stays
     * undecoded: UTF-8 bytes 0x41 0xC3 give "A" and return index+1. The flip sets limit to the
     * chars written and position to 0 for the caller.
     */
    private int getCharsCore(final byte[] bytes, final int index, final int count, final CharBuffer charBuffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, index, count);
        CharsetDecoder decoder = createCharsetDecoder();
        decoder.reset();
        decoder.decode(byteBuffer, charBuffer, false);
        charBuffer.flip();
        return byteBuffer.position();
    }

    /**
     * A new decoder on each call, since a CharsetDecoder keeps decoding state between calls;
     * malformed and unmappable input becomes "?".
     */
    private CharsetDecoder createCharsetDecoder() {
        CharsetDecoder decoder = getCharset().newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("?");
        return decoder;
    }

    private CharsetEncoder createCharsetEncoder() {
        CharsetEncoder encoder = getCharset().newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    /**
     * Charset.forName reports an illegal or unsupported name with IllegalArgumentException
     * subclasses, which are rethrown here as IllegalStateException.
     */
    protected Charset getCharset() {
        if (mCharset != null) {
            return mCharset;
        }
        try {
            mCharset = Charset.forName(mData.getJavaName());
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
        return mCharset;
    }

    public int getCodePage() {
        return mData.getCodePage();
    }

    public boolean isSingleByte() {
        return mData.isSingleByte();
    }

    public String getBodyName() {
        return mData.getBodyName();
    }


    public static EncodingInfo[] getEncodings() {
        return EncodingData.getEncodings();
    }

    /**
     * encoderFallback is not used; the result matches getEncoding(codePage).
     */
    public static Encoding getEncoding(int codePage, EncoderFallback encoderFallback) {
        return getEncoding(codePage);
    }

    public boolean isBrowserDisplay() {
        return mData.isBrowserDisplay();
    }

    public boolean isBrowserSave() {
        return mData.isBrowserSave();
    }

    public boolean isMailNewsDisplay() {
        return mData.isMailNewsDisplay();
    }

    public boolean isMailNewsSave() {
        return mData.isMailNewsSave();
    }

    
    /**
     * Only the EncodingData constant counts, so subclass settings are ignored; new
     * UTF8Encoding(true) equals Encoding.UTF8.
     */
    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) value;
        if (mData != other.mData) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return mData.hashCode();
    }
	
    
    /**
     * Chosen at compile time when the argument's static type is Encoding; it applies the same
     * mData test without the instanceof check.
     */
    public boolean equals(Encoding other)
    {
        return mData == other.mData;
    }
    
	
    public static final int CODE_PAGE_ASCII = 20127;
    public static final int CODE_PAGE_UTF7 = 65000;  
    public static final int CODE_PAGE_UTF8 = 65001;
    public static final int CODE_PAGE_UNICODE = 1200;
    public static final int CODE_PAGE_BIG_ENDIAN_UNICODE = 1201;
    public static final int CODE_PAGE_SHIFT_JIS = 932;
    public static final int CODE_PAGE_UTF32 = 12000;
    public static final int CODE_PAGE_UTF32BE = 12001;
    public static final int CODE_PAGE_LATIN = 28591;

	private static final HashMap gCodePageToEncodingDataMap = new HashMap();
    private static final TreeMap gCharsetNameToEncodingDataMap =new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final TreeMap gJavaCharsetNameToEncodingDataMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final char[] EmptyCharArray = new char[0];
	
	static {
        // Static initializers run in textual order, so these maps already exist here; a later
        // EncodingData with the same code page or name replaces the earlier entry.
        for (EncodingData encodingData : EncodingData.values()) {
        	gCodePageToEncodingDataMap.put(encodingData.getCodePage(), encodingData);
            gCharsetNameToEncodingDataMap.put(encodingData.getNetName(), encodingData);
            gJavaCharsetNameToEncodingDataMap.put(encodingData.getJavaName(), encodingData);
        }
        
        ASCII = new Encoding(EncodingData.US_ASCII);
        UTF7 = new Encoding(EncodingData.UTF_7);
        UTF8 = new Encoding(EncodingData.UTF_8);
        UTF32 = new Encoding(EncodingData.UTF_32LE);
        UTF32BE = new Encoding(EncodingData.UTF_32BE);
        Unicode = new Encoding(EncodingData.UTF_16LE);
        BigEndianUnicode = new Encoding(EncodingData.UTF_16BE);

        // Has to follow the map filling, because name resolution can fall through to the .NET and
        // Java name maps.
        Default = getEncoding(Charset.defaultCharset().name());
    }
    
	private CharsetDecoder mJavaDecoder = null;
    private CharsetEncoder mJavaEncoder = null;
    
}
