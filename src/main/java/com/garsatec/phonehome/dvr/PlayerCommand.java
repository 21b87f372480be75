/*
 * Commands for handleCommand: PLAYING starts a session, STOP ends it, and the PTZ values send
 * control packets.
 */
package com.garsatec.phonehome.dvr;

public enum PlayerCommand {
	PLAYING,
    STOP,
    PTZ_LEFT,
    PTZ_RIGHT,
    PTZ_UP,
    PTZ_DOWN,
    PTZ_STOP,
    PTZ_ZOOM_IN,
    PTZ_ZOOM_OUT;
}
