/*
 * Tests ms.as, which returns the object itself when it is an instance of the requested type and
 * null otherwise, and how Convert and DBNull turn a DBNull into zero or null.
 */
package com.garlefen.csharp2java;

import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DBNull;
import com.garlefen.csharp2java.System.TypeCode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class CastsTest {

	@Test
	void asCastsOrGivesNull() {
		Object text = "abc";
		// The same instance comes back, since String implements CharSequence.
		assertSame(text, ms.as(text, CharSequence.class));
		assertNull(ms.as(text, Integer.class));
		assertNull(ms.as(null, String.class));
	}

	@Test
	void typeCodesAndDBNull() {
		DBNull dbNull = new DBNull();
		assertEquals(0, Convert.changeType(dbNull, TypeCode.UINT_32, null));
		assertNull(Convert.changeType(dbNull, TypeCode.DATE_TIME, null));
		assertEquals(0, Convert.GetTypeCode(dbNull));
		assertEquals(0, dbNull.toInt32(null));
		assertNull(dbNull.toString(null));
	}
}
