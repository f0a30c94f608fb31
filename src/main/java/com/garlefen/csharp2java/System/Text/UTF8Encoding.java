/*
 * A UTF-8 Encoding whose getPreamble returns the UTF-8 mark only when constructed with true; the
 * no-argument constructor passes false, so it gets none.
 */
package com.garlefen.csharp2java.System.Text;

public class UTF8Encoding extends Encoding {
    private boolean mEmitUtf8Identifier;

	public UTF8Encoding() {
        this(false);
    }

    public UTF8Encoding(Boolean encoderShouldEmitUTF8Identifier) {
        super(EncodingData.UTF_8);
        mEmitUtf8Identifier = encoderShouldEmitUTF8Identifier;
    }
    
	@Override
	public byte[] getPreamble()
	{
		if(mEmitUtf8Identifier)
			return Encoding.Utf8Preamble;
		else
			return NoPreamble;
	}
}
