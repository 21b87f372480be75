/*
 * Started by AsyncLoaderTask on its own thread once the mode file has been fetched; running it
 * only sets ListStyleActivity.loadFinished to true.
 */
package com.garsatec.phonehome.common;

import com.garsatec.phonehome.ListStyleActivity;

/**
 * @Title: ModeFileRunnable.java
 * @Package com.garsatec.phonehome.common
 * 
 */
final class ModeFileRunnable implements Runnable {

	final AsyncLoaderTask loader;
	private final byte[]  content;

	ModeFileRunnable(final AsyncLoaderTask loader, final byte[] content) {
		this.loader = loader;
		this.content = content;
	}

	@Override
	public void run() {
		ListStyleActivity.loadFinished = true;
	}
}
