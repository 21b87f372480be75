/*
 * Holds the fields of the DVR's self-description. The constructor allocates each 16-byte text so a
 * reader can fill it in place, and the other fields start at zero.
 */
package com.garsatec.phonehome.dvr;

/**
 * The DVR's description of itself (record 70): four 16-byte texts, a code and six flag bytes.
 */
final class DeviceInfo {

	DeviceInfo() {
		companyIdentity = new byte[16];
		productIdentity = new byte[16];
		modelIdentity = new byte[16];
		versionIdentity = new byte[16];
	}

	byte[] companyIdentity;
	byte[] productIdentity;
	byte[] modelIdentity;
	byte[] versionIdentity;
	short deviceCode;
	byte deviceType;
	byte deviceMode;
	byte channelCount;
	byte statusFlag;
	byte optionFlag;
	byte reservedFlag;
}
