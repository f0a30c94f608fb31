package com.garlefen.csharp2java.System.Text;

import com.garlefen.csharp2java.System.SystemException;

import java.io.UnsupportedEncodingException;

public class UnicodeEncoding extends Encoding {
	protected UnicodeEncoding(EncodingData mData)
	{
		super(mData);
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
     * Encodes with Java's "UTF16" charset, which writes big-endian bytes with a leading byte order
     * mark whatever this instance's byte order or preamble setting; results differ from the base
     * getBytes.
     */
    @Override
    public byte[] getBytes(char[] source) {
		String s = new String(source);
		byte[] byteSrc = null;

		try {
			byteSrc = s.getBytes("UTF16");
		} catch (UnsupportedEncodingException e) {
			throw new SystemException();
		}

		return byteSrc;
    }
    
    /**
     * Same big-endian output with a byte order mark as getBytes(char[]), ignoring little-endian
     * data.
     */
    @Override
    public byte[] getBytes(String s) {
		char[] t = s.toCharArray();
		byte[] byteSrc = null;

		try {
			byteSrc = new String(t).getBytes("UTF16");
		} catch (UnsupportedEncodingException e) {
			throw new SystemException();
		}
		
		return byteSrc;
	}
}
