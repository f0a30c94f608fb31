package com.garlefen.csharp2java.backport;

import java.util.Locale;

/**
 * 提供低版本Java Locale 对象，向高版本Locale 对象靠拢。
 */
public class LocaleBackPort
{
    /**
     * Root locale with empty language, country and variant.
     */
    public static final Locale ROOT = new Locale("", "", "");

}
