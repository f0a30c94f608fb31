/*
 * Static helpers that give java.lang.StringBuilder the .NET StringBuilder operations: ranged and
 * repeated appends, in-place character and substring replacement, composite formatting and
 * constructor equivalents. Appends, replaces and appendFormat change the builder passed in and
 * return that same builder, so calls can be chained. appendFormat scans the format once, copying
 * literal runs and expanding each {index[,alignment][:format]} item. For padding it uses the
 * repeat-char append, and it hands format strings to msNumber, Guid or DateTime by argument type.
 * The culture overload only forwards to it for the invariant culture. The class keeps no state
 * between calls.
 */
package com.garlefen.csharp2java.System.Text;

import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Guid;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.msNumber;

/**
 * StringBuilder Utility Class, 主要封装 .Net 中特有但是JDK 版本没有的关键方法
 * 1)根据.Net 中的 AppendFormat 实现了String.Format 的格式化方法
 * 2) 各种语法糖函数
 * 3)其他特有函数弥补 相关 的不足 
 *
 */
public final class msStringBuilder
{
    /**
     * Copies str[startIndex, startIndex+count) into a new char array and appends it in one call; a
     * zero count returns before any check, so even a null str is accepted then.
     */
    public static StringBuilder append(StringBuilder sb, String str, int startIndex, int count)
    {
        if (count == 0) // nothing to do
        {
            return sb;
        }

        // Rejects a negative count, a start at or past the end, or a run that would overrun the
        // string; e.g. length 5, start 3, count 3 fails because 3 > 5 - 3.
        if (count < 0 || startIndex >= str.length() || count > str.length() - startIndex)
        {
            throw new IllegalArgumentException("repeatCount is negative or out of array bounds!");
        }
        else
        {
            char[] buffer = new char[count];
            for (int i = startIndex; i < (startIndex + count); ++i)
            {
                buffer[i - startIndex] = str.charAt(i);
            }

            return sb.append(buffer);
        }
    }

    /**
     * Same bounds rules and copy as the String overload, reading from a char array instead.
     */
    public static StringBuilder append(StringBuilder sb, char[] chars, int startIndex, int count)
    {
        if (count == 0) // nothing to do
        {
            return sb;
        }

        if (count < 0 || startIndex >= chars.length || count > chars.length - startIndex)
        {
            throw new IllegalArgumentException("repeatCount is negative or out of array bounds!");
        }
        else
        {
            char[] buffer = new char[count];
            for (int i = startIndex; i < (startIndex + count); ++i)
            {
                buffer[i - startIndex] = chars[i];
            }

            return sb.append(buffer);
        }
    }

    /**
     * Appends value repeatCount times, e.g. ('-', 3) adds "---"; appendFormat uses this for
     * alignment padding.
     */
    public static StringBuilder append(StringBuilder sb, char value, int repeatCount)
    {
        if (repeatCount == 0) // nothing to do
        {
            return sb;
        }

        if (repeatCount < 0)
        {
            throw new IllegalArgumentException("repeatCount is negative!");
        }
        else
        {
            char[] buffer = new char[repeatCount];
            for (int i = 0; i < repeatCount; ++i)
            {
                buffer[i] = value;
            }

            return sb.append(buffer);
        }
    }

    /**
     * Byte.toString gives the signed decimal form, so (byte) 0xFF appends "-1".
     */
    public static StringBuilder append(StringBuilder sb, byte value)
    {
        return sb.append(Byte.toString(value));
    }

    /**
     * 语法糖：
     * 
     * 在 .Net 环境里，所有Object.ToString，拼接 对空 对象 没有影响
     * 
     * 设计为[强约束]，如果被处理的对象是null：
     * <li>抛异常 ：让上层做处理，不允许往底层传递 NULL 的决策。
     * 
     * 在开发过程中debug 尽早发现问题
     * 
     * @param sb the StringBuilder
     * @param value the value to append
     * @return StringBuilder
     */
    public static StringBuilder append(StringBuilder sb, double value)
    {
        if (sb == null)
        {
            throw new NullPointerException("StringBuilder Object is NULL.");
        }
        return sb.append(value);
    }

    /**
     * 语法糖，参看 append double
     * @param sb the StringBuilder
     * @param value the value to append
     * @return StringBuilder
     */
    public static StringBuilder append(StringBuilder sb, long value)
    {
        if (sb == null)
        {
            throw new NullPointerException("StringBuilder Object is NULL.");
        }
        return sb.append(value);
    }

    /**
     * Overwrites every occurrence of oldChar in place, so the length never changes.
     */
    public static StringBuilder replace(StringBuilder sb, char oldChar, char newChar)
    {
        for (int i = 0; i < sb.length(); ++i)
        {
            if (sb.charAt(i) == oldChar)
            {
                sb.setCharAt(i, newChar);
            }
        }

        return sb;
    }

