package com.mivadex.massagevibratorforwomen;

public final class R {

    public static final class anim {

        public static final int mbridge_reward_activity_open = 0x7f010019;

        public static final int mbridge_reward_activity_stay = 0x7f01001a;
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {

        public static final int mbridge_click = 0x7f0401a2;
        public static final int mbridge_data = 0x7f0401a3;
        public static final int mbridge_effect = 0x7f0401a4;
        public static final int mbridge_effect_strategy = 0x7f0401a5;
        public static final int mbridge_report = 0x7f0401a6;
        public static final int mbridge_strategy = 0x7f0401a7;
    }

    public static final class bool {
    }

    public static final class color {

        public static final int mbridge_black = 0x7f06008d;

        public static final int mbridge_black_66 = 0x7f06008e;

        public static final int mbridge_black_alpha_50 = 0x7f06008f;

        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060090;

        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060091;

        public static final int mbridge_color_999999 = 0x7f060092;

        public static final int mbridge_color_cc000000 = 0x7f060093;

        public static final int mbridge_color_cc0000001 = 0x7f060094;

        public static final int mbridge_common_white = 0x7f060095;

        public static final int mbridge_cpb_blue = 0x7f060096;

        public static final int mbridge_cpb_blue_dark = 0x7f060097;

        public static final int mbridge_cpb_green = 0x7f060098;

        public static final int mbridge_cpb_green_dark = 0x7f060099;

        public static final int mbridge_cpb_grey = 0x7f06009a;

        public static final int mbridge_cpb_red = 0x7f06009b;

        public static final int mbridge_cpb_red_dark = 0x7f06009c;

        public static final int mbridge_cpb_white = 0x7f06009d;

        public static final int mbridge_dd_grey = 0x7f06009e;

        public static final int mbridge_ee_grey = 0x7f06009f;

        public static final int mbridge_interstitial_black = 0x7f0600a0;

        public static final int mbridge_interstitial_white = 0x7f0600a1;

        public static final int mbridge_more_offer_list_bg = 0x7f0600a2;

        public static final int mbridge_nativex_cta_txt_nor = 0x7f0600a3;

        public static final int mbridge_nativex_cta_txt_pre = 0x7f0600a4;

        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600a5;

        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600a6;

        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0600a7;

        public static final int mbridge_nativex_sound_bg = 0x7f0600a8;

        public static final int mbridge_purple_200 = 0x7f0600a9;

        public static final int mbridge_purple_500 = 0x7f0600aa;

        public static final int mbridge_purple_700 = 0x7f0600ab;

        public static final int mbridge_reward_black = 0x7f0600ac;

        public static final int mbridge_reward_cta_bg = 0x7f0600ad;

        public static final int mbridge_reward_desc_textcolor = 0x7f0600ae;

        public static final int mbridge_reward_endcard_hor_bg = 0x7f0600af;

        public static final int mbridge_reward_endcard_land_bg = 0x7f0600b0;

        public static final int mbridge_reward_endcard_line_bg = 0x7f0600b1;

        public static final int mbridge_reward_endcard_vast_bg = 0x7f0600b2;

        public static final int mbridge_reward_kiloo_background = 0x7f0600b3;

        public static final int mbridge_reward_layer_text_bg = 0x7f0600b4;

        public static final int mbridge_reward_minicard_bg = 0x7f0600b5;

        public static final int mbridge_reward_six_black_transparent = 0x7f0600b6;

        public static final int mbridge_reward_six_black_transparent1 = 0x7f0600b7;

        public static final int mbridge_reward_six_black_transparent2 = 0x7f0600b8;

        public static final int mbridge_reward_title_textcolor = 0x7f0600b9;

        public static final int mbridge_reward_white = 0x7f0600ba;

        public static final int mbridge_splash_count_time_skip_text_color = 0x7f0600bb;

        public static final int mbridge_teal_200 = 0x7f0600bc;

        public static final int mbridge_teal_700 = 0x7f0600bd;

        public static final int mbridge_video_common_alertview_bg = 0x7f0600be;

        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600bf;

        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600c0;

        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600c1;

        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600c2;

        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600c3;

        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600c4;

        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0600c5;

        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600c6;

        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0600c7;

