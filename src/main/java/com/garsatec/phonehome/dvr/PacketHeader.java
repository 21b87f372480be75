/*
 * Holds a packet's length and sequence and encodes them as the 8-byte header that parseBuffer
 * reads: length big-endian, then sequence little-endian, so length 16 and sequence 2 give 00 00 00
 * 10 02 00 00 00.
 */
package com.garsatec.phonehome.dvr;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class PacketHeader {
    int length;

    int sequence;

    public final byte[] toBytes() throws IOException{
        byte[] data=null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(stream);
        data = ByteUtils.intToBytes(length);
        outputStream.write(data,0,4);
        data = ByteUtils.intToBytes(sequence);
        data = ByteUtils.reverseBytes(data, 4);
        outputStream.write(data,0,4);
        stream.close();
        outputStream.close();
        return stream.toByteArray();
    }
}
