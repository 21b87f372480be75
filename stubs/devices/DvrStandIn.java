/*
 * Stand-in for the DVR (a device) that the app's dvr/ package talks to. It listens on a loopback
 * port, checks the user and password in the login packet against its command line, answers with
 * a login reply and its device description, then streams H.264 frames of a drawn picture on the
 * same connection and prints each PTZ command it receives.
 *
 *   java devices.DvrStandIn <port> <user> <password>
 *
 * Packets, both ways: u32 length big-endian (the bytes after it), i32 sequence little-endian,
 * then records: i16 type LE, i16 body length LE, body. Records it reads: 0x29 login
 * (user[32], password[16], ..., channel at 53), 0x33 PTZ (channel at 4, command at 5). Records it
 * writes: 0x2A login reply (i16 result, 1 = accepted; i16 status), 0x46 device description, 0x64
 * key frame, 0x66 other frame.
 */
package devices;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class DvrStandIn extends StandIn {
	static final int CHANNELS = 4;
	private final AtomicInteger sequence = new AtomicInteger();

	public DvrStandIn(int port, String user, String password) throws IOException {
		super(port, user, password);
	}

	@Override
	void serve(final Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		final OutputStream out = socket.getOutputStream();
		ByteBuffer login = readPacket(in);
		int channel = -1;
		boolean accepted = false;
		while (login.remaining() >= 4) {
			int type = login.getShort();
			byte[] body = new byte[login.getShort()];
			login.get(body);
			if (type == 0x29 && body.length >= 54) {
				accepted = text(body, 0, 32).equals(user) && text(body, 32, 16).equals(password);
				channel = body[53];
			}
		}
		System.out.println("DvrStandIn: login channel " + channel + (accepted ? " accepted" : " refused"));
		ByteBuffer reply = record(0x2A, 4).putShort((short) (accepted ? 1 : 0)).putShort((short) 0);
		synchronized (out) {
			writePacket(out, reply);
		}
		if (!accepted) {
			return;
		}
		ByteBuffer description = record(0x46, 72);
		for (String text : new String[] {"Stand-in", "DVR", "DVR-" + CHANNELS, "1.0"}) {
			description.put(Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), 16));
		}
		description.putShort((short) 1).put(new byte[] {1, 0, CHANNELS, 0, 0, 0});
		synchronized (out) {
			writePacket(out, description);
		}
		streamStarted();
		Thread streamer = new Thread(new Runnable() {
			@Override
			public void run() {
				stream(socket, out);
			}
		}, "DvrStandIn stream");
		streamer.setDaemon(true);
		streamer.start();
		try {
			while (true) {
				ByteBuffer packet = readPacket(in);
				while (packet.remaining() >= 4) {
					int type = packet.getShort();
					byte[] body = new byte[packet.getShort()];
					packet.get(body);
					if (type == 0x33 && body.length >= 6) {
						ptz(command(body[5]), " on channel " + body[4]);
					}
				}
			}
		} catch (EOFException e) {
			// the app closed the connection
		} finally {
			socket.close();
			streamEnded();
		}
	}

	@Override
	void writeFrame(OutputStream out, byte[] frame, boolean keyFrame, int number) throws IOException {
		ByteBuffer packet = record(keyFrame ? 0x64 : 0x66, frame.length).put(frame);
		synchronized (out) {
			writePacket(out, packet);
		}
	}

	private static String command(byte code) {
		switch (code) {
		case 0x09: return "up";
		case 0x0A: return "down";
		case 0x0B: return "left";
		case 0x0C: return "right";
		case 0x00: return "stop";
		case 0x06: return "zoomin";
		case 0x05: return "zoomout";
		default: return "command-" + code;
		}
	}

	/** A packet holding one record of the given type and body length; the body is put next. */
	private static ByteBuffer record(int type, int length) {
		ByteBuffer buffer = ByteBuffer.allocate(12 + length);
		buffer.putInt(8 + length).order(ByteOrder.LITTLE_ENDIAN);
		return buffer.putInt(0).putShort((short) type).putShort((short) length);
	}

	private void writePacket(OutputStream out, ByteBuffer packet) throws IOException {
		packet.putInt(4, sequence.incrementAndGet());
		out.write(packet.array());
	}

	/** One whole packet, positioned at its first record. */
	private static ByteBuffer readPacket(DataInputStream in) throws IOException {
		int length = in.readInt();
		byte[] packet = new byte[length];
		in.readFully(packet);
		ByteBuffer buffer = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
		buffer.getInt();
		return buffer;
	}

	private static String text(byte[] bytes, int offset, int length) {
		int end = offset;
		while (end < offset + length && bytes[end] != 0) {
			end++;
		}
		return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		DvrStandIn dvr = new DvrStandIn(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("DvrStandIn: listening on 127.0.0.1:" + dvr.getPort());
		dvr.run();
	}
}
