/*
 * Stand-in for com.umeng.fb.a, the feedback SDK's kinds of reply notification.
 */
package com.umeng.fb;

public enum a {
	AlertDialog
}
