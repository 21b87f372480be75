package com.garsatec.phonehome.ui;

/**
 * Values read from one device row; port holds the 16-bit value from column 4.
 */
final class RecordInfo {
	String host;
	int port;
	byte type;
	byte channel;
}
