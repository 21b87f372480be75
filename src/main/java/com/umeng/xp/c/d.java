/*
 * Holds a Map. a() turns it into a JSONObject, and b() passes it with the inherited c_3 to
 * com.umeng.common.b.c.a and returns the result as a string.
 */
package com.umeng.xp.c;

import com.umeng.common.net.w;

import java.util.Map;

import org.json.JSONObject;

public final class d extends w {
	public Map d;

	public static String[] e;

	public d(Map map) {
		d = map;
	}

	@Override
	public final JSONObject a() {
		return new JSONObject(d);
	}

	@Override
	public final String b() {
		return com.umeng.common.b.c.a(d, c_3).toString();
	}

	@Override
	public final String c() {
		return b;
	}
}
