package com.garsatec.phonehome.dvr;

/**
 * Arrays are preallocated at 32, 16 and 2 bytes, 56 bytes in all.
 */
final class CipherParams {

	public CipherParams(){
		key = new byte[32];
		iv = new byte[16];
		checksum = new byte[2];
	}
	
	int size;			// 4字节
	byte mode;			// 1字节
	byte padding;		// 1字节
	byte[] key;			// 32字节
	byte[] iv;			// 16字节
	byte[] checksum;	// 2字节
}
