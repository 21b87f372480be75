/*
 * Drives one camera: startPlayback runs StreamTask on a daemon thread to pull the live stream, and
 * each PTZ request runs on its own ControlTask thread. Both tasks read source for the host and
 * port, so setSource must come first, and StreamTask reports to the listener given to setListener.
 * The playing flag is shared: StreamTask sets it once the camera accepts the play request and
 * clears it when the stream ends, handleCommand sets or clears it, and PTZ commands go out only
 * while it is true.
 */
package com.garsatec.phonehome.rtsp;

import android.util.Log;

import com.garsatec.phonehome.dvr.CallItem;
import com.garsatec.phonehome.dvr.CommandHandler;
import com.garsatec.phonehome.dvr.DvrListener;
import com.garsatec.phonehome.dvr.PlayerCommand;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * RTSPCamera为Rtsp连接提供功能：
 * 建立Socket，发送Rtsp命令，接受Rtsp命令，发送ptz(上下左右停等)命令，关闭Socket等
 * */

public final class RtspCamera extends CommandHandler {

	Socket		socket;
	CallItem	source;
	protected DvrListener frameListener;
	/**
	 * StreamTask sets this false when a frame read overruns its buffer, so that frame is dropped,
	 * and then sets it back to true.
	 */
	boolean frameOk = true;
	/**
	 * Last direction passed to sendPtzCommand; each ControlTask keeps its own copy.
	 */
	public String		direction;
	boolean		playing		= false;
	private Runnable	playTask	= new StreamTask(this);
	
	/**
	 * Reads one byte at a time into a 512-byte buffer and tracks CRLF line ends. The first line
	 * must contain "200 OK", and after it two empty lines (CRLF right after CRLF) must arrive
	 * before this returns true. A non-200 status line or the end of the stream returns false.
	 */
	public static boolean readResponseHeader(InputStream stream) throws IOException {
	    int i = 0;
	    int j = 0;
	    byte[] buf = new byte[512]; // header
	    boolean succ = false;
	    for (;;) {
	        int r = stream.read(buf, j, 1);
	        if (r < 0) break;
	        ++j;
	        if (j > 2 && buf[j-1] == '\n' && buf[j-2] == '\r' ) {
	            if (i == 0) {
	                String resp = new String(buf, 0, j);
	                Log.d("ControlPanel", "RTSPCamera--readRespHeader status = " + resp);
	                if (!resp.contains("200 OK")) {
	                    break;
	                }
	                ++i;
	            } else if (1 == i) {
	                if (buf[j-4] == '\r' && buf[j-3] == '\n') {
	                    ++i;
	                }
	            } else {
	                // end of header
	                if (buf[j-4] == '\r' && buf[j-3] == '\n') {
	                    succ = true;
	                    break;
	                }
	            }
	        }
	    }

	    return succ;
	}

	static Socket openSocket(String ip, int port) {
	    Socket mSocket = null;
	    Log.d("ControlPanel", "RTSPCamera--createSocket and ip/port=" + ip + "/8086");
	    try {
	        mSocket = new Socket(ip, port);
	        mSocket.setKeepAlive(true);
	        // A read that waits 10000 ms for data throws SocketTimeoutException, which StreamTask
	        // reports as a timeout.
	        mSocket.setSoTimeout(10000);

	        return mSocket;
	    } catch (SocketException e) {
	        Log.d("ControlPanel", "RTSPCamera--createSocket-SocketExcep:" + e);
	        closeSocket(mSocket);
	        return null;
	    }catch (UnknownHostException e) {
	        Log.d("ControlPanel", "RTSPCamera--createSocket-UnknownHostExcep:" + e);
	        closeSocket(mSocket);
	        return null;
	    }catch (SocketTimeoutException e2) {
	        Log.d("ControlPanel", "RTSPCamera--createSocket-SocketTimeoutExcep:" + e2);
	        closeSocket(mSocket);
	        return null;
	    } catch (IOException e) {
	        Log.d("ControlPanel", "RTSPCamera--createSocket-IOExcep:" + e);
	        closeSocket(mSocket);
	        return null;
	    }
	}

	static void closeSocket(Socket socket) {
	    Log.d("ControlPanel", "RTSPCamera--closeSocket--");
	    if (socket != null && !socket.isClosed()) {
	        try {
	            socket.close();
	        } catch (IOException e) {
	            Log.d("ControlPanel", "RTSPCamera--closeSocket--IOException:" + e);
	        } finally {
	            if (!socket.isClosed()) {
	                try {
	                    socket.close();
	                }
	                catch (IOException e) {
	                    Log.d("ControlPanel", "RTSPCamera--closeSocket--IOException:" + e);
	                }
	            }
	        }
	    }
	}

	public final void startPlayback() {
		Thread thread = new Thread(playTask);
		// Daemon, so a blocked stream read does not keep the process alive; each call starts
		// another thread on the same playTask.
		thread.setDaemon(true);
		thread.start();
	}

	public final void setSource(CallItem source) {
		this.source = source;
	}

	@Override
	public final void setListener(DvrListener listener) {
		frameListener = listener;
	}

	@Override
	protected final void handleCommand(PlayerCommand cmd) {
		switch (cmd) {
		case PLAYING:
			setPlaying(true);
			break;
		case STOP:
			setPlaying(false);
			break;
		case PTZ_LEFT:
			sendPtzCommand("left");
			break;
		case PTZ_RIGHT:
			sendPtzCommand("right");
			break;
		case PTZ_UP:
			sendPtzCommand("up");
			break;
		case PTZ_DOWN:
			sendPtzCommand("down");
			break;
		case PTZ_STOP:
			sendPtzCommand("stop");
			break;
		default:
			break;
		}
	}

	public final void sendPtzCommand(String direction) {
		if(playing){
			this.direction = direction;
			new Thread(new ControlTask(this, direction)).start();
		}
	}
	
	public final void setPlaying(boolean playing) {
		this.playing = playing;
		Log.d("RTSPCamera--", "the camera is playing?  " + this.playing + "*******" + toString());
	}
}
