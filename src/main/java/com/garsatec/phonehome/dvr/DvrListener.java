/*
 * Callbacks a DvrClient makes from its reader thread to report connection state and received
 * records; offsets index into the client's receive buffer.
 */
package com.garsatec.phonehome.dvr;

public interface DvrListener {
	void onData(final byte[] data, final int offset);

	void onTimeout();

	void onError();

	void onConnecting();

	void onStarted(final int channel);

	void onStopped(final int channel);
	
	void onVideoFrame(final int channel, final byte[] frame, final int offset, final int length);
	
	void onAudioFrame(final int channel, final byte[] frame, final int offset, final int length);
}
