/*
 * Builds the raw request bytes sent to the camera: an HTTP-style play request for the live stream
 * and a PTZ CGI request. It also supplies helpers to write those bytes and to parse a big-endian
 * length. Strings become bytes through DataOutputStream.writeBytes, which keeps only the low eight
 * bits of each char.
 */
package com.garsatec.phonehome.rtsp;

import com.garsatec.phonehome.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// 直播流及ptz控制的请求数据。
public final class RtspMessages {

    private static final int        INTERLEAVED_PREFIX_LEN      = 9;
    private static final int        CONTENT_LENGTH              = 59;
    /**
     * 59 equals the bytes after the first empty line of the play request: "Cseq: 1\r\n" is 9, the
     * Transport line with its CRLF is 48, and the closing CRLF is 2.
     */
    private static final String     CONTENT_LENGTH_HEADER       = "Content-Length: " + CONTENT_LENGTH + "\r\n";
    

    /**
     * Masking each byte with 0xff stops sign extension. Bytes 0, 0, 0x03, 0xE8 give 1000, and 0xFF
     * in the top byte gives a negative int.
     */
    public static int readInt32(byte[] buf) {
        return (0xff & buf[0]) << 24 | (0xff & buf[1]) << 16
                | (0xff & buf[2]) << 8 | (0xff & buf[3]);
    }

    public static void writeFully(byte[] data, OutputStream out)
            throws IOException {
        out.write(data);
        out.flush();
    }

    public static byte[] buildPlayRequest(String pushIP, int pushPort) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bo);
        int seq = 1;
        StringBuffer request = new StringBuffer();
        String path = "GET http://" + pushIP + ":" + pushPort + "/livestream/12?action=play&media=video HTTP/1.1\r\n";
        String auth = "Authorization: admin "+AppConfig.videoPassword+"\r\n";
        request.append(path).append("User-Agent: HiIpcam/V100R003 VodClient/1.0.0\r\n")
                .append("Connection: Keep-Alive\r\nCache-Control: no-cache\r\n")
                .append(auth)
                .append(CONTENT_LENGTH_HEADER)
                .append("\r\n")
                .append("Cseq: " + seq + "\r\n")
                .append("Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n")
                .append("\r\n");
        out.writeBytes(request.toString());
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
        // bytes.
        bo.close();
        out.close();
        return bo.toByteArray();
    }

    /**
     * psd must already be the Base64 credential; direction is pasted into the query string as
     * given.
     */
    public static byte[] buildPtzRequest(String pushIP, String psd, String direction) throws IOException {
        String path = "GET /cgi-bin/hi3510/ptzctrl.cgi?-step=0&-act="+direction+"&-speed=40 HTTP/1.1\r\n";
        String host = "Host: "+pushIP+"\r\n";
        String auth = "Authorization: Basic "+psd+"\r\n";
        StringBuffer request = new StringBuffer();
        request
        .append(path)
        .append("Accept: */*\r\n")
        .append("Accept-Language: zh-cn\r\n")
        .append("Accept-Encoding: gzip, deflate\r\n")
        .append("User-Agent: Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 2.0.50727)\r\n")
        .append(host)
        .append("Connection: Keep-Alive\r\n")
        .append(auth)
        .append("\r\n");
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bo);
        out.writeBytes(request.toString());
        bo.close();
        out.close();
        return bo.toByteArray();
    }
}
