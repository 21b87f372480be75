/*
 * Stand-in for com.touchhome.net.SmartSocket, the closed client library that talks to the home
 * controller. It keeps the static calls the app makes and carries them over TCP to host:port with
 * a framing of its own, one connection a call:
 *   request  [op: 1 byte][payload length: 4 bytes big-endian][payload]
 *   reply    [payload length: 4 bytes big-endian, -1 for none][payload]
 * The host arrives as the text bytes of an address. HomeControllerStandIn answers these requests.
 */
package com.touchhome.net;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public final class SmartSocket {
	static final byte OP_DEVICE_ID = 1;
	static final byte OP_ELECTRIC_FILE = 2;
	static final byte OP_MODE_FILE = 3;
	static final byte OP_MODE = 4;
	static final byte OP_ARM = 5;
	static final byte OP_ELECTRIC = 6;
	static final byte OP_REGISTER = 7;

	private static final int TIMEOUT = 5000;
	private static boolean logEnabled = true;
	/** The controller the last call went to; registration goes there, as it names none. */
	private static String lastHost;
	private static int lastPort;

	/** The controller's id (6 bytes or more), or null when it does not answer. */
	public static byte[] GetSystemDevID(byte[] host, int port, byte[] timeStamp) {
		return call(new String(host), port, OP_DEVICE_ID, timeStamp);
	}

	/** The controller's device file, or null when it does not answer. */
	public static byte[] GetElectricFile(byte[] host, int port) {
		return call(new String(host), port, OP_ELECTRIC_FILE, new byte[0]);
	}

	/** The controller's mode file, or null when it does not answer. */
	public static byte[] GetElectricModeFile(byte[] host, int port) {
		return call(new String(host), port, OP_MODE_FILE, new byte[0]);
	}

	public static boolean SendModeCon(byte[] host, int port, byte mode) {
		return call(new String(host), port, OP_MODE, new byte[] {mode}) != null;
	}

	public static boolean ArmOrDisarm(byte[] host, int port, byte id, byte arm) {
		return call(new String(host), port, OP_ARM, new byte[] {id, arm}) != null;
	}

	/** Sends the first length bytes of a device frame. */
	public static boolean SendElectric(byte[] host, int port, byte[] data, int length) {
		return call(new String(host), port, OP_ELECTRIC, Arrays.copyOf(data, length)) != null;
	}

	public static boolean RegUserInformation(byte type, byte[] information) {
		if (lastHost == null) {
			log("no controller reached yet, registration not sent");
			return false;
		}
		byte[] payload = new byte[information.length + 1];
		payload[0] = type;
		System.arraycopy(information, 0, payload, 1, information.length);
		return call(lastHost, lastPort, OP_REGISTER, payload) != null;
	}

	/** 0 turns the library's logging off, anything else on. */
	public static void EnableLogPrint(byte enable) {
		logEnabled = enable != 0;
	}

	private static byte[] call(String host, int port, byte op, byte[] payload) {
		lastHost = host;
		lastPort = port;
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeByte(op);
			writeBlock(out, payload);
			return readBlock(new DataInputStream(socket.getInputStream()));
		} catch (IOException | IllegalArgumentException e) {
			log("op " + op + " to " + host + ":" + port + " failed: " + e);
			return null;
		}
	}

	static void writeBlock(DataOutputStream out, byte[] block) throws IOException {
		out.writeInt(block == null ? -1 : block.length);
		if (block != null) {
			out.write(block);
		}
		out.flush();
	}

	static byte[] readBlock(DataInputStream in) throws IOException {
		int length = in.readInt();
		if (length < 0) {
			return null;
		}
		byte[] block = new byte[length];
		in.readFully(block);
		return block;
	}

	private static void log(String message) {
		if (logEnabled) {
			Log.d("SmartSocket", message);
		}
	}
}