        public static final int mbridge_white = 0x7f0600c8;
    }

    public static final class dimen {

        public static final int mbridge_video_common_alertview_bg_padding = 0x7f070106;

        public static final int mbridge_video_common_alertview_button_height = 0x7f070107;

        public static final int mbridge_video_common_alertview_button_margintop = 0x7f070108;

        public static final int mbridge_video_common_alertview_button_radius = 0x7f070109;

        public static final int mbridge_video_common_alertview_button_textsize = 0x7f07010a;

        public static final int mbridge_video_common_alertview_button_width = 0x7f07010b;

        public static final int mbridge_video_common_alertview_content_margintop = 0x7f07010c;

        public static final int mbridge_video_common_alertview_content_size = 0x7f07010d;

        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f07010e;

        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f07010f;

        public static final int mbridge_video_common_alertview_title_size = 0x7f070110;
    }

    public static final class drawable {

        public static final int mbridge_arrow_down_white = 0x7f08011d;

        public static final int mbridge_arrow_down_white_blackbg = 0x7f08011e;

        public static final int mbridge_arrow_up_black = 0x7f08011f;

        public static final int mbridge_arrow_up_white = 0x7f080120;

        public static final int mbridge_banner_close = 0x7f080121;

        public static final int mbridge_bottom_media_control = 0x7f080122;

        public static final int mbridge_cm_alertview_bg = 0x7f080123;

        public static final int mbridge_cm_alertview_cancel_bg = 0x7f080124;

        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080125;

        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080126;

        public static final int mbridge_cm_alertview_confirm_bg = 0x7f080127;

        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080128;

        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080129;

        public static final int mbridge_cm_backward = 0x7f08012a;

        public static final int mbridge_cm_backward_disabled = 0x7f08012b;

        public static final int mbridge_cm_backward_nor = 0x7f08012c;

        public static final int mbridge_cm_backward_selected = 0x7f08012d;

        public static final int mbridge_cm_browser = 0x7f08012e;

        public static final int mbridge_cm_btn_shake = 0x7f08012f;

        public static final int mbridge_cm_circle_50black = 0x7f080130;

        public static final int mbridge_cm_end_animation = 0x7f080131;

        public static final int mbridge_cm_exits = 0x7f080132;

        public static final int mbridge_cm_exits_nor = 0x7f080133;

        public static final int mbridge_cm_exits_selected = 0x7f080134;

        public static final int mbridge_cm_feedback_btn_bg = 0x7f080135;

        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080136;

        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080137;

        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080138;

        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080139;

        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f08013a;

        public static final int mbridge_cm_forward = 0x7f08013b;

        public static final int mbridge_cm_forward_disabled = 0x7f08013c;

        public static final int mbridge_cm_forward_nor = 0x7f08013d;

        public static final int mbridge_cm_forward_selected = 0x7f08013e;

        public static final int mbridge_cm_head = 0x7f08013f;

        public static final int mbridge_cm_highlight = 0x7f080140;

        public static final int mbridge_cm_progress = 0x7f080141;

        public static final int mbridge_cm_progress_drawable = 0x7f080142;

        public static final int mbridge_cm_progress_icon = 0x7f080143;

        public static final int mbridge_cm_refresh = 0x7f080144;

        public static final int mbridge_cm_refresh_nor = 0x7f080145;

        public static final int mbridge_cm_refresh_selected = 0x7f080146;

        public static final int mbridge_cm_tail = 0x7f080147;

        public static final int mbridge_demo_star_nor = 0x7f080148;

        public static final int mbridge_demo_star_sel = 0x7f080149;

        public static final int mbridge_download_message_dialog_star_sel = 0x7f08014a;

        public static final int mbridge_download_message_dilaog_star_nor = 0x7f08014b;

        public static final int mbridge_finger_media_control = 0x7f08014c;

        public static final int mbridge_icon_click_circle = 0x7f08014d;

        public static final int mbridge_icon_click_hand = 0x7f08014e;

        public static final int mbridge_icon_play_bg = 0x7f08014f;

        public static final int mbridge_interstitial_close = 0x7f080150;

        public static final int mbridge_interstitial_over = 0x7f080151;

        public static final int mbridge_native_bg_loading_camera = 0x7f080152;

