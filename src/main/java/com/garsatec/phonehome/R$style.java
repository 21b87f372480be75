/*
 * Holds one public static final int per named style entry, from 2131165184 to 2131165209, each
 * value one above the line before. Being constant expressions, the values are inlined by javac
 * into reading classes.
 */
package com.garsatec.phonehome;

/**
 * Final with only static members, so an instance of the implicit public constructor holds nothing.
 */
public final class R$style {
    public static final int AppTheme = 2131165184;
    public static final int Theme_PageIndicatorDefaults = 2131165185;
    public static final int Widget = 2131165186;
    public static final int Widget_TabPageIndicator = 2131165187;
    public static final int TextAppearance_TabPageIndicator = 2131165188;
    public static final int Widget_IconPageIndicator = 2131165189;
    public static final int BlackBackgroundTheme = 2131165190;
    public static final int video_settings_textView = 2131165191;
    public static final int settings_textView = 2131165192;
    public static final int settings_textView_lable = 2131165193;
    public static final int custom_vertical_seekbar = 2131165194;
    public static final int bottom_button = 2131165195;
    public static final int custom_seekbar = 2131165196;
    public static final int top_four_button = 2131165197;
    public static final int imageview_shutter = 2131165198;
    public static final int UoozCheckBox = 2131165199;
    public static final int MyDialogStyle = 2131165200;
    public static final int ProgressStyle = 2131165201;
    public static final int dialog_text_item = 2131165202;
    public static final int uniform_distribution = 2131165203;
    /**
     * The three AppTheme variants take consecutive values 2131165204 to 2131165206 and are
     * separate from AppTheme at 2131165184.
     */
    public static final int AppTheme_Default = 2131165204;
    public static final int AppTheme_Black = 2131165205;
    public static final int AppTheme_Red = 2131165206;
    public static final int tv_navigation = 2131165207;
    public static final int tv_number = 2131165208;
    public static final int Theme_transparent = 2131165209;
}
