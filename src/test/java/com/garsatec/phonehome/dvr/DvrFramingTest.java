/*
 * Runs a DvrClient against a loopback server socket that plays the DVR's part: it reads the
 * client's login, then writes a stream of framed packets in uneven pieces. The listener turns
 * every callback into a string in events and copies frame payloads into frames, so the test can
 * check both the order and the bytes. The stream shows that packets split across reads are
 * reassembled and that several records in one packet are each delivered. It also shows that a
 * record claiming more than its packet holds costs only that packet. Closing the server side must
 * end in an error report followed by stopped.
 */
package com.garsatec.phonehome.dvr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DvrFramingTest {
	/** What the client reports, in order; the frames' bytes go to frames. */
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	/**
	 * Filled by the video and audio callbacks just before their event is added, so after an event
	 * arrives its frame can be polled without waiting.
	 */
	private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<byte[]>();

	/**
	 * onData records only the one byte at offset, and onConnecting adds nothing, so no event for
	 * it is expected. The frame labels 102 and 100 match the record types the test sends for video
	 * and audio.
	 */
	private final DvrListener listener = new DvrListener() {
		public void onData(byte[] data, int offset) {
			events.add("login " + data[offset]);
		}
		public void onTimeout() {
			events.add("timeout");
		}
		public void onError() {
			events.add("error");
		}
		public void onConnecting() {
		}
		public void onStarted(int channel) {
			events.add("started " + channel);
		}
		public void onStopped(int channel) {
			events.add("stopped " + channel);
		}
		public void onVideoFrame(int channel, byte[] frame, int offset, int length) {
			// copyOfRange keeps just the offset..offset+length slice, so the assertions compare
			// exact payloads whatever else the passed array holds.
			frames.add(Arrays.copyOfRange(frame, offset, offset + length));
			events.add("frame 102");
		}
		public void onAudioFrame(int channel, byte[] frame, int offset, int length) {
			frames.add(Arrays.copyOfRange(frame, offset, offset + length));
			events.add("frame 100");
		}
	};

	/** A packet: BE32 length, LE32 sequence, then each record as LE16 type, LE16 length, body. */
	private static byte[] packet(Object... typeAndBody) {
		// Arguments alternate an Integer type and a byte[] body. Type and length are cut to 16
		// bits, so bodies must stay under 65536 bytes.
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		for (int i = 0; i < typeAndBody.length; i += 2) {
			byte[] body = (byte[]) typeAndBody[i + 1];
			ByteBuffer head = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
			head.putShort(((Integer) typeAndBody[i]).shortValue()).putShort((short) body.length);
			records.write(head.array(), 0, 4);
			records.write(body, 0, body.length);
		}
		ByteBuffer packet = ByteBuffer.allocate(8 + records.size());
		// The length field counts the 4-byte sequence plus the records but not itself. For
		// example, one record with a 4-byte body makes records 8 bytes, the length 12 and the
		// whole packet 16.
		packet.putInt(4 + records.size()).putInt(0x07000000).put(records.toByteArray());
		return packet.array();
	}

	private static byte[] filled(int length, int value) {
		byte[] bytes = new byte[length];
		Arrays.fill(bytes, (byte) value);
		return bytes;
	}

	@Test
	public void packetsSplitAcrossReadsAndSeveralRecordsInOneArriveWhole() throws Exception {
		byte[] big = filled(5000, 7);
		byte[] small = filled(300, 9);
		// first holds a 16-byte packet whose record body starts with 1, expected as "login 1". It
		// is followed by one packet with three records: type 70 with 72 zero bytes, which produces
		// no event, then video small and audio big. Together they total 4+72 + 4+300 + 4+5000 =
		// 5384 record bytes.
		byte[] first = concat(packet(0x2A, new byte[] {1, 0, 0, 0}), packet(70, filled(72, 0), 102, small, 100, big));
		// a record that claims more than its packet holds: the rest of that packet is dropped
		byte[] bad = packet(102, filled(10, 3));
		// Byte 10 is the high byte of the first record's LE16 length: 8 header bytes, then the
		// type at 8 and 9, then the length at 10 and 11. The length 10 thus becomes 10 + 100 * 256
		// = 25610, far past the 10-byte body.
		bad[10] = 100;
		// The good packet after bad must still arrive, proving only the rest of the bad packet is
		// dropped.
		byte[] stream = concat(first, bad, packet(102, filled(12, 4)));
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The 3 given to both the client and the CallItem comes back as "started 3" and in
			// login byte 73.
			DvrClient client = new DvrClient(3);
			CallItem item = new CallItem("127.0.0.1", server.getLocalPort(), (byte) 3);
			item.setUser("admin");
			item.setPassword("secret");
			client.setConnectionInfo(item);
			client.setListener(listener);
			client.handleCommand(PlayerCommand.PLAYING);
			try (Socket socket = server.accept()) {
				byte[] login = new byte[76];
				// The login request must be exactly 76 bytes; readFully blocks until all of them
				// arrive.
				new DataInputStream(socket.getInputStream()).readFully(login);
				assertEquals(0x48, login[3]);
				assertEquals(3, login[73]);
				OutputStream out = socket.getOutputStream();
				// Each cut is the end offset of one write. 3 splits the first length field and 10
				// falls inside its record header. 17 is one byte into the second packet and 20
				// ends that packet's length field. 100, 1500 and 4000 land inside the large body,
				// and first.length + 2 splits the bad packet's header. The 30 ms pause makes the
				// pieces likely to arrive as separate reads.
				int[] cuts = {3, 10, 17, 20, 100, 1500, 4000, first.length + 2, stream.length};
				int from = 0;
				for (int cut : cuts) {
					out.write(stream, from, cut - from);
					out.flush();
					Thread.sleep(30);
					from = cut;
				}
				// started comes before the login reply, and neither the type-70 record nor the bad
				// packet produces any event.
				assertEquals("started 3", events.poll(20, TimeUnit.SECONDS));
				assertEquals("login 1", events.poll(20, TimeUnit.SECONDS));
				assertEquals("frame 102", events.poll(20, TimeUnit.SECONDS));
				assertArrayEquals(small, frames.poll());
				assertEquals("frame 100", events.poll(20, TimeUnit.SECONDS));
				assertArrayEquals(big, frames.poll());
				assertEquals("frame 102", events.poll(20, TimeUnit.SECONDS));
				assertArrayEquals(filled(12, 4), frames.poll());
			}
			// Leaving the inner try closes the accepted socket, which the client must report as
			// error and then stopped.
			assertEquals("error", events.poll(20, TimeUnit.SECONDS));
			assertEquals("stopped 3", events.poll(20, TimeUnit.SECONDS));
		}
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			all.write(part, 0, part.length);
		}
		return all.toByteArray();
	}
}
