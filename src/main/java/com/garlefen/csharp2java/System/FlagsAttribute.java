package com.garlefen.csharp2java.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose constants are bit flags that may be combined.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FlagsAttribute {
}
