package com.garlefen.csharp2java.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class as serializable.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableAttribute {
}
