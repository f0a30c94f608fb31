/*
 * Checked cast helper: returns o as T when it is an instance of clazz, otherwise null.
 */
package com.garlefen.csharp2java;

public class ms {

    @SuppressWarnings("unchecked")
    public static <T> T as(Object o, Class<T> clazz) {
        // Class.isInstance is false for a null o, so a null input always yields null.
        if (clazz.isInstance(o)) {
            return (T) o;
        } else {
            return null;
        }
    }
}
