/*
 * Defines a lookup table of named integer ids for drawables: one final class whose members are all
 * public static final int fields, with no methods and no instance state. Every value shares the
 * high half 0x7f02, and the low half goes up by one per field in declaration order, from 0x0000 at
 * about_icon_website to 0x02c6 at white. The 711 fields therefore hold 711 distinct values. Each
 * field is a compile-time constant, so any class that names one copies the number into its own
 * compiled code.
 */
package com.garsatec.phonehome;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a
 * default one, but an instance would carry nothing because every member is static. The $ is a
 * legal identifier character in Java, so the class name is used in source exactly as written.
 */
public final class R$drawable {

	// Contains the used drawables for ui widgets, as follows:
	public static final int about_icon_website = 0x7f020000;
	/**
	 * The five account_ fields take 0x01 to 0x05. account_del_btn_selector comes before
	 * account_del_button because "btn" sorts ahead of "but" ('t' precedes 'u'). The fields are
	 * ordered by name, and the values follow that order.
	 */
	public static final int account_del_btn_selector = 0x7f020001;
	public static final int account_del_button = 0x7f020002;
	public static final int account_del_button_press = 0x7f020003;
	public static final int account_item_add = 0x7f020004;
	public static final int account_selected = 0x7f020005;
	public static final int admin_blocked = 0x7f020006;
	public static final int admin_normal = 0x7f020007;
	/**
	 * The air_cool_ and air_hot_ names come in threes per number: a bare name, a _normal name and
	 * a _pressed name on consecutive values. For example, air_cool_18 is 0x08, air_cool_18_normal
	 * is 0x09 and air_cool_18_pressed is 0x0a. The sixth such triple ends at air_hot_26_pressed,
	 * 0x19 (25). The numbers 18, 22 and 26 exist only inside the names; nothing here computes with
	 * them.
	 */
	public static final int air_cool_18 = 0x7f020008;
	public static final int air_cool_18_normal = 0x7f020009;
	public static final int air_cool_18_pressed = 0x7f02000a;
	public static final int air_cool_22 = 0x7f02000b;
	public static final int air_cool_22_normal = 0x7f02000c;
	public static final int air_cool_22_pressed = 0x7f02000d;
	public static final int air_cool_26 = 0x7f02000e;
	public static final int air_cool_26_normal = 0x7f02000f;
	public static final int air_cool_26_pressed = 0x7f020010;
	public static final int air_hot_18 = 0x7f020011;
	public static final int air_hot_18_normal = 0x7f020012;
	public static final int air_hot_18_pressed = 0x7f020013;
	public static final int air_hot_22 = 0x7f020014;
	public static final int air_hot_22_normal = 0x7f020015;
	public static final int air_hot_22_pressed = 0x7f020016;
	public static final int air_hot_26 = 0x7f020017;
	public static final int air_hot_26_normal = 0x7f020018;
	public static final int air_hot_26_pressed = 0x7f020019;
	/**
	 * air_on with its _normal and _pressed forms takes 0x1a to 0x1c, right after the last air_hot_
	 * field. It sorts after them because "air_o" follows "air_h".
	 */
	public static final int air_on = 0x7f02001a;
	public static final int air_on_normal = 0x7f02001b;
	public static final int air_on_pressed = 0x7f02001c;
	/**
	 * These four use _n and _p suffixes instead of _normal and _pressed. The same short form
	 * recurs in focus_zoomin_n/_p and focus_zoomout_n/_p at 0x10b to 0x10e, and in zoomin_n
	 * through zoomout_p at 0x2bb to 0x2be. A text search for _normal or _pressed will not find any
	 * of them.
	 */
	public static final int aperture_zoomin_n = 0x7f02001d;
	public static final int aperture_zoomin_p = 0x7f02001e;
	public static final int aperture_zoomout_n = 0x7f02001f;
	public static final int aperture_zoomout_p = 0x7f020020;
	/**
	 * The app_ fields take 0x21 to 0x28. app_blank_horizontal and app_blank_vertical come before
	 * app_border_rect, and app_border_round comes before app_btn_back, because "bl" < "bo" < "bt"
	 * in character-code order.
	 */
	public static final int app_blank_horizontal = 0x7f020021;
	public static final int app_blank_vertical = 0x7f020022;
	public static final int app_border_rect = 0x7f020023;
	public static final int app_border_round = 0x7f020024;
	public static final int app_btn_back = 0x7f020025;
	public static final int app_btn_green = 0x7f020026;
	public static final int app_btn_orange = 0x7f020027;
	public static final int app_icon_loading = 0x7f020028;
	/**
	 * back, back_icon, back_normal and back_pressed hold 0x29 to 0x2c (41 to 44). back_icon sits
	 * between the bare name and its _normal form because 'i' sorts before 'n'. backup_icon follows
	 * at 0x2d since '_' (0x5f) precedes 'u' (0x75).
	 */
	public static final int back = 0x7f020029;
	public static final int back_icon = 0x7f02002a;
	public static final int back_normal = 0x7f02002b;
	public static final int back_pressed = 0x7f02002c;
	public static final int backup_icon = 0x7f02002d;
	public static final int ball_bulb_normal = 0x7f02002e;
	public static final int ball_bulb_pressed = 0x7f02002f;
	/**
	 * bg_list_down_normal (0x30) has no bare or _pressed partner. bg_list_middle and bg_list_whole
	 * each have a bare, _normal and _pressed field, on 0x31 to 0x33 and 0x34 to 0x36.
	 */
	public static final int bg_list_down_normal = 0x7f020030;
	public static final int bg_list_middle = 0x7f020031;
	public static final int bg_list_middle_normal = 0x7f020032;
	public static final int bg_list_middle_pressed = 0x7f020033;
	public static final int bg_list_whole = 0x7f020034;
	public static final int bg_list_whole_normal = 0x7f020035;
	public static final int bg_list_whole_pressed = 0x7f020036;
	/**
	 * bg_nav (0x37) comes first because it is a prefix of the five fields after it. Those follow
	 * in letter order of their suffixes: _down, _left, _right, _stop, _up at 0x38 to 0x3c.
	 */
	public static final int bg_nav = 0x7f020037;
	public static final int bg_nav_down = 0x7f020038;
	public static final int bg_nav_left = 0x7f020039;
	public static final int bg_nav_right = 0x7f02003a;
	public static final int bg_nav_stop = 0x7f02003b;
	public static final int bg_nav_up = 0x7f02003c;
	public static final int bg_no_video = 0x7f02003d;
	public static final int bg_popup_menu_top = 0x7f02003e;
	public static final int bg_protwindow = 0x7f02003f;
	public static final int bg_rolling_curtain = 0x7f020040;
	public static final int bg_shutterview = 0x7f020041;
	public static final int bg_video = 0x7f020042;
	public static final int big_round = 0x7f020043;
	public static final int bigger = 0x7f020044;
	public static final int blue_bg = 0x7f020045;
	public static final int brightness = 0x7f020046;
	/**
	 * btn_bg, btn_bg_normal and btn_bg_pressed (0x49 to 0x4b) are separate from btn_normal and
	 * btn_pressed further down (0x57 and 0x58). Writing btn_normal where btn_bg_normal stood
	 * yields 0x57 instead of 0x4a, a different entry 13 positions away.
	 */
	public static final int btn_background = 0x7f020047;
	public static final int btn_ball_bulb = 0x7f020048;
	public static final int btn_bg = 0x7f020049;
	public static final int btn_bg_normal = 0x7f02004a;
	public static final int btn_bg_pressed = 0x7f02004b;
	public static final int btn_cancel_pressed = 0x7f02004c;
	public static final int btn_checkbox = 0x7f02004d;
	public static final int btn_close_normal = 0x7f02004e;
	public static final int btn_code_lock_default_holo = 0x7f02004f;
	public static final int btn_code_lock_touched_holo = 0x7f020050;
	public static final int btn_common = 0x7f020051;
	public static final int btn_common_normal = 0x7f020052;
	public static final int btn_common_pressed = 0x7f020053;
	public static final int btn_general_default = 0x7f020054;
	public static final int btn_general_pressed = 0x7f020055;
	public static final int btn_message_bg = 0x7f020056;
	public static final int btn_normal = 0x7f020057;
	public static final int btn_pressed = 0x7f020058;
	public static final int btn_projector = 0x7f020059;
	public static final int btn_special_default = 0x7f02005a;
	/**
	 * The button_ fields (0x5b to 0x5f) sort after every btn_ field because "bu" follows "bt".
	 * They are therefore separated from btn_special_default by nothing else, even though the two
	 * groups share no suffixes.
	 */
	public static final int button_cancel = 0x7f02005b;
	public static final int button_common_green_bg = 0x7f02005c;
	public static final int button_common_write_bg = 0x7f02005d;
	public static final int button_done = 0x7f02005e;
	public static final int button_effect = 0x7f02005f;
	/**
	 * channel_bg, channel_down and channel_up form a set of three with no _normal or _pressed
	 * variants. A _normal or _pressed field cannot be assumed to exist just because a base name
	 * exists.
	 */
	public static final int channel_bg = 0x7f020060;
	public static final int channel_down = 0x7f020061;
	public static final int channel_up = 0x7f020062;
	public static final int chat_send_button_bg = 0x7f020063;
	public static final int chat_title_bg_tile_repeat = 0x7f020064;
	/**
	 * The checkbox_ fields (0x65 to 0x6b) use _press, not _pressed, for checkbox_selected_press
	 * and checkbox_unselect_press. The name must be written with the shorter suffix to compile.
	 */
	public static final int checkbox_bg1 = 0x7f020065;
	public static final int checkbox_off = 0x7f020066;
	public static final int checkbox_on = 0x7f020067;
	public static final int checkbox_selected = 0x7f020068;
	public static final int checkbox_selected_press = 0x7f020069;
	public static final int checkbox_unselect = 0x7f02006a;
	public static final int checkbox_unselect_press = 0x7f02006b;
	/**
	 * clear_all_bg, clear_all_normal and clear_all_pressed hold 0x6c to 0x6e. Here the bare member
	 * of the set is named with _bg, unlike stems such as back, whose bare name has no suffix.
	 */
	public static final int clear_all_bg = 0x7f02006c;
	public static final int clear_all_normal = 0x7f02006d;
	public static final int clear_all_pressed = 0x7f02006e;
	public static final int close_bottom_bar_selector = 0x7f02006f;
	public static final int close_btn_nor = 0x7f020070;
	public static final int close_btn_press = 0x7f020071;
	public static final int cmenu_uooz = 0x7f020072;
	/**
	 * colorlamp_colorlamp_navigation_up_normal (0x73) and colorlamp_navigation_up_normal (0x7f,
	 * declared twelve fields later) are distinct fields with distinct values despite the shared
	 * ending. The doubled prefix sorts first because "colorlamp_c" precedes "colorlamp_n". After
	 * the background field, each of the four directions has a bare, _normal and _pressed field.
	 */
	public static final int colorlamp_colorlamp_navigation_up_normal = 0x7f020073;
	public static final int colorlamp_navigation_background = 0x7f020074;
	public static final int colorlamp_navigation_down = 0x7f020075;
	public static final int colorlamp_navigation_down_normal = 0x7f020076;
	public static final int colorlamp_navigation_down_pressed = 0x7f020077;
	public static final int colorlamp_navigation_left = 0x7f020078;
	public static final int colorlamp_navigation_left_normal = 0x7f020079;
	public static final int colorlamp_navigation_left_pressed = 0x7f02007a;
	public static final int colorlamp_navigation_right = 0x7f02007b;
	public static final int colorlamp_navigation_right_normal = 0x7f02007c;
	public static final int colorlamp_navigation_right_pressed = 0x7f02007d;
	public static final int colorlamp_navigation_up = 0x7f02007e;
	public static final int colorlamp_navigation_up_normal = 0x7f02007f;
	public static final int colorlamp_navigation_up_pressed = 0x7f020080;
	public static final int colors_disk = 0x7f020081;
	public static final int common_input_box_clear = 0x7f020082;
	public static final int common_title_fg = 0x7f020083;
	public static final int contact_list_item_bg_selector = 0x7f020084;
	public static final int contact_list_item_icon_bg_selector = 0x7f020085;
	/**
	 * The control_ fields come in two shapes. close, down, open, power_off, power_on, stop and up
	 * each have a bare, _normal and _pressed field. left and right instead have _bg, _down and
	 * _up. control_close is 0x86 and control_up_pressed, the last of the family, is 0xa0, so the
	 * family spans 27 values: seven triples plus two sets of three.
	 */
	public static final int control_close = 0x7f020086;
	public static final int control_close_normal = 0x7f020087;
	public static final int control_close_pressed = 0x7f020088;
	public static final int control_down = 0x7f020089;
	public static final int control_down_normal = 0x7f02008a;
	public static final int control_down_pressed = 0x7f02008b;
	public static final int control_left_bg = 0x7f02008c;
	public static final int control_left_down = 0x7f02008d;
	public static final int control_left_up = 0x7f02008e;
	public static final int control_open = 0x7f02008f;
	public static final int control_open_normal = 0x7f020090;
	public static final int control_open_pressed = 0x7f020091;
	public static final int control_power_off = 0x7f020092;
	public static final int control_power_off_normal = 0x7f020093;
	public static final int control_power_off_pressed = 0x7f020094;
	public static final int control_power_on = 0x7f020095;
	public static final int control_power_on_normal = 0x7f020096;
	public static final int control_power_on_pressed = 0x7f020097;
	public static final int control_right_bg = 0x7f020098;
	public static final int control_right_down = 0x7f020099;
	public static final int control_right_up = 0x7f02009a;
	public static final int control_stop = 0x7f02009b;
	public static final int control_stop_normal = 0x7f02009c;
	public static final int control_stop_pressed = 0x7f02009d;
	public static final int control_up = 0x7f02009e;
	public static final int control_up_normal = 0x7f02009f;
	public static final int control_up_pressed = 0x7f0200a0;
	/**
	 * corner (0xa1) is followed by nine corner_list_ fields up to 0xaa. corner_list_pressed falls
	 * between corner_list_last_pressed and corner_list_single_item because "pr" sorts after "la"
	 * and before "si".
	 */
	public static final int corner = 0x7f0200a1;
	public static final int corner_list_bg = 0x7f0200a2;
	public static final int corner_list_first_item = 0x7f0200a3;
	public static final int corner_list_first_pressed = 0x7f0200a4;
	public static final int corner_list_item = 0x7f0200a5;
	public static final int corner_list_last_item = 0x7f0200a6;
	public static final int corner_list_last_pressed = 0x7f0200a7;
	public static final int corner_list_pressed = 0x7f0200a8;
	public static final int corner_list_single_item = 0x7f0200a9;
	public static final int corner_list_single_pressed = 0x7f0200aa;
	/**
	 * curoffbg (0xab) precedes curonbg (0xac) because 'f' sorts before 'n'. Neither has _normal or
	 * _pressed variants.
	 */
	public static final int curoffbg = 0x7f0200ab;
	public static final int curonbg = 0x7f0200ac;
	public static final int del_all_normal = 0x7f0200ad;
	public static final int del_all_pressed = 0x7f0200ae;
	/**
	 * deletebg and its _normal and _pressed forms (0xaf to 0xb1) are spelled as one word. They are
	 * separate from del_all_normal and del_all_pressed just above, which have no bare entry.
	 */
	public static final int deletebg = 0x7f0200af;
	public static final int deletebg_normal = 0x7f0200b0;
	public static final int deletebg_pressed = 0x7f0200b1;
	public static final int desktop_bg = 0x7f0200b2;
	public static final int desktop_line = 0x7f0200b3;
	public static final int desktop_switchbg_bg = 0x7f0200b4;
	/**
	 * The device_ family covers 0xb5 to 0xfc, 72 fields. Twenty stems have a bare, _normal and
	 * _pressed field. device_alarm, device_moisture, device_rain and device_valve have only a bare
	 * and a _normal field. device_switch_off and device_switch_on stand alone. device_pm pairs
	 * with device_pm25_normal, which has a longer stem. device_item_bg and its two variants also
	 * fall inside this range because of where their name sorts.
	 */
	public static final int device_air = 0x7f0200b5;
	public static final int device_air_normal = 0x7f0200b6;
	public static final int device_air_pressed = 0x7f0200b7;
	public static final int device_alarm = 0x7f0200b8;
	public static final int device_alarm_normal = 0x7f0200b9;
	public static final int device_blind = 0x7f0200ba;
	public static final int device_blind_normal = 0x7f0200bb;
	public static final int device_blind_pressed = 0x7f0200bc;
	public static final int device_colorlight = 0x7f0200bd;
	public static final int device_colorlight_normal = 0x7f0200be;
	public static final int device_colorlight_pressed = 0x7f0200bf;
	public static final int device_curtain = 0x7f0200c0;
	public static final int device_curtain_normal = 0x7f0200c1;
	public static final int device_curtain_pressed = 0x7f0200c2;
	public static final int device_door = 0x7f0200c3;
	public static final int device_door_normal = 0x7f0200c4;
	public static final int device_door_pressed = 0x7f0200c5;
	public static final int device_hotwater = 0x7f0200c6;
	public static final int device_hotwater_normal = 0x7f0200c7;
	public static final int device_hotwater_pressed = 0x7f0200c8;
	public static final int device_item_bg = 0x7f0200c9;
	public static final int device_item_bg_normal = 0x7f0200ca;
	public static final int device_item_bg_pressed = 0x7f0200cb;
	public static final int device_lamp = 0x7f0200cc;
	public static final int device_lamp_normal = 0x7f0200cd;
	public static final int device_lamp_pressed = 0x7f0200ce;
	public static final int device_led = 0x7f0200cf;
	public static final int device_led_normal = 0x7f0200d0;
	public static final int device_led_pressed = 0x7f0200d1;
	public static final int device_moisture = 0x7f0200d2;
	public static final int device_moisture_normal = 0x7f0200d3;
	public static final int device_music = 0x7f0200d4;
	public static final int device_music_normal = 0x7f0200d5;
	public static final int device_music_pressed = 0x7f0200d6;
	public static final int device_pm = 0x7f0200d7;
	public static final int device_pm25_normal = 0x7f0200d8;
	public static final int device_projector = 0x7f0200d9;
	public static final int device_projector_normal = 0x7f0200da;
	public static final int device_projector_pressed = 0x7f0200db;
	public static final int device_pwindow = 0x7f0200dc;
	public static final int device_pwindow_normal = 0x7f0200dd;
	public static final int device_pwindow_pressed = 0x7f0200de;
	public static final int device_rack = 0x7f0200df;
	public static final int device_rack_normal = 0x7f0200e0;
	public static final int device_rack_pressed = 0x7f0200e1;
	public static final int device_rain = 0x7f0200e2;
	public static final int device_rain_normal = 0x7f0200e3;
	public static final int device_ribbon = 0x7f0200e4;
	public static final int device_ribbon_normal = 0x7f0200e5;
	public static final int device_ribbon_pressed = 0x7f0200e6;
	public static final int device_roll_curtain = 0x7f0200e7;
	public static final int device_roll_curtain_normal = 0x7f0200e8;
	public static final int device_roll_curtain_pressed = 0x7f0200e9;
	public static final int device_sweeper = 0x7f0200ea;
	public static final int device_sweeper_normal = 0x7f0200eb;
	public static final int device_sweeper_pressed = 0x7f0200ec;
	public static final int device_switch_off = 0x7f0200ed;
	public static final int device_switch_on = 0x7f0200ee;
	public static final int device_tv = 0x7f0200ef;
	public static final int device_tv_normal = 0x7f0200f0;
	public static final int device_tv_pressed = 0x7f0200f1;
	public static final int device_valve = 0x7f0200f2;
	public static final int device_valve_normal = 0x7f0200f3;
	public static final int device_video = 0x7f0200f4;
	public static final int device_video_normal = 0x7f0200f5;
	public static final int device_video_pressed = 0x7f0200f6;
	public static final int device_warm = 0x7f0200f7;
	public static final int device_warm_normal = 0x7f0200f8;
	public static final int device_warm_pressed = 0x7f0200f9;
	public static final int device_window = 0x7f0200fa;
	public static final int device_window_normal = 0x7f0200fb;
	public static final int device_window_pressed = 0x7f0200fc;
	public static final int dialog_bg = 0x7f0200fd;
	public static final int dialog_load = 0x7f0200fe;
	/**
	 * door is 0xff (255) and door_normal is 0x100 (256). The low part carries into the next hex
	 * digit while the high half 0x7f02 stays unchanged, so the values remain consecutive across
	 * that boundary.
	 */
	public static final int door = 0x7f0200ff;
	public static final int door_normal = 0x7f020100;
	public static final int door_pressed = 0x7f020101;
	/**
	 * doorclose and dooropenbg are single fields with no variants. They come after the door triple
	 * because "door_" sorts before "doorc": '_' is 0x5f and 'c' is 0x63.
	 */
	public static final int doorclose = 0x7f020102;
	public static final int dooropenbg = 0x7f020103;
	/**
	 * downelectric (0x104 to 0x106) comes before download (0x107 to 0x109) because 'e' precedes
	 * 'l'. Both have a bare, _normal and _pressed field.
	 */
	public static final int downelectric = 0x7f020104;
	public static final int downelectric_normal = 0x7f020105;
	public static final int downelectric_pressed = 0x7f020106;
	public static final int download = 0x7f020107;
	public static final int download_normal = 0x7f020108;
	public static final int download_pressed = 0x7f020109;
	public static final int ebelter_launcher = 0x7f02010a;
	public static final int focus_zoomin_n = 0x7f02010b;
	public static final int focus_zoomin_p = 0x7f02010c;
	public static final int focus_zoomout_n = 0x7f02010d;
	public static final int focus_zoomout_p = 0x7f02010e;
	public static final int hjzz_icon = 0x7f02010f;
	public static final int hotwarebg = 0x7f020110;
	public static final int hotwarebg_normal = 0x7f020111;
	public static final int hotwarebg_pressed = 0x7f020112;
	/**
	 * ic_action_search (0x113), ic_launcher (0x114) and icon (0x115) show the underscore rule
	 * again. "ic_" sorts before "ico" since '_' (0x5f) precedes 'o' (0x6f), so icon and the icon_
	 * fields after it come behind both ic_ fields.
	 */
	public static final int ic_action_search = 0x7f020113;
	public static final int ic_launcher = 0x7f020114;
	public static final int icon = 0x7f020115;
	public static final int icon_default = 0x7f020116;
	public static final int icon_default_left = 0x7f020117;
	public static final int icon_default_right = 0x7f020118;
	public static final int icon_focus_left = 0x7f020119;
	public static final int icon_focus_right = 0x7f02011a;
	public static final int icon_lock_small = 0x7f02011b;
	/**
	 * The five indicator_code_lock_ fields (0x11c to 0x120) are far from
	 * btn_code_lock_default_holo and btn_code_lock_touched_holo (0x4f and 0x50). Order goes by the
	 * full name, so the shared code_lock text does not bring their values together.
	 */
	public static final int indicator_code_lock_drag_direction_green_up_holo = 0x7f02011c;
	public static final int indicator_code_lock_drag_direction_red_up_holo = 0x7f02011d;
	public static final int indicator_code_lock_point_area_default_holo = 0x7f02011e;
	public static final int indicator_code_lock_point_area_green_holo = 0x7f02011f;
	public static final int indicator_code_lock_point_area_red_holo = 0x7f020120;
	public static final int info = 0x7f020121;
	public static final int infoicon = 0x7f020122;
	public static final int lamp_light = 0x7f020123;
	public static final int lamp_off_normal = 0x7f020124;
	/**
	 * ledlamp, ledlamp_normal and ledlamp_pressed (0x125 to 0x127) are separate from device_led
	 * and its variants (0xcf to 0xd1). They are also separate from lamp_light and lamp_off_normal
	 * (0x123 and 0x124), which sit just before them.
	 */
	public static final int ledlamp = 0x7f020125;
	public static final int ledlamp_normal = 0x7f020126;
	public static final int ledlamp_pressed = 0x7f020127;
	public static final int light_dimmer = 0x7f020128;
	public static final int line = 0x7f020129;
	public static final int line3 = 0x7f02012a;
	/**
	 * The twelve list_blockbg_ fields span 0x12b to 0x136. bottom, middle and top each have a
	 * bare, _pressed and _selector field, and list_blockbg_normal, list_blockbg_pressed and
	 * list_blockbg_single_selector stand on their own between middle and top.
	 */
	public static final int list_blockbg_bottom = 0x7f02012b;
	public static final int list_blockbg_bottom_pressed = 0x7f02012c;
	public static final int list_blockbg_bottom_selector = 0x7f02012d;
	public static final int list_blockbg_middle = 0x7f02012e;
	public static final int list_blockbg_middle_pressed = 0x7f02012f;
	public static final int list_blockbg_middle_selector = 0x7f020130;
	public static final int list_blockbg_normal = 0x7f020131;
	public static final int list_blockbg_pressed = 0x7f020132;
	public static final int list_blockbg_single_selector = 0x7f020133;
	public static final int list_blockbg_top = 0x7f020134;
	public static final int list_blockbg_top_pressed = 0x7f020135;
	public static final int list_blockbg_top_selector = 0x7f020136;
	public static final int list_head_border_graybg = 0x7f020137;
	/**
	 * The fourteen login_ fields span 0x138 to 0x145. login_input_arrow and login_input_arrow1 are
	 * two consecutive fields (0x13c and 0x13d); the shorter name comes first because it is a
	 * prefix of the longer one.
	 */
	public static final int login_bottom = 0x7f020138;
	public static final int login_button_nor = 0x7f020139;
	public static final int login_button_press = 0x7f02013a;
	public static final int login_input = 0x7f02013b;
	public static final int login_input_arrow = 0x7f02013c;
	public static final int login_input_arrow1 = 0x7f02013d;
	public static final int login_input_close = 0x7f02013e;
	public static final int login_input_menu = 0x7f02013f;
	public static final int login_item_bg = 0x7f020140;
	public static final int login_settings_bg = 0x7f020141;
	public static final int login_settings_normal = 0x7f020142;
	public static final int login_settings_pressed = 0x7f020143;
	public static final int login_text = 0x7f020144;
	public static final int login_view_uooz = 0x7f020145;
	public static final int main_banner_bg = 0x7f020146;
	/**
	 * Among the menu_ fields, arm, equipment, mode, refresh, setting and timer each have a bare,
	 * _normal and _pressed field. menu_change (0x14a) and menu_exit (0x14e) stand alone.
	 */
	public static final int menu_arm = 0x7f020147;
	public static final int menu_arm_normal = 0x7f020148;
	public static final int menu_arm_pressed = 0x7f020149;
	public static final int menu_change = 0x7f02014a;
	public static final int menu_equipment = 0x7f02014b;
	public static final int menu_equipment_normal = 0x7f02014c;
	public static final int menu_equipment_pressed = 0x7f02014d;
	public static final int menu_exit = 0x7f02014e;
	public static final int menu_mode = 0x7f02014f;
	public static final int menu_mode_normal = 0x7f020150;
	public static final int menu_mode_pressed = 0x7f020151;
	public static final int menu_refresh = 0x7f020152;
	public static final int menu_refresh_normal = 0x7f020153;
	public static final int menu_refresh_pressed = 0x7f020154;
	public static final int menu_setting = 0x7f020155;
	public static final int menu_setting_normal = 0x7f020156;
	public static final int menu_setting_pressed = 0x7f020157;
	public static final int menu_timer = 0x7f020158;
	public static final int menu_timer_normal = 0x7f020159;
	public static final int menu_timer_pressed = 0x7f02015a;
	public static final int minus_normal = 0x7f02015b;
	public static final int minus_pressed = 0x7f02015c;
	/**
	 * The mode_ family runs from 0x15d to 0x180, 36 fields. mode_alarm_at_home (0x15e) has an
	 * underscore in at_home, while mode_alarm_athome_normal and mode_alarm_athome_pressed (0x15f,
	 * 0x160) are written athome, so a search for one spelling misses the other. mode_alarm_at_home
	 * sorts first because '_' precedes 'h'. All three come before mode_alarm_normal because 'a'
	 * precedes 'n'.
	 */
	public static final int mode_alarm = 0x7f02015d;
	public static final int mode_alarm_at_home = 0x7f02015e;
	public static final int mode_alarm_athome_normal = 0x7f02015f;
	public static final int mode_alarm_athome_pressed = 0x7f020160;
	public static final int mode_alarm_normal = 0x7f020161;
	public static final int mode_alarm_pressed = 0x7f020162;
	public static final int mode_at_home = 0x7f020163;
	public static final int mode_at_home_normal = 0x7f020164;
	public static final int mode_at_home_pressed = 0x7f020165;
	public static final int mode_disalarm = 0x7f020166;
	public static final int mode_disalarm_normal = 0x7f020167;
	public static final int mode_disalarm_pressed = 0x7f020168;
	public static final int mode_getup = 0x7f020169;
	public static final int mode_getup_normal = 0x7f02016a;
	public static final int mode_getup_pressed = 0x7f02016b;
	public static final int mode_go_home = 0x7f02016c;
	public static final int mode_go_home_normal = 0x7f02016d;
	public static final int mode_go_home_pressed = 0x7f02016e;
	public static final int mode_host = 0x7f02016f;
	public static final int mode_host_normal = 0x7f020170;
	public static final int mode_host_pressed = 0x7f020171;
	public static final int mode_movie = 0x7f020172;
	public static final int mode_movie_normal = 0x7f020173;
	public static final int mode_movie_pressed = 0x7f020174;
	public static final int mode_out_home = 0x7f020175;
	public static final int mode_out_home_normal = 0x7f020176;
	public static final int mode_out_home_pressed = 0x7f020177;
	public static final int mode_read = 0x7f020178;
	public static final int mode_read_normal = 0x7f020179;
	public static final int mode_read_pressed = 0x7f02017a;
	public static final int mode_sleep = 0x7f02017b;
	public static final int mode_sleep_normal = 0x7f02017c;
	public static final int mode_sleep_pressed = 0x7f02017d;
	public static final int mode_timer = 0x7f02017e;
	public static final int mode_timer_normal = 0x7f02017f;
	public static final int mode_timer_pressed = 0x7f020180;
	/**
	 * The six moreitems_ fields (0x181 to 0x186) are single entries. moreitems_version has no
	 * _icon suffix, unlike the other five.
	 */
	public static final int moreitems_about_icon = 0x7f020181;
	public static final int moreitems_accountmanage_icon = 0x7f020182;
	public static final int moreitems_accountsafe_icon = 0x7f020183;
	public static final int moreitems_feedback_icon = 0x7f020184;
	public static final int moreitems_privacy_icon = 0x7f020185;
	public static final int moreitems_version = 0x7f020186;
	public static final int mute_normal = 0x7f020187;
	public static final int mute_pressed = 0x7f020188;
	/**
	 * The six navigation_ fields (0x189 to 0x18e) have no _normal or _pressed forms. They are
	 * distinct from bg_nav and colorlamp_navigation_, which hold other values.
	 */
	public static final int navigation_bg = 0x7f020189;
	public static final int navigation_down = 0x7f02018a;
	public static final int navigation_left = 0x7f02018b;
	public static final int navigation_ok = 0x7f02018c;
	public static final int navigation_right = 0x7f02018d;
	public static final int navigation_up = 0x7f02018e;
	/**
	 * The net_warn_ fields (0x18f to 0x195) come before network_normal (0x196) because "net_"
	 * sorts ahead of "netw" by character code. The seven net_warn_ fields therefore lie between
	 * names that start with net and network.
	 */
	public static final int net_warn_background = 0x7f02018f;
	public static final int net_warn_background_click = 0x7f020190;
	public static final int net_warn_btn = 0x7f020191;
	public static final int net_warn_btn_normal = 0x7f020192;
	public static final int net_warn_btn_pressed = 0x7f020193;
	public static final int net_warn_detail_btn = 0x7f020194;
	public static final int net_warn_icon = 0x7f020195;
	public static final int network_normal = 0x7f020196;
	public static final int network_pressed = 0x7f020197;
	public static final int next_icon = 0x7f020198;
	/**
	 * no_device has a bare, _normal and _pressed field at 0x199 to 0x19b, while no_network (0x19c)
	 * stands alone. number_ex follows at 0x19d because "no" sorts before "nu".
	 */
	public static final int no_device = 0x7f020199;
	public static final int no_device_normal = 0x7f02019a;
	public static final int no_device_pressed = 0x7f02019b;
	public static final int no_network = 0x7f02019c;
	public static final int number_ex = 0x7f02019d;
	public static final int number_ex_normal = 0x7f02019e;
	public static final int number_ex_pressed = 0x7f02019f;
	public static final int old_umeng_analyse_write_feedback_normal = 0x7f0201a0;
	public static final int old_umeng_analyse_write_feedback_pressed = 0x7f0201a1;
	public static final int orangeslide = 0x7f0201a2;
	/**
	 * pause has a bare, _normal, _pressed and _selector field at 0x1a3 to 0x1a6. play, declared
	 * right after, has only a bare, _normal and _pressed field at 0x1a7 to 0x1a9.
	 */
	public static final int pause = 0x7f0201a3;
	public static final int pause_normal = 0x7f0201a4;
	public static final int pause_pressed = 0x7f0201a5;
	public static final int pause_selector = 0x7f0201a6;
	public static final int play = 0x7f0201a7;
	public static final int play_normal = 0x7f0201a8;
	public static final int play_pressed = 0x7f0201a9;
	/**
	 * power_normal (0x1aa) and power_pressed (0x1b1) are seven values apart. power_off_all and
	 * power_on_all, three fields each, sort between "power_n" and "power_p". power_selector
	 * follows at 0x1b2.
	 */
	public static final int power_normal = 0x7f0201aa;
	public static final int power_off_all = 0x7f0201ab;
	public static final int power_off_all_normal = 0x7f0201ac;
	public static final int power_off_all_pressed = 0x7f0201ad;
	public static final int power_on_all = 0x7f0201ae;
	public static final int power_on_all_normal = 0x7f0201af;
	public static final int power_on_all_pressed = 0x7f0201b0;
	public static final int power_pressed = 0x7f0201b1;
	public static final int power_selector = 0x7f0201b2;
	public static final int projector_normal = 0x7f0201b3;
	public static final int projector_pressed = 0x7f0201b4;
	public static final int pwindowsbg = 0x7f0201b5;
	public static final int pwindowsbg_normal = 0x7f0201b6;
	public static final int pwindowsbg_pressed = 0x7f0201b7;
	public static final int qzone_navbar_btn_none_bg = 0x7f0201b8;
	public static final int racks_bg = 0x7f0201b9;
	public static final int racks_down = 0x7f0201ba;
	public static final int racks_up = 0x7f0201bb;
	public static final int refresh_list_pull_down = 0x7f0201bc;
	public static final int refresh_list_release_up = 0x7f0201bd;
	public static final int register_icon = 0x7f0201be;
	public static final int return_bg = 0x7f0201bf;
	public static final int return_normal = 0x7f0201c0;
	public static final int return_pressed = 0x7f0201c1;
	public static final int ribbon_bg = 0x7f0201c2;
	public static final int ribbon_bg_normal = 0x7f0201c3;
	public static final int ribbon_bg_pressed = 0x7f0201c4;
	/**
	 * rolling_curtain with its two variants (0x1c5 to 0x1c7) is distinct from bg_rolling_curtain
	 * (0x40) and from device_roll_curtain (0xe7 to 0xe9). Three different names lead to three
	 * different values.
	 */
	public static final int rolling_curtain = 0x7f0201c5;
	public static final int rolling_curtain_normal = 0x7f0201c6;
	public static final int rolling_curtain_pressed = 0x7f0201c7;
	public static final int round_color2 = 0x7f0201c8;
	public static final int round_light = 0x7f0201c9;
	public static final int rounded_corner_bg = 0x7f0201ca;
	public static final int sc_publish_spinner = 0x7f0201cb;
	public static final int scrollbar_handle_vertical = 0x7f0201cc;
	public static final int search_btn_normal = 0x7f0201cd;
	public static final int search_btn_pressed = 0x7f0201ce;
	public static final int search_button_bg = 0x7f0201cf;
	public static final int seekbar_progress = 0x7f0201d0;
	public static final int segment = 0x7f0201d1;
	public static final int select_after = 0x7f0201d2;
	/**
	 * setting_arrow through setting_line (0x1d3 to 0x1d7) come before settings_security_icon
	 * (0x1d8) because '_' sorts before 's'. setting_line1, however, is among the final eight
	 * fields at 0x2c3.
	 */
	public static final int setting_arrow = 0x7f0201d3;
	public static final int setting_checkbox = 0x7f0201d4;
	public static final int setting_display = 0x7f0201d5;
	public static final int setting_item_bg_mr_pressed = 0x7f0201d6;
	public static final int setting_line = 0x7f0201d7;
	public static final int settings_security_icon = 0x7f0201d8;
	public static final int shape_bg = 0x7f0201d9;
	public static final int shape_bg_black = 0x7f0201da;
	public static final int shape_bg_white = 0x7f0201db;
	public static final int shape_line = 0x7f0201dc;
	public static final int shuttersbg = 0x7f0201dd;
	public static final int shuttersbg_normal = 0x7f0201de;
	public static final int shuttersbg_pressed = 0x7f0201df;
	/**
	 * simlamp_close_n, _p, _s and simlamp_white_s (0x1e0 to 0x1e3) use single-letter suffixes. The
	 * _s form appears nowhere else in this table, and simlamp_white has only that one field.
	 */
	public static final int simlamp_close_n = 0x7f0201e0;
	public static final int simlamp_close_p = 0x7f0201e1;
	public static final int simlamp_close_s = 0x7f0201e2;
	public static final int simlamp_white_s = 0x7f0201e3;
	/**
	 * single_power_background (0x1e4) is followed by off and on sets of three (0x1e5 to 0x1ea).
	 * Together they are seven consecutive values.
	 */
	public static final int single_power_background = 0x7f0201e4;
	public static final int single_power_off = 0x7f0201e5;
	public static final int single_power_off_normal = 0x7f0201e6;
	public static final int single_power_off_pressed = 0x7f0201e7;
	public static final int single_power_on = 0x7f0201e8;
	public static final int single_power_on_normal = 0x7f0201e9;
	public static final int single_power_on_pressed = 0x7f0201ea;
	public static final int skin_black = 0x7f0201eb;
	public static final int skin_blue = 0x7f0201ec;
	public static final int skin_red = 0x7f0201ed;
	public static final int skin_selected = 0x7f0201ee;
	public static final int slow_play = 0x7f0201ef;
	public static final int slow_play_normal = 0x7f0201f0;
	public static final int slow_play_pressed = 0x7f0201f1;
	public static final int smaller = 0x7f0201f2;
	public static final int square_title_bar_bg = 0x7f0201f3;
	/**
	 * The state_ family spans 0x1f4 (500) to 0x221 (545), 46 fields. Its air fields are named like
	 * state_air_cool18, with no underscore before the number, and differ from air_cool_18 (0x08)
	 * in both name and value. state_rcurtain_on (0x213) and state_rcurtian_off (0x214) have
	 * differently spelled stems and must be used exactly as written.
	 */
	public static final int state_air_cool18 = 0x7f0201f4;
	public static final int state_air_cool22 = 0x7f0201f5;
	public static final int state_air_cool26 = 0x7f0201f6;
	public static final int state_air_hot18 = 0x7f0201f7;
	public static final int state_air_hot22 = 0x7f0201f8;
	public static final int state_air_hot26 = 0x7f0201f9;
	public static final int state_blind_off = 0x7f0201fa;
	public static final int state_blind_on = 0x7f0201fb;
	public static final int state_broom_off = 0x7f0201fc;
	public static final int state_broom_on = 0x7f0201fd;
	public static final int state_close = 0x7f0201fe;
	public static final int state_curtain_off = 0x7f0201ff;
	public static final int state_curtain_on = 0x7f020200;
	public static final int state_door_off = 0x7f020201;
	public static final int state_door_on = 0x7f020202;
	public static final int state_down = 0x7f020203;
	public static final int state_lamp_off = 0x7f020204;
	public static final int state_lamp_on = 0x7f020205;
	public static final int state_music_off = 0x7f020206;
	public static final int state_music_on = 0x7f020207;
	public static final int state_music_play = 0x7f020208;
	public static final int state_ok = 0x7f020209;
	public static final int state_open = 0x7f02020a;
	public static final int state_pause = 0x7f02020b;
	public static final int state_projector_off = 0x7f02020c;
	public static final int state_projector_on = 0x7f02020d;
	public static final int state_pwindow_off = 0x7f02020e;
	public static final int state_pwindow_on = 0x7f02020f;
	public static final int state_rack_disinfect = 0x7f020210;
	public static final int state_rack_dry = 0x7f020211;
	public static final int state_rack_fan = 0x7f020212;
	public static final int state_rcurtain_on = 0x7f020213;
	public static final int state_rcurtian_off = 0x7f020214;
	/**
	 * state_stb_ and state_tv_ each have _off, _ok and _on in that order, since "of" < "ok" <
	 * "on". The other on/off pairs in this family have only the two.
	 */
	public static final int state_stb_off = 0x7f020215;
	public static final int state_stb_ok = 0x7f020216;
	public static final int state_stb_on = 0x7f020217;
	public static final int state_stereo_off = 0x7f020218;
	public static final int state_stereo_on = 0x7f020219;
	public static final int state_sweeper_off = 0x7f02021a;
	public static final int state_sweeper_on = 0x7f02021b;
	public static final int state_tv_off = 0x7f02021c;
	public static final int state_tv_ok = 0x7f02021d;
	public static final int state_tv_on = 0x7f02021e;
	public static final int state_up = 0x7f02021f;
	public static final int state_window_off = 0x7f020220;
	public static final int state_window_on = 0x7f020221;
	public static final int stop = 0x7f020222;
	public static final int stop_icon = 0x7f020223;
	public static final int stop_normal = 0x7f020224;
	public static final int stop_pressed = 0x7f020225;
	/**
	 * switch_off (0x226), switch_on (0x227), switch_selector (0x228), switchoff (0x229) and
	 * switchon (0x22a) are five separate fields. The underscore-free pair follows because '_'
	 * (0x5f) sorts before 'o' (0x6f). Using switchoff in place of switch_off gives 0x229 instead
	 * of 0x226.
	 */
	public static final int switch_off = 0x7f020226;
	public static final int switch_on = 0x7f020227;
	public static final int switch_selector = 0x7f020228;
	public static final int switchoff = 0x7f020229;
	public static final int switchon = 0x7f02022a;
	public static final int tab_bg = 0x7f02022b;
	public static final int tab_item_clear = 0x7f02022c;
	public static final int tab_item_front = 0x7f02022d;
	public static final int tab_split = 0x7f02022e;
	/**
	 * thumb_ball_normal, thumb_ball_pressed and thumb_seekbar hold 0x22f to 0x231. They are apart
	 * from seekbar_progress (0x1d0) and vertical_seekbar (0x27e), whose names start differently.
	 */
	public static final int thumb_ball_normal = 0x7f02022f;
	public static final int thumb_ball_pressed = 0x7f020230;
	public static final int thumb_seekbar = 0x7f020231;
	public static final int timer_picker_hour_wheel_bg = 0x7f020232;
	public static final int timer_picker_minutes_wheel_bg = 0x7f020233;
	public static final int title_bg = 0x7f020234;
	public static final int title_bg_bar_black = 0x7f020235;
	public static final int title_bg_bar_blue = 0x7f020236;
	public static final int title_bg_bar_pink = 0x7f020237;
	public static final int title_explo = 0x7f020238;
	public static final int title_explo_up = 0x7f020239;
	public static final int title_logo = 0x7f02023a;
	/**
	 * top_back_leftpress and top_button_rightpress attach the pressed form with no underscore. The
	 * _selector fields sort ahead of them because '_' precedes 'p'. For example, top_back_left is
	 * 0x23b, top_back_left_selector is 0x23c and top_back_leftpress is 0x23d.
	 */
	public static final int top_back_left = 0x7f02023b;
	public static final int top_back_left_selector = 0x7f02023c;
	public static final int top_back_leftpress = 0x7f02023d;
	public static final int top_button_right = 0x7f02023e;
	public static final int top_button_right_selector = 0x7f02023f;
	public static final int top_button_rightpress = 0x7f020240;
	public static final int tv_mute = 0x7f020241;
	public static final int tv_on = 0x7f020242;
	public static final int tv_on_normal = 0x7f020243;
	public static final int tv_on_pressed = 0x7f020244;
	/**
	 * The 47 fields from here up to the one before uooz (0x245 to 0x273) fall into three prefixed
	 * groups of 22, 3 and 22. Many suffixes recur across the groups with different values:
	 * gradient_green appears at 0x24d, 0x25b and 0x262, and blank_selector at 0x245 and 0x25f. The
	 * prefix picks which value a name refers to.
	 */
	public static final int umeng_analyse_blank_selector = 0x7f020245;
	public static final int umeng_analyse_bottom_banner = 0x7f020246;
	public static final int umeng_analyse_dev_bubble = 0x7f020247;
	public static final int umeng_analyse_feedback_bar_bg = 0x7f020248;
	public static final int umeng_analyse_feedback_list_item = 0x7f020249;
	public static final int umeng_analyse_feedback_list_item_pressed = 0x7f02024a;
	public static final int umeng_analyse_feedback_list_item_selector = 0x7f02024b;
	public static final int umeng_analyse_feedback_statusbar_icon = 0x7f02024c;
	public static final int umeng_analyse_gradient_green = 0x7f02024d;
	public static final int umeng_analyse_gradient_orange = 0x7f02024e;
	public static final int umeng_analyse_gray_frame = 0x7f02024f;
	public static final int umeng_analyse_point_new = 0x7f020250;
	public static final int umeng_analyse_point_normal = 0x7f020251;
	public static final int umeng_analyse_see_list_normal = 0x7f020252;
	public static final int umeng_analyse_see_list_pressed = 0x7f020253;
	public static final int umeng_analyse_see_list_selector = 0x7f020254;
	public static final int umeng_analyse_submit_selector = 0x7f020255;
	public static final int umeng_analyse_top_banner = 0x7f020256;
	public static final int umeng_analyse_user_bubble = 0x7f020257;
	public static final int umeng_analyse_write_feedback_normal = 0x7f020258;
	public static final int umeng_analyse_write_feedback_pressed = 0x7f020259;
	public static final int umeng_analyse_write_feedback_selector = 0x7f02025a;
	public static final int umeng_common_gradient_green = 0x7f02025b;
	public static final int umeng_common_gradient_orange = 0x7f02025c;
	public static final int umeng_common_gradient_red = 0x7f02025d;
	public static final int umeng_fb_bar_bg = 0x7f02025e;
	public static final int umeng_fb_blank_selector = 0x7f02025f;
	public static final int umeng_fb_bottom_banner = 0x7f020260;
	public static final int umeng_fb_dev_bubble = 0x7f020261;
	public static final int umeng_fb_gradient_green = 0x7f020262;
	public static final int umeng_fb_gradient_orange = 0x7f020263;
	public static final int umeng_fb_gray_frame = 0x7f020264;
	public static final int umeng_fb_list_item = 0x7f020265;
	public static final int umeng_fb_list_item_pressed = 0x7f020266;
	public static final int umeng_fb_list_item_selector = 0x7f020267;
	public static final int umeng_fb_point_new = 0x7f020268;
	public static final int umeng_fb_point_normal = 0x7f020269;
	public static final int umeng_fb_see_list_normal = 0x7f02026a;
	public static final int umeng_fb_see_list_pressed = 0x7f02026b;
	public static final int umeng_fb_see_list_selector = 0x7f02026c;
	public static final int umeng_fb_statusbar_icon = 0x7f02026d;
	public static final int umeng_fb_submit_selector = 0x7f02026e;
	public static final int umeng_fb_top_banner = 0x7f02026f;
	public static final int umeng_fb_user_bubble = 0x7f020270;
	public static final int umeng_fb_write_normal = 0x7f020271;
	public static final int umeng_fb_write_pressed = 0x7f020272;
	public static final int umeng_fb_write_selector = 0x7f020273;
	public static final int uooz = 0x7f020274;
	/**
	 * up_bg, up_normal and up_pressed (0x275 to 0x277) come before updownsel (0x278) because '_'
	 * sorts before 'd'.
	 */
	public static final int up_bg = 0x7f020275;
	public static final int up_normal = 0x7f020276;
	public static final int up_pressed = 0x7f020277;
	public static final int updownsel = 0x7f020278;
	/**
	 * valve_close and valve_open (0x279, 0x27a) are separate from device_valve and
	 * device_valve_normal (0xf2, 0xf3).
	 */
	public static final int valve_close = 0x7f020279;
	public static final int valve_open = 0x7f02027a;
	public static final int vbtn_n = 0x7f02027b;
	public static final int vbtn_p = 0x7f02027c;
	public static final int version_new_icon = 0x7f02027d;
	public static final int vertical_seekbar = 0x7f02027e;
	/**
	 * The video_ family spans 0x27f to 0x29a, 28 fields. Within it, video_quick_bottom (0x288) is
	 * followed by close, down, left, right and up, each with a bare, _normal and _pressed field,
	 * for 15 fields from 0x289 to 0x297.
	 */
	public static final int video_aperture_zoomin_selector = 0x7f02027f;
	public static final int video_aperture_zoomout_selector = 0x7f020280;
	public static final int video_btn_selector = 0x7f020281;
	public static final int video_exit = 0x7f020282;
	public static final int video_focus_zoomin_selector = 0x7f020283;
	public static final int video_focus_zoomout_selector = 0x7f020284;
	public static final int video_playing = 0x7f020285;
	public static final int video_playing_normal = 0x7f020286;
	public static final int video_playing_pressed = 0x7f020287;
	public static final int video_quick_bottom = 0x7f020288;
	public static final int video_quick_close = 0x7f020289;
	public static final int video_quick_close_normal = 0x7f02028a;
	public static final int video_quick_close_pressed = 0x7f02028b;
	public static final int video_quick_down = 0x7f02028c;
	public static final int video_quick_down_normal = 0x7f02028d;
	public static final int video_quick_down_pressed = 0x7f02028e;
	public static final int video_quick_left = 0x7f02028f;
	public static final int video_quick_left_normal = 0x7f020290;
	public static final int video_quick_left_pressed = 0x7f020291;
	public static final int video_quick_right = 0x7f020292;
	public static final int video_quick_right_normal = 0x7f020293;
	public static final int video_quick_right_pressed = 0x7f020294;
	public static final int video_quick_up = 0x7f020295;
	public static final int video_quick_up_normal = 0x7f020296;
	public static final int video_quick_up_pressed = 0x7f020297;
	public static final int video_tab_background = 0x7f020298;
	public static final int video_zoomin_selector = 0x7f020299;
	public static final int video_zoomout_selector = 0x7f02029a;
	public static final int view_back = 0x7f02029b;
	public static final int volume_bg = 0x7f02029c;
	public static final int volume_down = 0x7f02029d;
	public static final int volume_up = 0x7f02029e;
	/**
	 * The seven vpi__ fields (0x29f to 0x2a5) have a double underscore after the prefix. They sort
	 * after volume_up because 'p' (0x70) follows 'o' (0x6f).
	 */
	public static final int vpi__tab_indicator = 0x7f02029f;
	public static final int vpi__tab_selected_focused_holo = 0x7f0202a0;
	public static final int vpi__tab_selected_holo = 0x7f0202a1;
	public static final int vpi__tab_selected_pressed_holo = 0x7f0202a2;
	public static final int vpi__tab_unselected_focused_holo = 0x7f0202a3;
	public static final int vpi__tab_unselected_holo = 0x7f0202a4;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f0202a5;
	public static final int warm_light_icon = 0x7f0202a6;
	public static final int warm_warm_bar = 0x7f0202a7;
	public static final int warm_white_bar = 0x7f0202a8;
	/**
	 * welcom (0x2a9) and welcome (0x2aa) are two fields with consecutive ids. The shorter name
	 * comes first because it is a prefix of the longer one.
	 */
	public static final int welcom = 0x7f0202a9;
	public static final int welcome = 0x7f0202aa;
	public static final int white_light_n = 0x7f0202ab;
	public static final int white_light_p = 0x7f0202ac;
	public static final int wifi = 0x7f0202ad;
	public static final int wifi_normal = 0x7f0202ae;
	public static final int wifi_pressed = 0x7f0202af;
	/**
	 * winbg (0x2b0) precedes windowclosebg because 'b' sorts before 'd'. windowopenbg (0x2b2)
	 * precedes windows_open (0x2b3) because 'o' precedes 's'. windows_open and its variants
	 * precede windowsbg because '_' precedes 'b'.
	 */
	public static final int winbg = 0x7f0202b0;
	public static final int windowclosebg = 0x7f0202b1;
	public static final int windowopenbg = 0x7f0202b2;
	public static final int windows_open = 0x7f0202b3;
	public static final int windows_open_normal = 0x7f0202b4;
	public static final int windows_open_pressed = 0x7f0202b5;
	public static final int windowsbg = 0x7f0202b6;
	public static final int windowsbg_normal = 0x7f0202b7;
	public static final int windowsbg_pressed = 0x7f0202b8;
	public static final int yellowslide = 0x7f0202b9;
	public static final int zone_tab_background = 0x7f0202ba;
	/**
	 * zoomin_n through zoomout_p (0x2bb to 0x2be) end the run of fields declared in character-code
	 * order of their names. That run covers 703 fields, from about_icon_website at 0x00 to
	 * zoomout_p at 0x2be (702).
	 */
	public static final int zoomin_n = 0x7f0202bb;
	public static final int zoomin_p = 0x7f0202bc;
	public static final int zoomout_n = 0x7f0202bd;
	public static final int zoomout_p = 0x7f0202be;
	/**
	 * The last eight fields, from preview_btn_bg_press to white, do not follow the name order of
	 * the fields above, but their values continue the same count from 0x2bf to 0x2c6. Numbering
	 * here tracks declaration position, not alphabetical position, so these eight cannot be
	 * located by where their names would sort.
	 */
	public static final int preview_btn_bg_press = 0x7f0202bf;
	public static final int chatwindow_btn_press = 0x7f0202c0;
	public static final int option_dilog_item_normal = 0x7f0202c1;
	public static final int option_dilog_item_press = 0x7f0202c2;
	public static final int setting_line1 = 0x7f0202c3;
	public static final int pressed_forebground = 0x7f0202c4;
	public static final int recent_emo_nothing_line = 0x7f0202c5;
	/**
	 * white holds 0x7f0202c6, the highest value in the class, and no field here uses a value above
	 * it. Java accepts two int constants with the same value, so the compiler would not report a
	 * new field that reused a number already held by another field.
	 */
	public static final int white = 0x7f0202c6;
}
