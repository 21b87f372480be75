/*
 * Stand-in for com.umeng.b.f, the update-check SDK's answer; c is the offered version.
 */
package com.umeng.b;

public class f {
	public String c;
}
