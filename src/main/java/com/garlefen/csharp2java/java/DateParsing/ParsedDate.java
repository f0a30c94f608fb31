/*
 * Pairs a parsed Date with a flag that DateParser sets when a zone offset was read from the text.
 */
package com.garlefen.csharp2java.java.DateParsing;

import java.util.Date;

public class ParsedDate {
    private final Date date;
    private final boolean local;

    public ParsedDate(Date date, boolean local) {
        this.date = date;
        this.local = local;
    }

    public Date getDate() {
        return date;
    }

    public boolean isLocal() {
        return local;
    }
}
