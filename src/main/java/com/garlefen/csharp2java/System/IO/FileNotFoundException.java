package com.garlefen.csharp2java.System.IO;

/**
 * Exception for failed file access attempts.
 */
public class FileNotFoundException extends IOException {

    /**
     * Extends this package's IOException, not java.io.IOException, so a catch of
     * java.io.IOException does not catch it.
     */
    public FileNotFoundException() {
        super();
    }

    /**
     * Allows you to pass in a customized error message.
     *
     * @param message The error message that explains the reason for the
     *                exception;
     */
    public FileNotFoundException(String message) {
        super(message);
    }

    /**
     * Allows you to pass in your own customized error message and a reference to
     * the <code>Throwable</code> that caused the error.
     *
     * @param message The error message that explain the reason for the
     *                exception.
     * @param cause   The Throwable that caused the error.
     */
    public FileNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Allows you to pass in a reference to the <code>Throwable</code> that
     * caused the error.
     *
     * @param cause Teh Throwable that caused the error.
     */
    public FileNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Joins both parts with ": ", e.g. ("a.txt", "log") gives "a.txt: log". A bare null second
     * argument is ambiguous with the (String, Throwable) overload at compile time.
     */
    public FileNotFoundException(String fileName, String fusionLog) {
        super(String.format("%s: %s", fileName, fusionLog));
    }

}
