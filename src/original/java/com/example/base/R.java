package com.example.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int loading_animation = 2130772039;
        public static int pop_enter_anim = 2130772058;
        public static int pop_exit_anim = 2130772059;

        private anim() {
        }
    }

    public static final class attr {
        public static int auto_select_effect = 2130968655;
        public static int bg_Color = 2130968722;
        public static int bg_image = 2130968724;
        public static int gravity = 2130969136;
        public static int isClick = 2130969189;
        public static int ivLeft = 2130969231;
        public static int ivRight = 2130969232;
        public static int margin01 = 2130969447;
        public static int max_select = 2130969506;
        public static int needClearDrawable = 2130969582;
        public static int price_symbol = 2130969648;
        public static int text_1_bold = 2130970004;
        public static int text_1_color = 2130970005;
        public static int text_1_size = 2130970006;
        public static int text_1_str = 2130970007;
        public static int text_bold = 2130970008;
        public static int text_cent = 2130970009;
        public static int text_color = 2130970010;
        public static int text_desc = 2130970011;
        public static int text_desc_color = 2130970012;
        public static int text_desc_size = 2130970013;
        public static int text_front = 2130970014;
        public static int text_front_color = 2130970015;
        public static int text_front_size = 2130970016;
        public static int text_line = 2130970017;
        public static int text_line_color = 2130970018;
        public static int text_prompt = 2130970019;
        public static int text_style = 2130970020;
        public static int text_title_color = 2130970021;
        public static int text_title_size = 2130970022;
        public static int text_title_str = 2130970023;
        public static int text_yuan = 2130970024;
        public static int titleLeftImage = 2130970059;
        public static int titleLeftShow = 2130970060;
        public static int titleLine = 2130970061;
        public static int titleName = 2130970068;
        public static int titlebgColor = 2130970074;
        public static int tvLeft = 2130970123;
        public static int tvLeftBold = 2130970124;
        public static int tvLeftColor = 2130970125;
        public static int tvLeftSize = 2130970126;
        public static int tvLeftwidth = 2130970127;
        public static int tvMiddle = 2130970128;
        public static int tvMiddleColor = 2130970129;
        public static int tvMiddleSize = 2130970130;
        public static int tvRight = 2130970131;
        public static int tvRightColor = 2130970132;
        public static int tvRightSize = 2130970133;
        public static int tvStarColor = 2130970134;
        public static int viewHeight = 2130970158;
        public static int viewLine = 2130970160;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_color = 2131099734;
        public static int bg_default_theme = 2131099735;
        public static int bg_f5f5f5 = 2131099736;
        public static int black = 2131099737;
        public static int color333333 = 2131099750;
        public static int color666666 = 2131099751;
        public static int color999999 = 2131099752;
        public static int edit_hint_color = 2131099806;
        public static int grayE3 = 2131099811;
        public static int line1 = 2131099848;
        public static int linee5e5e5 = 2131099849;
        public static int progressbar = 2131100454;
        public static int progressbar_ = 2131100455;
        public static int purple_200 = 2131100499;
        public static int purple_500 = 2131100500;
        public static int purple_700 = 2131100501;
        public static int radiobutton_color_selector_red6 = 2131100503;
        public static int red = 2131100504;
        public static int red6 = 2131100505;
        public static int sms_code = 2131100512;
        public static int teal_200 = 2131100519;
        public static int teal_700 = 2131100520;
        public static int text_color = 2131100521;
        public static int text_color_press = 2131100522;
        public static int theme_color = 2131100523;
        public static int white = 2131100562;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_circle_gray_r2 = 2131231039;
        public static int bg_edit_gray = 2131231040;
        public static int bg_select_layout_new = 2131231054;
        public static int bg_sms_circle_blue_r17 = 2131231059;
        public static int bg_sms_circle_gray_r17 = 2131231060;
        public static int bg_solid_borde_edit_2 = 2131231061;
        public static int bg_solid_borde_edit_7 = 2131231062;
        public static int bg_solid_white_r4 = 2131231063;
        public static int ic_launcher_background = 2131231129;
        public static int icon_loading = 2131231143;
        public static int icon_remove_bg = 2131231144;
        public static int icon_white_add = 2131231145;
        public static int progressbar = 2131231599;
        public static int progressbar_bg = 2131231600;
        public static int radiobutton_bg_cloud_warehouse = 2131231664;
        public static int radiobutton_bg_home = 2131231665;
        public static int radiobutton_bg_mine = 2131231666;
        public static int radiobutton_bg_store = 2131231667;
        public static int selector_bg_button_r20 = 2131231668;
        public static int shape_bg_button_no_enable_r20 = 2131231670;
        public static int shape_bg_button_press_r20 = 2131231671;
        public static int shape_bg_button_unpress_r20 = 2131231672;

        private drawable() {
        }
    }

    public static final class id {
        public static int LLBody = 2131296287;
        public static int bold = 2131296730;
        public static int center = 2131296766;
        public static int conditionLayout = 2131296789;
        public static int edt_count = 2131296865;
        public static int emptyView = 2131296877;
        public static int etContent = 2131296882;
        public static int iv = 2131296968;
        public static int ivLeft = 2131296977;
        public static int ivRight = 2131296983;
        public static int iv_left = 2131296999;
        public static int iv_right_btn = 2131297009;
        public static int left = 2131297601;
        public static int llCount = 2131297617;
        public static int nomal = 2131297950;
        public static int price_symbol = 2131297994;
        public static int price_yuan = 2131297995;
        public static int progressBar = 2131297998;
        public static int recyclerView = 2131298039;
        public static int rflAdd = 2131298043;
        public static int right = 2131298044;
        public static int rightLayout = 2131298045;
        public static int rlBody = 2131298049;
        public static int rlStatusBar = 2131298050;
        public static int rrlMinus = 2131298065;
        public static int rtvStr = 2131298072;
        public static int text_tel_phone = 2131298297;
        public static int title = 2131298310;
        public static int titleView = 2131298312;
        public static int title_back = 2131298313;
        public static int tv = 2131298391;
        public static int tvCancel = 2131298407;
        public static int tvCount = 2131298410;
        public static int tvLeft = 2131298416;
        public static int tvMessage = 2131298419;
        public static int tvName = 2131298420;
        public static int tvRight = 2131298425;
        public static int tvTitle = 2131298434;
        public static int tv_OK = 2131298442;
        public static int tv_again = 2131298445;
        public static int tv_agreement = 2131298446;
        public static int tv_cancel = 2131298463;
        public static int tv_desc = 2131298476;
        public static int tv_desc_front = 2131298477;
        public static int tv_describe = 2131298478;
        public static int tv_line = 2131298495;
        public static int tv_message = 2131298499;
        public static int tv_name = 2131298501;
        public static int tv_ok = 2131298502;
        public static int tv_out = 2131298507;
        public static int tv_privacy_policy = 2131298515;
        public static int tv_progress = 2131298516;
        public static int tv_right_btn = 2131298525;
        public static int tv_title = 2131298542;
        public static int tv_title_name = 2131298543;
        public static int tv_version_name = 2131298548;
        public static int viewLine = 2131298574;
        public static int viewMinus = 2131298578;
        public static int view_line = 2131298589;
        public static int webView = 2131298603;

        private id() {
        }
    }

    public static final class layout {
        public static int act_h5 = 2131492910;
        public static int dialog_apk_progress = 2131493080;
        public static int dialog_app_agreenment = 2131493081;
        public static int dialog_app_out = 2131493082;
        public static int dialog_bottom_menu = 2131493083;
        public static int dialog_exit = 2131493087;
        public static int dialog_loading = 2131493091;
        public static int dialog_logout = 2131493092;
        public static int dialog_refuse_app_agreement = 2131493094;
        public static int dialog_tel_phone = 2131493100;
        public static int dialog_tip_1 = 2131493103;
        public static int dialog_tip_2 = 2131493104;
        public static int dialog_tip_3 = 2131493105;
        public static int item_guide = 2131493134;
        public static int view_bottom_menu_item = 2131493476;
        public static int view_count = 2131493477;
        public static int view_count_edit = 2131493478;
        public static int view_empty_item = 2131493479;
        public static int view_empty_item1 = 2131493480;
        public static int view_item = 2131493483;
        public static int view_price = 2131493486;
        public static int view_text_editview_item = 2131493487;
        public static int view_text_view_1 = 2131493488;
        public static int view_text_view_2 = 2131493489;
        public static int view_title = 2131493490;
        public static int view_title1 = 2131493491;
        public static int view_toast = 2131493492;
        public static int view_toast_error = 2131493493;
        public static int view_update_dialog = 2131493494;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_guide_01 = 2131689475;
        public static int bg_guide_02 = 2131689476;
        public static int bg_guide_03 = 2131689477;
        public static int bg_update_apk = 2131689496;
        public static int dialog_bg_update = 2131689497;
        public static int ic_launcher = 2131689498;
        public static int ic_launcher_round = 2131689499;
        public static int icon_add_white = 2131689507;
        public static int icon_close = 2131689513;
        public static int icon_data_null = 2131689521;
        public static int icon_down = 2131689525;
        public static int icon_good_default = 2131689527;
        public static int icon_gray_hot = 2131689530;
        public static int icon_left_return = 2131689531;
        public static int icon_left_return_white = 2131689532;
        public static int icon_next_gray_ = 2131689537;
        public static int icon_next_white = 2131689538;
        public static int icon_psd_01 = 2131689545;
        public static int icon_psd_02 = 2131689546;
        public static int icon_red_hot = 2131689550;
        public static int icon_remove_bg1 = 2131689551;
        public static int icon_search = 2131689557;
        public static int radiobutton_cloud = 2131689586;
        public static int radiobutton_cloud_not = 2131689587;
        public static int radiobutton_home = 2131689588;
        public static int radiobutton_home_not = 2131689589;
        public static int radiobutton_mine = 2131689590;
        public static int radiobutton_mine_not = 2131689591;
        public static int radiobutton_store = 2131689592;
        public static int radiobutton_store_not = 2131689593;

        private mipmap() {
        }
    }

    public static final class string {
        public static int agreement = 2131886107;
        public static int app_name = 2131886247;

        private string() {
        }
    }

    public static final class style {
        public static int BottomDialog = 2131951911;
        public static int DialogActivityTheme = 2131951917;
        public static int Theme_Fcg_123_kotlin = 2131952194;
        public static int bottom_anim = 2131952776;
        public static int defaultDialog = 2131952780;
        public static int loadDataDialog = 2131952787;
        public static int progressDialog = 2131952799;

        private style() {
        }
    }

    public static final class styleable {
        public static int ItemView_bg_Color = 0;
        public static int ItemView_isClick = 1;
        public static int ItemView_ivLeft = 2;
        public static int ItemView_ivRight = 3;
        public static int ItemView_margin01 = 4;
        public static int ItemView_tvLeft = 5;
        public static int ItemView_tvLeftBold = 6;
        public static int ItemView_tvLeftColor = 7;
        public static int ItemView_tvLeftSize = 8;
        public static int ItemView_tvLeftwidth = 9;
        public static int ItemView_tvMiddle = 10;
        public static int ItemView_tvMiddleColor = 11;
        public static int ItemView_tvMiddleSize = 12;
        public static int ItemView_tvRight = 13;
        public static int ItemView_tvRightColor = 14;
        public static int ItemView_tvRightSize = 15;
        public static int ItemView_tvStarColor = 16;
        public static int ItemView_viewHeight = 17;
        public static int ItemView_viewLine = 18;
        public static int TagFlowLayout_auto_select_effect = 0;
        public static int TagFlowLayout_gravity = 1;
        public static int TagFlowLayout_max_select = 2;
        public static int clearDrawable_needClearDrawable = 0;
        public static int clearDrawable_text_bold = 1;
        public static int emptyView_bg_image = 0;
        public static int emptyView_text_prompt = 1;
        public static int priceView_price_symbol = 0;
        public static int priceView_text_cent = 1;
        public static int priceView_text_color = 2;
        public static int priceView_text_desc = 3;
        public static int priceView_text_desc_color = 4;
        public static int priceView_text_desc_size = 5;
        public static int priceView_text_front = 6;
        public static int priceView_text_front_color = 7;
        public static int priceView_text_front_size = 8;
        public static int priceView_text_line = 9;
        public static int priceView_text_line_color = 10;
        public static int priceView_text_style = 11;
        public static int priceView_text_yuan = 12;
        public static int textview1_text_1_bold = 0;
        public static int textview1_text_1_color = 1;
        public static int textview1_text_1_size = 2;
        public static int textview1_text_1_str = 3;
        public static int textview1_text_title_color = 4;
        public static int textview1_text_title_size = 5;
        public static int textview1_text_title_str = 6;
        public static int titleView_titleLeftImage = 0;
        public static int titleView_titleLeftShow = 1;
        public static int titleView_titleLine = 2;
        public static int titleView_titleName = 3;
        public static int titleView_titlebgColor = 4;
        public static int[] ItemView = new int[]{2130968722, 2130969189, 2130969231, 2130969232, 2130969447, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970158, 2130970160};
        public static int[] TagFlowLayout = new int[]{2130968655, 2130969136, 2130969506};
        public static int[] clearDrawable = new int[]{2130969582, 2130970008};
        public static int[] emptyView = new int[]{2130968724, 2130970019};
        public static int[] priceView = new int[]{2130969648, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970020, 2130970024};
        public static int[] textview1 = new int[]{2130970004, 2130970005, 2130970006, 2130970007, 2130970021, 2130970022, 2130970023};
        public static int[] titleView = new int[]{2130970059, 2130970060, 2130970061, 2130970068, 2130970074};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082693;
        public static int network_security_config = 2132082698;

        private xml() {
        }
    }
}
