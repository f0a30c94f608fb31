package com.garlefen.csharp2java.helper;

public class StringFormatPatternHelper
{

    public StringFormatPatternHelper()
    {
    }

    /**
     * Maps a .NET standard format such as "D5" to a Java specifier: "%05d". D becomes Java's d;
     * other letters keep their case, so "X4" gives "%04X". Null, empty or unrecognized patterns
     * return unchanged.
     */
    public static String DotNetPatternToJavaPattern(String dotnetpattern)
    {
        if (dotnetpattern == null || dotnetpattern.length() == 0)
            return dotnetpattern;
        char fmt = dotnetpattern.charAt(0);
        if (fmt != 'C' && fmt != 'c' && fmt != 'D' && fmt != 'd' && fmt != 'E' && fmt != 'e' && fmt != 'F' && fmt != 'f' && fmt != 'G' && fmt != 'g' && fmt != 'N' && fmt != 'n' && fmt != 'P' && fmt != 'p' && fmt != 'R' && fmt
                != 'r' && fmt != 'X' && fmt != 'x')
            return dotnetpattern;
        String number = null;
        if (dotnetpattern.length() > 1)
        {
            number = dotnetpattern.substring(1);
        }
        StringBuffer javaPattern = new StringBuffer(8);
        javaPattern.append("%");
        if (number != null)
        {
            // A leading '0' is added unless present, so "D05" also gives "%05d".
            if (number.charAt(0) != '0')
            {
                javaPattern.append("0");
            }
            javaPattern.append(number);
        }
        javaPattern.append(fmt == 'D' ? 'd' : fmt);
        return javaPattern.toString();
    }
}
