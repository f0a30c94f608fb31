/*
 * Walks an Object array from index 0 upward as an Enumeration, using one counter that nextElement
 * advances and hasMoreElements compares with the array length.
 */
package com.garlefen.csharp2java.System;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class msArrayEnumerator implements Enumeration
{

    private Object[] objectarray = null;
    private int counter = 0;

    public msArrayEnumerator(Object[] array)
    {
        if (array == null)
        {
            throw new NullPointerException("The array must not be null.");
        }
        // Null was rejected above, so both later methods can read the length.
        objectarray = array;
    }

    public boolean hasMoreElements()
    {
        return counter < objectarray.length;
    }

    public Object nextElement()
    {
        if (counter >= objectarray.length)
        {
            throw new NoSuchElementException();
        }
        Object returnValue = objectarray[counter];
        counter++;
        return returnValue;
    }
    
}
