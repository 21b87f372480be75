/*
 * Stand-in for com.umeng.common.net.w, the SDK's request base: what com.umeng.xp.c.d needs.
 */
package com.umeng.common.net;

import org.json.JSONObject;

public abstract class w {
	/** The address requests go to. */
	public String c_3;
	public String b;

	public abstract JSONObject a();

	public abstract String b();

	public abstract String c();
}