    public static StringBuilder replace(StringBuilder sb, String oldStr, String newStr)
    {
        if (oldStr == null)
        {
            throw new NullPointerException("oldStr");
        }

        // An empty oldStr would match at every position, and with an empty newStr pos would never
        // advance, so it is refused.
        if ("".equals(oldStr))
        {
            throw new IllegalArgumentException("oldStr");
        }

        // A null replacement acts as deletion.
        if (newStr == null)
        {
            newStr = "";
        }

        int pos = 0;
        int oldLen = oldStr.length();
        while ((pos = sb.indexOf(oldStr, pos)) >= 0)
        {
            sb.replace(pos, pos + oldLen, newStr);
            // Resuming after the inserted text keeps it from being rescanned: replacing "a" with
            // "aa" in "a" yields "aa" and stops.
            pos += newStr.length();
        }

        return sb;
    }

    /**
     * Implementation.AppendFormat(Format,args) in C#.
     * @param sb to append
     * @param format
     * @param args
     * @return the passed string buffer provided as sb
     */
    public static StringBuilder appendFormat(StringBuilder sb, String format, Object... args)
    {
        // Unlike a null argument inside args, a null args array is an error.
        if (format == null || args == null)
        {
            throw new IllegalArgumentException(format == null ? "format" : "args");
        }
        // A private copy of the format: literal text and format strings are compacted into it in
        // place, which works because the write index never passes the read index.
        char[] curValue = format.toCharArray();
        char c;
        int writeCount;
        int cut = 0;
        int paddingCount;
        boolean leftJustify;
        int valueIndex;
        int curChar = 0;
        int formatLen = curValue.length;
        while (true)
        {
            // cut marks where the current literal run starts in curValue; writeCount is where its
            // next char is stored.
            writeCount = cut = curChar;
            while (curChar < formatLen)
            {
                c = curValue[curChar++];
                if (c == '}')
                {
                    // A lone '}' in literal text is invalid; "}}" is kept as a single '}'.
                    if (curChar >= formatLen || curValue[curChar] != '}')
                    {
                        throw new IllegalArgumentException(
                                "Invalid Format String at position: " + curChar);
                    }
                    ++curChar;
                }
                if (c == '{')
                {
                    // A lone '{' begins a format item: step back onto it and leave the literal
                    // loop; "{{" is kept as one '{'.
                    if (curChar >= formatLen || curValue[curChar] != '{')
                    {
                        --curChar;
                        break;
                    }
                    ++curChar;
                }
                // Escaped pairs collapse here, e.g. "a}}b{0}" compacts to "a}b" before the '{' at
                // index 4 stops the scan.
                curValue[writeCount++] = c;
            }
            if (writeCount > cut)
            {
                sb.append(curValue, cut, writeCount - cut);
            }
            // Reaching the end here means no format item follows the last literal run.
            if (curChar == formatLen)
            {
                break;
            }
            // Skips the '{'; the item must begin with a digit.
            if (++curChar == formatLen || (c = curValue[curChar]) < '0' || c > '9')
            {
                throw new IllegalArgumentException("Invalid Format String at position: " + curChar);
            }
            valueIndex = 0;
            do
            {
                // Builds the decimal argument index. The 1000000 cap stops the loop before int
                // overflow, and an index that large then fails the args check below.
                valueIndex = valueIndex * 10 + c - '0';
                // Running out of input inside an item means the closing '}' is missing.
                if (++curChar == formatLen)
                {
                    throw new IllegalArgumentException(
                            "Invalid Format String at position: " + curChar);
                }
                c = curValue[curChar];
            }
            while (c >= '0' && c <= '9' && valueIndex < 1000000);
            if (valueIndex >= args.length)
            {
                throw new IllegalArgumentException("Invalid Format String at position: " + curChar);
            }
            while (curChar < formatLen && (c = curValue[curChar]) == ' ')
            {
                ++curChar;
            }
            leftJustify = false;
            paddingCount = 0;
            // Optional alignment ",[-]digits": a minus means pad on the right, otherwise padding
            // goes on the left.
            if (c == ',')
            {
                ++curChar;
                while (curChar < formatLen && curValue[curChar] == ' ')
                {
                    ++curChar;
                }
                if (curChar == formatLen)
                {
                    throw new IllegalArgumentException(
                            "Invalid Format String at position: " + curChar);
                }
                c = curValue[curChar];
                if (c == '-')
                {
                    leftJustify = true;
                    if (++curChar == formatLen)
                    {
                        throw new IllegalArgumentException(
                                "Invalid Format String at position: " + curChar);
                    }
                    c = curValue[curChar];
                }
                if (c < '0' || c > '9')
                {
                    throw new IllegalArgumentException(
                            "Invalid Format String at position: " + curChar);
                }
                do
                {
                    paddingCount = paddingCount * 10 + c - '0';
                    if (++curChar == formatLen)
                    {
                        throw new IllegalArgumentException(
                                "Invalid Format String at position: " + curChar);
                    }
                    c = curValue[curChar];
                }
                while (c >= '0' && c <= '9' && paddingCount < 1000000);
            }
            while (curChar < formatLen && (c = curValue[curChar]) == ' ')
            {
                ++curChar;
            }
            String argFormat = null;
            Object arg = args[valueIndex];
            // Collects the format string up to the first lone '}', collapsing "{{" and "}}" and
            // writing it back into curValue from start; a lone '{' inside is an error.
            if (c == ':')
            {
                ++curChar;
                int index = curChar;
                int start = curChar;
                while (true)
                {
                    if (curChar == formatLen)
                    {
                        throw new IllegalArgumentException(
                                "Invalid Format String at position: " + curChar);
                    }
                    c = curValue[curChar++];
                    if (c == '{')
                    {
                        if (curChar < formatLen && curValue[curChar] == '{')
                        {
                            ++curChar;
                        }
                        else
                        {
                            throw new IllegalArgumentException(
                                    "Invalid Format String at position: " + curChar);
                        }
                    }
                    else if (c == '}')
                    {
                        if (curChar < formatLen && curValue[curChar] == '}')
                        {
                            ++curChar;
                        }
                        else
                        {
                            --curChar;
                            // An empty format after ':' leaves argFormat null, so the argument is
                            // printed with plain toString.
                            if (index > start)
                            {
                                argFormat = new String(curValue, start, index - start);
                            }
                            break;
                        }
                    }
                    curValue[index++] = c;
                }
            }
            // Whichever branch ran, the item must end at a '}' here, or the format is rejected.
            if (c != '}')
            {
                throw new IllegalArgumentException("Invalid Format String at position: " + curChar);
            }
            ++curChar;
            String text;
            // A null argument prints as empty text, and a String is never passed through a format
            // string.
            if (arg == null)
            {
                text = "";
            }
            else if (arg instanceof String)
            {
                text = arg.toString();
            }
            else
            {
                if (argFormat == null)
                {
                    text = arg.toString();
                }
                else
                {
                    // Only Number, Guid and DateTime arguments honour the format string; any other
                    // type falls back to toString.
                    if (arg instanceof Number)
                    {
                        text = msNumber.format(arg, argFormat);
                    }
                    else if (arg instanceof Guid)
                    {
                        text = ((Guid) arg).toString(argFormat);
                    }
                    else if (arg instanceof DateTime)
                    {
                        text = ((DateTime) arg).toString(argFormat);
                    }
                    else
                        text = arg.toString();
                }
            }
            if (text == null)
            {
                text = "";
            }
            // Pads to the alignment width and never truncates: "{0,5}" with 42 gives "   42",
            // "{0,-5}" gives "42   ", and a text longer than 5 is written whole.
            int cnt = paddingCount - text.length();
            if (!leftJustify && cnt > 0)
            {
                append(sb, ' ', cnt);
            }
            sb.append(text);
            if (leftJustify && cnt > 0)
            {
                append(sb, ' ', cnt);
            }
        }
        return sb;
    }

