package com.garsatec.phonehome.dvr;

/**
 * Field sizes from the comments total 8 bytes.
 */
final class PacketInfo {
	short length;	// 2字节
	byte flags;		// 1字节
	byte type;		// 1字节

	int id;			// 4字节
}
