/*
 * A UTF-16 Encoding with a chosen byte order; the flag constructor also sets whether getPreamble
 * returns a mark. Both getBytes overrides go through String.getBytes using the Charset's name, and
 * an UnsupportedEncodingException becomes a SystemException.
 */
package com.garlefen.csharp2java.System.Text;

import com.garlefen.csharp2java.System.SystemException;

import java.io.UnsupportedEncodingException;

public class UnicodeEncoding extends Encoding {
	protected UnicodeEncoding(EncodingData data)
	{
		super(data);
	}
	public UnicodeEncoding()
	{
		super(EncodingData.UTF_16LE);
	}
    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark){
    	super(bigEndian ? EncodingData.UTF_16BE : EncodingData.UTF_16LE);
    	this.hasPreamble=byteOrderMark;

    }

  	
    /**
     * Encodes in this instance's byte order, with no byte order mark, as the base getBytes does.
     */
    @Override
    public byte[] getBytes(char[] source) {
		// Copies the whole array into a String, so every char from index 0 to the end is encoded.
		String s = new String(source);
		byte[] byteSrc = null;

		try {
			byteSrc = s.getBytes(getCharset().name());
		} catch (UnsupportedEncodingException e) {
			throw new SystemException();
		}

		return byteSrc;
    }
    
    /**
     * Same output as getBytes(char[]).
     */
    @Override
    public byte[] getBytes(String s) {
		byte[] byteSrc = null;

		try {
			byteSrc = s.getBytes(getCharset().name());
		} catch (UnsupportedEncodingException e) {
			throw new SystemException();
		}
		
		return byteSrc;
	}
}
