/*
 * Holds a fixed table of code pages. Each constant gives a code page number, a Windows code page,
 * web, header and Java charset names, and five usage flags, all set once in the constructor and
 * read back through getters. getEncodings turns the table into EncodingInfo objects in declaration
 * order.
 */
package com.garlefen.csharp2java.System.Text;

/**
 * The code pages Encoding supports, each with its .NET names, its Java charset name and where it
 * may be used. The .NET name (getNetName) is the web name.
 */
public enum EncodingData {
	/**
	 * The five booleans follow the constructor's order: single byte, browser display, browser
	 * save, mail-news display, mail-news save. For example, US_ASCII is single byte and marked
	 * only for mail and news.
	 */
	US_ASCII(Encoding.CODE_PAGE_ASCII, 1252, "us-ascii", "us-ascii", "US-ASCII", true, false, false, true, true),
	UTF_7(Encoding.CODE_PAGE_UTF7, 1200, "utf-7", "utf-7", "UTF-7", false, false, false, true, true),
	UTF_8(Encoding.CODE_PAGE_UTF8, 1200, "utf-8", "utf-8", "UTF-8", false, true, true, true, true),
	UTF_16LE(Encoding.CODE_PAGE_UNICODE, 1200, "utf-16", "utf-16", "UTF-16LE", false, false, true, false, false),
	UTF_16BE(Encoding.CODE_PAGE_BIG_ENDIAN_UNICODE, 1200, "unicodeFFFE", "unicodeFFFE", "UTF-16BE", false, false, false, false, false),
	UTF_32LE(Encoding.CODE_PAGE_UTF32, 1200, "utf-32", "utf-32", "UTF-32LE", false, false, false, false, false),
	UTF_32BE(Encoding.CODE_PAGE_UTF32BE, 1200, "utf-32BE", "utf-32BE", "UTF-32BE", false, false, false, false, false),
	ISO_8859_1(Encoding.CODE_PAGE_LATIN, 1252, "iso-8859-1", "iso-8859-1", "ISO-8859-1", true, true, true, true, true),
	SHIFT_JIS(Encoding.CODE_PAGE_SHIFT_JIS, 932, "shift_jis", "iso-2022-jp", "Shift_JIS", false, true, true, true, true);

	private final int codePage;
	private final int windowsCodePage;
	private final String webName;
	/** The header name and the body name, which are the same for every code page here. */
	private final String headerName;
	private final String javaName;
	private final boolean singleByte;
	private final boolean browserDisplay;
	private final boolean browserSave;
	private final boolean mailNewsDisplay;
	private final boolean mailNewsSave;

	/**
	 * Stores each argument unchanged and checks none of them, so two constants with the same code
	 * page would both be accepted.
	 */
	EncodingData(int codePage, int windowsCodePage, String webName, String headerName, String javaName,
			boolean singleByte, boolean browserDisplay, boolean browserSave, boolean mailNewsDisplay, boolean mailNewsSave) {
		this.codePage = codePage;
		this.windowsCodePage = windowsCodePage;
		this.webName = webName;
		this.headerName = headerName;
		this.javaName = javaName;
		this.singleByte = singleByte;
		this.browserDisplay = browserDisplay;
		this.browserSave = browserSave;
		this.mailNewsDisplay = mailNewsDisplay;
		this.mailNewsSave = mailNewsSave;
	}

	public int getCodePage() {
		return codePage;
	}

	public int getWindowsCodePage() {
		return windowsCodePage;
	}

	public String getHeaderName() {
		return headerName;
	}

	public String getWebName() {
		return webName;
	}

	/**
	 * Reads headerName too, so the body and header names of a constant always match.
	 */
	public String getBodyName() {
		return headerName;
	}

	/**
	 * Gives the same value as getWebName.
	 */
	public String getNetName() {
		return webName;
	}

	public String getJavaName() {
		return javaName;
	}

	public boolean isSingleByte() {
		return singleByte;
	}

	public boolean isBrowserDisplay() {
		return browserDisplay;
	}

	public boolean isBrowserSave() {
		return browserSave;
	}

	public boolean isMailNewsDisplay() {
		return mailNewsDisplay;
	}

	public boolean isMailNewsSave() {
		return mailNewsSave;
	}

	/**
	 * One EncodingInfo per constant, named by its web name.
	 */
	public static EncodingInfo[] getEncodings() {
		// values() returns a new array in declaration order, so the result lists US_ASCII first
		// and SHIFT_JIS last.
		EncodingData[] all = values();
		EncodingInfo[] result = new EncodingInfo[all.length];
		for (int i = 0; i < all.length; i++) {
			// The web name fills both string arguments, so SHIFT_JIS's header name, iso-2022-jp,
			// reaches no EncodingInfo.
			result[i] = new EncodingInfo(all[i].codePage, all[i].webName, all[i].webName);
		}
		return result;
	}
}
