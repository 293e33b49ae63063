package androidx.fragment;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772034;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968622;
        public static int font = 2130969117;
        public static int fontProviderAuthority = 2130969119;
        public static int fontProviderCerts = 2130969120;
        public static int fontProviderFetchStrategy = 2130969121;
        public static int fontProviderFetchTimeout = 2130969122;
        public static int fontProviderPackage = 2130969123;
        public static int fontProviderQuery = 2130969124;
        public static int fontStyle = 2130969126;
        public static int fontVariationSettings = 2130969127;
        public static int fontWeight = 2130969128;
        public static int ttcIndex = 2130970122;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100432;
        public static int notification_icon_bg_color = 2131100433;
        public static int ripple_material_light = 2131100507;
        public static int secondary_text_default_material_light = 2131100509;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165320;
        public static int compat_button_inset_vertical_material = 2131165321;
        public static int compat_button_padding_horizontal_material = 2131165322;
        public static int compat_button_padding_vertical_material = 2131165323;
        public static int compat_control_corner_material = 2131165324;
        public static int compat_notification_large_icon_max_height = 2131165325;
        public static int compat_notification_large_icon_max_width = 2131165326;
        public static int notification_action_icon_size = 2131166125;
        public static int notification_action_text_size = 2131166126;
        public static int notification_big_circle_margin = 2131166127;
        public static int notification_content_margin_start = 2131166128;
        public static int notification_large_icon_height = 2131166129;
        public static int notification_large_icon_width = 2131166130;
        public static int notification_main_column_padding_top = 2131166131;
        public static int notification_media_narrow_margin = 2131166132;
        public static int notification_right_icon_size = 2131166133;
        public static int notification_right_side_padding_top = 2131166134;
        public static int notification_small_icon_background_padding = 2131166135;
        public static int notification_small_icon_size_as_large = 2131166136;
        public static int notification_subtext_size = 2131166137;
        public static int notification_top_pad = 2131166138;
        public static int notification_top_pad_large_text = 2131166139;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231583;
        public static int notification_bg = 2131231584;
        public static int notification_bg_low = 2131231585;
        public static int notification_bg_low_normal = 2131231586;
        public static int notification_bg_low_pressed = 2131231587;
        public static int notification_bg_normal = 2131231588;
        public static int notification_bg_normal_pressed = 2131231589;
        public static int notification_icon_background = 2131231590;
        public static int notification_template_icon_bg = 2131231591;
        public static int notification_template_icon_low_bg = 2131231592;
        public static int notification_tile_bg = 2131231593;
        public static int notify_panel_notification_icon_bg = 2131231594;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131296306;
        public static int accessibility_custom_action_0 = 2131296307;
        public static int accessibility_custom_action_1 = 2131296308;
        public static int accessibility_custom_action_10 = 2131296309;
        public static int accessibility_custom_action_11 = 2131296310;
        public static int accessibility_custom_action_12 = 2131296311;
        public static int accessibility_custom_action_13 = 2131296312;
        public static int accessibility_custom_action_14 = 2131296313;
        public static int accessibility_custom_action_15 = 2131296314;
        public static int accessibility_custom_action_16 = 2131296315;
        public static int accessibility_custom_action_17 = 2131296316;
        public static int accessibility_custom_action_18 = 2131296317;
        public static int accessibility_custom_action_19 = 2131296318;
        public static int accessibility_custom_action_2 = 2131296319;
        public static int accessibility_custom_action_20 = 2131296320;
        public static int accessibility_custom_action_21 = 2131296321;
        public static int accessibility_custom_action_22 = 2131296322;
        public static int accessibility_custom_action_23 = 2131296323;
        public static int accessibility_custom_action_24 = 2131296324;
        public static int accessibility_custom_action_25 = 2131296325;
        public static int accessibility_custom_action_26 = 2131296326;
        public static int accessibility_custom_action_27 = 2131296327;
        public static int accessibility_custom_action_28 = 2131296328;
        public static int accessibility_custom_action_29 = 2131296329;
        public static int accessibility_custom_action_3 = 2131296330;
        public static int accessibility_custom_action_30 = 2131296331;
        public static int accessibility_custom_action_31 = 2131296332;
        public static int accessibility_custom_action_4 = 2131296333;
        public static int accessibility_custom_action_5 = 2131296334;
        public static int accessibility_custom_action_6 = 2131296335;
        public static int accessibility_custom_action_7 = 2131296336;
        public static int accessibility_custom_action_8 = 2131296337;
        public static int accessibility_custom_action_9 = 2131296338;
        public static int action_container = 2131296349;
        public static int action_divider = 2131296351;
        public static int action_image = 2131296352;
        public static int action_text = 2131296358;
        public static int actions = 2131296359;
        public static int async = 2131296708;
        public static int blocking = 2131296729;
        public static int chronometer = 2131296778;
        public static int dialog_button = 2131296833;
        public static int forever = 2131296911;
        public static int fragment_container_view_tag = 2131296914;
        public static int icon = 2131296935;
        public static int icon_group = 2131296936;
        public static int info = 2131296960;
        public static int italic = 2131296965;
        public static int line1 = 2131297606;
        public static int line3 = 2131297607;
        public static int normal = 2131297952;
        public static int notification_background = 2131297954;
        public static int notification_main_column = 2131297956;
        public static int notification_main_column_container = 2131297957;
        public static int right_icon = 2131298047;
        public static int right_side = 2131298048;
        public static int special_effects_controller_view_tag = 2131298228;
        public static int tag_accessibility_actions = 2131298272;
        public static int tag_accessibility_clickable_spans = 2131298273;
        public static int tag_accessibility_heading = 2131298274;
        public static int tag_accessibility_pane_title = 2131298275;
        public static int tag_screen_reader_focusable = 2131298279;
        public static int tag_transition_group = 2131298281;
        public static int tag_unhandled_key_event_manager = 2131298282;
        public static int tag_unhandled_key_listeners = 2131298283;
        public static int text = 2131298285;
        public static int text2 = 2131298286;
        public static int time = 2131298308;
        public static int title = 2131298310;
        public static int view_tree_lifecycle_owner = 2131298597;
        public static int view_tree_saved_state_registry_owner = 2131298599;
        public static int view_tree_view_model_store_owner = 2131298600;
        public static int visible_removing_fragment_view_tag = 2131298602;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361853;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131493063;
        public static int notification_action = 2131493402;
        public static int notification_action_tombstone = 2131493403;
        public static int notification_template_custom_big = 2131493404;
        public static int notification_template_icon_group = 2131493405;
        public static int notification_template_part_chronometer = 2131493406;
        public static int notification_template_part_time = 2131493407;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886801;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952094;
        public static int TextAppearance_Compat_Notification_Info = 2131952095;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952096;
        public static int TextAppearance_Compat_Notification_Time = 2131952097;
        public static int TextAppearance_Compat_Notification_Title = 2131952098;
        public static int Widget_Compat_NotificationActionContainer = 2131952458;
        public static int Widget_Compat_NotificationActionText = 2131952459;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, R.attr.alpha, 2130969339};
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130969125};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int Fragment_android_name = 0;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_tag = 2;
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        private styleable() {
        }
    }
}