    /**
     * Implementation.AppendFormat(CultureInfo , Format,args) in C#.
     * @param sb to append
     * @param info culture to format with; only the invariant culture is supported
     * @param format
     * @param args
     * @return the passed string buffer provided as sb
     */
    public static StringBuilder appendFormat(StringBuilder sb,
            CultureInfo info,
            String format,
            Object... args)
    {
        // Compares by reference, so any culture other than the invariant instance, null included,
        // throws NotImplementedException.
        if (info == CultureInfo.InvariantCulture)
        {
            return msStringBuilder.appendFormat(sb, format, args);
        }
        else
            throw new NotImplementedException();
    }

    /**
     * Uses String.substring, so a range outside value throws IndexOutOfBoundsException and a null
     * value throws NullPointerException.
     */
    public static StringBuilder ctor(String value, int startIndex, int length, int capacity)
    {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(value.substring(startIndex, startIndex + length));
        return sb;
    }

    public static StringBuilder ctor(String value, int capacity)
    {
        StringBuilder sb = null;
        // A negative capacity makes this return null instead of throwing; a null value gives an
        // empty builder.
        if (capacity >= 0)
        {
            sb = new StringBuilder(capacity);
        }

        if (value != null && sb != null)
        {
            sb.append(value);
        }
        return sb;
    }

    public static StringBuilder ctor(String value)
    {
        StringBuilder sb = new StringBuilder();
        // A null value leaves the builder empty.
        if (value != null)
            sb.append(value);
        return sb;
    }

    public static StringBuilder ctor()
    {
        return new StringBuilder();
    }

    /**
     * Unlike the two-argument overload, a negative capacity here is passed straight to the
     * StringBuilder constructor, which throws NegativeArraySizeException.
     */
    public static StringBuilder ctor(int capacity)
    {
        return new StringBuilder(capacity);
    }
}
