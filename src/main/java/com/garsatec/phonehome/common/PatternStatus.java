/*
 * Chooses the colour that LockPatternView gives to the joined dots and lines.
 */
package com.garsatec.phonehome.common;

/** How LockPatternView shows the drawn pattern: accepted or rejected. */
public enum PatternStatus {
	Correct,
	Wrong
}
