/*
 * Holds lookup tables keyed by byte codes, which initTables fills; the maps start empty, so it
 * must run before any lookup. modeValues and modeFlags map a byte code to a byte. nestedTables
 * maps a byte code to an inner map that turns a byte into a zero-based int index. All keys are
 * boxed Byte, so a lookup must pass a Byte, because an Integer with the same number finds nothing.
 */
package com.garsatec.phonehome.config;

import java.util.HashMap;
import java.util.Map;

public final class CodeTables {
	public static HashMap modeValues = new HashMap();
	public static HashMap modeFlags = new HashMap();
	public static Map nestedTables = new HashMap();
	/**
	 * Can be called again: the two flat maps are cleared, and each nestedTables key is overwritten
	 * with a fresh inner map, so entries do not pile up.
	 */
	public static void initTables() {
		// modes
		modeValues.clear();
		modeFlags.clear();
		modeValues.put((byte)1, (byte)1);
		modeValues.put((byte)4, (byte)0);
		modeValues.put((byte)5, (byte)0);
		modeValues.put((byte)6, (byte)0);
		modeValues.put((byte)7, (byte)0);
		modeValues.put((byte)2, (byte)1);
		modeValues.put((byte)12, (byte)2);
		modeValues.put((byte)11, (byte)2);
		modeValues.put((byte)8, (byte)1);
		modeValues.put((byte)13, (byte)0);
		modeValues.put((byte)14, (byte)1);
		modeValues.put((byte)17, (byte)4);
		modeValues.put((byte)16, (byte)1);
		modeValues.put((byte)21, (byte)23);
		modeValues.put((byte)22, (byte)23);
		modeValues.put((byte)23, (byte)3);
		modeValues.put((byte)19, (byte)-16);
		modeValues.put((byte)20, (byte)23);
		modeValues.put((byte)10, (byte)1);
		modeValues.put((byte)18, (byte)-16);
		modeValues.put((byte)3, (byte)60);
		modeValues.put((byte)9, (byte)1);
		// modeFlags has no entry for codes 3 and 9, which modeValues does hold, so a lookup of
		// either code here returns null.
		modeFlags.put((byte)1, (byte)0);
		modeFlags.put((byte)4, (byte)2);
		modeFlags.put((byte)5, (byte)2);
		modeFlags.put((byte)6, (byte)2);
		modeFlags.put((byte)7, (byte)2);
		modeFlags.put((byte)2, (byte)2);
		modeFlags.put((byte)12, (byte)1);
		modeFlags.put((byte)11, (byte)1);
		modeFlags.put((byte)8, (byte)2);
		modeFlags.put((byte)13, (byte)2);
		modeFlags.put((byte)14, (byte)2);
		modeFlags.put((byte)17, (byte)5);
		modeFlags.put((byte)16, (byte)2);
		modeFlags.put((byte)19, (byte)-12);
		modeFlags.put((byte)20, (byte)22);
		modeFlags.put((byte)21, (byte)22);
		modeFlags.put((byte)22, (byte)22);
		modeFlags.put((byte)23, (byte)4);
		modeFlags.put((byte)10, (byte)2);
		modeFlags.put((byte)18, (byte)-12);	
		// Nested tables
		Map m = new HashMap();
		m.put((byte)2, 0);
		m.put((byte)1, 2);
		m.put((byte)0, 1);
		// One map instance serves six keys (2, 16, 12, 11, 14, 8), so a change made through one
		// key shows up under all of them.
		nestedTables.put((byte)2, m);
		nestedTables.put((byte)16, m);
		nestedTables.put((byte)12, m);
		nestedTables.put((byte)11, m);
		nestedTables.put((byte)14, m);
		nestedTables.put((byte)8, m);	
		Map m2 = new HashMap();
		m2.put((byte)1, 0);
		m2.put((byte)0, 1);
		m2.put((byte)17, 2);
		m2.put((byte)33, 3);
		m2.put((byte)32, 4);
		m2.put((byte)49, 5);
		nestedTables.put((byte)9, m2);
		Map m3 = new HashMap();
		m3.put((byte)2, 0);
		m3.put((byte)4, 1);
		m3.put((byte)5, 2);
		m3.put((byte)1, 3);
		m3.put((byte)16, 4);
		m3.put((byte)0, 5);
		nestedTables.put((byte)17, m3);
		Map m4 = new HashMap();
		m4.put((byte)62, 0);
		m4.put((byte)63, 1);
		m4.put((byte)64, 2);
		m4.put((byte)67, 5);
		m4.put((byte)66, 4);
		m4.put((byte)65, 3);
		m4.put((byte)61, 6);
		m4.put((byte)60, 7);
		nestedTables.put((byte)3, m4);
		Map m5 = new HashMap();
		m5.put((byte)23, 0);
		m5.put((byte)22, 1);
		m5.put((byte)28, 2);
		m5.put((byte)32, 3);
		m5.put((byte)55, 4);
		m5.put((byte)54, 5);
		nestedTables.put((byte)21, m5);
	}
}
