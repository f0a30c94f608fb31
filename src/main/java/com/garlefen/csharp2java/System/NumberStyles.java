/*
 * Bit flags for what a number string may contain; each single permission is a distinct power of
 * two, and the composite styles are unions built with bitwise OR, so a flag is tested with (style
 * & FLAG) != 0, e.g. INTEGER = 1|2|4 = 7, FLOAT = 1|2|4|32|128 = 167 and HEX_NUMBER = 1|2|512 =
 * 515.
 */
package com.garlefen.csharp2java.System;

public class NumberStyles
{
	public static final int NONE = 0;
	public static final int ALLOW_LEADING_WHITE = 1;
	public static final int ALLOW_TRAILING_WHITE = 2;
	public static final int ALLOW_LEADING_SIGN = 4;
	public static final int INTEGER = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN;
	public static final int ALLOW_TRAILING_SIGN = 8;
	public static final int ALLOW_PARENTHESES = 16;
	public static final int ALLOW_DECIMAL_POINT = 32;
	public static final int ALLOW_THOUSANDS = 64;
	public static final int NUMBER = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN | ALLOW_TRAILING_SIGN | ALLOW_DECIMAL_POINT | ALLOW_THOUSANDS;
	public static final int ALLOW_EXPONENT = 128;
	public final static int FLOAT = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN | ALLOW_DECIMAL_POINT | ALLOW_EXPONENT;
	public static final int ALLOW_CURRENCY_SYMBOL = 256;
	public static final int CURRENCY = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN | ALLOW_TRAILING_SIGN | ALLOW_PARENTHESES | ALLOW_DECIMAL_POINT | ALLOW_THOUSANDS | ALLOW_CURRENCY_SYMBOL;
	/**
	 * Together these cover every flag from 1 through 256, giving 511; ALLOW_HEX_SPECIFIER (512) is
	 * not part of ANY.
	 */
	public final static int ANY = INTEGER | ALLOW_DECIMAL_POINT | ALLOW_THOUSANDS | ALLOW_EXPONENT | FLOAT | ALLOW_CURRENCY_SYMBOL | CURRENCY;
	public static final int ALLOW_HEX_SPECIFIER = 512;
	public final static int HEX_NUMBER = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_HEX_SPECIFIER;
}
