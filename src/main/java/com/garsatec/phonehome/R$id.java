/*
 * Maps each name to a fixed int identifier that other code reads as R$id.name, with no methods, no
 * changing state and no required call order. Each field is a public static final int set to a
 * literal, so it is a compile-time constant: javac copies the number into every class that reads
 * it, and such a reader keeps the number it was built against until it is rebuilt. The names are
 * listed in ASCII order, capitals first, while the values follow an order of their own, so fields
 * that sit side by side in the listing are seldom one apart in value. The values run from
 * 2131361792 for none up to 2131362361 for menu_homearm, a span of exactly 570 numbers, and 570
 * fields are declared.
 */
package com.garsatec.phonehome;

/**
 * Final and made only of static members, so no subclass can add or shadow a name, and each read
 * goes through the class itself. Comparing a value with ==, or using it as a switch case label,
 * works because each field is a constant expression.
 */
public final class R$id {
    /**
     * These three hold consecutive values in listing order: AlipayTitle 2131361883,
     * AlipayTitleIcon 2131361884 and AlipayTitleItemName 2131361885. The run goes on directly into
     * app_upgrade_progresstext at 2131361886.
     */
    public static final int AlipayTitle = 2131361883;
    public static final int AlipayTitleIcon = 2131361884;
    public static final int AlipayTitleItemName = 2131361885;
    /**
     * The five upper-case names come ahead of every lower-case name because ASCII sorts capitals
     * first. Their values fill the run 2131361797 to 2131361801, but the listing hides that run's
     * order: LONGCLICK is 2131361798, between CLICK and CLICKINSCREEN in value, yet it is listed
     * after GRIDTAG.
     */
    public static final int CLICK = 2131361797;
    public static final int CLICKINSCREEN = 2131361799;
    public static final int DetailInfoItemCanvas = 2131362095;
    public static final int GRIDTAG = 2131361800;
    public static final int LONGCLICK = 2131361798;
    public static final int ProductListView = 2131362128;
    public static final int VIDEOCLICK = 2131361801;
    /**
     * In value the order is the reverse of the listing: about_site 2131361806, about_hotline
     * 2131361807, about_email 2131361808. Code that walks these three by adding to one of them
     * depends on that exact order.
     */
    public static final int about_email = 2131361808;
    public static final int about_hotline = 2131361807;
    public static final int about_site = 2131361806;
    public static final int accept = 2131361882;
    /**
     * account_list 2131361809 and account_add_layout 2131361810 start a run that goes on through
     * thumb_item, check_item, description_item and account_arrow_item to account_del_item at
     * 2131361815. Names that lack the account_ prefix sit inside this run.
     */
    public static final int account_add_layout = 2131361810;
    public static final int account_arrow_item = 2131361814;
    public static final int account_choose = 2131362028;
    public static final int account_del_item = 2131361815;
    public static final int account_description = 2131361834;
    public static final int account_list = 2131361809;
    public static final int account_login = 2131362027;
    public static final int account_password = 2131361820;
    public static final int account_text = 2131362150;
    public static final int account_thumb = 2131361833;
    public static final int accout_delete = 2131361891;
    public static final int add_data_tip = 2131361979;
    public static final int add_equipment_cancel = 2131361847;
    public static final int add_equipment_ok = 2131361846;
    public static final int add_layout = 2131361981;
    public static final int address_input = 2131361831;
    public static final int adjust_brightness = 2131362136;
    public static final int adjust_speed = 2131362134;
    public static final int admin = 2131362170;
    public static final int admin_btn_bottom = 2131362167;
    public static final int admin_cancel = 2131362168;
    public static final int admin_hint = 2131362165;
    public static final int admin_lock = 2131362166;
    public static final int admin_ok = 2131362169;
    public static final int admin_show = 2131361971;
    /**
     * Each plain air_ name is exactly one below its _selected twin; for example air_hot_26 is
     * 2131361848 and air_hot_26_selected is 2131361849. The pairs fall in value as the listing
     * goes down: air_auto 2131361860, air_cool_18 2131361858, down to air_hot_26 2131361848.
     * Reading the named field needs no such arithmetic, whereas adding 1 ties the caller to these
     * numbers.
     */
    public static final int air_auto = 2131361860;
    public static final int air_auto_selected = 2131361861;
    public static final int air_cool_18 = 2131361858;
    public static final int air_cool_18_selected = 2131361859;
    public static final int air_cool_22 = 2131361856;
    public static final int air_cool_22_selected = 2131361857;
    public static final int air_cool_26 = 2131361854;
    public static final int air_cool_26_selected = 2131361855;
    public static final int air_hot_18 = 2131361852;
    public static final int air_hot_18_selected = 2131361853;
    public static final int air_hot_22 = 2131361850;
    public static final int air_hot_22_selected = 2131361851;
    public static final int air_hot_26 = 2131361848;
    public static final int air_hot_26_selected = 2131361849;
    public static final int air_off = 2131361862;
    public static final int air_off_selected = 2131361863;
    /**
     * airtip_tv is 2131361864, one above air_off_selected at 2131361863, so the air_ pairs and
     * this field form the unbroken run 2131361848 to 2131361864.
     */
    public static final int airtip_tv = 2131361864;
    public static final int alarm = 2131361986;
    public static final int alarm_setting = 2131362175;
    public static final int alarm_show = 2131362176;
    public static final int angle_down = 2131362181;
    public static final int angle_up = 2131362180;
    public static final int another_factory = 2131362337;
    public static final int aperture_zoomin_btn = 2131362093;
    public static final int aperture_zoomout_btn = 2131362094;
    public static final int app_about = 2131362158;
    public static final int app_back = 2131362138;
    public static final int app_banner = 2131362137;
    public static final int app_footer = 2131362140;
    public static final int app_header = 2131362141;
    public static final int app_icon = 2131361802;
    public static final int app_upgrade_progressbar = 2131361888;
    public static final int app_upgrade_progressblock = 2131361887;
    public static final int app_upgrade_progresstext = 2131361886;
    public static final int arrow_indicator = 2131361975;
    public static final int auto_content = 2131361890;
    public static final int auto_description = 2131361889;
    public static final int back = 2131362189;
    public static final int back_screen_btn = 2131362086;
    public static final int backup_add = 2131361933;
    public static final int backup_list = 2131361932;
    public static final int backup_restore = 2131362171;
    public static final int backup_show = 2131362172;
    public static final int body = 2131362099;
    public static final int bottom = 2131361795;
    public static final int bottom_layout = 2131362179;
    public static final int bri_down = 2131362339;
    public static final int bri_up = 2131362338;
    public static final int brightness_tv = 2131362135;
    /**
     * btn_lamp_up 2131361959, btn_lamp_down 2131361960, choose_color 2131361961, btn_lamp_on_m
     * 2131361962, btn_lamp_off_w 2131361963 and lightness 2131361964 are consecutive. That run
     * leads straight into first_lamp at 2131361965.
     */
    public static final int btn_lamp_down = 2131361960;
    public static final int btn_lamp_off_w = 2131361963;
    public static final int btn_lamp_on_m = 2131361962;
    public static final int btn_lamp_up = 2131361959;
    public static final int camera_take = 2131362080;
    public static final int cancel = 2131361943;
    public static final int capture_screen_btn = 2131362084;
    public static final int center_layout = 2131362078;
    public static final int channel_down = 2131362223;
    public static final int channel_layout = 2131362221;
    public static final int channel_up = 2131362222;
    public static final int checkBox1 = 2131361835;
    public static final int check_item = 2131361812;
    public static final int choose_color = 2131361961;
    public static final int clear_all = 2131361992;
    public static final int close = 2131361956;
    public static final int cmd_close_tv = 2131362008;
    public static final int cmd_description = 2131362006;
    public static final int cmd_open_tv = 2131362007;
    public static final int code = 2131362200;
    public static final int color_switch = 2131362322;
    public static final int coloured_lantern_lable = 2131362321;
    public static final int componentview = 2131362023;
    public static final int control_bar = 2131361946;
    public static final int control_close = 2131361917;
    /**
     * control_left and control_right are not one apart: control_left is 2131362055, ff and fb take
     * 2131362056 and 2131362057, and control_right is 2131362058. A shared prefix says nothing
     * about closeness in value.
     */
    public static final int control_left = 2131362055;
    public static final int control_open = 2131361915;
    public static final int control_right = 2131362058;
    public static final int control_stop = 2131361916;
    /**
     * cool_18, cool_22 and cool_26 are separate fields from the air_cool_ ones, with different
     * numbers: cool_18 is 2131361866 while air_cool_18 is 2131361858. A comparison against one set
     * never matches the other. Here the values step in threes: power_on 2131361865, cool_18,
     * hot_18, power_off, cool_22, hot_22, normal, cool_26, and hot_26 at 2131361873.
     */
    public static final int cool_18 = 2131361866;
    public static final int cool_22 = 2131361869;
    public static final int cool_26 = 2131361872;
    /**
     * curtain_view 2131361918, curtain_off 2131361919, curtain_pause 2131361920 and curtain_on
     * 2131361921 follow control_open 2131361915, control_stop 2131361916 and control_close
     * 2131361917. In value, pause sits between off and on, and stop between open and close.
     */
    public static final int curtain_off = 2131361919;
    public static final int curtain_on = 2131361921;
    public static final int curtain_pause = 2131361920;
    public static final int curtain_view = 2131361918;
    public static final int data_name = 2131361934;
    public static final int data_time = 2131361935;
    public static final int delay = 2131362040;
    public static final int deleteEquipment = 2131361877;
    public static final int delete_btn = 2131361996;
    public static final int delete_data = 2131361893;
    public static final int des_input = 2131362345;
    public static final int desc_edit = 2131361941;
    public static final int description_item = 2131361813;
    public static final int devImageLayout = 2131362333;
    public static final int device = 2131361937;
    public static final int device_count = 2131361936;
    public static final int device_description = 2131361939;
    public static final int device_show = 2131361938;
    public static final int device_src = 2131362024;
    public static final int devices_grid = 2131361980;
    public static final int dial_view = 2131362323;
    public static final int dialogMainIcon = 2131362100;
    public static final int dialogRoot = 2131361927;
    public static final int dialogText = 2131361928;
    public static final int dialog_cancel = 2131361881;
    public static final int dialog_edittext = 2131361876;
    public static final int dialog_msg_tv = 2131362120;
    public static final int dialog_ok = 2131361931;
    public static final int dialog_text = 2131362101;
    public static final int display = 2131362054;
    public static final int done_window_btn = 2131361911;
    public static final int door_view = 2131361940;
    public static final int down = 2131362077;
    public static final int dvd = 2131362049;
    public static final int dvd_back = 2131362050;
    public static final int ebelter_launch = 2131362357;
    public static final int edit_more = 2131361878;
    public static final int edittext_layout = 2131361874;
    public static final int email_input = 2131361829;
    public static final int enable_week = 2131362022;
    public static final int entry = 2131362053;
    public static final int equipment_description = 2131361838;
    public static final int equipment_description_edit = 2131361839;
    public static final int equipment_factory = 2131361836;
    public static final int equipment_factory_edit = 2131361837;
    public static final int equipments = 2131361985;
    /**
     * factory_choose1 to factory_choose4 take the consecutive values 2131362145 to 2131362148, so
     * factory_choose1 plus an index from 0 to 3 lands on each of them. That only holds for these
     * exact numbers.
     */
    public static final int factory_choose1 = 2131362145;
    public static final int factory_choose2 = 2131362146;
    public static final int factory_choose3 = 2131362147;
    public static final int factory_choose4 = 2131362148;
    public static final int fb = 2131362057;
    public static final int feedback = 2131362155;
    public static final int ff = 2131362056;
    /**
     * first_lamp 2131361965, second_lamp 2131361966, third_lamp 2131361967 and fourth_lamp
     * 2131361968 are consecutive in ordinal order, although the alphabetical listing scatters them
     * as first, fourth, second, third.
     */
    public static final int first_lamp = 2131361965;
    /**
     * The float_control_ values run up 2131361947, down 2131361948, left 2131361949, right
     * 2131361950 and close 2131361951. That order differs from both the listing and the order of
     * the navigation_ fields.
     */
    public static final int float_control_close = 2131361951;
    public static final int float_control_down = 2131361948;
    public static final int float_control_left = 2131361949;
    public static final int float_control_right = 2131361950;
    public static final int float_control_up = 2131361947;
    public static final int float_videoview = 2131361944;
    public static final int focal_length = 2131362092;
    public static final int focus_zoomin_btn = 2131362090;
    public static final int focus_zoomout_btn = 2131362091;
    public static final int four_person_mode = 2131362343;
    public static final int fourth_lamp = 2131361968;
    /**
     * The listing gives the weekdays alphabetically, but their values start at Sunday:
     * sunday_checkbox 2131362015, monday 2131362016, tuesday 2131362017, wednesday 2131362018,
     * thursday 2131362019, friday 2131362020, saturday 2131362021. enable_week follows at
     * 2131362022. For example, sunday_checkbox plus 5 is 2131362020, which is friday_checkbox.
     */
    public static final int friday_checkbox = 2131362020;
    public static final int full_screen_btn = 2131362085;
    public static final int gridview = 2131361990;
    public static final int header = 2131362143;
    public static final int hot_18 = 2131361867;
    public static final int hot_22 = 2131361870;
    public static final int hot_26 = 2131361873;
    /**
     * time_picker_settings 2131362010, hourPicker 2131362011, minsPicker 2131362012, save_time
     * 2131362013 and timer_picker_settings_back 2131362014 are consecutive and end just before
     * sunday_checkbox.
     */
    public static final int hourPicker = 2131362011;
    public static final int icon = 2131362096;
    public static final int imTitleFg = 2131361924;
    public static final int imageView1 = 2131362192;
    public static final int imageview = 2131362041;
    public static final int img_welcom_logon = 2131361816;
    public static final int img_welcom_main = 2131362033;
    public static final int input = 2131361818;
    public static final int ip_input = 2131362347;
    public static final int ip_layout_root = 2131361840;
    public static final int is_remote = 2131362030;
    public static final int ivTitleBtnLeft = 2131361925;
    public static final int ivTitleBtnRightText = 2131361926;
    public static final int ivTitleName = 2131361923;
    public static final int iv_image = 2131362202;
    /**
     * menu 2131362065, subtitle 2131362066 and language 2131362067 are consecutive, and language
     * is directly followed by music_off at 2131362068.
     */
    public static final int language = 2131362067;
    public static final int last = 2131362117;
    public static final int light_control = 2131362336;
    public static final int lightness = 2131361964;
    public static final int list_menu = 2131361982;
    public static final int list_style_layout = 2131361969;
    public static final int local_login = 2131362029;
    public static final int local_port = 2131361821;
    public static final int login_image = 2131362026;
    public static final int login_remote = 2131362159;
    public static final int login_settings = 2131362031;
    public static final int logo_btn = 2131361972;
    public static final int main_root = 2131361970;
    public static final int main_tab = 2131362036;
    public static final int main_tab_banner = 2131362034;
    public static final int main_tab_banner_title = 2131362035;
    public static final int main_tab_container = 2131362037;
    public static final int media_center = 2131362052;
    public static final int menu = 2131362065;
    /**
     * The menu_ names, apart from menu_details, close the range of values: mymenu is 2131362353,
     * then menu_about 2131362354, menu_settings, menu_exit, ebelter_launch, menu_video_play,
     * menu_arm and menu_disarm, ending with menu_homearm at 2131362361, the highest value
     * declared. menu_details lies far lower, at 2131361989.
     */
    public static final int menu_about = 2131362354;
    public static final int menu_arm = 2131362359;
    public static final int menu_details = 2131361989;
    public static final int menu_disarm = 2131362360;
    public static final int menu_exit = 2131362356;
    public static final int menu_homearm = 2131362361;
    public static final int menu_settings = 2131362355;
    public static final int menu_video_play = 2131362358;
    public static final int message = 2131361875;
    public static final int minsPicker = 2131362012;
    public static final int minus = 2131362341;
    public static final int mobile_input = 2131361828;
    public static final int mode = 2131362342;
    public static final int mode_cmd_show = 2131362004;
    public static final int mode_color_tv = 2131362129;
    public static final int mode_color_tv2 = 2131362131;
    public static final int mode_tv = 2131362130;
    public static final int model = 2131361984;
    /**
     * The model_ fields cluster from model_details 2131361991 to model_custom 2131362009, and each
     * equipment status slot comes as layout then status then selected:
     * model_equipment_status_rt_layout 2131361998, model_equipment_status_rt 2131361999,
     * model_equipemnt_rt_selected 2131362000. The lt slot follows with 2131362001 to 2131362003.
     */
    public static final int model_custom = 2131362009;
    public static final int model_details = 2131361991;
    public static final int model_details_back = 2131361995;
    public static final int model_display = 2131361997;
    public static final int model_equip_description = 2131362039;
    public static final int model_equipemnt_lt_selected = 2131362003;
    public static final int model_equipemnt_rt_selected = 2131362000;
    public static final int model_equipment = 2131362038;
    public static final int model_equipment_status_lt = 2131362002;
    public static final int model_equipment_status_lt_layout = 2131362001;
    public static final int model_equipment_status_rt = 2131361999;
    public static final int model_equipment_status_rt_layout = 2131361998;
    public static final int model_textview = 2131361994;
    public static final int monday_checkbox = 2131362016;
    public static final int movingview = 2131362178;
    public static final int multi_progress = 2131362005;
    public static final int music_next = 2131362059;
    public static final int music_off = 2131362068;
    public static final int music_ok = 2131362070;
    public static final int music_on = 2131362069;
    public static final int music_pause = 2131362063;
    public static final int music_play = 2131362064;
    public static final int music_pre = 2131362079;
    public static final int music_previous = 2131362060;
    public static final int music_stop = 2131362061;
    public static final int myVideoView = 2131361958;
    public static final int mymenu = 2131362353;
    /**
     * navigation_layout 2131362043 comes first, then up 2131362044, left 2131362045, down
     * 2131362046, right 2131362047 and center 2131362048. In value, left lies between up and down.
     */
    public static final int navigation_center = 2131362048;
    public static final int navigation_down = 2131362046;
    public static final int navigation_layout = 2131362043;
    public static final int navigation_left = 2131362045;
    public static final int navigation_right = 2131362047;
    public static final int navigation_up = 2131362044;
    public static final int net_warn_icon = 2131361977;
    public static final int net_warn_layout = 2131361976;
    public static final int next = 2131362076;
    public static final int no_data_tip = 2131361978;
    /**
     * none is 2131361792, the lowest value declared here. It is followed in value by triangle,
     * underline, bottom and top at 2131361793 to 2131361796, and that run continues into CLICK at
     * 2131361797.
     */
    public static final int none = 2131361792;
    public static final int normal = 2131361871;
    public static final int normal_code = 2131362051;
    public static final int normal_or_code = 2131361896;
    /**
     * The num_ values are not in digit order. They step one 2131362231, four 2131362232, seven
     * 2131362233, star 2131362234, then two 2131362235, five, eight, zero 2131362238, then three
     * 2131362239, six, nine 2131362241, and shut 2131362242. So num_one plus a digit does not give
     * that digit's field; for example, num_one plus 2 is num_seven.
     */
    public static final int num_eight = 2131362237;
    public static final int num_five = 2131362236;
    public static final int num_four = 2131362232;
    public static final int num_nine = 2131362241;
    public static final int num_one = 2131362231;
    public static final int num_seven = 2131362233;
    public static final int num_six = 2131362240;
    public static final int num_three = 2131362239;
    public static final int num_two = 2131362235;
    public static final int num_zero = 2131362238;
    /**
     * The number_ fields differ from the num_ ones: number_one to number_nine are consecutive from
     * 2131362204 to 2131362212, then come number_star 2131362213, number_zero 2131362214 and
     * number_shut 2131362215. number_one minus 1 is 2131362203, which belongs to tv_message, not
     * to number_zero.
     */
    public static final int number_eight = 2131362211;
    public static final int number_five = 2131362208;
    public static final int number_four = 2131362207;
    public static final int number_nine = 2131362212;
    public static final int number_one = 2131362204;
    public static final int number_seven = 2131362210;
    public static final int number_shut = 2131362215;
    public static final int number_six = 2131362209;
    public static final int number_star = 2131362213;
    public static final int number_three = 2131362206;
    public static final int number_two = 2131362205;
    public static final int number_zero = 2131362214;
    public static final int ok = 2131361942;
    public static final int open = 2131361954;
    public static final int parent = 2131362177;
    /**
     * user_name_input 2131361824, password_input, password_confirm, tel_input, mobile_input,
     * email_input, real_name_input and address_input up to register_done 2131361832 form one run
     * in that order. An index walk from user_name_input visits them in that order, not in listing
     * order.
     */
    public static final int password_confirm = 2131361826;
    public static final int password_input = 2131361825;
    public static final int pause = 2131361955;
    public static final int pause_or_power = 2131362188;
    public static final int photos_take = 2131362081;
    public static final int plus = 2131362340;
    public static final int port_input = 2131362348;
    public static final int power_layout = 2131361912;
    public static final int power_off = 2131361868;
    public static final int power_off_all = 2131361914;
    /**
     * The numbered power fields alternate on then off: power_on_one 2131361897, power_off_one
     * 2131361898, up to power_off_four 2131361904. power_on_all 2131361913 and power_off_all
     * 2131361914 stand apart from that run, with the root_nav and video_nav_ fields between them.
     */
    public static final int power_off_four = 2131361904;
    public static final int power_off_one = 2131361898;
    public static final int power_off_three = 2131361902;
    public static final int power_off_two = 2131361900;
    public static final int power_on = 2131361865;
    public static final int power_on_all = 2131361913;
    public static final int power_on_four = 2131361903;
    public static final int power_on_one = 2131361897;
    public static final int power_on_three = 2131361901;
    public static final int power_on_two = 2131361899;
    public static final int pre = 2131362074;
    public static final int price = 2131362098;
    public static final int projector_mode = 2131362103;
    public static final int projector_normal = 2131362104;
    public static final int projector_off = 2131362102;
    public static final int property = 2131361894;
    /**
     * rack_ and racks_ are two separate sets: rack_light to rack_disinfect take 2131362105 to
     * 2131362110, while racks_lighting starts at 2131362112. The racks_ run also holds last at
     * 2131362117, between racks_stop 2131362116 and racks_air_dry 2131362118.
     */
    public static final int rack_disinfect = 2131362110;
    public static final int rack_down = 2131362106;
    public static final int rack_dry = 2131362109;
    public static final int rack_fan = 2131362108;
    public static final int rack_light = 2131362105;
    public static final int rack_up = 2131362107;
    public static final int racks_air_dry = 2131362118;
    public static final int racks_disinfection = 2131362114;
    public static final int racks_down = 2131362119;
    public static final int racks_drying = 2131362115;
    public static final int racks_lighting = 2131362112;
    public static final int racks_stop = 2131362116;
    public static final int racks_up = 2131362113;
    public static final int racktip_tv = 2131362111;
    public static final int real_name_input = 2131361830;
    public static final int refresh = 2131361983;
    /**
     * The refresh_list_ fields run from refresh_list_footer_text 2131362121 through
     * refresh_list_header_last_update 2131362127; the footer pair comes first and the header group
     * follows.
     */
    public static final int refresh_list_footer_progressbar = 2131362122;
    public static final int refresh_list_footer_text = 2131362121;
    public static final int refresh_list_header_last_update = 2131362127;
    public static final int refresh_list_header_progressbar = 2131362123;
    public static final int refresh_list_header_pull_down = 2131362124;
    public static final int refresh_list_header_release_up = 2131362125;
    public static final int refresh_list_header_text = 2131362126;
    public static final int register_done = 2131361832;
    public static final int remote_pw_input = 2131362346;
    public static final int reset_layout = 2131362173;
    public static final int reset_show = 2131362174;
    public static final int restore_data = 2131361892;
    public static final int ribbon_mode = 2131362132;
    public static final int rlCommenTitle = 2131361922;
    public static final int root = 2131362082;
    public static final int root_control = 2131362089;
    public static final int root_nav = 2131361905;
    public static final int root_top_btn = 2131362083;
    public static final int root_video_player = 2131362087;
    public static final int saturday_checkbox = 2131362021;
    public static final int save_time = 2131362013;
    public static final int scrollview = 2131361823;
    public static final int second_lamp = 2131361966;
    public static final int security_text = 2131362153;
    public static final int selected_icon = 2131362196;
    /**
     * Starting at server_url_edittext 2131362160, one run goes through the port, user name,
     * password and login fields, then admin_hint to admin 2131362170, then backup, reset and
     * alarm, ending at alarm_show 2131362176.
     */
    public static final int server_port_edittext = 2131362161;
    public static final int server_url_edittext = 2131362160;
    public static final int setting_about_link = 2131362144;
    public static final int setting_about_title = 2131362139;
    public static final int setting_about_version = 2131362142;
    /**
     * setting_account 2131362149 opens a run through account_text, setting_register,
     * setting_security, security_text, setting_display, feedback, upgrade, update_flag, app_about
     * and login_remote at 2131362159, which leads straight into server_url_edittext.
     */
    public static final int setting_account = 2131362149;
    public static final int setting_display = 2131362154;
    public static final int setting_register = 2131362151;
    public static final int setting_security = 2131362152;
    public static final int settings = 2131361988;
    public static final int show_account = 2131362032;
    public static final int show_area = 2131362320;
    public static final int show_description = 2131361895;
    public static final int shut = 2131362242;
    /**
     * The simlamp_ values run tip 2131362182, power_off 2131362183, white_color, brightness_tv,
     * adjust_brightness_sbar, then ok 2131362187. pause_or_power 2131362188 and back 2131362189
     * follow that run.
     */
    public static final int simlamp_adjust_brightness_sbar = 2131362186;
    public static final int simlamp_brightness_tv = 2131362185;
    public static final int simlamp_ok = 2131362187;
    public static final int simlamp_power_off = 2131362183;
    public static final int simlamp_white_color = 2131362184;
    public static final int simlamptip_tv = 2131362182;
    public static final int slow_play = 2131362062;
    public static final int speed_tv = 2131362133;
    public static final int star = 2131362234;
    public static final int status_bar = 2131362191;
    public static final int status_bar_info = 2131362193;
    public static final int stb = 2131362227;
    public static final int stb_off = 2131362247;
    public static final int stb_ok = 2131362249;
    public static final int stb_on = 2131362248;
    /**
     * stereo_off 2131362071 and stereo_on 2131362072 follow music_off 2131362068, music_on
     * 2131362069 and music_ok 2131362070. In each pair, off is one below on.
     */
    public static final int stereo_off = 2131362071;
    public static final int stereo_on = 2131362072;
    public static final int stop = 2131362075;
    public static final int subject = 2131362097;
    public static final int subtitle = 2131362066;
    public static final int sunday_checkbox = 2131362015;
    public static final int tel_input = 2131361827;
    public static final int tel_show = 2131361930;
    public static final int text = 2131362042;
    public static final int textview = 2131362025;
    public static final int theme_des = 2131362195;
    public static final int theme_icon = 2131362194;
    public static final int themelist = 2131362190;
    public static final int third_lamp = 2131361967;
    public static final int thumb_item = 2131361811;
    public static final int thursday_checkbox = 2131362019;
    public static final int time_input = 2131361957;
    public static final int time_picker_settings = 2131362010;
    public static final int timer = 2131361987;
    public static final int timer_picker_settings_back = 2131362014;
    public static final int title = 2131361880;
    public static final int title_back = 2131362197;
    public static final int title_code = 2131362199;
    public static final int title_layout = 2131361879;
    public static final int title_name = 2131362198;
    public static final int top = 2131361796;
    public static final int triangle = 2131361793;
    public static final int tuesday_checkbox = 2131362017;
    /**
     * The tv_ and stb_ values cluster from tv_title 2131362201 to stb_ok 2131362249, with the
     * number_ and num_ keypads inside that span. The end follows a triple pattern, off then on
     * then ok: tv_off 2131362244 to tv_ok 2131362246, and stb_off 2131362247 to stb_ok 2131362249.
     */
    public static final int tv_choose = 2131362230;
    public static final int tv_input = 2131362226;
    public static final int tv_menu = 2131362224;
    public static final int tv_message = 2131362203;
    public static final int tv_mute = 2131362219;
    public static final int tv_normal_code = 2131362229;
    public static final int tv_number = 2131362220;
    public static final int tv_off = 2131362244;
    public static final int tv_ok = 2131362246;
    public static final int tv_on = 2131362245;
    public static final int tv_pager = 2131362243;
    public static final int tv_setting = 2131362225;
    public static final int tv_switch = 2131362228;
    public static final int tv_title = 2131362201;
    public static final int two_person_mode = 2131362344;
    /**
     * The umeng_analyse_ fields take the closed block 2131362250 to 2131362283, followed without
     * gaps by umeng_common_ and umeng_fb_. No other name falls inside these three blocks.
     */
    public static final int umeng_analyse_app = 2131362250;
    public static final int umeng_analyse_appIcon = 2131362251;
    public static final int umeng_analyse_atomLinearLayout = 2131362257;
    public static final int umeng_analyse_atom_left_margin = 2131362258;
    public static final int umeng_analyse_atom_right_margin = 2131362262;
    public static final int umeng_analyse_atomtxt = 2131362260;
    public static final int umeng_analyse_bottom_sub = 2131362264;
    public static final int umeng_analyse_btnSendFb = 2131362266;
    public static final int umeng_analyse_bubble = 2131362259;
    public static final int umeng_analyse_description = 2131362255;
    public static final int umeng_analyse_dev_reply = 2131362271;
    public static final int umeng_analyse_editTxtFb = 2131362265;
    public static final int umeng_analyse_exitBtn = 2131362275;
    public static final int umeng_analyse_feedback_age_spinner = 2131362281;
    public static final int umeng_analyse_feedback_content = 2131362280;
    public static final int umeng_analyse_feedback_conversation_title = 2131362263;
    public static final int umeng_analyse_feedback_gender_spinner = 2131362282;
    public static final int umeng_analyse_feedback_see_list_btn = 2131362279;
    public static final int umeng_analyse_feedback_submit = 2131362283;
    public static final int umeng_analyse_feedback_umeng_title = 2131362278;
    public static final int umeng_analyse_feedbackpreview = 2131362270;
    public static final int umeng_analyse_imgBtn_submitFb = 2131362268;
    public static final int umeng_analyse_new_dev_reply_box = 2131362274;
    public static final int umeng_analyse_new_reply_alert_title = 2131362273;
    public static final int umeng_analyse_new_reply_notifier = 2131362269;
    public static final int umeng_analyse_notification = 2131362253;
    public static final int umeng_analyse_progress_bar = 2131362256;
    public static final int umeng_analyse_progress_text = 2131362252;
    public static final int umeng_analyse_rootId = 2131362277;
    public static final int umeng_analyse_see_detail_btn = 2131362276;
    public static final int umeng_analyse_stateOrTime = 2131362261;
    public static final int umeng_analyse_state_or_date = 2131362272;
    public static final int umeng_analyse_title = 2131362254;
    public static final int umeng_analyse_um_feedbacklist_title = 2131362267;
    /**
     * The umeng_common_ fields fill 2131362284 to 2131362293, between the umeng_analyse_ block
     * below and the umeng_fb_ block above.
     */
    public static final int umeng_common_app = 2131362284;
    public static final int umeng_common_appIcon = 2131362285;
    public static final int umeng_common_description = 2131362292;
    public static final int umeng_common_notification = 2131362290;
    public static final int umeng_common_notification_controller = 2131362287;
    public static final int umeng_common_progress_bar = 2131362293;
    public static final int umeng_common_progress_text = 2131362286;
    public static final int umeng_common_rich_notification_cancel = 2131362289;
    public static final int umeng_common_rich_notification_continue = 2131362288;
    public static final int umeng_common_title = 2131362291;
    /**
     * umeng_fb_ fields fill 2131362294 to 2131362319, and many of them mirror an umeng_analyse_
     * name with a different value. For example, umeng_fb_btnSendFb is 2131362303 while
     * umeng_analyse_btnSendFb is 2131362266, so the two sets are not interchangeable in
     * comparisons.
     */
    public static final int umeng_fb_age_spinner = 2131362317;
    public static final int umeng_fb_atomLinearLayout = 2131362294;
    public static final int umeng_fb_atom_left_margin = 2131362295;
    public static final int umeng_fb_atom_right_margin = 2131362299;
    public static final int umeng_fb_atomtxt = 2131362297;
    public static final int umeng_fb_bottom_sub = 2131362301;
    public static final int umeng_fb_btnSendFb = 2131362303;
    public static final int umeng_fb_bubble = 2131362296;
    public static final int umeng_fb_content = 2131362316;
    public static final int umeng_fb_conversation_title = 2131362300;
    public static final int umeng_fb_dev_reply = 2131362307;
    public static final int umeng_fb_editTxtFb = 2131362302;
    public static final int umeng_fb_exitBtn = 2131362311;
    public static final int umeng_fb_feedbackpreview = 2131362306;
    public static final int umeng_fb_gender_spinner = 2131362318;
    public static final int umeng_fb_goback_btn = 2131362314;
    public static final int umeng_fb_imgBtn_submitFb = 2131362304;
    public static final int umeng_fb_new_dev_reply_box = 2131362310;
    public static final int umeng_fb_new_reply_alert_title = 2131362309;
    public static final int umeng_fb_new_reply_notifier = 2131362305;
    public static final int umeng_fb_rootId = 2131362313;
    public static final int umeng_fb_see_detail_btn = 2131362312;
    public static final int umeng_fb_see_list_btn = 2131362315;
    public static final int umeng_fb_stateOrTime = 2131362298;
    public static final int umeng_fb_state_or_date = 2131362308;
    public static final int umeng_fb_submit = 2131362319;
    public static final int underline = 2131361794;
    public static final int uooz_info = 2131361805;
    public static final int up = 2131362073;
    /**
     * update_content 2131362324, update_now 2131362325 and update_later 2131362326 are
     * consecutive, well away from upgrade 2131362156 and update_flag 2131362157.
     */
    public static final int update_content = 2131362324;
    public static final int update_flag = 2131362157;
    public static final int update_later = 2131362326;
    public static final int update_now = 2131362325;
    public static final int upgrade = 2131362156;
    public static final int upload_timer = 2131361993;
    public static final int user_login = 2131361822;
    public static final int user_login_btn = 2131362164;
    public static final int user_login_show = 2131361817;
    public static final int user_name = 2131361819;
    public static final int user_name_edittext = 2131362162;
    public static final int user_name_input = 2131361824;
    public static final int user_pwd_edittext = 2131362163;
    public static final int valve_view = 2131362327;
    public static final int version_desc = 2131361803;
    public static final int version_name = 2131361804;
    /**
     * video_scrollView 2131362328, video_gridView 2131362329, video_description 2131362330,
     * videoLayoutId 2131362331 and video_name 2131362332 are consecutive. video_ip, video_port and
     * the radio fields, by contrast, sit far lower, at 2131361841 to 2131361845.
     */
    public static final int videoLayoutId = 2131362331;
    public static final int video_bigger = 2131361953;
    public static final int video_default_rbtn = 2131361845;
    public static final int video_description = 2131362330;
    public static final int video_gridView = 2131362329;
    public static final int video_hint = 2131361945;
    public static final int video_ip = 2131361841;
    public static final int video_name = 2131362332;
    /**
     * root_nav is 2131361905, then video_nav_up 2131361906, video_nav_stop 2131361907, left
     * 2131361908, right 2131361909 and down 2131361910. In value, stop sits between up and left.
     */
    public static final int video_nav_down = 2131361910;
    public static final int video_nav_left = 2131361908;
    public static final int video_nav_right = 2131361909;
    public static final int video_nav_stop = 2131361907;
    public static final int video_nav_up = 2131361906;
    public static final int video_player = 2131362088;
    public static final int video_port = 2131361842;
    public static final int video_pw_input = 2131362349;
    public static final int video_rtsp_rbtn = 2131361844;
    public static final int video_scrollView = 2131362328;
    public static final int video_smaller = 2131361952;
    public static final int video_type_rgroup = 2131361843;
    public static final int volume_down = 2131362218;
    public static final int volume_layout = 2131362216;
    public static final int volume_up = 2131362217;
    public static final int warm_bar = 2131362334;
    public static final int web_show = 2131361929;
    public static final int wednesday_checkbox = 2131362018;
    public static final int white_bar = 2131362335;
    /**
     * zone_remote 2131362350, zone_list 2131362351 and zone_desc 2131362352 are consecutive, while
     * zone_layout 2131361973 and zone_name 2131361974 lie far lower, next to admin_show and
     * logo_btn.
     */
    public static final int zone_desc = 2131362352;
    public static final int zone_layout = 2131361973;
    public static final int zone_list = 2131362351;
    public static final int zone_name = 2131361974;
    public static final int zone_remote = 2131362350;

    /**
     * The constructor is public and empty. An instance carries no state, because every field is
     * static and each read is replaced by its constant when the reading class is compiled.
     */
    public R$id() {
    }
}