        public static final int mbridge_nativex_close = 0x7f080153;

        public static final int mbridge_nativex_cta_land_nor = 0x7f080154;

        public static final int mbridge_nativex_cta_land_pre = 0x7f080155;

        public static final int mbridge_nativex_cta_por_nor = 0x7f080156;

        public static final int mbridge_nativex_cta_por_pre = 0x7f080157;

        public static final int mbridge_nativex_full_land_close = 0x7f080158;

        public static final int mbridge_nativex_full_protial_close = 0x7f080159;

        public static final int mbridge_nativex_fullview_background = 0x7f08015a;

        public static final int mbridge_nativex_pause = 0x7f08015b;

        public static final int mbridge_nativex_play = 0x7f08015c;

        public static final int mbridge_nativex_play_bg = 0x7f08015d;

        public static final int mbridge_nativex_play_progress = 0x7f08015e;

        public static final int mbridge_nativex_sound1 = 0x7f08015f;

        public static final int mbridge_nativex_sound2 = 0x7f080160;

        public static final int mbridge_nativex_sound3 = 0x7f080161;

        public static final int mbridge_nativex_sound4 = 0x7f080162;

        public static final int mbridge_nativex_sound5 = 0x7f080163;

        public static final int mbridge_nativex_sound6 = 0x7f080164;

        public static final int mbridge_nativex_sound7 = 0x7f080165;

        public static final int mbridge_nativex_sound8 = 0x7f080166;

        public static final int mbridge_nativex_sound_animation = 0x7f080167;

        public static final int mbridge_nativex_sound_bg = 0x7f080168;

        public static final int mbridge_nativex_sound_close = 0x7f080169;

        public static final int mbridge_nativex_sound_open = 0x7f08016a;

        public static final int mbridge_order_layout_list_bg = 0x7f08016b;

        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f08016c;

        public static final int mbridge_reward_close = 0x7f08016d;

        public static final int mbridge_reward_close_ec = 0x7f08016e;

        public static final int mbridge_reward_end_card_shape_bg = 0x7f08016f;

        public static final int mbridge_reward_end_close_shape_oval = 0x7f080170;

        public static final int mbridge_reward_end_land_shape = 0x7f080171;

        public static final int mbridge_reward_end_pager_logo = 0x7f080172;

        public static final int mbridge_reward_end_shape_oval = 0x7f080173;

        public static final int mbridge_reward_flag_cn = 0x7f080174;

        public static final int mbridge_reward_flag_en = 0x7f080175;

        public static final int mbridge_reward_more_offer_default_bg = 0x7f080176;

        public static final int mbridge_reward_notice = 0x7f080177;

        public static final int mbridge_reward_popview_close = 0x7f080178;

        public static final int mbridge_reward_shape_choice = 0x7f080179;

        public static final int mbridge_reward_shape_choice_rl = 0x7f08017a;

        public static final int mbridge_reward_shape_end_pager = 0x7f08017b;

        public static final int mbridge_reward_shape_mf_selector = 0x7f08017c;

        public static final int mbridge_reward_shape_mof_like_normal = 0x7f08017d;

        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08017e;

        public static final int mbridge_reward_shape_order = 0x7f08017f;

        public static final int mbridge_reward_shape_order_history = 0x7f080180;

        public static final int mbridge_reward_shape_progress = 0x7f080181;

        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080182;

        public static final int mbridge_reward_sound_close = 0x7f080183;

        public static final int mbridge_reward_sound_open = 0x7f080184;

        public static final int mbridge_reward_two_title_arabia_land = 0x7f080185;

        public static final int mbridge_reward_two_title_arabia_por = 0x7f080186;

        public static final int mbridge_reward_two_title_en_land = 0x7f080187;

        public static final int mbridge_reward_two_title_en_por = 0x7f080188;

        public static final int mbridge_reward_two_title_france_land = 0x7f080189;

        public static final int mbridge_reward_two_title_france_por = 0x7f08018a;

        public static final int mbridge_reward_two_title_germany_land = 0x7f08018b;

        public static final int mbridge_reward_two_title_germany_por = 0x7f08018c;

        public static final int mbridge_reward_two_title_japan_land = 0x7f08018d;

