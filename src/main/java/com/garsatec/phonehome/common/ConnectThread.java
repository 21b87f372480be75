/*
 * Runs one login attempt off the UI thread with the stored host, user, password, port and flag. It
 * then reports the outcome to the owner's handler as message 1 on success or 2 on failure.
 */
package com.garsatec.phonehome.common;

/**
 * @Title: ConnectThread.java
 * @Package com.garsatec.phonehome.common
 * 
 */
final class ConnectThread extends Thread {
	private final String   host;
	private final boolean flag;
	private final int      port;
	private final String   user;
	private final String   password;
	final LogInHelper      owner;

	/**
	 * 
	 * @param owner
	 * @param host
	 * @param user
	 * @param password
	 * @param port
	 * @param flag
	 */
	ConnectThread(final LogInHelper owner, final String host, final String user, final String password, final int port, final boolean flag) {
		super();
		this.owner = owner;
		this.host = host;
		this.user = user;
		this.password = password;
		this.port = port;
		this.flag = flag;
	}

	@Override
	public final void run() {
		if (LogInHelper.logIn(this.host, this.user, this.password, this.port, this.flag)) {
			// Sending through the handler moves the result to the handler's thread; this thread
			// does no UI work itself.
			this.owner.handler.sendMessage(this.owner.handler.obtainMessage(1));
		} else {
			this.owner.handler.sendMessage(this.owner.handler.obtainMessage(2));
		}
	}
}
