/*
 * Client for one DVR channel. PLAYING starts a ConnectionTask thread that logs in and fills
 * buffer, and parseBuffer cuts the bytes into packets. Their records reach the listener as data,
 * audio or video frames, or are decoded as device information. PTZ commands write small control
 * packets on the same socket while a session runs. A packet is an 8-byte header (length, sequence)
 * followed by records; each record is a little-endian type short and length short, then that many
 * payload bytes; header.length counts every byte after the length field.
 */
package com.garsatec.phonehome.dvr;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DvrClient extends CommandHandler {
	private final int chunkSize = 1024;
	CallItem connectionInfo;
	OutputStream outputStream;
	volatile boolean running = false;
	int channel = 0;
	public DvrClient(final int channel) {
		super();
		this.channel = channel;
	}

	private Runnable readerTask = new ConnectionTask(this);

	/**
	 * Receive buffer of 30 * 1024 = 30720 bytes, filled by ConnectionTask at writePos and consumed
	 * by parseBuffer from readPos; both run on the reader thread.
	 */
	byte[] buffer = new byte[chunkSize * 30];
	int readPos = 0;
	int writePos = 0;

	final int headerSize = 8;
	final int fieldSize = 4;

	/**
	 * Starts at 2 and rises by one per PTZ packet.
	 */
	private int sequence = 2;

	/**
	 * Returns quietly unless a session is running. It sends 20 bytes, which is header.length 16
	 * plus the length field: an 8-byte header, a type 51 record of length 8, and the 8-byte info
	 * block. Write errors are only printed.
	 */
	private void sendPtzCommand(byte command) {
		if (!running || outputStream == null) {
			return;
		}
		try {
			Log.d("ControlPanel", "ptz control and the command is "
					+ (int) command);
			byte channel = (byte) this.channel;
			OutputStream stream = outputStream;
			PacketHeader header = new PacketHeader();
			header.length = 16;
			header.sequence = sequence++;

			ShortPairPacket spp = new ShortPairPacket();
			spp.first = 51;
			spp.second = 8;
			ByteArrayOutputStream infoStream = null;
			DataOutputStream outputStream = null;
			PacketInfo info = new PacketInfo();
			info.flags = command;
			info.id = 0;
			info.type = channel;
			byte[] data;

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(header.toBytes());
			baos.write(spp.toBytes());
			infoStream = new ByteArrayOutputStream();
			outputStream = new DataOutputStream(infoStream);
			// Little-endian id, then the channel and command bytes, then a little-endian length.
			data = ByteUtils.reverseBytes(ByteUtils.intToBytes(info.id), 4);
			outputStream.write(data, 0, 4);
			outputStream.writeByte(info.type);
			outputStream.writeByte(info.flags);
			data = ByteUtils.reverseBytes(ByteUtils.shortToBytes(info.length), 2);
			outputStream.write(data, 0, 2);
			infoStream.close();
			outputStream.close();
			baos.write(infoStream.toByteArray());
			byte[] bytes = baos.toByteArray();
			stream.write(bytes, 0, bytes.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Parses one complete packet from the buffer; returns true if one was consumed.
	final boolean parseBuffer() {
		boolean ret = false;
		PacketHeader header = null;
		ShortPairPacket spp = null;
		int packetLength = 0;
		byte[] bytes = null;
		byte[] intBytes = null;

		do {
			if (readPos == writePos || writePos - readPos < headerSize) {
				break;
			}

			try {
				header = new PacketHeader();
				bytes = new byte[] { buffer[readPos], buffer[readPos + 1],
						buffer[readPos + 2], buffer[readPos + 3] };
				bytes = ByteUtils.reverseBytes(bytes, 4);
				header.length = ByteUtils.bytesToInt(bytes);
				intBytes = new byte[] { buffer[readPos + 4], buffer[readPos + 5],
						buffer[readPos + 6], buffer[readPos + 7] };
				header.sequence = ByteUtils.bytesToInt(intBytes);
				// Rejects lengths below 4 or above 30716, the most that keeps a whole packet
				// (length + 4 bytes) within the 30720-byte buffer; the discard makes the call
				// return false.
				if (header.length < fieldSize
						|| header.length > buffer.length - headerSize + fieldSize) {
					// Malformed header: drop what is buffered
					readPos = writePos;
					break;
				}
				// Waits until the whole packet is buffered: header.length 16 needs 20 bytes from
				// readPos.
				if (writePos - readPos >= header.length + headerSize - fieldSize) {
					packetLength = header.length - fieldSize;
					readPos += headerSize;
				} else {
					break;
				}
				byte[] packet = buffer;
				while (packetLength != 0) {
					if (packetLength < fieldSize) {
						readPos += packetLength;
						break;
					}
					spp = new ShortPairPacket();
					byte[] typeBytes = new byte[] { packet[readPos],
							packet[readPos + 1] };
					byte[] lengthBytes = new byte[] { packet[readPos + 2],
							packet[readPos + 3] };
					spp.first = ByteUtils.bytesToShort(typeBytes);
					spp.second = ByteUtils.bytesToShort(lengthBytes);
					if (listener != null) {
						packetLength -= fieldSize;
						readPos += fieldSize;
						// A negative length, or one beyond the packet's remaining bytes, drops the
						// rest of the packet.
						if (spp.second < 0 || spp.second > packetLength) {
							readPos += packetLength;
							break;
						}
						switch (spp.first) {
						case 42:
							// Listeners get the shared receive buffer and an offset, not a copy;
							// later reads and compaction overwrite those bytes, so frames must be
							// copied to be kept.
							listener.onData(buffer, readPos);
							break;
						case 100:
							listener.onAudioFrame(channel, buffer, readPos,
									spp.second);
							break;
						case 102:
							listener.onVideoFrame(channel, buffer, readPos,
									spp.second);
							break;
						case 70:
							// Skips to readPos by reading over the buffer's own prefix. It then
							// decodes four 16-byte identities, a little-endian device code and six
							// single bytes, 72 bytes in all, and logs part of the result.
							ByteArrayInputStream input = new ByteArrayInputStream(
									buffer);
							DataInputStream stream = new DataInputStream(input);
							DeviceInfo deviceInfo = new DeviceInfo();
							stream.read(buffer, 0,readPos);
							byte[] codeBytes = new byte[2];
							stream.read(deviceInfo.companyIdentity, 0, 16);
							stream.read(deviceInfo.productIdentity, 0, 16);
							stream.read(deviceInfo.modelIdentity, 0, 16);
							stream.read(deviceInfo.versionIdentity, 0, 16);
							stream.read(codeBytes, 0, 2);
							deviceInfo.deviceCode = ByteUtils.bytesToShort(codeBytes);
							deviceInfo.deviceType = stream.readByte();
							deviceInfo.deviceMode = stream.readByte();
							deviceInfo.channelCount = stream.readByte();
							deviceInfo.statusFlag = stream.readByte();
							deviceInfo.optionFlag = stream.readByte();
							deviceInfo.reservedFlag = stream.readByte();
							input.close();
							stream.close();
							Log.d("ControlPanel",  "DVR---company identify:"+ new String(deviceInfo.companyIdentity)+"channel:"+deviceInfo.channelCount);
							break;
						default:
							break;
						}
						readPos += spp.second;
						packetLength -= spp.second;
					}
				}
				ret = true;
			} catch (IOException e) {
			}
		} while (false);
		return ret;
	}

	/**
	 * Must be set before PLAYING; ConnectionTask does nothing without it.
	 */
	public final void setConnectionInfo(CallItem connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	@Override
	protected final void handleCommand(PlayerCommand command) {
		switch (command) {
		case PLAYING:
			// Runs as a daemon thread, so it does not keep the process alive; the call returns
			// without waiting for the connection.
			Thread task = new Thread(readerTask);
			task.setDaemon(true);
			task.start();
			return;
		case STOP:
			running = false;
			break;
		case PTZ_LEFT:
			sendPtzCommand((byte) 0xb);
			break;
		case PTZ_RIGHT:
			sendPtzCommand((byte) 0xc);
			break;
		case PTZ_UP:
			sendPtzCommand((byte) 0x9);
			break;
		case PTZ_DOWN:
			sendPtzCommand((byte) 0xa);
			break;
		case PTZ_STOP:
			sendPtzCommand((byte) 0);
			break;
		case PTZ_ZOOM_IN:
			sendPtzCommand((byte) 6);
			break;
		case PTZ_ZOOM_OUT:
			sendPtzCommand((byte) 5);
			break;
		default:
			break;
		}
	}
}
