/*
 * Sends one PTZ command to the camera that RtspCamera.source points at, on a connection of its
 * own. It opens a socket to the source host and port, writes an HTTP request built by
 * RtspMessages.buildPtzRequest with Basic credentials, reads the reply header through
 * RtspCamera.readResponseHeader, then closes everything. The result is only logged and nothing is
 * reported back to the owner.
 */
package com.garsatec.phonehome.rtsp;

import android.util.Log;

import com.garsatec.phonehome.common.Base64Encoder;
import com.garsatec.phonehome.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

final class ControlTask implements Runnable {

	final RtspCamera owner;
	/** Each command has its own task, so a later command cannot change what this one sends. */
	final String direction;

	ControlTask(RtspCamera c, String direction) {
		owner = c;
		this.direction = direction;
	}

	@Override
	public final void run() {
	    InputStream in = null;
	    OutputStream out = null;
	    // With no source set, the task returns without doing anything; a null socket from
	    // openSocket is skipped the same way.
	    if (owner.source != null) {
	        String ip = owner.source.getHost();
	        int port = owner.source.getPort();
	        // Each request has its own connection, closed once it is answered.
	        Socket socket = RtspCamera.openSocket(ip, port);
	        Log.d("ControlPanel", "RTSPCamera--task4ctrl ip/port = " + ip + "/" + port);
	        if (socket != null) {

	            // Basic credentials are the Base64 of "user:password", here the fixed user admin
	            // and the configured video password.
	            byte[] user = ("admin" + ":" + AppConfig.videoPassword).getBytes();
	            byte enCodeUser[] = Base64Encoder.encode(user);
	            try {
	                if (socket.isConnected()) {
	                    out = socket.getOutputStream();
	                    RtspMessages.writeFully(
	                            RtspMessages.buildPtzRequest(ip,
	                                    new String(enCodeUser), direction), out);
	                    in = socket.getInputStream();
	                    if (RtspCamera.readResponseHeader(in)) {
	                        Log.d("ControlPanel", "RTSPCamera--task4ctrl,the camare is turning...");//ptz message receiver
	                    }
	                }
	            } catch (IOException e) {
	                Log.d("ControlPanel", "RTSPCamera--task4ctrl io execption:" + e.getMessage());
	                // The socket is closed again in the finally block, but closeSocket ignores a
	                // socket that is already closed, so that second call does nothing.
	                RtspCamera.closeSocket(socket);
	            }finally {
	                try {
	                    if(out != null){
	                        out.close();
	                    }
	                    if(in != null){
	                        in.close();
	                    }
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	                finally {
	                    RtspCamera.closeSocket(socket);
	                }
	            }
	             
	        }
	    }
	}
}
