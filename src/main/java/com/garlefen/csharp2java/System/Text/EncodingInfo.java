/*
 * Pairs a code page with two names; equality and hashing use only the code page, so the names
 * never matter, and getEncoding resolves through the cached lookup by page.
 */
package com.garlefen.csharp2java.System.Text;

public class EncodingInfo 
{
	int iCodePage;
	String strEncodingName;
	String strDisplayName;
	EncodingInfo(int iCodePage,String strEncodingName,String strDisplayName)
	{
		this.iCodePage=iCodePage;
		this.strEncodingName=strEncodingName;
		this.strDisplayName=strDisplayName;
	}
    public int getCodePage() { return iCodePage; 	}
    
	 public Encoding getEncoding()   { return Encoding.getEncoding(iCodePage); }

    @Override
    public boolean equals(Object value)
    {
      if (this == value)
			return true;
    	if (value == null || getClass() != value.getClass())
        return false;
		EncodingInfo other = (EncodingInfo)value;
        if (this.iCodePage != other.iCodePage)
            return false;
        return true;
    }

   @Override
   public int hashCode()
    {
        return this.iCodePage;
    }
}
