/*
 * Stand-in for com.umeng.b.e, the update-check SDK's listener: status 0 update, 1 none,
 * 2 no Wi-Fi, 3 time-out.
 */
package com.umeng.b;

public interface e {
	void a(int status, f response);
}
