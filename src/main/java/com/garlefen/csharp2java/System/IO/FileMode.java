package com.garlefen.csharp2java.System.IO;

/**
 * Specifies how the operating system should open a file.
 */
public final class FileMode {

    /**
     * An int memberpecifying a new file should be created.
     */
    public static final int CreateNew = 1;

    /**
     * An int memberpecifying a new file should be created. If the file
     * already exists it is upated.
     */
    public static final int Create = 2;

    /**
     * An int memberpecifying an existing file should be opened.
     */
    public static final int Open = 3;

    /**
     * An int memberpecifying an existing file should be opened or a new file
     * should be created.
     */
    public static final int OpenOrCreate = 4; // open existing, else create file

    /**
     * An int memberpecifying an existing file should be opened and it should be
     * truncated so that it is zero bytes long.
     */
    public static final int Truncate = 5;

    /**
     * An int memberpecifying an existing file should be opened and
     * <code>FileStream.seek()</code> should by called to sent the current
     * positon to the end of the file.
     */
    public static final int Append = 6;

}
