/*
 * A UTF-32 Encoding: the two-flag constructor picks big- or little-endian and sets whether
 * getPreamble returns a byte order mark.
 */
package com.garlefen.csharp2java.System.Text;

public class UTF32Encoding extends Encoding {
	public UTF32Encoding(EncodingData data)
	{
		super(data);
	}
	public UTF32Encoding()
	{
		super(EncodingData.UTF_32LE);
	}

    
    public UTF32Encoding(boolean bigEndian, boolean byteOrderMark){
    	super(bigEndian ? EncodingData.UTF_32BE : EncodingData.UTF_32LE);
    	this.hasPreamble=byteOrderMark;
    }
}