        public static final int mbridge_reward_two_title_japan_por = 0x7f08018e;

        public static final int mbridge_reward_two_title_korea_land = 0x7f08018f;

        public static final int mbridge_reward_two_title_korea_por = 0x7f080190;

        public static final int mbridge_reward_two_title_russian_land = 0x7f080191;

        public static final int mbridge_reward_two_title_russian_por = 0x7f080192;

        public static final int mbridge_reward_two_title_zh = 0x7f080193;

        public static final int mbridge_reward_two_title_zh_trad = 0x7f080194;

        public static final int mbridge_reward_user = 0x7f080195;

        public static final int mbridge_reward_vast_end_close = 0x7f080196;

        public static final int mbridge_reward_vast_end_ok = 0x7f080197;

        public static final int mbridge_reward_video_icon = 0x7f080198;

        public static final int mbridge_reward_video_progress_bg = 0x7f080199;

        public static final int mbridge_reward_video_progressbar_bg = 0x7f08019a;

        public static final int mbridge_reward_video_time_count_num_bg = 0x7f08019b;

        public static final int mbridge_shape_btn = 0x7f08019c;

        public static final int mbridge_shape_corners_bg = 0x7f08019d;

        public static final int mbridge_shape_line = 0x7f08019e;

        public static final int mbridge_shape_splash_circle_14 = 0x7f08019f;

        public static final int mbridge_shape_splash_corners_14 = 0x7f0801a0;

        public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0801a1;

        public static final int mbridge_slide_hand = 0x7f0801a2;

        public static final int mbridge_slide_rightarrow = 0x7f0801a3;

        public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0801a4;

        public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0801a5;

        public static final int mbridge_splash_btn_arrow_right = 0x7f0801a6;

        public static final int mbridge_splash_btn_circle = 0x7f0801a7;

        public static final int mbridge_splash_btn_finger = 0x7f0801a8;

        public static final int mbridge_splash_btn_go = 0x7f0801a9;

        public static final int mbridge_splash_btn_light = 0x7f0801aa;

        public static final int mbridge_splash_button_bg_gray = 0x7f0801ab;

        public static final int mbridge_splash_button_bg_gray_55 = 0x7f0801ac;

        public static final int mbridge_splash_button_bg_green = 0x7f0801ad;

        public static final int mbridge_splash_close_bg = 0x7f0801ae;

        public static final int mbridge_splash_m_circle = 0x7f0801af;

        public static final int mbridge_splash_notice = 0x7f0801b0;

        public static final int mbridge_splash_pop_ad = 0x7f0801b1;

        public static final int mbridge_splash_pop_ad_en = 0x7f0801b2;

        public static final int mbridge_splash_popview_close = 0x7f0801b3;

        public static final int mbridge_splash_popview_default = 0x7f0801b4;

        public static final int mbridge_video_common_full_star = 0x7f0801b5;

        public static final int mbridge_video_common_full_while_star = 0x7f0801b6;

        public static final int mbridge_video_common_half_star = 0x7f0801b7;
    }

    public static final class font {
    }

    public static final class id {

        public static final int mbridgeAttached = 0x7f0a0177;

        public static final int mbridgeClicked = 0x7f0a0178;

        public static final int mbridgeDetached = 0x7f0a0179;

        public static final int mbridge_alertview_close_button = 0x7f0a017a;

        public static final int mbridge_alertview_contentview = 0x7f0a017b;

        public static final int mbridge_alertview_continue_button = 0x7f0a017c;

        public static final int mbridge_alertview_titleview = 0x7f0a017d;

        public static final int mbridge_animation_click_view = 0x7f0a017e;

        public static final int mbridge_bottom_finger_bg = 0x7f0a017f;

        public static final int mbridge_bottom_icon_iv = 0x7f0a0180;

        public static final int mbridge_bottom_item_rl = 0x7f0a0181;

        public static final int mbridge_bottom_iv = 0x7f0a0182;

        public static final int mbridge_bottom_play_bg = 0x7f0a0183;

        public static final int mbridge_bottom_ration = 0x7f0a0184;

        public static final int mbridge_bottom_title_tv = 0x7f0a0185;

        public static final int mbridge_bt_container = 0x7f0a0186;

        public static final int mbridge_bt_container_root = 0x7f0a0187;

