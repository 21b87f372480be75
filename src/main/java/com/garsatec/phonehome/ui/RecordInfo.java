package com.garsatec.phonehome.ui;

/**
 * Values read from one device row; code holds the 16-bit value from column 4.
 */
final class RecordInfo {
	String phoneNumber;
	int code;
	byte type;
	byte mode;
}
