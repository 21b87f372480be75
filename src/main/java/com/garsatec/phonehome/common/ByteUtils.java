/*
 * Converts between ints and little-endian four-byte arrays, formats bytes as upper-case hex and
 * joins two arrays; controller ids, time stamps and ports pass through these.
 */
package com.garsatec.phonehome.common;

/**
 * Byte helpers. Integers are little-endian: a port is stored as the first two bytes of
 * intToBytes and read back with bytesToLeInt.
 */
public final class ByteUtils {

	/** The current time in seconds, as four little-endian bytes. */
	public static byte[] currentTimeStampBytes() {
		return intToBytes((int) (System.currentTimeMillis() / 1000));
	}

	public static byte[] intToBytes(final int value) {
		// Low byte first: 0x12345678 gives 78 56 34 12, and port 9000 (0x2328) starts with 28 23.
		return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
	}

	public static int bytesToLeInt(final byte[] bytes) {
		int value = 0;
		// Reads at most four bytes, the last one first, masking each to 0..255: {0x28, 0x23} gives
		// 0x2328, which is 9000.
		for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
			value = (value << 8) | (bytes[i] & 0xFF);
		}
		return value;
	}

	/** Upper-case hex of the bytes, two digits each, e.g. "4E5F01". */
	public static String bytesToDisplayString(final byte[] bytes) {
		final StringBuilder text = new StringBuilder();
		for (final byte b : bytes) {
			// The mask stops a negative byte from printing as a sign-extended int: -1 gives "FF";
			// an empty array gives "".
			text.append(String.format("%02X", b & 0xFF));
		}
		return text.toString();
	}

	public static byte[] concatBytes(final byte[] first, final byte[] second) {
		final byte[] joined = new byte[first.length + second.length];
		System.arraycopy(first, 0, joined, 0, first.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		return joined;
	}
}