        public static final int mbridge_center_view = 0x7f0a0188;

        public static final int mbridge_choice_frl = 0x7f0a0189;

        public static final int mbridge_choice_one_countdown_tv = 0x7f0a018a;

        public static final int mbridge_cta_layout = 0x7f0a018b;

        public static final int mbridge_ec_layout_center = 0x7f0a018c;

        public static final int mbridge_ec_layout_top = 0x7f0a018d;

        public static final int mbridge_full_animation_content = 0x7f0a018e;

        public static final int mbridge_full_animation_player = 0x7f0a018f;

        public static final int mbridge_full_iv_close = 0x7f0a0190;

        public static final int mbridge_full_pb_loading = 0x7f0a0191;

        public static final int mbridge_full_player_parent = 0x7f0a0192;

        public static final int mbridge_full_rl_close = 0x7f0a0193;

        public static final int mbridge_full_rl_playcontainer = 0x7f0a0194;

        public static final int mbridge_full_tv_display_content = 0x7f0a0195;

        public static final int mbridge_full_tv_display_description = 0x7f0a0196;

        public static final int mbridge_full_tv_display_icon = 0x7f0a0197;

        public static final int mbridge_full_tv_display_title = 0x7f0a0198;

        public static final int mbridge_full_tv_feeds_star = 0x7f0a0199;

        public static final int mbridge_full_tv_install = 0x7f0a019a;

        public static final int mbridge_interstitial_iv_close = 0x7f0a019b;

        public static final int mbridge_interstitial_pb = 0x7f0a019c;

        public static final int mbridge_interstitial_wv = 0x7f0a019d;

        public static final int mbridge_iv_adbanner = 0x7f0a019e;

        public static final int mbridge_iv_adbanner_bg = 0x7f0a019f;

        public static final int mbridge_iv_appicon = 0x7f0a01a0;

        public static final int mbridge_iv_close = 0x7f0a01a1;

        public static final int mbridge_iv_flag = 0x7f0a01a2;

        public static final int mbridge_iv_icon = 0x7f0a01a3;

        public static final int mbridge_iv_iconbg = 0x7f0a01a4;

        public static final int mbridge_iv_link = 0x7f0a01a5;

        public static final int mbridge_iv_logo = 0x7f0a01a6;

        public static final int mbridge_iv_pause = 0x7f0a01a7;

        public static final int mbridge_iv_play = 0x7f0a01a8;

        public static final int mbridge_iv_playend_pic = 0x7f0a01a9;

        public static final int mbridge_iv_sound = 0x7f0a01aa;

        public static final int mbridge_iv_sound_animation = 0x7f0a01ab;

        public static final int mbridge_iv_vastclose = 0x7f0a01ac;

        public static final int mbridge_iv_vastok = 0x7f0a01ad;

        public static final int mbridge_layout_bottomLayout = 0x7f0a01ae;

        public static final int mbridge_ll_loading = 0x7f0a01af;

        public static final int mbridge_ll_playerview_container = 0x7f0a01b0;

        public static final int mbridge_lv_desc_tv = 0x7f0a01b1;

        public static final int mbridge_lv_icon_iv = 0x7f0a01b2;

        public static final int mbridge_lv_item_rl = 0x7f0a01b3;

        public static final int mbridge_lv_iv = 0x7f0a01b4;

        public static final int mbridge_lv_iv_bg = 0x7f0a01b5;

        public static final int mbridge_lv_iv_burl = 0x7f0a01b6;

        public static final int mbridge_lv_iv_cover = 0x7f0a01b7;

        public static final int mbridge_lv_sv_starlevel = 0x7f0a01b8;

        public static final int mbridge_lv_title_tv = 0x7f0a01b9;

        public static final int mbridge_lv_tv_install = 0x7f0a01ba;

        public static final int mbridge_more_offer_ll_item = 0x7f0a01bb;

        public static final int mbridge_moreoffer_hls = 0x7f0a01bc;

        public static final int mbridge_my_big_img = 0x7f0a01bd;

        public static final int mbridge_native_ec_controller = 0x7f0a01be;

        public static final int mbridge_native_ec_layer_layout = 0x7f0a01bf;

