package com.garsatec.phonehome.config;

import java.util.ArrayList;
import java.util.List;

/** Stores parameters and settings.
 */
public abstract class AppConfig {
	// DPI scale
	public static int dpiX = 72;
	/**
	 * The starting value is 72 on both axes.
	 */
	public static int dpiY = 72;
	// Default device display resolution
	public static int screenWidth = 480;
	/**
	 * Click listeners overwrite these from preferences before opening a video view.
	 */
	public static int screenHeight = 800;
    /** The device count: each added device raises it, and a backup saves and restores it. */
    public static int deviceCount = -1;
    // Default density
    public static float density = 1.0f;	
    // Keys for reading values from Prefs	
	public static String widthKey = "display_width";
	public static String heightKey = "display_height";
	/**
	 * Zero-filled buffers of six and two bytes, shared process-wide.
	 */
	public static byte[] macBytes = new byte[6];
	public static byte[] pinBytes = new byte[2];
    /**
     * Entry i of this array and of timerTimeKeys names the same timer; both hold 20 keys, timer0
     * to timer19.
     */
    public static final String[] timerWeekKeys = {"timer0_week", "timer1_week",
            "timer2_week", "timer3_week", "timer4_week", "timer5_week",
            "timer6_week", "timer7_week", "timer8_week", "timer9_week",
            "timer10_week", "timer11_week", "timer12_week", "timer13_week",
            "timer14_week", "timer15_week", "timer16_week", "timer17_week",
            "timer18_week", "timer19_week"};
    public static final String[] timerTimeKeys = {"timer0_time", "timer1_time",
            "timer2_time", "timer3_time", "timer4_time", "timer5_time",
            "timer6_time", "timer7_time", "timer8_time", "timer9_time",
            "timer10_time", "timer11_time", "timer12_time", "timer13_time",
            "timer14_time", "timer15_time", "timer16_time", "timer17_time",
            "timer18_time", "timer19_time"};
    /**
     * Eight mode command keys, modecmd0 to modecmd7.
     */
    public static String[] modeCommands = {"modecmd0", "modecmd1", "modecmd2", "modecmd3","modecmd4",
    	"modecmd5","modecmd6","modecmd7"};
    /**
     * Twenty timer command keys, one per timer index 0 to 19.
     */
    public static String[] timerCommands = {"timercmd0", "timercmd1", "timercmd2", "timercmd3", "timercmd4",
    	"timercmd5", "timercmd6", "timercmd7", "timercmd8","timercmd9","timercmd10","timercmd11",
    	"timercmd12","timercmd13","timercmd14","timercmd15","timercmd16","timercmd17","timercmd18","timercmd19"};
    /**
     * The controller that commands go to, set by the login.
     */
    public static String host;
    public static int port;
    /**
     * True: any available network counts; false: only wifi does.
     */
    public static boolean networkCheckEnabled;
    /**
     * True when the user holds admin rights.
     */
    public static boolean isAdmin;
    /**
     * The zone logged in to: its description, remote flag, user, password and video password.
     */
    public static String zoneName;
    public static boolean isRemote;
    public static String userName;
    public static String password;
    public static String videoPassword;
    public static boolean isDemo;
    public static boolean localLogin;
    /**
     * The server that remote logins go through.
     */
    public static String serverAddress;
    public static int serverPort;
    public static boolean useAccount;
    /**
     * True while the lock screen is on.
     */
    public static boolean underAdmin;
    /**
     * Backup files are named backupPrefix_yyyyMMdd_HHmmss.uooz.
     */
    public static String backupPrefix = "backup";
    public static int protocolVersion = 1;
    public static int productId = 11182;
    /**
     * Raw list shared by all callers, with no element type enforced.
     */
    public static List pendingItems = new ArrayList();
    /**
     * Each of these arrays holds three codes.
     */
    public static int[] modeCodes = {536870914, 536870916, 536870944};
    public static int[] timerCodes = {541743178, 541741126, 542791500};
}
