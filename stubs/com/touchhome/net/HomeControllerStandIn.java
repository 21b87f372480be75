/*
 * Stand-in for the home controller (a device): a small server on a loopback port that answers
 * SmartSocket's requests from a data file (controller-data.txt beside this folder shows the form),
 * prints every command it receives and applies a device frame's command byte to the status of the
 * device it addresses.
 *
 *   java com.touchhome.net.HomeControllerStandIn <port> <data file>
 *
 * The device file it serves is one 24-byte record a device:
 *   [type][id: 3 bytes][x: 2 bytes][y: 2 bytes][status][factory byte][name: 14 bytes UTF-8, zero-padded]
 * (x and y are zero for the devices it holds.)
 */
package com.touchhome.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HomeControllerStandIn implements Runnable {
	public static final int RECORD_SIZE = 24;

	/** One device of the controller; status changes as frames arrive. */
	public static final class Device {
		public final byte type;
		public final byte[] id;
		public volatile byte status;
		public final byte factory;
		public final String name;
		/** The last frame addressed to this device, for tests that look past the status byte. */
		public volatile byte[] frame;

		Device(byte type, byte[] id, byte status, byte factory, String name) {
			this.type = type;
			this.id = id;
			this.status = status;
			this.factory = factory;
			this.name = name;
		}
	}

	private final ServerSocket server;
	private byte[] controllerId = new byte[6];
	private byte[] modeFile = new byte[0];
	public final List<Device> devices = new ArrayList<Device>();

	public HomeControllerStandIn(int port, String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] part = line.trim().split("\\s+", 7);
			if (part[0].equals("id")) {
				controllerId = hex(part, 1, part.length);
			} else if (part[0].equals("mode")) {
				modeFile = hex(part, 1, part.length);
			} else if (part[0].equals("device")) {
				devices.add(new Device(Byte.parseByte(part[1]), fromHex(part[2]),
						Byte.parseByte(part[3]), Byte.parseByte(part[4]), part[5] + (part.length > 6 ? " " + part[6] : "")));
			}
		}
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Starts answering on a daemon thread. */
	public HomeControllerStandIn start() {
		Thread thread = new Thread(this, "home-controller");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public void close() throws IOException {
		server.close();
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte op = in.readByte();
				byte[] reply = answer(op, SmartSocket.readBlock(in));
				SmartSocket.writeBlock(new DataOutputStream(socket.getOutputStream()), reply);
			} catch (IOException e) {
				if (!server.isClosed()) {
					print("connection failed: " + e);
				}
			}
		}
	}

	private byte[] answer(byte op, byte[] payload) {
		switch (op) {
		case SmartSocket.OP_DEVICE_ID:
			print("device id asked, time stamp " + toHex(payload));
			return controllerId;
		case SmartSocket.OP_ELECTRIC_FILE:
			print("device file asked: " + devices.size() + " devices");
			return deviceFile();
		case SmartSocket.OP_MODE_FILE:
			print("mode file asked");
			return modeFile;
		case SmartSocket.OP_MODE:
			print("mode " + payload[0]);
			return new byte[0];
		case SmartSocket.OP_ARM:
			print("arm/disarm id " + payload[0] + " days " + payload[1]);
			return new byte[0];
		case SmartSocket.OP_ELECTRIC:
			applyFrame(payload);
			return new byte[0];
		case SmartSocket.OP_REGISTER:
			print("registration type " + payload[0] + ": " + toHex(Arrays.copyOfRange(payload, 1, payload.length)));
			return new byte[0];
		default:
			print("unknown request " + op);
			return null;
		}
	}

	private synchronized void applyFrame(byte[] frame) {
		print("device frame " + toHex(frame));
		for (Device device : devices) {
			if (Arrays.equals(device.id, Arrays.copyOf(frame, 3))) {
				device.status = frame[3];
				device.frame = frame;
				print(device.name + " status " + device.status);
				return;
			}
		}
		print("no device with id " + toHex(Arrays.copyOf(frame, 3)));
	}

	private synchronized byte[] deviceFile() {
		byte[] file = new byte[devices.size() * RECORD_SIZE];
		for (int i = 0; i < devices.size(); i++) {
			Device device = devices.get(i);
			int at = i * RECORD_SIZE;
			file[at] = device.type;
			System.arraycopy(device.id, 0, file, at + 1, 3);
			file[at + 8] = device.status;
			file[at + 9] = device.factory;
			byte[] name = device.name.getBytes(StandardCharsets.UTF_8);
			System.arraycopy(name, 0, file, at + 10, Math.min(name.length, 14));
		}
		return file;
	}

	private static byte[] hex(String[] part, int from, int to) {
		StringBuilder text = new StringBuilder();
		for (int i = from; i < to; i++) {
			text.append(part[i]);
		}
		return fromHex(text.toString());
	}

	private static byte[] fromHex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(String.format("%02X ", b));
		}
		return text.toString().trim();
	}

	private static void print(String line) {
		System.out.println("[controller] " + line);
	}

	public static void main(String[] args) throws IOException {
		HomeControllerStandIn controller = new HomeControllerStandIn(Integer.parseInt(args[0]), args[1]);
		print("listening on 127.0.0.1:" + controller.getPort() + " with " + controller.devices.size() + " devices");
		controller.run();
	}
}
