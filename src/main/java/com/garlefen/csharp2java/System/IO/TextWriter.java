package com.garlefen.csharp2java.System.IO;

import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.Text.Encoding;
import com.garlefen.csharp2java.System.msString;

import java.io.IOException;

/**
 * Base for writers where every overload funnels down to write(char): text goes through
 * write(char[]) and write(char[], int, int), so a subclass can override that one range method to
 * receive all output.
 */
public abstract class TextWriter {
    // A TextWriter that discards everything written to it
    public static final TextWriter Null = new NullTextWriter();

    /**
     * Kept so setNewLine(null) can restore the platform separator after CoreNewLine has been
     * replaced.
     */
    private static final String InitialNewLine = System.getProperty("line.separator");
    /**
     * Static, so a change made through any writer's setNewLine applies to every TextWriter at
     * once.
     */
    protected static char[] CoreNewLine  = InitialNewLine.toCharArray();

    protected TextWriter()  {
    }

    protected TextWriter(CultureInfo info) {
        // Only the invariant culture is accepted, so number and boolean text never depend on
        // locale.
        if (info != CultureInfo.InvariantCulture)
            throw new NotImplementedException();
    }

    // Closes this TextWriter and releases any system resources associated with the
    // TextWriter. Following a call to Close, any operations on the TextWriter
    // may raise exceptions.
    //
    // This default method calls dispose(true); descendant classes can override
    // dispose(boolean) to provide the appropriate functionality.
    public void close() throws IOException {
        // close and dispose are the same operation, so a subclass overrides dispose(boolean) once
        // to cover both.
        dispose(true);
    }

    protected void dispose(boolean disposing) throws IOException {
    }

    public void dispose() throws IOException {
        dispose(true);
    }

    // Clears all buffers for this TextWriter and causes any buffered data to be
    // written to the underlying device.
    //
    // This default method is empty, but descendant classes should override this
    // method if they support a backing store.
    //
    public void flush() throws IOException {
    }

    public abstract Encoding getEncoding();
    
    // Returns a string containing the NewLine characters used by this
    // TextWriter.
    //
    public String getNewLine() {
        return new String(CoreNewLine);
    }

    // Sets NewLine to a new value.  If the argument is null, the system
    // line separator is used.  Note that the value is shared by all TextWriters.
    //
    public void setNewLine(String newLine) {
        if (newLine == null)
            newLine = InitialNewLine;
        CoreNewLine = newLine.toCharArray();
    }

    // Writes a single character to this stream.
    //
    // This default method is empty, but descendant classes should override it.
    //
    public void write(char value) throws IOException {
    }

    // Writes a character array to this stream.
    //
    // Our default implementation calls Write(char) in a loop.  
    // Descendant classes should override this method to provide proper character array
    // buffering.
    //
    public void write(char[] buffer) throws IOException
    {
        // A null array writes nothing, while the range overload rejects null with an exception.
        if (buffer != null)
            write(buffer, 0, buffer.length);
    }

    // Writes a range of a character array to this stream.
    //
    // This method will write count characters of data into this
    // TextWriter from the buffer character array starting at position 
    // index.
    //
    // Our default implementation calls Write(char) in a loop.  
    // Descendant classes should override this method to provide proper character array
    // buffering.
    //
    public void write(char[] buffer, int index, int count) throws IOException
    {
        if (buffer == null)
            throw new NullPointerException("buffer");
        if (index < 0)
            throw new IndexOutOfBoundsException("index");
        if (count < 0)
            throw new IndexOutOfBoundsException("count");
        // Written so that an index past the end fails too, for example length 5 with index 6 gives
        // -1, which is less than any count of 0 or more.
        if (buffer.length - index < count)
            throw new IllegalArgumentException("(buffer.length - index) should be less than count");

        // The fallback issues one call per character, so a subclass that only overrides
        // write(char) still gets every overload working.
        for (int i = 0; i < count; i++)
            write(buffer[index + i]);
    }

    public void write(boolean value) throws IOException {
        // Capitalised "True" and "False" rather than Java's lowercase boolean text.
        write(value ? "True" : "False");
    }

    public void write(int value) throws IOException {
        write(Integer.toString(value));
    }
    public void write(long value) throws IOException {
        write(Long.toString(value));
    }
    public void write(float value) throws IOException {
        write(Float.toString(value));
    }
    public void write(double value) throws IOException {
        write(Double.toString(value));
    }

    // Writes a string to this stream.
    //
    // This method by default calls write(s.toCharArray()).
    //
    public void write(String value) throws IOException {
        if (value != null)
            write(value.toCharArray());
    }

    // Writes the text representation of an Object by calling ToString on
    // that object, to this stream.
    //
    public void write(final Object value) throws IOException {
        if (value != null)
            write(value.toString());
    }

    public void write(String format, Object ... arg) throws IOException {
        // Composite formatting, as msString.format does it, so numbers keep the invariant form.
        write(msString.format(format, arg));
    }    

    // Writes a line terminator to this stream.  The default line terminator 
    // is the system line separator, but this value is changable by changing
    // the NewLine property.
    //
    public void writeLine() throws IOException {
        write(CoreNewLine);
    }

    public void writeLine(char value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(char[] buffer) throws IOException {
        write(buffer);
        writeLine();
    }

    public void writeLine(char[] buffer, int index, int count) throws IOException {
        write(buffer, index, count);
        writeLine();
    }

    public void writeLine(boolean value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(int value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(long value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(float value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(double value) throws IOException {
        write(value);
        writeLine();
    }

    public void writeLine(String value) throws IOException {
        // A null string still ends the line, so writeLine(null) emits just the terminator.
        if (value == null) {
            writeLine();
        }
        else {
            // Build the text and the line terminator in one array so it is written at once
            int len = value.length();
            // Read once, so the array size and the copied terminator come from the same snapshot
            // of the shared static.
            int newLineLen = CoreNewLine.length;
            char[] chars = new char[len + newLineLen];
            msString.copyTo(value, 0, chars, 0, len);
            // One- and two-character terminators such as "\n" and "\r\n" are assigned directly,
            // and any other length uses arraycopy.
            if (newLineLen == 2) {
                chars[len]   = CoreNewLine[0];
                chars[len+1] = CoreNewLine[1];
            }
            else if (newLineLen == 1) {
                chars[len] = CoreNewLine[0];
            }
            else {
                System.arraycopy(CoreNewLine, 0, chars, len, newLineLen);
            }
            // Text and terminator go out as a single range write, so a writer that overrides only
            // the range method sees each line in one call.
            write(chars, 0, len + newLineLen);
        }
    }

    public void writeLine(Object value) throws IOException {
        if (value == null) {
            writeLine();
        }
        else {
            writeLine(value.toString());
        }
    }

    public void writeLine(String format, Object value) throws IOException {
        writeLine(msString.format(format, value));
    }

    public void writeLine(String format, Object ... arg) throws IOException {
        writeLine(msString.format(format, arg));
    }    

    /**
     * Every method that write and writeLine funnel into is a no-op, so all output is discarded
     * without allocating buffers.
     */
    private static final class NullTextWriter extends TextWriter {
        NullTextWriter() {
        }

        public Encoding getEncoding() {
            return Encoding.getDefault();
        }

        public void write(char[] buffer, int index, int count) {
        }

        public void write(String value) {
        }

        public void writeLine() {
        }

        public void writeLine(String value) {
        }

        public void writeLine(Object value) {
        }
    }
}
