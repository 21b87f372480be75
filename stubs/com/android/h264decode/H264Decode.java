/*
 * Stand-in for com.android.h264decode.H264Decode, the native H.264 decoder, written on jcodec's
 * H264Decoder. One decoder a handle, made by Initialize or on the handle's first frame; a frame is
 * one Annex B access unit, and a picture can be fetched as ARGB pixels once a frame decodes.
 */
package com.android.h264decode;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.Yuv420jToRgb;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class H264Decode {
	private static final class Channel {
		final H264Decoder decoder = new H264Decoder();
		byte[][] buffer;
		Picture picture;
	}

	private final Map<Integer, Channel> channels = new HashMap<Integer, Channel>();

	public int Initialize(int handle) {
		channels.put(handle, new Channel());
		return 0;
	}

	/** Decodes one frame; -1 when it gives no picture. */
	public int DecodeOneFrame(int handle, byte[] data, int length) {
		Channel channel = channels.get(handle);
		if (channel == null) {
			channel = new Channel();
			channels.put(handle, channel);
		}
		try {
			ByteBuffer frame = ByteBuffer.wrap(data, 0, length);
			if (channel.buffer == null) {
				VideoCodecMeta meta = channel.decoder.getCodecMeta(frame.duplicate());
				if (meta == null || meta.getSize() == null) {
					return -1;
				}
				int size = meta.getSize().getWidth() * meta.getSize().getHeight();
				channel.buffer = new byte[][] {new byte[size], new byte[size], new byte[size]};
			}
			Picture picture = channel.decoder.decodeFrame(frame, channel.buffer);
			if (picture == null) {
				return -1;
			}
			channel.picture = picture;
			return 0;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public int GetWidth(int handle) {
		Channel channel = channels.get(handle);
		return channel == null || channel.picture == null ? 0 : channel.picture.getCroppedWidth();
	}

	public int GetHeight(int handle) {
		Channel channel = channels.get(handle);
		return channel == null || channel.picture == null ? 0 : channel.picture.getCroppedHeight();
	}

	/** Fills pixels with the last picture, row by row, as ARGB; -1 when there is none. */
	public int GetPixel(int handle, int[] pixels) {
		Channel channel = channels.get(handle);
		if (channel == null || channel.picture == null) {
			return -1;
		}
		Picture yuv = channel.picture;
		Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
		new Yuv420jToRgb().transform(yuv, rgb);
		byte[] data = rgb.getPlaneData(0);
		int width = yuv.getCroppedWidth();
		int height = yuv.getCroppedHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int at = 3 * (y * yuv.getWidth() + x);
				pixels[y * width + x] = 0xFF000000 | ((data[at] + 128) << 16) | ((data[at + 1] + 128) << 8) | (data[at + 2] + 128);
			}
		}
		return 0;
	}

	public void Destory(int handle) {
		channels.remove(handle);
	}
}
