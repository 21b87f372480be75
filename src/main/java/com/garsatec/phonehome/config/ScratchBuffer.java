/*
 * A shared static byte array, null until it is assigned.
 */
package com.garsatec.phonehome.config;

public final class ScratchBuffer {
	public static byte[] data;
}
