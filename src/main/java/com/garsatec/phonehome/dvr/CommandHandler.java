/*
 * Base for objects driven by PlayerCommand values; holds the listener that subclasses report
 * events to.
 */
package com.garsatec.phonehome.dvr;

public abstract class CommandHandler {

	protected DvrListener listener;

	public void setListener(final DvrListener listener) {
		this.listener = listener;
	}
	protected abstract void handleCommand(final PlayerCommand command);
}
