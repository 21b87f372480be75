/*
 * Stand-in for com.umeng.common.net.aa, the SDK's request base: what com.umeng.xp.c.f needs.
 */
package com.umeng.common.net;

import org.json.JSONObject;

public abstract class aa {
	public static String b;
	/** The address requests go to. */
	public String c_3;

	public aa(String address) {
		c_3 = address;
	}

	public abstract JSONObject a();

	public abstract String b();

	public abstract String c();

	public abstract void a(String address);
}
