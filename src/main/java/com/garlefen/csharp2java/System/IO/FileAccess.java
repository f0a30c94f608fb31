package com.garlefen.csharp2java.System.IO;

/**
 * Defines constants for read, write, or read/write access to a file.
 */
public final class FileAccess {
    public static final int Read = 1;
    public static final int Write = 2;
    /**
     * ReadWrite equals Read | Write: 1 | 2 = 3.
     */
    public static final int ReadWrite = 3;
}
