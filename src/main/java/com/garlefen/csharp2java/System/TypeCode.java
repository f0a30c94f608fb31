/*
 * Builds a fixed set of TypeCode constants, each pairing a Java Class with a small numeric id, and
 * records each one in a static map keyed by that id as it is created. Boxed and primitive forms
 * share an id, and some ids reuse the same Class (Integer.TYPE for 8 and 9, Long.TYPE for 10 and
 * 11, Byte.TYPE for 5 and 6), so neither the id nor the Class alone identifies one constant. The
 * numeric ids are also exposed as byte constants beside their TypeCode.
 */
package com.garlefen.csharp2java.System;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Map;

public class TypeCode {

	/**
	 * Declared above every createValue call because static initializers run in textual order;
	 * placed lower, it would still be null when the first constant registers itself. Keys are Byte
	 * ids, and a later constant with the same id replaces the earlier entry, so for id 9 the map
	 * ends up holding INT_32, not INT_32_O.
	 */
	private static Map vals = new Hashtable();
	
	private byte id;
	private Class name;
    public static final TypeCode INT_32_O = 	createValue( Integer.class, 9 );
    public static final TypeCode INT_32 = 		createValue( Integer.TYPE, 9 );
    public static final byte INT_32_ID = 9;

    public static final TypeCode UINT_16 = 		createValue( Integer.TYPE, 8 );
    public static final byte UINT_16_ID = 8;

    public static final TypeCode DOUBLE_O = 	createValue( Double.class, 14 );
    public static final TypeCode DOUBLE = 		createValue( Double.TYPE, 14 );
    public static final byte DOUBLE_ID = 14;

    public static final TypeCode CHAR_O = 		createValue( Char.class, 4 );
    public static final TypeCode CHAR = 		createValue( Character.TYPE, 4 );
    public static final byte CHAR_ID = 4;

    public static final TypeCode BYTE_O = 		createValue( Byte.class, 6 );
    public static final TypeCode BYTE = 		createValue( Byte.TYPE, 6 );
    public static final byte BYTE_ID = 6;

    public static final TypeCode BOOLEAN_O = 	createValue( Boolean.class, 3 );
    public static final TypeCode BOOLEAN = 		createValue( Boolean.TYPE, 3 );
    public static final byte BOOLEAN_ID = 3;

    public static final TypeCode DATE_TIME = 	createValue( DateTime.class, 16 );
	public static final byte DATE_TIME_ID = 16;

	public static final TypeCode INT_16_O =		createValue( Short.class, 7 );
	public static final TypeCode INT_16 = 		createValue( Short.TYPE, 7 );
    public static final byte INT_16_ID = 7;

    public static final TypeCode INT_64_O = 	createValue( Long.class, 11 );
    public static final TypeCode INT_64 = 		createValue( Long.TYPE, 11 );
    public static final byte INT_64_ID = 11;

    public static final TypeCode SINGLE_O = 	createValue( Float.class, 13 );
    public static final TypeCode SINGLE = 		createValue( Float.TYPE, 13 );
    public static final byte SINGLE_ID = 13;

    public static final TypeCode STRING = 		createValue( String.class, 18 );
    public static final byte STRING_ID = 18;

    public static final TypeCode UINT_32 = 		createValue( Long.TYPE, 10 );
    public static final byte UINT_32_ID = 10;

    public static final TypeCode OBJECT = 		createValue( Object.class, 1 );
    public static final byte OBJECT_ID = 1;
        
    /**
     * Declared before S_BYTE because a static initializer may not use a later static field by its
     * simple name.
     */
    public static final byte S_BYTE_ID = 5;
    public static final TypeCode S_BYTE = 		createValue( Byte.TYPE, S_BYTE_ID );
    public static final byte UINT_64_ID = 12;
    public static final TypeCode UINT_64 = 		createValue( BigInteger.class, UINT_64_ID );
    public static final byte DECIMAL_ID = 15;
    public static final TypeCode DECIMAL = 		createValue( BigDecimal.class, DECIMAL_ID );
    
   	
	/**
	 * The int id is cast to byte, so only -128 to 127 survive unchanged; every id used here lies
	 * between 1 and 18.
	 */
	private static TypeCode createValue( Class clazz, int id )
	{
		TypeCode val = new TypeCode( clazz, (byte) id );
		vals.put( new Byte( (byte) id ), val );
		return val;
	}

	private TypeCode( Class name, byte id )
	{
		this.name = name;
		this.id = id;
	}
	
	public Class getName()
	{
		return name;
	}
    
}
