/*
 * Writes to logcat at debug level: byte arrays as upper-case hex (or "null"), and thread starts
 * under the ControlPanel tag.
 */
package com.garsatec.phonehome.common;

import android.util.Log;

/**
 * Debug logging of frames and threads.
 */
public final class DebugLog {

	/** Logs the bytes in hex under the tag. */
	public static void logBytes(final byte[] bytes, final String tag) {
		Log.d(tag, bytes == null ? "null" : ByteUtils.bytesToDisplayString(bytes));
	}

	/** Logs that a thread was started for the named work. */
	public static void logNewThread(final String name, final Thread thread) {
		Log.d("ControlPanel", name + " runs on thread " + thread.getName());
	}
}
