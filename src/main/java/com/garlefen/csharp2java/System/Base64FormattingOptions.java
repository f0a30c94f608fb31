/*
 * Enum with two constants, None and InsertLineBreaks, and no fields or behavior.
 */
package com.garlefen.csharp2java.System;

public enum Base64FormattingOptions {

	None,

	InsertLineBreaks
}
