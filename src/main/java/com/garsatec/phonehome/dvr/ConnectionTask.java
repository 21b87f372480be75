/*
 * Runs one DVR session on a background thread. It opens a socket, sends the login packet, then
 * appends every read to the DvrClient's receive buffer and has the client parse complete packets.
 * It shares the client's buffer, read and write positions, running flag and output stream through
 * package-private fields. The client's listener must be set before it runs, since it is called
 * without a null check.
 */
package com.garsatec.phonehome.dvr;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

final class ConnectionTask implements Runnable {
	final DvrClient owner;

	ConnectionTask(final DvrClient client) {
		this.owner = client;
	}

	@Override
	public final void run() {
		// Without connection info the task ends at once with no callback.
		if (owner.connectionInfo != null) {
			InputStream is = null;
			OutputStream os = null;
			Socket socket = null;
			final String userName = owner.connectionInfo.getUserName();
			final String password = owner.connectionInfo.getPassword();
			final String host = owner.connectionInfo.getHost();
			final int port = owner.connectionInfo.getPort();
			final int channel = owner.connectionInfo.getChannel();
			int length = 2 * 1024;
			byte[] buf = new byte[length];
			try {
				owner.listener.onConnecting();
				socket = new Socket(host, port);
				socket.setKeepAlive(true);
				// A read that waits 20 seconds with no data throws SocketTimeoutException, which
				// ends the session through onTimeout.
				socket.setSoTimeout(20 * 1000);
				is = socket.getInputStream();
				os = socket.getOutputStream();
				owner.outputStream = os;
				LoginSender.sendLoginRequest(userName, password, channel, os);
				owner.running = true;
				owner.listener.onStarted(owner.channel);
				// STOP clears running, but this loop only checks it after the current read has
				// been processed.
				while (owner.running) {
					int len = is.read(buf, 0, buf.length);
					// End of stream reports onError and leaves the loop, and onStopped still
					// follows.
					if (len < 0) {
						owner.listener.onError();
						break;
					}
					int copied = 0;
					while (copied < len) {
						// Compact the buffer when the new data would not fit
						if (owner.writePos + (len - copied) > owner.buffer.length) {
							// Moves the unread bytes [readPos, writePos) to the front; parseBuffer
							// rejects headers whose packet would exceed the buffer, so a pending
							// packet can fit after the move.
							int offset = owner.writePos - owner.readPos;
							System.arraycopy(owner.buffer, owner.readPos,
									owner.buffer, 0, offset);
							owner.writePos = 0;
							owner.readPos = 0;
							owner.writePos += offset;
						}
						int count = Math.min(len - copied,
								owner.buffer.length - owner.writePos);
						System.arraycopy(buf, copied, owner.buffer, owner.writePos, count);
						owner.writePos += count;
						copied += count;
						// Parses as many complete packets as are buffered; the break only ends
						// parsing, not the copy loop.
						while (owner.parseBuffer()) {
							if (!owner.running) {
								break;
							}
						}
					}
				}
				owner.listener.onStopped(owner.channel);
			} catch (final UnknownHostException e) {
				owner.listener.onError();
				Log.e("ControlPanel", "DVR---Connect Fail:" + e.getMessage());
			} catch (final SocketTimeoutException e) {
				Log.e("ControlPanel", "DVR---TimeOutExce:" + e.getMessage());
				owner.listener.onTimeout();
			} catch (final IOException e) {
				Log.e("ControlPanel", "DVR---IOException:" + e.getMessage());
				owner.listener.onError();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				if (owner.outputStream != null) {
					try {
						owner.outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (socket != null) {
					try {
						socket.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				owner.outputStream = null;
			}
		}
	}

}