        public static final int mbridge_native_ec_layout = 0x7f0a01c0;

        public static final int mbridge_native_ec_rl = 0x7f0a01c1;

        public static final int mbridge_native_endcard_feed_btn = 0x7f0a01c2;

        public static final int mbridge_native_order_camp_controller = 0x7f0a01c3;

        public static final int mbridge_native_order_camp_feed_btn = 0x7f0a01c4;

        public static final int mbridge_native_pb = 0x7f0a01c5;

        public static final int mbridge_native_rl_root = 0x7f0a01c6;

        public static final int mbridge_nativex_webview_layout = 0x7f0a01c7;

        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a01c8;

        public static final int mbridge_order_view_h_lv = 0x7f0a01c9;

        public static final int mbridge_order_view_iv_close = 0x7f0a01ca;

        public static final int mbridge_order_view_lv = 0x7f0a01cb;

        public static final int mbridge_order_viewed_tv = 0x7f0a01cc;

        public static final int mbridge_playercommon_ll_loading = 0x7f0a01cd;

        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a01ce;

        public static final int mbridge_playercommon_rl_root = 0x7f0a01cf;

        public static final int mbridge_progress = 0x7f0a01d0;

        public static final int mbridge_progressBar = 0x7f0a01d1;

        public static final int mbridge_progressBar1 = 0x7f0a01d2;

        public static final int mbridge_reward_bottom_layout = 0x7f0a01d3;

        public static final int mbridge_reward_bottom_widget = 0x7f0a01d4;

        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a01d5;

        public static final int mbridge_reward_click_tv = 0x7f0a01d6;

        public static final int mbridge_reward_cta_layout = 0x7f0a01d7;

        public static final int mbridge_reward_desc_tv = 0x7f0a01d8;

        public static final int mbridge_reward_end_card_item_iv = 0x7f0a01d9;

        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a01da;

        public static final int mbridge_reward_end_card_like_tv = 0x7f0a01db;

        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a01dc;

        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a01dd;

        public static final int mbridge_reward_header_layout = 0x7f0a01de;

        public static final int mbridge_reward_icon_riv = 0x7f0a01df;

        public static final int mbridge_reward_logo_iv = 0x7f0a01e0;

        public static final int mbridge_reward_popview = 0x7f0a01e1;

        public static final int mbridge_reward_root_container = 0x7f0a01e2;

        public static final int mbridge_reward_scale_webview_layout = 0x7f0a01e3;

        public static final int mbridge_reward_segment_progressbar = 0x7f0a01e4;

        public static final int mbridge_reward_stars_mllv = 0x7f0a01e5;

        public static final int mbridge_reward_title_tv = 0x7f0a01e6;

        public static final int mbridge_rl_content = 0x7f0a01e7;

        public static final int mbridge_rl_mediaview_root = 0x7f0a01e8;

        public static final int mbridge_rl_playing_close = 0x7f0a01e9;

        public static final int mbridge_sound_switch = 0x7f0a01ea;

        public static final int mbridge_splash_feedback = 0x7f0a01eb;

        public static final int mbridge_splash_iv_foregroundimage = 0x7f0a01ec;

        public static final int mbridge_splash_iv_icon = 0x7f0a01ed;

        public static final int mbridge_splash_iv_image = 0x7f0a01ee;

        public static final int mbridge_splash_iv_image_bg = 0x7f0a01ef;

        public static final int mbridge_splash_iv_link = 0x7f0a01f0;

        public static final int mbridge_splash_landscape_foreground = 0x7f0a01f1;

        public static final int mbridge_splash_layout_appinfo = 0x7f0a01f2;

        public static final int mbridge_splash_layout_foreground = 0x7f0a01f3;

        public static final int mbridge_splash_topcontroller = 0x7f0a01f4;

        public static final int mbridge_splash_tv_adcircle = 0x7f0a01f5;

        public static final int mbridge_splash_tv_adrect = 0x7f0a01f6;

        public static final int mbridge_splash_tv_app_desc = 0x7f0a01f7;

        public static final int mbridge_splash_tv_appinfo = 0x7f0a01f8;

        public static final int mbridge_splash_tv_click = 0x7f0a01f9;

        public static final int mbridge_splash_tv_permission = 0x7f0a01fa;

