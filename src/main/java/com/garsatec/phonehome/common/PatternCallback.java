package com.garsatec.phonehome.common;

import java.util.List;

/** Told by LockPatternView when a drawing starts and when it ends. */
public interface PatternCallback {
	/** A new drawing has started; the previous one is gone. */
	void onPatternReset();

	/** The finger lifted: the dots joined, in order, each as row * 3 + column (Integer). */
	void onPatternDrawn(List pattern);
}
