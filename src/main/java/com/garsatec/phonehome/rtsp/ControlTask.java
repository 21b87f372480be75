package com.garsatec.phonehome.rtsp;

import android.util.Log;

import com.garsatec.phonehome.common.Base64Encoder;
import com.garsatec.phonehome.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ControlTask implements Runnable {

	final RtspCamera owner;

	ControlTask(RtspCamera c) {
		owner = c;
	}

	@Override
	public final void run() {
	    InputStream in = null;
	    OutputStream out = null;
	    if (owner.source != null) {
	        String ip = owner.source.getHost();
	        int port = owner.source.getPort();
	        owner.socket = RtspCamera.openSocket(ip, port);
	        Log.d("ControlPanel", "RTSPCamera--task4ctrl ip/port = " + ip + "/" + port);
	        if (owner.socket != null) {

	            byte[] user = ("admin" + ":" + AppConfig.videoPassword).getBytes();
	            byte enCodeUser[] = Base64Encoder.encode(user);
	            try {
	                if (owner.socket != null && owner.socket.isConnected()) {
	                    out = owner.socket.getOutputStream();
	                    RtspMessages.writeFully(
	                            RtspMessages.buildPtzRequest(ip,
	                                    new String(enCodeUser), owner.direction), out);
	                    in = owner.socket.getInputStream();
	                    if (RtspCamera.readResponseHeader(in)) {
	                        Log.d("ControlPanel", "RTSPCamera--task4ctrl,the camare is turning...");//ptz message receiver
	                    }
	                }
	            } catch (IOException e) {
	                Log.d("ControlPanel", "RTSPCamera--task4ctrl io execption:" + e.getMessage());
	                RtspCamera.closeSocket(owner.socket);
	            }finally {
	                if ("stop".equals(owner.direction) && owner.playing) {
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
	                        RtspCamera.closeSocket(owner.socket);
	                    }
	                }
	            }
	             
	        }
	    }
	}
}
