package com.garlefen.csharp2java.System.IO;

/**
 * A stream over a byte array in memory that grows as it is written.
 */
public class MemoryStream extends Stream {
	/**
	 * Capacity starts at 256 bytes; only the first mLength bytes hold data.
	 */
	private byte[] mBuffer = new byte[256];
	private int mLength = 0;
	private int mPosition = 0;

	public boolean canRead() {
		return true;
	}

	public boolean canSeek() {
		return true;
	}

	public boolean canWrite() {
		return true;
	}

	public long getLength() {
		return mLength;
	}

	public long getPosition() {
		return mPosition;
	}

	public void setPosition(long pos) {
		// Positions are ints, so pos is narrowed by the cast.
		mPosition = (int) pos;
	}

	/**
	 * Returns the new position; mode is one of SeekOrigin's values.
	 */
	public long seek(long offset, int mode) {
		// Any mode other than Begin or Current counts from mLength.
		long origin = mode == SeekOrigin.Begin ? 0 : mode == SeekOrigin.Current ? mPosition : mLength;
		mPosition = (int) (origin + offset);
		return mPosition;
	}

	public void flush() {
	}

	/**
	 * Growing fills the new bytes with zeros; shrinking moves a position past the end back to it.
	 */
	public void setLength(long value) {
		// Capacity comes first, so the fill below stays inside the array.
		ensureCapacity((int) value);
		if (value > mLength)
			java.util.Arrays.fill(mBuffer, mLength, (int) value, (byte) 0);
		mLength = (int) value;
		mPosition = Math.min(mPosition, mLength);
	}

	/**
	 * Returns the count read, 0 at the end of the stream.
	 */
	public int read(byte[] buffer, int offset, int count) {
		// A position at or past mLength reads nothing and returns 0.
		int n = Math.max(0, Math.min(count, mLength - mPosition));
		System.arraycopy(mBuffer, mPosition, buffer, offset, n);
		mPosition += n;
		return n;
	}

	/**
	 * Writing past the end grows the stream; a gap left by a seek past the end reads as zeros.
	 */
	public void write(byte[] buffer, int offset, int count) {
		// At position 300 of a 100-byte stream, writing 4 bytes sets the length to 304 and
		// zero-fills bytes 100 to 299.
		int end = mPosition + count;
		if (end > mLength)
			setLength(end);
		System.arraycopy(buffer, offset, mBuffer, mPosition, count);
		mPosition = end;
	}

	private void ensureCapacity(int capacity) {
		// Doubling keeps growth amortized: a need of 300 grows 256 to 512.
		if (capacity > mBuffer.length)
			mBuffer = java.util.Arrays.copyOf(mBuffer, Math.max(capacity, mBuffer.length * 2));
	}
}
