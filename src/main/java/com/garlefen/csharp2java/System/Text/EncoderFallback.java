/*
 * Empty class with no members, so it adds no behavior.
 */
package com.garlefen.csharp2java.System.Text;

public class EncoderFallback {

}
