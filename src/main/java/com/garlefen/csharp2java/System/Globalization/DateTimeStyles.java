/*
 * Defines the date/time style flags as int bit constants and registers each name with Enum as a
 * flagged enum when the class is initialised. Because the constants are plain ints, callers
 * combine them with bitwise OR, and AllowWhiteSpaces is already such a combination.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.FlagsAttribute;
import com.garlefen.csharp2java.System.SerializableAttribute;
import com.garlefen.csharp2java.java.Enum;

@FlagsAttribute
@SerializableAttribute
public final class
	DateTimeStyles
	extends
		 Enum
{	
	private DateTimeStyles()
	{
		super();
	}

	/**
	 * Read by Enum.getEnum, which so gets the class initialised and its constants registered.
	 */
	private static final DateTimeStyles INSTANCE = new DateTimeStyles();
	
	public static final int 
		None = 0,
		AllowLeadingWhite = 1,
		AllowTrailingWhite = 2,
		AllowInnerWhite = 4,
		AllowWhiteSpaces = AllowLeadingWhite | AllowInnerWhite |
		AllowTrailingWhite,
		NoCurrentDateDefault = 8,
		AdjustToUniversal = 16,
		AssumeLocal = 32,
		AssumeUniversal = 64,
		RoundtripKind = 128;
	
	static
	{
		// Runs in the static initializer, after the int constants are set, so every addConstant
		// call reads final values.
		Enum.register(new Enum.FlaggedEnum(DateTimeStyles.class, Integer.class)
		{
			{
				addConstant("None", None);
				addConstant("AllowLeadingWhite", AllowLeadingWhite);
				addConstant("AllowTrailingWhite", AllowTrailingWhite);
				addConstant("AllowInnerWhite", AllowInnerWhite);
				// The combined value is registered under its own name next to its three parts.
				addConstant("AllowWhiteSpaces", AllowWhiteSpaces);
				addConstant("NoCurrentDateDefault", NoCurrentDateDefault);
				addConstant("AdjustToUniversal", AdjustToUniversal);
				addConstant("AssumeLocal", AssumeLocal);
				addConstant("AssumeUniversal", AssumeUniversal);
				addConstant("RoundtripKind", RoundtripKind);
			}
		});
	}
}
