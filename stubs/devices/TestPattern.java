/*
 * Part of the DVR and IP-camera stand-ins (devices, see DvrStandIn and CameraStandIn): the pictures
 * they stream. Each frame is drawn afresh: a bright bar moving across a dark picture and the frame
 * number in seven-segment digits, then encoded as H.264 with jcodec. One pattern a stream, so each
 * stream starts with a key frame that carries its parameter sets.
 */
package devices;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.nio.ByteBuffer;
import java.util.Arrays;

final class TestPattern {
	static final int WIDTH = 320;
	static final int HEIGHT = 240;
	/** Segments a..g (bit 0..6) lit for each digit. */
	private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

	private final H264Encoder encoder = H264Encoder.createH264Encoder();
	private int count;
	boolean keyFrame;

	/** The next frame as one Annex B access unit; keyFrame tells whether it is a key frame. */
	byte[] next() {
		Picture picture = Picture.create(WIDTH, HEIGHT, ColorSpace.YUV420J);
		byte[] luma = picture.getPlaneData(0);
		Arrays.fill(luma, (byte) -90);
		int barX = (count * 8) % WIDTH;
		fill(luma, barX, 0, Math.min(24, WIDTH - barX), HEIGHT, 100);
		String number = Integer.toString(count);
		for (int i = 0; i < number.length(); i++) {
			digit(luma, 8 + i * 28, 8, number.charAt(i) - '0');
		}
		ByteBuffer out = ByteBuffer.allocate(encoder.estimateBufferSize(picture));
		VideoEncoder.EncodedFrame frame = encoder.encodeFrame(picture, out);
		keyFrame = frame.isKeyFrame();
		count++;
		ByteBuffer data = frame.getData();
		byte[] bytes = new byte[data.remaining()];
		data.get(bytes);
		return bytes;
	}

	/** A 20x36 digit at x, y: segments 4 pixels thick. */
	private static void digit(byte[] luma, int x, int y, int value) {
		int on = DIGITS[value];
		int[][] segments = { {x, y, 20, 4}, {x + 16, y, 4, 18}, {x + 16, y + 18, 4, 18},
				{x, y + 32, 20, 4}, {x, y + 18, 4, 18}, {x, y, 4, 18}, {x, y + 16, 20, 4} };
		for (int s = 0; s < 7; s++) {
			if ((on & (1 << s)) != 0) {
				fill(luma, segments[s][0], segments[s][1], segments[s][2], segments[s][3], 60);
			}
		}
	}

	private static void fill(byte[] luma, int x, int y, int w, int h, int value) {
		for (int row = y; row < y + h; row++) {
			Arrays.fill(luma, row * WIDTH + x, row * WIDTH + x + w, (byte) value);
		}
	}
}
