/*
 * Keeps a shared registry from enum classes to descriptors that map numeric values to constant
 * names, and uses it to name, list, check and parse values. A descriptor joins the registry
 * through register, keyed by its enum class. getEnum looks a class up and, when it is absent,
 * tries to trigger registration by instantiating the class and then by reading its static INSTANCE
 * field. SimpleEnum names single values, while FlaggedEnum splits a value into flag names.
 */
package com.garlefen.csharp2java.java;

import com.garlefen.csharp2java.System.ArgumentException;
import com.garlefen.csharp2java.System.NotImplementedException;
import com.garlefen.csharp2java.System.msString;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Garlefen Enum util class performs <code>.Net</code> enum equivalence
 */
public class Enum {

	public static final char[] EnumSeparatorCharArray = new char[]{','};

	/**
	 * One map serves every enum class; registering a second descriptor for the same class replaces
	 * the first.
	 */
	private transient volatile static EnumMap enums = new EnumMap();

	public static void register(AbstractEnum e) {
		enums.put(e.getEnumClass(), e);
	}

	protected static class EnumMap extends ConcurrentHashMap<Class<?>, AbstractEnum> {
	};

	public static abstract class AbstractEnum {
		/**
		 * Keyed by value, so two names sharing a value keep only the last one added; the ascending
		 * key order drives getValue, getNames and FlaggedEnum.getName.
		 */
		protected static class ConstantMap extends TreeMap<Long, String> {
		};

		private final Class<?> enumClass;
		private final Class<? extends Number> underlineClass;

		protected final ConstantMap constants;

		protected AbstractEnum(Class<?> enumClass, Class<? extends Number> underlineClass) {
			this.enumClass = enumClass;
			this.underlineClass = underlineClass;
			this.constants = new ConstantMap();
		}

		protected final void addConstant(String name, long val) {
			this.constants.put(val, name);
		}
		
		public final Class<?> getEnumClass() {
			return enumClass;
		}
		
		public final Class<? extends Number> getUnderlineClass() {
			return underlineClass;
		}

		protected abstract String getName(long s);

		/**
		 * Scans constants in ascending value order and returns the first whose name matches under
		 * msString.compare, so any unknown name throws.
		 */
		public final long getValue(String name, boolean ignoreCase) {
			for (Map.Entry<Long, String> e : constants.entrySet()) {
				if (msString.compare(e.getValue(), name, ignoreCase) == 0) {
					return e.getKey().longValue();
				}
			}
			throw new ArgumentException("Requested value '{0}' was not found.", name);
		}
	}

	public static abstract class SimpleEnum extends AbstractEnum {

		protected SimpleEnum(Class<?> enumClass, Class<? extends Number> underlineClass) {
			super(enumClass, underlineClass);
		}

		@Override
		protected String getName(long s) {
			// With constant 1 named "A", getName(1) gives "A" and getName(5) gives "5".
			return constants.containsKey(s) ? constants.get(s)
					: Long.toString(s);
		}
	}

	public static abstract class FlaggedEnum extends AbstractEnum {

		protected FlaggedEnum(Class<?> enumClass, Class<? extends Number> underlineClass) {
			super(enumClass, underlineClass);
		}

		@Override
		protected String getName(long s) {

			// Zero needs its own case because the flag loop skips a zero constant, which would
			// otherwise match every value.
			if (s == 0) {
				return constants.containsKey(Long.valueOf(s)) ? constants.get(Long.valueOf(s))
						: Long.toString(s);
			}

			// Flags are taken in descending value order and cleared once matched, so a composite
			// constant wins over its parts; the names are listed in ascending value order.
			LinkedList<String> flaggedValues = new LinkedList<String>();

			// With constants 1=A, 2=B, 3=AB and 4=C, s=7 first matches 4 (s becomes 3), then 3 (s
			// becomes 0), giving "AB, C".
			for (Map.Entry<Long, String> e : constants.descendingMap().entrySet()) {
				Long l = e.getKey();
				String v = e.getValue();
				if (l != 0) {
					if ((s & l) == l) {
						flaggedValues.addFirst(v);
						s ^= l;
						if (s == 0) {
							break;
						}
					}
				}
			}

			// bits not covered by any constant are appended as a number
			if (s != 0) {
				flaggedValues.add(Long.toString(s));
			}

			StringBuilder ret = new StringBuilder();

			for (Iterator<String> it = flaggedValues.iterator(); it.hasNext();) {
				ret.append(it.next());
				if (it.hasNext()) {
					ret.append(", ");
				} else {
					break;
				}
			}

			return ret.toString();
		}
	}

	/**
	 * Exceptions from both registration attempts are swallowed; only the final check decides
	 * whether an IllegalStateException is thrown.
	 */
	private static AbstractEnum getEnum(Class<?> c) {
		
		if (!enums.containsKey(c)) {
			
			// creating an instance triggers registration of the enum
			try {
				c.newInstance();
			} catch (Exception e) {
			}
			
			if (!enums.containsKey(c)) {
				
				try {
					// Reading the field is meant to run the class's static initialisation.
					Field field = c.getDeclaredField("INSTANCE");
					field.setAccessible(true);
					field.get(null);
				} catch (Exception e) {
				}
				
				if (!enums.containsKey(c)) {
					throw new IllegalStateException();
				}
			}
		}

		return enums.get(c);
	}

	private static AbstractEnum.ConstantMap getConstants(Class<?> enm) {
		return getEnum(enm).constants;
	}

	public static String getName(Class<?> enm, long value) {
		return getEnum(enm).getName(value);
	}

	public static Collection<String> getNames(Class<?> enm) {
		return getConstants(enm).values();
	}

	public static Collection<Long> getValues(Class<?> enm) {
		return getConstants(enm).keySet();
	}

	public static boolean isDefined(Class<?> enm, long value) {
		return getConstants(enm).containsKey(value);
	}

	public static String format(Class<?> enm, long value, String format) {
		throw new NotImplementedException();
	}

	public static long parse(Class<?> enm, String names) {
		return parse(enm, names, Boolean.valueOf(false));
	}

	public static long parse(Class<?> enm, String names, Boolean ignoreCase) {
		// Splits on commas only, and each part is trimmed before lookup.
		String[] valueNames = msString.split(names, EnumSeparatorCharArray);
		AbstractEnum e = getEnum(enm);
		long ret = 0;
		for (String valueName : valueNames) {
			valueName = valueName.trim();
			// An unknown name throws from getValue, so one bad part fails the whole parse.
			long lv = e.getValue(valueName, ignoreCase);
			// Parts are ORed, so a flag named twice or inside a composite counts once.
			ret |= lv;
		}
		return ret;
	}

	public static Class<? extends Number> getUnderlyingType(Class<?> enm) {
		return getEnum(enm).getUnderlineClass();
	}
}
