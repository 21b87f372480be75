/*
 * Holds the adapter that created it and the device order used in selections.
 */
package com.garsatec.phonehome.view;

final class DeviceTag {

	final ItemCursorAdapter owner;
	int order;
	
	DeviceTag(ItemCursorAdapter owner) {
		
		this.owner = owner;
	}
}
