/*
 * Runs a subclass's load on a MemoryStream obtained from the given InputStream. It then closes
 * that MemoryStream and drops the input reference even when load throws, so exec is meant to run
 * once; the InputStream itself is not closed here.
 */
package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.MemoryStream;
import com.garlefen.csharp2java.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;

public abstract class LoadFromStreamAspect<T>{

    private InputStream inputStream;

    public LoadFromStreamAspect(InputStream stream){
        inputStream = stream;
    }

    public abstract T load(Stream stream);

    public T exec() throws IOException {
        MemoryStream mem = StreamUtil.copyStream(inputStream);
        try{
            return load(mem);
        }finally {
            mem.close();
            inputStream = null;
        }
    }
}
