/*
 * Saves a lock pattern as the 32-byte SHA-256 of its dot string and checks drawn patterns against
 * it. encodePattern turns a dot list into that string. savePattern and savePassword hash the
 * string and write it through BackupFileUtil.writeBytes. verifyPattern reads the stored hash back
 * and compares.
 */
package com.garsatec.phonehome.common;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The lock pattern of the settings and admin screens, kept as the SHA-256 of its encoded form in
 * a file of the app, so it lasts across starts.
 */
public final class LockPasswordStore {
	private final File file;

	public LockPasswordStore(Context context) {
		file = new File(context.getFilesDir(), "lock_pattern.key");
	}

	/** The dots of a pattern, in order, as one string ("0125"). */
	public static String encodePattern(List pattern) {
		StringBuilder encoded = new StringBuilder();
		for (Object dot : pattern) {
			// Dots are 0 to 8, one digit each, so the string is unambiguous: [6, 4, 2] gives
			// "642".
			encoded.append(dot);
		}
		return encoded.toString();
	}

	public void savePattern(List pattern) {
		savePassword(encodePattern(pattern));
	}

	/** Saves a pattern in its encoded form. */
	public void savePassword(String encoded) {
		BackupFileUtil.writeBytes(digest(encoded), file);
	}

	/** 1 when the pattern is the saved one, 0 when it is not, -1 when none is saved. */
	public int verifyPattern(List pattern) {
		byte[] saved = BackupFileUtil.readBytes(file);
		if (saved == null) {
			return -1;
		}
		// isEqual compares the whole arrays rather than stopping at the first difference; a file
		// of another length compares unequal, giving 0.
		return MessageDigest.isEqual(saved, digest(encodePattern(pattern))) ? 1 : 0;
	}

	private static byte[] digest(String encoded) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(encoded.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is an algorithm every Java platform must provide, so this is not expected to
			// happen.
			throw new IllegalStateException(e);
		}
	}
}
