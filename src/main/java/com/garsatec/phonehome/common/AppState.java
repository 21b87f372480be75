package com.garsatec.phonehome.common;

/**
 * 程序全局变量类
 *
 */
public final class AppState {

	public static boolean isEnabledDebug;

	/** True once the database tables exist; loads wait on the instance for it. */
	public static volatile boolean enabled;
	
	/** Singleton instance. */
	private static final AppState instance = new AppState();

	public static AppState getInstance() {
		// Always returns the one instance created when the class loads.
		return instance;
	}

}
