package com.garlefen.csharp2java.System.IO;

/**
 * Provides static methods for the deletion and opening of a single file,
 * and aids in the creation of FileStream objects.
 */
public final class File {
    /**
     * Holds static methods only; no instances.
     */
    private File() {
    }

    /**
     * Opens an existing file for reading.
     */
    public static FileStream openRead(String path) throws java.io.IOException {
        return new FileStream(path, FileMode.Open, FileAccess.Read);
    }

    /**
     * Preforms a check of the existence of a given file.
     *
     * @param path The path to check for the existense of the file.
     * @return True if the file exists, otherwise false.
     */
    public static boolean exists(String path) {
        // A null or empty path returns false without touching the file system. Directories also
        // return false.
        if (path == null || "".equals(path))
            return false;
        java.io.File file = new java.io.File(path);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Preforms a deletion of a given file.
     *
     * @param path The path to delete.
     */
    public static void delete(String path) throws java.io.IOException {
        java.io.File file = new java.io.File(path);
        // A missing file is not an error. An existing file that cannot be removed throws
        // java.io.IOException, not this package's IOException.
        if (file.exists()) {
            if (!(file.delete())) {
                throw new java.io.IOException("Can't delete " + path + ".");
            }
        }
    }

}
