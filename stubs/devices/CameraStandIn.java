/*
 * Stand-in for the IP camera (a device) that the app's rtsp/ package talks to: an HTTP-style
 * server on a loopback port that serves both of the app's requests on that one port, checking the
 * user and password from its command line in each.
 *
 *   java devices.CameraStandIn <port> <user> <password>
 *
 * - GET .../livestream/...: "Authorization: <user> <password>", then a 59-byte body. Answers
 *   200 OK, a blank line, "Cseq: 1" and a blank line, then H.264 frames of a drawn picture, each
 *   as [4 bytes: '$', 0, u16 size][u32 L big-endian][12 bytes: u32 frame number, u32 time in
 *   ms, u32 key flag][L - 12 bytes of frame], until the app closes the connection.
 * - GET /cgi-bin/hi3510/ptzctrl.cgi?-step=0&-act=<command>&-speed=..: "Authorization: Basic
 *   <base64 of user:password>". Prints the command and answers 200 OK; the connection stays open
 *   for more requests.
 * A wrong user or password is answered 401 and the connection is closed.
 */
package devices;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class CameraStandIn extends StandIn {
	private final long started = System.currentTimeMillis();

	public CameraStandIn(int port, String user, String password) throws IOException {
		super(port, user, password);
	}

	@Override
	void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		OutputStream out = socket.getOutputStream();
		while (true) {
			String request = line(in);
			if (request == null) {
				return;
			}
			Map<String, String> headers = new HashMap<String, String>();
			for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
				int colon = header.indexOf(':');
				headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
			}
			if (headers.containsKey("content-length")) {
				in.readFully(new byte[Integer.parseInt(headers.get("content-length"))]);
			}
			String authorization = headers.get("authorization");
			if (request.contains("/livestream/")) {
				if (!(user + " " + password).equals(authorization)) {
					refuse(out, "stream");
					return;
				}
				System.out.println("CameraStandIn: streaming");
				out.write(ascii("HTTP/1.1 200 OK\r\nConnection: Keep-Alive\r\nContent-Type: video/h264\r\n\r\n"
						+ "Cseq: 1\r\nTransport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n"));
				streamStarted();
				try {
					stream(socket, out);
				} finally {
					streamEnded();
				}
				return;
			}
			String basic = "Basic " + Base64.getEncoder().encodeToString(ascii(user + ":" + password));
			int act = request.indexOf("-act=");
			if (!request.contains("/ptzctrl.cgi") || act < 0 || !basic.equals(authorization)) {
				refuse(out, request);
				return;
			}
			String command = request.substring(act + 5).split("[& ]")[0];
			ptz(command, "");
			String body = "[Succeed]ptz " + command + "\r\n\r\n";
			out.write(ascii("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length()
					+ "\r\n\r\n" + body));
			out.flush();
		}
	}

	private static void refuse(OutputStream out, String what) throws IOException {
		System.out.println("CameraStandIn: refused " + what);
		out.write(ascii("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n"));
		out.flush();
	}

	@Override
	void writeFrame(OutputStream out, byte[] frame, boolean keyFrame, int number) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		data.writeByte('$');
		data.writeByte(0);
		data.writeShort(16 + frame.length);
		data.writeInt(12 + frame.length);
		data.writeInt(number);
		data.writeInt((int) (System.currentTimeMillis() - started));
		data.writeInt(keyFrame ? 1 : 0);
		data.write(frame);
		// one write a frame: the app reads the 20 header bytes with a single read
		out.write(bytes.toByteArray());
	}

	/** One CRLF-ended line, without the CRLF; null at the end of the stream. */
	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0) {
				return null;
			}
			if (b != '\r') {
				bytes.write(b);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.US_ASCII);
	}

	private static byte[] ascii(String text) {
		return text.getBytes(StandardCharsets.US_ASCII);
	}

	public static void main(String[] args) throws IOException {
		CameraStandIn camera = new CameraStandIn(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("CameraStandIn: listening on 127.0.0.1:" + camera.getPort());
		camera.run();
	}
}
