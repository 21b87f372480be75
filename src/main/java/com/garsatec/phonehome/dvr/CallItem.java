/*
 * Holds what one playback session needs to reach its peer. Address, port and channel are fixed at
 * construction, while user and password are set afterwards and stay null until then.
 */
package com.garsatec.phonehome.dvr;

/**
 * The peer of one playback session: address, port, DVR channel, and the user and password it
 * logs in with.
 */
public final class CallItem {
	private final String host;
	private final int port;
	private final byte channel;
	private String userName;
	private String password;

	/** An IP camera, which has no channel. */
	public CallItem(String host, int port) {
		// Channel 0 stands for no channel.
		this(host, port, (byte) 0);
	}

	public CallItem(String host, int port, byte channel) {
		this.host = host;
		this.port = port;
		this.channel = channel;
	}

	public void setUser(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public int getChannel() {
		return channel;
	}
}
