/*
 * Builds the login packet in memory and sends it to the socket stream with one write followed by
 * flush. The packet has an 8-byte header, a type 0x28 record with a 4-byte payload, and a type
 * 0x29 record. That record carries a 56-byte block: user name, password, a count, a mode, the
 * channel and a 2-byte checksum.
 */
package com.garsatec.phonehome.dvr;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LoginSender {

	/**
	 * Returns true only when the bytes were written and flushed; a null stream or an IOException
	 * gives false.
	 */
	public static boolean sendLoginRequest(final String userName, final String password, final int channel,
			final OutputStream s) {
		boolean ret = false;
		if (s != null) {
			PacketHeader pHeader = new PacketHeader();
			pHeader.sequence = 2;
			PairData tdf = new PairData();
			tdf.first = 3;
			tdf.second = 8;
			ShortPairPacket spp = new ShortPairPacket();
			spp.first = 0x28;
			spp.second = 4;
			CipherParams lcp = new CipherParams();
			// Encoded with the platform default charset and must fit lcp.key, or arraycopy throws;
			// only the first 32 bytes of key and 16 of iv are sent.
			byte[] b = userName.getBytes();
			int len = b.length;
			System.arraycopy(b, 0, lcp.key, 0, len);
			b = password.getBytes();
			len = b.length;
			System.arraycopy(b, 0, lcp.iv, 0, len);
			lcp.size = 1;
			lcp.mode = (byte) 0;
			lcp.padding = (byte) channel;
			lcp.checksum = new byte[2];
			ShortPairPacket rsp = new ShortPairPacket();
			rsp.first = 0x29;
			rsp.second = 56;
			// 4 + 8 + 4 + 56 = 72, the bytes after the length field: sequence, two record headers
			// and both payloads; 76 bytes go out in total.
			pHeader.length = (spp.second + 8 + 4 + rsp.second);
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			DataOutputStream os = new DataOutputStream(bs);
			try {
				os.write(pHeader.toBytes());
				os.write(spp.toBytes());
				ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream outputStream = new DataOutputStream(
						arrayOutputStream);
				byte[] data = ByteUtils.reverseBytes(
						ByteUtils.intToBytes(tdf.first), 2);
				outputStream.write(data, 0, 2);
				data = ByteUtils.reverseBytes(
						ByteUtils.intToBytes(tdf.second), 2);
				outputStream.write(data, 0, 2);
				arrayOutputStream.close();
				outputStream.close();
				os.write(arrayOutputStream.toByteArray());
				os.write(rsp.toBytes());
				ByteArrayOutputStream baStream = new ByteArrayOutputStream();
				DataOutputStream doStream = new DataOutputStream(
						baStream);
				doStream.write(lcp.key, 0, 32);
				doStream.write(lcp.iv, 0, 16);
				data = ByteUtils.reverseBytes(
						ByteUtils.intToBytes(lcp.size), 4);

				doStream.write(data, 0, 4);
				doStream.writeByte(lcp.mode);
				doStream.writeByte(lcp.padding);
				doStream.write(lcp.checksum, 0, 2);
				baStream.close();
				doStream.close();
				os.write(baStream.toByteArray());
				byte[] bytes = bs.toByteArray();
				s.write(bytes, 0, bytes.length);
				s.flush();
				os.close();
				bs.close();
				ret = true;
			} catch (IOException e) {
				ret = false;
			} finally {
				try {
					if (os != null) {
						os.close();
					}
					if (bs != null) {
						bs.close();
					}
				} catch (IOException e) {
					Log.d("ControlPanel", "DVRUtil--sendUsrRequest--userRequest:" + e);
				}
			}
		}
		return ret;
	}
}
