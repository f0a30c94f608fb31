package com.garlefen.csharp2java.System.IO;

/**
 * TopDirectoryOnly skips subdirectories; AllDirectories walks the whole tree beneath the start
 * directory.
 */
public enum SearchOption {

	/// <summary>
	/// Include only the current directory in a search operation.
	/// </summary>
	TopDirectoryOnly,

	/// <summary>
	/// Include the current directory and all its subdirectories in a search operation.
	/// </summary>
	AllDirectories
}