        public static final int mbridge_splash_tv_privacy = 0x7f0a01fb;

        public static final int mbridge_splash_tv_skip = 0x7f0a01fc;

        public static final int mbridge_splash_tv_title = 0x7f0a01fd;

        public static final int mbridge_sv_starlevel = 0x7f0a01fe;

        public static final int mbridge_tag_icon = 0x7f0a01ff;

        public static final int mbridge_tag_title = 0x7f0a0200;

        public static final int mbridge_temp_container = 0x7f0a0201;

        public static final int mbridge_textView = 0x7f0a0202;

        public static final int mbridge_text_layout = 0x7f0a0203;

        public static final int mbridge_textureview = 0x7f0a0204;

        public static final int mbridge_title_layout = 0x7f0a0205;

        public static final int mbridge_top_control = 0x7f0a0206;

        public static final int mbridge_top_finger_bg = 0x7f0a0207;

        public static final int mbridge_top_icon_iv = 0x7f0a0208;

        public static final int mbridge_top_item_rl = 0x7f0a0209;

        public static final int mbridge_top_iv = 0x7f0a020a;

        public static final int mbridge_top_play_bg = 0x7f0a020b;

        public static final int mbridge_top_ration = 0x7f0a020c;

        public static final int mbridge_top_title_tv = 0x7f0a020d;

        public static final int mbridge_tv_appdesc = 0x7f0a020e;

        public static final int mbridge_tv_apptitle = 0x7f0a020f;

        public static final int mbridge_tv_count = 0x7f0a0210;

        public static final int mbridge_tv_cta = 0x7f0a0211;

        public static final int mbridge_tv_desc = 0x7f0a0212;

        public static final int mbridge_tv_flag = 0x7f0a0213;

        public static final int mbridge_tv_install = 0x7f0a0214;

        public static final int mbridge_tv_number = 0x7f0a0215;

        public static final int mbridge_tv_number_layout = 0x7f0a0216;

        public static final int mbridge_tv_reward_status = 0x7f0a0217;

        public static final int mbridge_tv_title = 0x7f0a0218;

        public static final int mbridge_tv_vasttag = 0x7f0a0219;

        public static final int mbridge_tv_vasttitle = 0x7f0a021a;

        public static final int mbridge_vec_btn = 0x7f0a021b;

        public static final int mbridge_vec_iv_close = 0x7f0a021c;

        public static final int mbridge_vec_iv_icon = 0x7f0a021d;

        public static final int mbridge_vec_tv_desc = 0x7f0a021e;

        public static final int mbridge_vec_tv_title = 0x7f0a021f;

        public static final int mbridge_vfpv = 0x7f0a0220;

        public static final int mbridge_vfpv_fl = 0x7f0a0221;

        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0222;

        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0223;

        public static final int mbridge_video_common_alertview_contentview = 0x7f0a0224;

        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0225;

        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0226;

        public static final int mbridge_video_common_alertview_titleview = 0x7f0a0227;

        public static final int mbridge_video_progress_bar = 0x7f0a0228;

        public static final int mbridge_video_templete_container = 0x7f0a0229;

        public static final int mbridge_video_templete_progressbar = 0x7f0a022a;

        public static final int mbridge_video_templete_videoview = 0x7f0a022b;

        public static final int mbridge_video_templete_webview_parent = 0x7f0a022c;

        public static final int mbridge_videoview_bg = 0x7f0a022d;

        public static final int mbridge_view_cover = 0x7f0a022e;

        public static final int mbridge_viewgroup_ctaroot = 0x7f0a022f;

        public static final int mbridge_windwv_close = 0x7f0a0230;

