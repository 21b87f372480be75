/*
 * Pulls the camera's live stream for its RtspCamera owner and hands each frame to
 * owner.frameListener. It opens a socket to the source and sends RtspMessages.buildPlayRequest;
 * only after a 200 OK header does it set owner.playing and call onStarted. It then loops, reading
 * a 20-byte header and the frame it announces, until playing is cleared or the stream ends. Errors
 * go to onError or onTimeout, and on every exit playing is cleared and the streams and socket are
 * closed.
 */
package com.garsatec.phonehome.rtsp;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

final class StreamTask implements Runnable {

	final RtspCamera owner;

	StreamTask(RtspCamera c) {
		owner = c;
	}

	@Override
	public final void run() {
	    Socket mSocket = null;
	    OutputStream out = null;
	    InputStream in = null;

	    // One 100 KiB buffer is reused for every frame, so each read overwrites what the listener
	    // was last given.
	    int size = 100*1024;
	    byte buffer[] = new byte[size];
	    if (owner.source != null) {
	        String ip = owner.source.getHost();
	        int port = owner.source.getPort();
	        int r;
	        try {
	            mSocket = RtspCamera.openSocket(ip, port);
	            if (mSocket == null) {
	                owner.frameListener.onError();
	                return;
	            }
	            in = mSocket.getInputStream();
	            out = mSocket.getOutputStream();
	            byte[] playCmd = RtspMessages.buildPlayRequest(ip, port) ;
                RtspMessages.writeFully(playCmd,out);
                if (RtspCamera.readResponseHeader(in)) {
                    owner.playing = true;
                } else {
                    owner.frameListener.onError();
                    return;
                }
	            owner.frameListener.onStarted(0);
	            while (owner.playing) {
                    int len = 20;
                    // The whole header is read; the end of the stream ends playback.
                    int got = 0;
                    // Loops until all 20 header bytes are in, since one read may return fewer; got
                    // < 0 means the stream has ended.
                    for (r = 0; r < len && (got = in.read(buffer, r, len - r)) >= 0; r += got) {
                    }
                    if (got < 0) {
                        break;
                    }
                    if (r >= 4) {
                        // big-endian length field at offset 4
                        byte lengthBytes[] = new byte[4];
                        System.arraycopy(buffer, 4, lengthBytes, 0, 4);
                        // The frame length is the field minus 12, so a field of 1012 gives a
                        // 1000-byte frame.
                        int frameLength = RtspMessages.readInt32(lengthBytes) - 12;
                        int n = 0;
                        // Lengths below 0 or above 102400 are not read as frames, and the loop
                        // goes on to the next 20-byte read.
                        if (frameLength >= 0 && frameLength <= buffer.length) {
                            while (n < frameLength) {
                                // Checked before every read, so clearing playing stops reading
                                // between reads.
                                if (owner.playing) {
                                    try {
                                        r = in.read(buffer, n, frameLength - n);
                                        if (r < 0) {
                                            break;
                                        }
                                        n += r;
                                    } catch (IOException e) {
                                        Log.d("ControlPanel", "RTSPCamera--task4play--read excep:" + e);
                                        break;
                                    } catch(ArrayIndexOutOfBoundsException e){
                                        Log.d("ControlPanel", "RTSPCamera--task4play--read ArrayIndexOutOfBoundsException excep:" + e);
                                        owner.frameOk = false;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // A frame cut short by the end of the stream or an error is dropped.
                            if (!owner.playing || !owner.frameOk || n < frameLength) {
                                owner.frameOk = true;
                                continue;
                            }
                            // Frames above 2000 bytes go to onAudioFrame and the rest to
                            // onVideoFrame; for example, 3000 bytes go to onAudioFrame and 1000
                            // bytes go to onVideoFrame.
                            if (frameLength > 2000) {
                                owner.frameListener.onAudioFrame(0, buffer, 0, frameLength);
                            } else {
                                owner.frameListener.onVideoFrame(0, buffer, 0, frameLength);
                            }
                        }
                    }
	            }
	            // Reached only when the loop ends without an exception; a failed start returns
	            // before onStarted and is reported through onError.
	            owner.frameListener.onStopped(0);
            } catch (UnknownHostException e){
                Log.e("ControlPanel", "RTSPCamera--UnknownHostException:" + e.getMessage());
                owner.frameListener.onError();
            } catch (SocketTimeoutException e){
                Log.e("ControlPanel", "RTSPCamera--TimeOutException:" + e.getMessage());
                owner.frameListener.onTimeout();
            } catch (IOException e){
                Log.e("ControlPanel", "RTSPCamera--IOException:" + e.getMessage());
                owner.frameListener.onError();
            }
            finally {
                // Cleared on every exit, including the early returns, so PTZ commands stop once
                // the stream is down.
                owner.playing = false;
                if(in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(out != null){
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(mSocket != null){
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
		}
	}
}
