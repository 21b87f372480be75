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

	    int size = 100*1024;
	    byte buffer[] = new byte[size];
	    if (owner.source != null) {
	        String ip = owner.source.getHost();
	        int port = owner.source.getPort();
	        int r;
	        try {
	            mSocket = RtspCamera.openSocket(ip, port);
	            if (mSocket == null) {
	                owner.listener2.onError();
	                return;
	            }
	            in = mSocket.getInputStream();
	            out = mSocket.getOutputStream();
	            byte[] playCmd = RtspMessages.buildPlayRequest(ip, port) ;
                RtspMessages.writeFully(playCmd,out);
                if (RtspCamera.readResponseHeader(in)) {
                    owner.playing = true;
                } else {
                    owner.listener2.onError();
                    return;
                }
	            owner.listener2.onStarted(0);
	            while (owner.playing) {
                    int len = 20;
                    // The whole header is read; the end of the stream ends playback.
                    int got = 0;
                    for (r = 0; r < len && (got = in.read(buffer, r, len - r)) >= 0; r += got) {
                    }
                    if (got < 0) {
                        break;
                    }
                    if (r >= 4) {
                        // big-endian length field at offset 4
                        byte len2Byte[] = new byte[4];
                        System.arraycopy(buffer, 4, len2Byte, 0, 4);
                        int len2 = RtspMessages.readInt32(len2Byte) - 12;
                        int n = 0;
                        if (len2 >= 0 && len2 <= buffer.length) {
                            while (n < len2) {
                                if (owner.playing) {
                                    try {
                                        r = in.read(buffer, n, len2 - n);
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
                            if (!owner.playing || !owner.frameOk || n < len2) {
                                owner.frameOk = true;
                                continue;
                            }
                            if (len2 > 2000) {
                                owner.listener2.onAudioFrame(0, buffer, 0, len2);
                            } else {
                                owner.listener2.onVideoFrame(0, buffer, 0, len2);
                            }
                        }
                    }
	            }
	            owner.listener2.onStopped(0);
            } catch (UnknownHostException e){
                Log.e("ControlPanel", "RTSPCamera--UnknownHostException:" + e.getMessage());
                owner.listener2.onError();
            } catch (SocketTimeoutException e){
                Log.e("ControlPanel", "RTSPCamera--TimeOutException:" + e.getMessage());
                owner.listener2.onTimeout();
            } catch (IOException e){
                Log.e("ControlPanel", "RTSPCamera--IOException:" + e.getMessage());
                owner.listener2.onError();
            }
            finally {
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
