/*
 * Holds one public static final int per named text entry, with values from 2131099649 up to
 * 2131100102. These stay below 2131165184, where the style constants begin, so the two sets never
 * overlap. Each initializer is a constant expression, so javac copies the number into every class
 * that reads the field, and a changed value only reaches those classes once they are recompiled.
 * There is no state, no method and no call order. The declaration order does not follow the
 * numeric order of the values, so nothing should rely on field position.
 */
package com.garsatec.phonehome;

/**
 * Declared final, so it cannot be extended. With no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static.
 */
public final class R$string {
    /**
     * Smallest value in the class. The next values up, 2131099650 and 2131099651, belong to
     * blog_address and menu_settings further down. title_activity_main, on the next line, takes
     * 2131099652, which shows that a field's line says nothing about its number.
     */
    public static final int hello_world = 2131099649;
    public static final int title_activity_main = 2131099652;
    public static final int blog_address = 2131099650;
    public static final int menu_settings = 2131099651;
    /**
     * From here through check_new_version_latest the values rise by exactly one per line,
     * 2131099653 to 2131099677. Within this run, a later field always has the larger number.
     */
    public static final int app_icon_tip = 2131099653;
    public static final int app_back = 2131099654;
    public static final int app_loading = 2131099655;
    public static final int app_loading_none = 2131099656;
    public static final int app_loading_fail = 2131099657;
    public static final int app_loading_fail_web = 2131099658;
    public static final int app_refresh = 2131099659;
    public static final int app_share = 2131099660;
    public static final int app_exit_title = 2131099661;
    public static final int app_exit_message = 2131099662;
    public static final int app_list_header_refresh_down = 2131099663;
    public static final int app_list_header_refreshing = 2131099664;
    public static final int app_list_header_refresh_up = 2131099665;
    public static final int app_list_header_refresh_last_update = 2131099666;
    public static final int app_list_footer_more = 2131099667;
    public static final int app_list_footer_loading = 2131099668;
    public static final int app_upgrade_confirm = 2131099669;
    public static final int app_upgrade_cancel = 2131099670;
    public static final int check_new_version = 2131099671;
    public static final int check_new_version_title = 2131099672;
    public static final int check_new_version_message = 2131099673;
    public static final int check_new_version_no_network = 2131099674;
    public static final int check_new_version_null = 2131099675;
    public static final int check_new_version_exception = 2131099676;
    public static final int check_new_version_latest = 2131099677;
    /**
     * Continues the one-step run, from 2131099678 here up to confirm_install at 2131099698. It
     * breaks only at alertDialog_ok below; the field names are used as they stand.
     */
    public static final int app_upgrade_download_sucess = 2131099678;
    public static final int app_upgrade_download_fail = 2131099679;
    public static final int setting_about_title = 2131099680;
    public static final int setting_about_subject = 2131099681;
    public static final int setting_about_description = 2131099682;
    public static final int setting_about_copyright_1 = 2131099683;
    public static final int setting_about_copyright_2 = 2131099684;
    public static final int setting_about_copyright_3 = 2131099685;
    public static final int activity_remote_service_binding = 2131099686;
    public static final int remote_call_failed = 2131099687;
    /**
     * Nine consecutive values, 2131099688 through 2131099696, one per field in line order, ending
     * with signTypeHint.
     */
    public static final int partnerHint = 2131099688;
    public static final int sellerHint = 2131099689;
    public static final int out_trade_noHint = 2131099690;
    public static final int subjectHint = 2131099691;
    public static final int bodyHint = 2131099692;
    public static final int total_feeHint = 2131099693;
    public static final int notify_urlHint = 2131099694;
    public static final int charsetHint = 2131099695;
    public static final int signTypeHint = 2131099696;
    public static final int confirm_install_hint = 2131099697;
    public static final int confirm_install = 2131099698;
    /**
     * Jumps 45 ahead of confirm_install (2131099698 to 2131099743). The value belongs with the
     * later run that resumes at alertDialog_setting, not with its neighbours in the file.
     */
    public static final int alertDialog_ok = 2131099743;
    /**
     * Picks up at 2131099699, one above confirm_install, as if alertDialog_ok were not between
     * them.
     */
    public static final int Ensure = 2131099699;
    public static final int Cancel = 2131099700;
    /**
     * Sits one above alertDialog_ok at 2131099744. With alertDialog_setting, alertDialog_warn and
     * alertDialog_msg_no_network further down (2131099745 to 2131099747), the five alertDialog
     * fields form one unbroken numeric run although they are apart in the file.
     */
    public static final int alertDialog_cancel = 2131099744;
    /**
     * At 2131099701 this follows Cancel's 2131099700 directly, so the two alertDialog fields
     * placed between them leave no gap in the numbering.
     */
    public static final int check_sign_failed = 2131099701;
    public static final int donate_subject = 2131099702;
    public static final int donate_body = 2131099703;
    public static final int setting_share_app_title = 2131099704;
    public static final int setting_share_app_subject = 2131099705;
    public static final int setting_share_app_body = 2131099706;
    public static final int setting_market_none = 2131099707;
    public static final int download_starting = 2131099708;
    public static final int download_done = 2131099709;
    /**
     * Start of a block of UM-prefixed fields whose values rise by one per line, from 2131099710
     * here to UMDialog_InstallAPK at 2131099742. That is 33 fields across 33 consecutive numbers.
     */
    public static final int UMEmptyFbNotAllowed = 2131099710;
    public static final int UMContentTooLong = 2131099711;
    /**
     * Not adjacent in value to UMFbList_ListItem_State_Resending near the end of the class
     * (2131099712 against 2131100097). Similar names here and there are separate entries.
     */
    public static final int UMFbList_ListItem_State_ReSend = 2131099712;
    public static final int UMFbList_ListItem_State_Sending = 2131099713;
    public static final int UMFbList_ListItem_State_Fail = 2131099714;
    public static final int UMFb_Atom_State_Sending = 2131099715;
    public static final int UMFb_Atom_State_Resend = 2131099716;
    public static final int UMFeedbackUmengTitle = 2131099717;
    public static final int UMFeedbackListTitle = 2131099718;
    public static final int UMFeedbackConversationTitle = 2131099719;
    public static final int UMFeedbackTitle = 2131099720;
    public static final int UMFeedbackContent = 2131099721;
    public static final int UMFeedbackSummit = 2131099722;
    public static final int UMViewThread = 2131099723;
    public static final int UMNewReplyAlertTitle = 2131099724;
    public static final int UMDeleteThread = 2131099725;
    public static final int UMViewFeedback = 2131099726;
    public static final int UMDeleteFeedback = 2131099727;
    public static final int UMResendFeedback = 2131099728;
    public static final int UMDeleteMsg = 2131099729;
    public static final int UMNewReplyFlick = 2131099730;
    public static final int UMNewReplyTitle = 2131099731;
    public static final int UMNewReplyHint = 2131099732;
    public static final int UMBreak_Network = 2131099733;
    public static final int UMUpdateTitle = 2131099734;
    public static final int UMNewVersion = 2131099735;
    public static final int UMGprsCondition = 2131099736;
    public static final int UMUpdateNow = 2131099737;
    public static final int UMAppUpdate = 2131099738;
    public static final int UMUpdatingNow = 2131099739;
    public static final int UMNotNow = 2131099740;
    public static final int UMToast_IsUpdating = 2131099741;
    /**
     * Last of the UM block at 2131099742, one below alertDialog_ok's 2131099743. The two blocks
     * are numeric neighbours even though forty lines separate them.
     */
    public static final int UMDialog_InstallAPK = 2131099742;
    /**
     * Resumes the run right after alertDialog_cancel (2131099744). From here to the end of the
     * week and number groups, values again rise by one per line.
     */
    public static final int alertDialog_setting = 2131099745;
    public static final int alertDialog_warn = 2131099746;
    public static final int alertDialog_msg_no_network = 2131099747;
    /**
     * btn_sava and btn_cancel (2131099748, 2131099749) are their own values, separate from Cancel,
     * str_cancel, cmenu_cancel and alertDialog_cancel. Each cancel-like field names a different
     * entry, so swapping one for another changes which entry is meant.
     */
    public static final int btn_sava = 2131099748;
    public static final int btn_cancel = 2131099749;
    public static final int et_port = 2131099750;
    public static final int video_setting_vport = 2131099751;
    public static final int video_setting_vport_hint = 2131099752;
    public static final int video_no_playing = 2131099753;
    public static final int toast_socket_error = 2131099754;
    public static final int toast_user_error = 2131099755;
    public static final int toast_server_error = 2131099756;
    public static final int progress_load_device_data = 2131099757;
    public static final int progress_update = 2131099758;
    public static final int remote_logon_tip = 2131099759;
    public static final int logon_tip_url_error = 2131099760;
    public static final int logon_tip_port_error = 2131099761;
    public static final int toast_update_view_fail = 2131099762;
    public static final int double_click_back_key = 2131099763;
    public static final int toast_upload_fail = 2131099764;
    public static final int progress_upload_device_data = 2131099765;
    public static final int progress_upload_mode_data = 2131099766;
    public static final int dialog_add_factory = 2131099767;
    public static final int dialog_add_description = 2131099768;
    public static final int toast_add_device_fail = 2131099769;
    public static final int dialog_refresh_msg = 2131099770;
    public static final int toast_description_toolong = 2131099771;
    public static final int setting_empty_sport_error = 2131099772;
    public static final int setting_empty_vport_error = 2131099773;
    /**
     * The setting_uname and setting_pwd fields each have a hint field one above them, for example
     * setting_uname 2131099774 and setting_uname_hint 2131099775. setting_server_hint (2131099778)
     * comes before setting_server (2131099779), so the pairing is not the same in every case.
     */
    public static final int setting_uname = 2131099774;
    public static final int setting_uname_hint = 2131099775;
    public static final int setting_pwd = 2131099776;
    public static final int setting_pwd_hint = 2131099777;
    public static final int setting_server_hint = 2131099778;
    public static final int setting_server = 2131099779;
    public static final int setting_login_port = 2131099780;
    public static final int setting_is_remote = 2131099781;
    public static final int setting_ip_error = 2131099782;
    public static final int lable_hour = 2131099783;
    public static final int lable_min = 2131099784;
    public static final int lable_tv = 2131099785;
    public static final int lable_stb = 2131099786;
    public static final int str_plus = 2131099787;
    public static final int str_minus = 2131099788;
    public static final int model = 2131099789;
    public static final int nature_wind = 2131099790;
    public static final int rotate_wind = 2131099791;
    public static final int wind_speed = 2131099792;
    public static final int hot_wind = 2131099793;
    public static final int updown_wind = 2131099794;
    public static final int air_sleep = 2131099795;
    public static final int air_timer = 2131099796;
    public static final int str_ok = 2131099797;
    public static final int modify_description = 2131099798;
    public static final int delete_equipment = 2131099799;
    public static final int str_cancel = 2131099800;
    /**
     * The seven day values are consecutive, starting from Sunday, so week_sunday + 3 equals
     * week_wednesday (2131099801 + 3 = 2131099804). Inserting or reordering fields here would
     * change such sums.
     */
    public static final int week_sunday = 2131099801;
    public static final int week_monday = 2131099802;
    public static final int week_tuesday = 2131099803;
    public static final int week_wednesday = 2131099804;
    public static final int week_thursday = 2131099805;
    public static final int week_friday = 2131099806;
    public static final int week_saturday = 2131099807;
    public static final int enable = 2131099808;
    public static final int str_url = 2131099809;
    public static final int port = 2131099810;
    public static final int settings = 2131099811;
    public static final int login = 2131099812;
    public static final int lighting = 2131099813;
    public static final int up_arrow_icon = 2131099814;
    public static final int up_arrow_tv = 2131099815;
    public static final int disinfection = 2131099816;
    public static final int stop_icon = 2131099817;
    public static final int stop_racks = 2131099818;
    public static final int down_arrow_icon = 2131099819;
    public static final int down_arrow = 2131099820;
    public static final int air_dry = 2131099821;
    public static final int drying = 2131099822;
    public static final int str_switch = 2131099823;
    public static final int match_code = 2131099824;
    public static final int underline = 2131099825;
    public static final int star = 2131099826;
    public static final int shut = 2131099827;
    /**
     * number_zero through number_nine take 2131099828 through 2131099837 in order, so number_zero
     * + n equals the field for digit n. For example, 2131099828 + 7 = 2131099835, which is
     * number_seven.
     */
    public static final int number_zero = 2131099828;
    public static final int number_one = 2131099829;
    public static final int number_two = 2131099830;
    public static final int number_three = 2131099831;
    public static final int number_four = 2131099832;
    public static final int number_five = 2131099833;
    public static final int number_six = 2131099834;
    public static final int number_seven = 2131099835;
    public static final int number_eight = 2131099836;
    public static final int number_nine = 2131099837;
    /**
     * Directly follows number_nine at 2131099838, so number_zero + 10 lands on this field rather
     * than on any digit.
     */
    public static final int four_people_model = 2131099838;
    public static final int two_people_model = 2131099839;
    public static final int normal = 2131099840;
    public static final int add_equipment = 2131099841;
    public static final int setting_host_ip_error = 2131099842;
    public static final int setting_v_ip_error = 2131099843;
    public static final int smart_home_label = 2131099844;
    public static final int factory_name = 2131099845;
    public static final int device_des_hint = 2131099846;
    public static final int close_me = 2131099847;
    public static final int no_data_tip = 2131099848;
    public static final int add_data_tip = 2131099849;
    /**
     * cmenu_header (2131099850) is split from the other cmenu fields (2131099857 to 2131099860) by
     * the six bottom fields. The cmenu names do not form one numeric run.
     */
    public static final int cmenu_header = 2131099850;
    /**
     * Six consecutive values, 2131099851 to 2131099856, from bottom_refresh to bottom_settings in
     * line order.
     */
    public static final int bottom_refresh = 2131099851;
    public static final int bottom_scene = 2131099852;
    public static final int bottom_equipment = 2131099853;
    public static final int bottom_arm = 2131099854;
    public static final int bottom_timer = 2131099855;
    public static final int bottom_settings = 2131099856;
    public static final int cmenu_delete_all = 2131099857;
    public static final int cmenu_back_all = 2131099858;
    public static final int cmenu_restore_all = 2131099859;
    public static final int cmenu_cancel = 2131099860;
    /**
     * The ok and fail fields alternate by one: backup ok and fail are 2131099861 and 2131099862,
     * and restore ok and fail are 2131099863 and 2131099864.
     */
    public static final int toast_backup_ok = 2131099861;
    public static final int toast_backup_fail = 2131099862;
    public static final int toast_restore_ok = 2131099863;
    public static final int toast_restore_fail = 2131099864;
    public static final int prog_backup_msg = 2131099865;
    public static final int prog_restore_msg = 2131099866;
    public static final int dialog_delall_msg = 2131099867;
    public static final int restore_all_msg = 2131099868;
    public static final int lighter = 2131099869;
    public static final int darker = 2131099870;
    public static final int dialog_add_channel = 2131099871;
    public static final int net_changed = 2131099872;
    public static final int null_description = 2131099873;
    public static final int ribbon_speed = 2131099874;
    public static final int ribbon_bright = 2131099875;
    public static final int ribbon_mode = 2131099876;
    public static final int ribbon_off = 2131099877;
    public static final int ribbon_mode_show = 2131099878;
    public static final int cmd_selec_close = 2131099879;
    public static final int cmd_selec_open = 2131099880;
    public static final int toast_mode_null = 2131099881;
    /**
     * air_auto through air_cold26 rise by one per field, 2131099882 to 2131099889. The digits in
     * the names are not reflected in the values; air_hot18 is 2131099884 and air_hot22 is
     * 2131099885.
     */
    public static final int air_auto = 2131099882;
    public static final int air_poweroff = 2131099883;
    public static final int air_hot18 = 2131099884;
    public static final int air_hot22 = 2131099885;
    public static final int air_hot26 = 2131099886;
    public static final int air_cold18 = 2131099887;
    public static final int air_cold22 = 2131099888;
    public static final int air_cold26 = 2131099889;
    public static final int simlamp_off = 2131099890;
    public static final int simlamp_on = 2131099891;
    public static final int simlamp_bright = 2131099892;
    public static final int no_video_mode = 2131099893;
    public static final int toast_no_select = 2131099894;
    public static final int no_model_video = 2131099895;
    public static final int no_type = 2131099896;
    /**
     * In the v_ group, v_capture is 2131099897 and v_full is 2131099898. The line order then parts
     * from the numbers, as the next two comments show.
     */
    public static final int v_capture = 2131099897;
    public static final int v_full = 2131099898;
    /**
     * Takes 2131099904, the highest value of the v_ group, although it is declared third. The
     * fields below it go back down to 2131099900.
     */
    public static final int v_full_capture = 2131099904;
    public static final int v_sdcard_missing = 2131099900;
    public static final int v_save_fail = 2131099901;
    public static final int v_save_succ = 2131099902;
    public static final int v_conn_fail = 2131099903;
    /**
     * Fills 2131099899, the number skipped between v_full and v_sdcard_missing. The group
     * therefore uses every value from 2131099897 to 2131099904 once.
     */
    public static final int v_back = 2131099899;
    public static final int remote_settings_lable = 2131099905;
    public static final int local_settings_lable = 2131099906;
    public static final int video_settings_ip = 2131099907;
    public static final int coloured_lantern = 2131099908;
    public static final int mode_lable = 2131099909;
    public static final int v_type = 2131099910;
    public static final int off_lable = 2131099911;
    /**
     * Four consecutive values, 2131099912 to 2131099915, in line order.
     */
    public static final int lockscreen_access_pattern_start = 2131099912;
    public static final int lockscreen_access_pattern_cleared = 2131099913;
    public static final int lockscreen_access_pattern_cell_added = 2131099914;
    public static final int lockscreen_access_pattern_detected = 2131099915;
    public static final int admin_authority = 2131099916;
    public static final int about_label = 2131099917;
    public static final int back_label = 2131099918;
    public static final int about_version_desc = 2131099919;
    public static final int about_version_desc_neutral = 2131099920;
    public static final int about_version_name = 2131099921;
    public static final int about_website = 2131099922;
    public static final int about_email = 2131099923;
    public static final int about_tel_lable = 2131099924;
    public static final int about_tel_num = 2131099925;
    public static final int about_right_description = 2131099926;
    public static final int about_right_detail = 2131099927;
    public static final int right_reserved = 2131099928;
    public static final int app_upgrade = 2131099929;
    public static final int app_feedback = 2131099930;
    public static final int com_slogan = 2131099931;
    /**
     * Declared before setting_account and is_remote, yet valued above them: 2131099934 and
     * 2131099935 here, 2131099932 and 2131099933 on the next two lines.
     */
    public static final int auto_save_password_label = 2131099934;
    public static final int auto_save_port = 2131099935;
    public static final int setting_account = 2131099932;
    public static final int is_remote = 2131099933;
    /**
     * Resumes at 2131099936, one above auto_save_port, so the swapped pair above leaves no gap.
     */
    public static final int login_settings_label = 2131099936;
    public static final int login_from_account = 2131099937;
    public static final int set_new_pattern = 2131099938;
    public static final int draw_unlock_pattern = 2131099939;
    public static final int menu_account = 2131099940;
    public static final int menu_exit = 2131099941;
    public static final int account_login_label = 2131099942;
    public static final int local_login_label = 2131099943;
    public static final int name_input_hint = 2131099944;
    public static final int password_input_hint = 2131099945;
    public static final int remote_input_error = 2131099946;
    public static final int verifying_account = 2131099947;
    public static final int connect_error = 2131099948;
    public static final int admin_cancel_label = 2131099949;
    public static final int admin_ok_label = 2131099950;
    public static final int admin_first_draw_hint = 2131099951;
    public static final int admin_cell_error = 2131099952;
    public static final int admin_pattern_touched = 2131099953;
    public static final int admin_try_again = 2131099954;
    public static final int admin_pattern_recorded = 2131099955;
    public static final int admin_pattern_goon = 2131099956;
    public static final int admin_pattern_confirm = 2131099957;
    public static final int admin_ok_btn_confirm_label = 2131099958;
    public static final int admin_pattern_confirm_failed = 2131099959;
    public static final int admin_pattern_show = 2131099960;
    public static final int admin_pattern_qualify = 2131099961;
    public static final int no_admin_permission = 2131099962;
    /**
     * account_management (2131099964) is one above account_item_add_label (2131099963), against
     * line order.
     */
    public static final int account_management = 2131099964;
    public static final int account_item_add_label = 2131099963;
    /**
     * accout_item_add_label and account_item_add_label differ by one letter but hold different
     * values, 2131099970 and 2131099963. A reference to one never reaches the other.
     */
    public static final int accout_item_add_label = 2131099970;
    public static final int photo_take_label = 2131099965;
    public static final int camera_take_label = 2131099966;
    public static final int name_your_account = 2131099967;
    public static final int account_done = 2131099968;
    public static final int account_complete = 2131099969;
    public static final int backup_and_restore = 2131099971;
    public static final int backup_management = 2131099972;
    public static final int backup_restore = 2131099973;
    public static final int backup_delete = 2131099974;
    public static final int backup_property = 2131099975;
    public static final int back_add_label = 2131099976;
    public static final int address_backup_add = 2131099977;
    public static final int backup_delete_success = 2131099978;
    public static final int backup_delete_failed = 2131099979;
    public static final int backup_restore_success = 2131099980;
    public static final int backup_restore_failed = 2131099981;
    public static final int del_label = 2131099982;
    public static final int edit_label = 2131099983;
    public static final int done_label = 2131099984;
    public static final int about_phone = 2131099985;
    public static final int setting_alarm = 2131099986;
    public static final int pre_symbol = 2131099987;
    public static final int next_symbol = 2131099988;
    public static final int loading_label = 2131099989;
    /**
     * The register fields take 2131099990 to 2131099998 in line order, ending with
     * register_address.
     */
    public static final int register_user_name = 2131099990;
    public static final int register_password = 2131099991;
    public static final int register_password_confirm = 2131099992;
    public static final int register_details = 2131099993;
    public static final int register_tel = 2131099994;
    public static final int register_mobile_phone = 2131099995;
    public static final int register_email = 2131099996;
    public static final int register_real_name = 2131099997;
    public static final int register_address = 2131099998;
    public static final int setting_register_label = 2131099999;
    public static final int setting_new_version_found = 2131100000;
    public static final int settings_reset = 2131100001;
    public static final int reset_label = 2131100002;
    /**
     * The zone fields rise by one per line from 2131099909 here through zone_ip_illleagle at
     * 2131100018.
     */
    public static final int zone_label = 2131100003;
    public static final int zone_des = 2131100004;
    public static final int zone_user_name = 2131100005;
    public static final int zone_remote_pw = 2131100006;
    public static final int zone_ip = 2131100007;
    public static final int zone_port = 2131100008;
    public static final int zone_video_pw = 2131100009;
    public static final int zone_management = 2131100010;
    /**
     * Each zone_*_empty field sits seven above its plain zone field. For example, zone_des is
     * 2131100004 and zone_des_empty is 2131100011, and zone_ip is 2131100007 and zone_ip_empty is
     * 2131100014; the offset holds for all six pairs.
     */
    public static final int zone_des_empty = 2131100011;
    public static final int zone_user_name_empty = 2131100012;
    public static final int zone_remote_pw_empty = 2131100013;
    public static final int zone_ip_empty = 2131100014;
    public static final int zone_port_empty = 2131100015;
    public static final int zone_video_pw_empty = 2131100016;
    public static final int zone_save = 2131100017;
    public static final int zone_ip_illleagle = 2131100018;
    /**
     * These ints identify entries; they are not an address or a port. 2131100019 and 2131100020
     * carry no network meaning.
     */
    public static final int v_default_ip = 2131100019;
    public static final int v_default_port = 2131100020;
    public static final int v_type_rtsp = 2131100021;
    public static final int v_type_defaule = 2131100022;
    public static final int theme_blue = 2131100023;
    public static final int theme_pink = 2131100024;
    public static final int theme_black = 2131100025;
    public static final int setting_display = 2131100026;
    public static final int uooz_label = 2131100027;
    public static final int account_empty_warn = 2131100028;
    public static final int music_next_label = 2131100029;
    public static final int music_pre_label = 2131100030;
    public static final int music_label = 2131100031;
    public static final int stereo_label = 2131100032;
    public static final int music_back = 2131100033;
    public static final int media_center = 2131100034;
    public static final int music_entry = 2131100035;
    public static final int music_display = 2131100036;
    public static final int music_menu = 2131100037;
    public static final int music_subtitle = 2131100038;
    public static final int music_language = 2131100039;
    public static final int sweeper_label = 2131100040;
    public static final int delay_time = 2131100041;
    public static final int input_empty_error = 2131100042;
    public static final int login_failed = 2131100043;
    public static final int executing_label = 2131100044;
    public static final int net_warn_details = 2131100045;
    public static final int more_options = 2131100046;
    public static final int tv_home = 2131100047;
    public static final int tv_menu = 2131100048;
    public static final int tv_setting = 2131100049;
    public static final int tv_input = 2131100050;
    public static final int tv_homepage = 2131100051;
    public static final int setting_security_label = 2131100052;
    public static final int setting_password_reset = 2131100053;
    public static final int no_playdata = 2131100054;
    public static final int video_connect_lose = 2131100055;
    public static final int back_confirmation = 2131100056;
    public static final int update_no = 2131100057;
    public static final int update_time_out = 2131100058;
    public static final int update_only_wifi = 2131100059;
    public static final int operation_failure = 2131100060;
    public static final int account_error = 2131100061;
    public static final int ebelter_lanuch = 2131100062;
    public static final int app_not_exist = 2131100063;
    public static final int demo_account = 2131100064;
    public static final int no_editable = 2131100065;
    public static final int no_available_network = 2131100066;
    public static final int hjzz_label = 2131100067;
    public static final int defence_zone = 2131100068;
    public static final int emergency = 2131100069;
    public static final int alarm_zone = 2131100070;
    /**
     * Declared before enter but valued one above it: 2131100072 here, 2131100071 on the next line.
     */
    public static final int alarm_str = 2131100072;
    public static final int enter = 2131100071;
    public static final int check_details = 2131100073;
    public static final int do_set_code = 2131100074;
    public static final int local_video_ip_hint = 2131100075;
    public static final int logo_text_label = 2131100076;
    public static final int turn_on_label = 2131100077;
    public static final int ip_error = 2131100078;
    public static final int port_error = 2131100079;
    /**
     * Separate from zone_user_name_empty and zone_remote_pw_empty (2131100012, 2131100013). These
     * empty-field values sit 68 higher, so each error name maps to its own entry.
     */
    public static final int user_name_empty = 2131100080;
    public static final int user_pw_empty = 2131100081;
    /**
     * No fixed offset links a register field to its empty-field value, because real_name and email
     * swap order between the two groups. For example, register_tel 2131099994 to
     * register_tel_empty 2131100084 is 90, but register_email 2131099996 to register_email_epmty
     * 2131100087 is 91.
     */
    public static final int register_user_name_empty = 2131100082;
    public static final int register_password_empty = 2131100083;
    public static final int register_tel_empty = 2131100084;
    public static final int register_mobile_phone_empty = 2131100085;
    public static final int register_real_name_empty = 2131100086;
    public static final int register_email_epmty = 2131100087;
    public static final int register_address_empty = 2131100088;
    /**
     * Declared before umeng_common_action_info_exist but valued one above it: 2131100090 here,
     * 2131100089 on the next line.
     */
    public static final int umeng_common_info_interrupt = 2131100090;
    public static final int umeng_common_action_info_exist = 2131100089;
    public static final int umeng_common_action_pause = 2131100091;
    public static final int umeng_common_action_continue = 2131100092;
    public static final int umeng_common_action_cancel = 2131100093;
    public static final int umeng_common_download_notification_prefix = 2131100094;
    public static final int umeng_common_network_break_alert = 2131100095;
    public static final int umeng_common_download_failed = 2131100096;
    /**
     * These last six fields take 2131100097 to 2131100102, the highest string values. They are far
     * from the UM block at 2131099710 to 2131099742 despite the shared prefixes.
     */
    public static final int UMFbList_ListItem_State_Resending = 2131100097;
    public static final int UMFb_Atom_State_Fail = 2131100098;
    public static final int UMFeedbackGoBack = 2131100099;
    public static final int UMFeedbackGotIt = 2131100100;
    public static final int UMFeedbackSeeDetail = 2131100101;
    /**
     * Largest value in the class, 2131100102. Together with hello_world's 2131099649, this bounds
     * the numbers used here.
     */
    public static final int UMFb_Atom_State_Resending = 2131100102;
}
