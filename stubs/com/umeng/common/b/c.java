/*
 * Stand-in for com.umeng.common.b.c, the SDK's URL helper: what com.umeng.xp.c.d and f need.
 */
package com.umeng.common.b;

import android.net.Uri;

import java.util.Map;

public final class c {

	/** The GET address: base with each map entry as a query parameter. */
	public static Uri a(Map parameters, String base) {
		Uri.Builder builder = Uri.parse(base == null ? "" : base).buildUpon();
		for (Object entry : parameters.entrySet()) {
			Map.Entry pair = (Map.Entry) entry;
			builder.appendQueryParameter(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
		}
		return builder.build();
	}
}
