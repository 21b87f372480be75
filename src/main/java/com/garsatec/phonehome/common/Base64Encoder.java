/*
 * Encodes bytes to Base64 bytes through android.util.Base64 with its NO_WRAP flag.
 */
package com.garsatec.phonehome.common;

import android.util.Base64;

/**
 * Base64 for HTTP headers: one line, no line breaks.
 */
public final class Base64Encoder {
	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}
}
