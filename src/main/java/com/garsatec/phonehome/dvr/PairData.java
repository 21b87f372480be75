package com.garsatec.phonehome.dvr;

/**
 * Same 2+2 byte layout as ShortPairPacket, without serialization.
 */
final class PairData {
	short first;	// 2字节
	short second;	// 2字节
}
