/*
 * Six comparison modes: current-culture, invariant-culture or ordinal, each case-sensitive or not.
 */
package com.garlefen.csharp2java.System;

public enum StringComparison
{
	CurrentCulture,
	CurrentCultureIgnoreCase,
	InvariantCulture,
	InvariantCultureIgnoreCase,
	Ordinal,
	OrdinalIgnoreCase
}
