/*
 * Part of the DVR and IP-camera stand-ins (devices, see DvrStandIn and CameraStandIn): the server
 * both share. It listens on a loopback port, serves each connection on its own thread, prints and
 * keeps the PTZ commands it receives, and counts the video streams still running.
 */
package devices;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class StandIn implements Runnable {
	/** Time between two frames of a stream. */
	static final long FRAME_MILLIS = 50;

	private final ServerSocket server;
	private final Set<Socket> open = ConcurrentHashMap.newKeySet();
	private final AtomicInteger streams = new AtomicInteger();
	final String user;
	final String password;
	/** Every PTZ command received, in order, by the name the app's code gives it ("up", "stop", ...). */
	public final BlockingQueue<String> commands = new LinkedBlockingQueue<String>();

	StandIn(int port, String user, String password) throws IOException {
		this.user = user;
		this.password = password;
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Video streams still running: a stream ends when the app closes its connection. */
	public int streams() {
		return streams.get();
	}

	public StandIn start() {
		Thread thread = new Thread(this, getClass().getSimpleName());
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public void close() throws IOException {
		server.close();
		for (Socket socket : open) {
			socket.close();
		}
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			final Socket socket;
			try {
				socket = server.accept();
			} catch (IOException e) {
				return;
			}
			open.add(socket);
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						serve(socket);
					} catch (IOException e) {
						// the app went away
					} finally {
						open.remove(socket);
						try {
							socket.close();
						} catch (IOException e) {
							// already closed
						}
					}
				}
			}, getClass().getSimpleName() + " connection");
			thread.setDaemon(true);
			thread.start();
		}
	}

	/** Serves one connection until the app closes it. */
	abstract void serve(Socket socket) throws IOException;

	/** Writes one frame; the form is the device's own. */
	abstract void writeFrame(OutputStream out, byte[] frame, boolean keyFrame, int number) throws IOException;

	void ptz(String command, String detail) {
		System.out.println(getClass().getSimpleName() + ": PTZ " + command + detail);
		commands.add(command);
	}

	/** Streams drawn frames to out until writing fails or the socket closes. */
	void stream(Socket socket, OutputStream out) {
		TestPattern pattern = new TestPattern();
		try {
			for (int number = 0; !socket.isClosed(); number++) {
				byte[] frame = pattern.next();
				writeFrame(out, frame, pattern.keyFrame, number);
				out.flush();
				Thread.sleep(FRAME_MILLIS);
			}
		} catch (IOException e) {
			// the app closed the connection
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	void streamStarted() {
		streams.incrementAndGet();
	}

	void streamEnded() {
		streams.decrementAndGet();
	}
}
