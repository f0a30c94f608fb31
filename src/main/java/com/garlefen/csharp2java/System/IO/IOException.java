package com.garlefen.csharp2java.System.IO;

import com.garlefen.csharp2java.System.SystemException;

/**
 * Causes General I/O exception.
 */
public class IOException extends SystemException {

    /**
     * Extends SystemException, not java.io.IOException. Directory throws this type while
     * File.delete throws java.io.IOException, so callers of both need both catches.
     */
    public IOException() {
        super();
    }

    /**
     * Allows you to pass in an error message.
     *
     * @param message The error message to display.
     */
    public IOException(String message) {
        super(message);
    }

    /**
     * Allows you to pass in an error message and exception cause.
     *
     * @param message The error message to display.
     * @param cause   The cause of the exception.
     */
    public IOException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Allows you to pass in an the exception cause.
     *
     * @param cause The cause of the exception.
     */
    public IOException(Throwable cause) {
        super(cause);
    }
}
