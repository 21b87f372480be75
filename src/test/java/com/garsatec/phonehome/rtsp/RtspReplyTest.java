/*
 * Checks RtspCamera.readResponseHeader on in-memory replies. It answers true only for a 200 reply
 * containing two blank lines, and it leaves the stream right after the second one, so the next
 * read is the first byte of video, here '$'. A refused status, a reply ending after its first
 * blank line or an empty stream all give false.
 */
package com.garsatec.phonehome.rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class RtspReplyTest {
	/**
	 * The default charset is used; the replies are plain ASCII, so the bytes are the same in any
	 * common charset.
	 */
	private static InputStream reply(String text) {
		return new ByteArrayInputStream(text.getBytes());
	}

	@Test
	public void okReplyEndsAfterItsSecondBlankLineLeavingTheStreamAtTheVideo() throws Exception {
		InputStream minimal = reply("HTTP/1.1 200 OK\r\n\r\n\r\n$");
		assertTrue(RtspCamera.readResponseHeader(minimal));
		assertEquals('$', minimal.read());

		// A status block and a second header block, each ended by a blank line; the reader must
		// stop only after the second.
		InputStream typical = reply("HTTP/1.1 200 OK\r\nServer: cam\r\n\r\nCseq: 1\r\nTransport: x\r\n\r\n$");
		assertTrue(RtspCamera.readResponseHeader(typical));
		assertEquals('$', typical.read());
	}

	@Test
	public void refusalOrAReplyCutShortFails() throws Exception {
		assertFalse(RtspCamera.readResponseHeader(reply("HTTP/1.1 401 Unauthorized\r\n\r\n\r\n")));
		// Only one blank line arrives before the stream ends, so the reply counts as cut short
		// even though the status is 200.
		assertFalse(RtspCamera.readResponseHeader(reply("HTTP/1.1 200 OK\r\nServer: cam\r\n\r\n")));
		assertFalse(RtspCamera.readResponseHeader(reply("")));
	}
}
