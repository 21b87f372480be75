package com.garsatec.phonehome.control;

/**
 * Listen to the network state. 
 */
public interface NetworkChangeListener {
	/**
	 * Called on the thread that calls setNetworkType, and only when the type changes.
	 */
	public abstract void onNetworkChanged();
}
