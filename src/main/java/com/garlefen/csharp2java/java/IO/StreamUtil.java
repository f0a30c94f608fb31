package com.garlefen.csharp2java.java.IO;

import com.garlefen.csharp2java.System.IO.MemoryStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

    /**
     * Reads the input to its end into a new MemoryStream positioned at 0. The input is not closed.
     */
    public static MemoryStream copyStream(InputStream input) throws IOException {
        MemoryStream result = new MemoryStream();
        // Copies until the input reports its end; the input stays open.
        input.transferTo(result.toOutputStream());
        // Rewound so the caller reads from the first byte.
        result.setPosition(0);
        return result;
    }
}