        public static final int mbridge_windwv_content_rl = 0x7f0a0231;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {

        public static final int mbridge_activity = 0x7f0d004d;

        public static final int mbridge_alertview_layout = 0x7f0d004e;

        public static final int mbridge_bt_container = 0x7f0d004f;

        public static final int mbridge_cm_alertview = 0x7f0d0050;

        public static final int mbridge_cm_feedback_notice_layout = 0x7f0d0051;

        public static final int mbridge_cm_feedbackview = 0x7f0d0052;

        public static final int mbridge_cm_loading_layout = 0x7f0d0053;

        public static final int mbridge_interstitial_activity = 0x7f0d0054;

        public static final int mbridge_more_offer_activity = 0x7f0d0055;

        public static final int mbridge_nativex_fullbasescreen = 0x7f0d0056;

        public static final int mbridge_nativex_fullscreen_top = 0x7f0d0057;

        public static final int mbridge_nativex_mbmediaview = 0x7f0d0058;

        public static final int mbridge_nativex_playerview = 0x7f0d0059;

        public static final int mbridge_order_layout_item = 0x7f0d005a;

        public static final int mbridge_order_layout_list_landscape = 0x7f0d005b;

        public static final int mbridge_order_layout_list_portrait = 0x7f0d005c;

        public static final int mbridge_playercommon_player_view = 0x7f0d005d;

        public static final int mbridge_reward_activity_video_templete = 0x7f0d005e;

        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d005f;

        public static final int mbridge_reward_clickable_cta = 0x7f0d0060;

        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0061;

        public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d0062;

        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0063;

        public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d0064;

        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d0065;

        public static final int mbridge_reward_endcard_h5 = 0x7f0d0066;

        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d0067;

        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d0068;

        public static final int mbridge_reward_endcard_native_hor = 0x7f0d0069;

        public static final int mbridge_reward_endcard_native_land = 0x7f0d006a;

        public static final int mbridge_reward_endcard_vast = 0x7f0d006b;

        public static final int mbridge_reward_layer_floor = 0x7f0d006c;

        public static final int mbridge_reward_layer_floor_302 = 0x7f0d006d;

        public static final int mbridge_reward_layer_floor_5002010 = 0x7f0d006e;

        public static final int mbridge_reward_layer_floor_802 = 0x7f0d006f;

        public static final int mbridge_reward_layer_floor_902 = 0x7f0d0070;

        public static final int mbridge_reward_layer_floor_904 = 0x7f0d0071;

        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0072;

        public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0d0073;

        public static final int mbridge_reward_more_offer_view = 0x7f0d0074;

        public static final int mbridge_reward_videoend_cover = 0x7f0d0075;

        public static final int mbridge_reward_videoview_item = 0x7f0d0076;

        public static final int mbridge_reward_view_tag_item = 0x7f0d0077;

        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d0078;

        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d0079;

        public static final int mbridge_splash_landscape = 0x7f0d007a;

        public static final int mbridge_splash_portrait = 0x7f0d007b;
    }

    public static final class menu {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {

        public static final int mbridge_cm_feedback_btn_text = 0x7f1100c3;

        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1100c4;

        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1100c5;

        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f1100c6;

        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f1100c7;

        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f1100c8;

        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1100c9;

        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f1100ca;

        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1100cb;

        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1100cc;

        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1100cd;

        public static final int mbridge_cm_feedback_dialog_title = 0x7f1100ce;

        public static final int mbridge_reward_appdesc = 0x7f1100cf;

        public static final int mbridge_reward_apptitle = 0x7f1100d0;

        public static final int mbridge_reward_clickable_cta_btntext = 0x7f1100d1;

        public static final int mbridge_reward_endcard_ad = 0x7f1100d2;

        public static final int mbridge_reward_endcard_vast_notice = 0x7f1100d3;

        public static final int mbridge_reward_heat_count_unit = 0x7f1100d4;

        public static final int mbridge_reward_install = 0x7f1100d5;

        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1100d6;

        public static final int mbridge_reward_video_view_reward_time_left = 0x7f1100d7;

        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f1100d8;

        public static final int mbridge_reward_viewed_text_str = 0x7f1100d9;

        public static final int mbridge_splash_count_time_can_skip = 0x7f1100da;

        public static final int mbridge_splash_count_time_can_skip_not = 0x7f1100db;

        public static final int mbridge_splash_count_time_can_skip_s = 0x7f1100dc;
    }

    public static final class style {

        public static final int mbridge_common_activity_style = 0x7f1201c7;

        public static final int mbridge_reward_theme = 0x7f1201c8;

        public static final int mbridge_transparent_common_activity_style = 0x7f1201c9;

        public static final int mbridge_transparent_theme = 0x7f1201ca;
    }

    public static final class styleable {
    }

    public static final class xml {
    }
}
