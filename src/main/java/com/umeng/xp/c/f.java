/*
 * Like d, but super gets an empty string and a() returns null. a(String) overwrites the inherited
 * c_3, which b() then passes with the map to com.umeng.common.b.c.a.
 */
package com.umeng.xp.c;

import com.umeng.common.net.aa;

import java.util.Map;

import org.json.JSONObject;

public final class f extends aa {
	private Map d;

	public f(Map map) {
		super("");
		d = map;
	}

	@Override
	public final JSONObject a() {
		return null;
	}

	@Override
	public final String b() {
		return com.umeng.common.b.c.a(d, c_3).toString();
	}

	@Override
	public final void a(String ck) {
		c_3 = ck;
	}

	@Override
	public final String c() {
		return aa.b;
	}
}
