package com.garlefen.csharp2java.System.IO;

import com.garlefen.csharp2java.System.GC;
import com.garlefen.csharp2java.java.IO.JavaInputStream;
import com.garlefen.csharp2java.java.IO.JavaOutputStream;
import com.garlefen.csharp2java.java.IO.StreamUtil;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class Stream {
	public abstract boolean canRead();
	public abstract boolean canSeek();
	public abstract boolean canWrite();
	public abstract long getLength() throws java.io.IOException;
	public abstract long getPosition() throws java.io.IOException;
	public abstract void setPosition(long pos) throws java.io.IOException;
	public abstract long seek(long offset, int mode) throws java.io.IOException;
	public abstract void flush() throws java.io.IOException;

	/**
	 * Closes the current stream and releases any resources (such as sockets and file handles) associated with the current stream. Instead of calling this method, ensure that the stream is properly disposed.
	 */
	public void close() throws java.io.IOException {
		// The literal true binds to dispose(boolean), not dispose(Boolean). A failure from it reaches
		// the caller as an IOException.
		try {
			this.dispose(true);
			GC.suppressFinalize(this);
		} catch (Exception e) {
			throw e instanceof java.io.IOException ? (java.io.IOException) e : new java.io.IOException(e);
		}
	}

	protected void dispose(Boolean supressFinalize) {
	}

	public abstract void setLength(long value) throws java.io.IOException;
	public abstract int read(byte[] buffer, int offset, int count) throws java.io.IOException;
	/**
	 * Returns the byte as 0 to 255, or -1 when read delivers no bytes at end of stream.
	 */
	public int readByte() throws java.io.IOException {
		byte[] buffer = new byte[1];
		int bytesRead = this.read(buffer, 0, 1);
		if (bytesRead == 0)
			return -1;
		// unsigned value, so that 0xFF is not mistaken for end of stream
		return buffer[0] & 0xFF;
	}
	public abstract void write(byte[] buffer, int offset, int count) throws java.io.IOException;
	/**
	 * Wraps the single byte in a one-element array so subclasses only need to implement the array
	 * form of write.
	 */
	public void writeByte(byte value) throws java.io.IOException {
		byte[] buffer = new byte[1];
		buffer[0] = value;
		write(buffer, 0, 1);
	}

	public static Stream Null;

	public OutputStream toOutputStream() {
		return new JavaOutputStream(this);
	}
	
	public InputStream toInputStream() {
		return new JavaInputStream(this);
	}
	
	/**
	 * Builds the result from copyStream over the whole native stream, not from a live view of it.
	 */
	public static Stream fromJava(java.io.InputStream nativeStream) throws java.io.IOException {
		return StreamUtil.copyStream(nativeStream);
	}

	/**
	 * Each call creates a new wrapper over this stream.
	 */
	public InputStream toJava() {
		return toInputStream();
	}

	public java.io.InputStream getNativeInputStream() throws Exception {
		return new JavaInputStream(this);
	}
	
	public OutputStream getNativeOutputStream() throws Exception {
		return new JavaOutputStream(this);
	}
	
	public void dispose() throws java.io.IOException {
	}

	protected void dispose(boolean disposing) throws Exception {
	}

	public boolean canTimeout() throws Exception {
		return false;
	}

	public boolean canGetLength() {
		return true;
	}
}
