/*
 * Serializes two shorts into four bytes, first then second. Each short's bytes from
 * ByteUtils.shortToBytes are reversed before they are written.
 */
package com.garsatec.phonehome.dvr;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class ShortPairPacket {
	
	short first;		// 2字节
	short second;		// 2字节
	
	public byte[] toBytes() throws IOException {
          ByteArrayOutputStream buf;
          DataOutputStream dos;
          buf = new ByteArrayOutputStream();	
          dos = new DataOutputStream(buf);
          
          byte[] b = ByteUtils.reverseBytes(ByteUtils.shortToBytes(first), 2);
          dos.write(b, 0, 2);
          b = ByteUtils.reverseBytes(ByteUtils.shortToBytes(second), 2);
          dos.write(b, 0, 2);
          
          // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
          // written bytes.
          buf.close();
          dos.close();
          return buf.toByteArray();
	}
}
