package com.garlefen.csharp2java.System.IO;

import java.io.RandomAccessFile;

/**
 * A stream over a file of the file system. The FileMode decides whether the file must exist, is
 * created or truncated, and where the stream starts; the FileAccess decides whether it can be read
 * and written.
 */
public class FileStream extends Stream {
	private RandomAccessFile mFile;
	/**
	 * Holds FileAccess bits; read and write are tested separately.
	 */
	private int mAccess;

	/**
	 * CreateNew throws IOException when the file exists; Open and Truncate throw
	 * FileNotFoundException when it is missing. Create and Truncate empty the file, and Append
	 * starts at its end.
	 */
	public FileStream(String path, int mode, int access) throws java.io.IOException {
		java.io.File file = new java.io.File(path);
		// Both checks come before opening, because opening in "rw" mode creates a missing file.
		if (mode == FileMode.CreateNew && file.exists())
			throw new IOException("The file '" + path + "' already exists.");
		if ((mode == FileMode.Open || mode == FileMode.Truncate) && !file.exists())
			throw new FileNotFoundException(path);
		mAccess = access;
		// Without write access the file opens "r", which throws FileNotFoundException when it is
		// missing.
		mFile = new RandomAccessFile(file, canWrite() ? "rw" : "r");
		// Runs after opening, so Create makes the file first and then empties an existing one.
		if (mode == FileMode.Create || mode == FileMode.Truncate)
			mFile.setLength(0);
		if (mode == FileMode.Append)
			mFile.seek(mFile.length());
	}

	public boolean canRead() {
		return (mAccess & FileAccess.Read) != 0;
	}

	public boolean canSeek() {
		return true;
	}

	public boolean canWrite() {
		return (mAccess & FileAccess.Write) != 0;
	}

	public long getLength() throws java.io.IOException {
		return mFile.length();
	}

	public long getPosition() throws java.io.IOException {
		return mFile.getFilePointer();
	}

	public void setPosition(long pos) throws java.io.IOException {
		mFile.seek(pos);
	}

	/**
	 * Returns the new position; mode is one of SeekOrigin's values.
	 */
	public long seek(long offset, int mode) throws java.io.IOException {
		// Any mode other than Begin or Current counts from the end of the file.
		long origin = mode == SeekOrigin.Begin ? 0 : mode == SeekOrigin.Current ? mFile.getFilePointer() : mFile.length();
		mFile.seek(origin + offset);
		return mFile.getFilePointer();
	}

	/**
	 * Writes go straight to the file, so there is nothing to flush.
	 */
	public void flush() {
	}

	public void setLength(long value) throws java.io.IOException {
		mFile.setLength(value);
	}

	/**
	 * Returns the count read, 0 at the end of the file.
	 */
	public int read(byte[] buffer, int offset, int count) throws java.io.IOException {
		int read = mFile.read(buffer, offset, count);
		// RandomAccessFile gives -1 at the end; callers get 0 instead.
		return read < 0 ? 0 : read;
	}

	public void write(byte[] buffer, int offset, int count) throws java.io.IOException {
		mFile.write(buffer, offset, count);
	}

	@Override
	protected void dispose(boolean disposing) throws Exception {
		// Closing releases the file handle; later reads or writes throw.
		mFile.close();
	}
}
