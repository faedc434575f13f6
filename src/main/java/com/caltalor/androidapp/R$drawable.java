package com.caltalor.androidapp;

/**
 * Holds the drawable resource IDs as int constants, one per drawable, for passing to calls such as
 * Resources.getDrawable or ImageView.setImageResource. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it. If an ID changes, every class that uses it
 * must be recompiled, or it keeps loading whatever resource now owns the old number.
 */
public final class R$drawable {
    /**
     * IDs follow the platform layout 0xPPTTEEEE: package byte 0x7f for this app, type byte 0x08
     * for the drawables listed here, then a 16-bit entry index. For example, 0x7f080007 is entry 7
     * of type 0x08. The index must match the entry's place in the packaged resource table. An
     * index past the table's end makes the lookup throw Resources.NotFoundException, and one that
     * lands on another entry returns the wrong image.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    public static final int abc_vector_test = 0x7f08005a;
    /**
     * Names are sorted and each index is one higher than the last, so the abc_ block ends at 0x5a
     * and this entry takes 0x5b (91). Adding or removing a drawable shifts every later index, so a
     * value here stays correct only while it matches the resource table it was paired with.
     */
    public static final int adapter_loading_error = 0x7f08005b;
    public static final int adapter_loading_no_data = 0x7f08005c;
    public static final int add_n = 0x7f08005d;
    public static final int add_w = 0x7f08005e;
    public static final int api_other_n = 0x7f08005f;
    public static final int api_other_w = 0x7f080060;
    public static final int api_synchronization = 0x7f080061;
    public static final int arrow_left_n = 0x7f080062;
    public static final int arrow_left_w = 0x7f080063;
    public static final int asstes_list_bg_n = 0x7f080064;
    public static final int asstes_list_bg_w = 0x7f080065;
    public static final int avd_hide_password = 0x7f080066;
    public static final int avd_show_password = 0x7f080067;
    public static final int base_rb_select_n = 0x7f080068;
    public static final int base_rb_select_w = 0x7f080069;
    public static final int bg_actionsheet_cancel = 0x7f08006a;
    public static final int bg_actionsheet_header = 0x7f08006b;
    public static final int bg_alertbutton_bottom = 0x7f08006c;
    public static final int bg_alertbutton_left = 0x7f08006d;
    public static final int bg_alertbutton_none = 0x7f08006e;
    public static final int bg_alertbutton_right = 0x7f08006f;
    public static final int bg_alertview_alert = 0x7f080070;
    public static final int bg_site_item_shape_black = 0x7f080071;
    public static final int bianji_dark = 0x7f080072;
    public static final int bianji_light = 0x7f080073;
    public static final int biyanjing = 0x7f080074;
    public static final int biyanjing_n = 0x7f080075;
    /**
     * Many names come in _n and _w pairs with adjacent IDs, here 0x76 and 0x77. The pairing exists
     * only in the names; no field or method in this class ties the two together.
     */
    public static final int bottom_tab1_n = 0x7f080076;
    public static final int bottom_tab1_w = 0x7f080077;
    public static final int bottom_tab2_n = 0x7f080078;
    public static final int bottom_tab2_w = 0x7f080079;
    public static final int bottom_tab3_n = 0x7f08007a;
    public static final int bottom_tab3_w = 0x7f08007b;
    public static final int bottom_tab4_n = 0x7f08007c;
    public static final int bottom_tab4_w = 0x7f08007d;
    public static final int brvah_sample_footer_loading = 0x7f08007e;
    public static final int brvah_sample_footer_loading_progress = 0x7f08007f;
    public static final int calendar_bg_n = 0x7f080080;
    public static final int calendar_bg_w = 0x7f080081;
    public static final int calendar_greed_bg_n = 0x7f080082;
    public static final int calendar_greed_bg_w = 0x7f080083;
    public static final int calendar_red_bg_n = 0x7f080084;
    public static final int calendar_red_bg_w = 0x7f080085;
    public static final int calendar_select_n = 0x7f080086;
    public static final int calendar_select_w = 0x7f080087;
    public static final int design_bottom_navigation_item_background = 0x7f080088;
    public static final int design_fab_background = 0x7f080089;
    public static final int design_ic_visibility = 0x7f08008a;
    public static final int design_ic_visibility_off = 0x7f08008b;
    public static final int design_password_eye = 0x7f08008c;
    public static final int design_snackbar_background = 0x7f08008d;
    public static final int dialog_loading = 0x7f08008e;
    public static final int dialog_loading_img = 0x7f08008f;
    public static final int edit_delete = 0x7f080090;
    public static final int ex_connect_bg_n = 0x7f080091;
    public static final int ex_connect_bg_w = 0x7f080092;
    public static final int ga_bg = 0x7f080093;
    public static final int go_back_icon = 0x7f080094;
    public static final int gray_dot = 0x7f080095;
    public static final int ic_launcher_background = 0x7f080096;
    public static final int ic_launcher_foreground = 0x7f080097;
    public static final int ic_mtrl_chip_checked_black = 0x7f080098;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080099;
    public static final int ic_mtrl_chip_close_circle = 0x7f08009a;
    public static final int icon_google = 0x7f08009b;
    public static final int icon_nav_arrow = 0x7f08009c;
    public static final int identity = 0x7f08009d;
    public static final int img_bg_n = 0x7f08009e;
    public static final int img_bg_w = 0x7f08009f;
    public static final int language_pop_bg_close = 0x7f0800a0;
    public static final int language_pop_bg_n = 0x7f0800a1;
    public static final int language_pop_bg_w = 0x7f0800a2;
    public static final int list_arrow = 0x7f0800a3;
    public static final int list_item_selector = 0x7f0800a4;
    public static final int loading_1 = 0x7f0800a5;
    public static final int login_et_bg_n = 0x7f0800a6;
    public static final int login_et_bg_w = 0x7f0800a7;
    public static final int logout_pop_bg_w = 0x7f0800a8;
    public static final int main_tab_text_selector = 0x7f0800a9;
    public static final int mtrl_snackbar_background = 0x7f0800aa;
    public static final int mtrl_tabs_default_indicator = 0x7f0800ab;
    public static final int nav_ico_back = 0x7f0800ac;
    public static final int navigation_empty_icon = 0x7f0800ad;
    public static final int next = 0x7f0800ae;
    public static final int notification_action_background = 0x7f0800af;
    public static final int notification_bg = 0x7f0800b0;
    public static final int notification_bg_low = 0x7f0800b1;
    public static final int notification_bg_low_normal = 0x7f0800b2;
    public static final int notification_bg_low_pressed = 0x7f0800b3;
    public static final int notification_bg_normal = 0x7f0800b4;
    public static final int notification_bg_normal_pressed = 0x7f0800b5;
    public static final int notification_icon_background = 0x7f0800b6;
    public static final int notification_template_icon_bg = 0x7f0800b7;
    public static final int notification_template_icon_low_bg = 0x7f0800b8;
    public static final int notification_tile_bg = 0x7f0800b9;
    public static final int notify_panel_notification_icon_bg = 0x7f0800ba;
    public static final int null_bg = 0x7f0800bb;
    public static final int office_waitingbar_indicator = 0x7f0800bc;
    public static final int office_waitingbar_indicator_sel = 0x7f0800bd;
    public static final int over_n = 0x7f0800be;
    public static final int over_w = 0x7f0800bf;
    public static final int progress_drawable_long = 0x7f0800c0;
    public static final int progress_drawable_n = 0x7f0800c1;
    public static final int progress_drawable_short = 0x7f0800c2;
    public static final int progress_drawable_w = 0x7f0800c3;
    public static final int progressbar_bg_n = 0x7f0800c4;
    public static final int progressbar_bg_w = 0x7f0800c5;
    public static final int progressbar_greed_n = 0x7f0800c6;
    public static final int progressbar_greed_w = 0x7f0800c7;
    public static final int progressbar_red_n = 0x7f0800c8;
    public static final int progressbar_red_w = 0x7f0800c9;
    public static final int recharge_greed_bg = 0x7f0800ca;
    public static final int recharge_red_bg = 0x7f0800cb;
    public static final int return_icon = 0x7f0800cc;
    public static final int return_icon_n = 0x7f0800cd;
    public static final int see_triangle = 0x7f0800ce;
    public static final int select_coin_bg_n = 0x7f0800cf;
    public static final int select_coin_bg_w = 0x7f0800d0;
    public static final int selected_background = 0x7f0800d1;
    public static final int selector_pickerview_btn = 0x7f0800d2;
    public static final int shap_see_tips_bg = 0x7f0800d3;
    public static final int shap_user_msg_btn_w = 0x7f0800d4;
    public static final int shape_add_more_n = 0x7f0800d5;
    public static final int shape_add_more_w = 0x7f0800d6;
    public static final int shape_api_item_n = 0x7f0800d7;
    public static final int shape_api_item_w = 0x7f0800d8;
    public static final int shape_btn_alert = 0x7f0800d9;
    public static final int shape_btn_alert_n = 0x7f0800da;
    public static final int shape_change_market = 0x7f0800db;
    public static final int shape_change_market_three = 0x7f0800dc;
    public static final int shape_change_market_two = 0x7f0800dd;
    public static final int shape_coin_bg_item_n = 0x7f0800de;
    public static final int shape_coin_bg_item_w = 0x7f0800df;
    public static final int shape_et_token = 0x7f0800e0;
    public static final int shape_et_token_n = 0x7f0800e1;
    public static final int shape_et_user = 0x7f0800e2;
    public static final int shape_fr_item_bg = 0x7f0800e3;
    public static final int shape_fr_rv_bg = 0x7f0800e4;
    public static final int shape_fr_rv_bg_n = 0x7f0800e5;
    public static final int shape_fr_rv_bg_n_select = 0x7f0800e6;
    public static final int shape_fr_rv_bg_select = 0x7f0800e7;
    public static final int shape_history_time = 0x7f0800e8;
    public static final int shape_history_time_w = 0x7f0800e9;
    public static final int shape_item = 0x7f0800ea;
    public static final int shape_login_item = 0x7f0800eb;
    public static final int shape_logout_item = 0x7f0800ec;
    public static final int shape_logout_item_n = 0x7f0800ed;
    public static final int shape_market = 0x7f0800ee;
    public static final int shape_max = 0x7f0800ef;
    public static final int shape_min = 0x7f0800f0;
    public static final int shape_null = 0x7f0800f1;
    public static final int shape_pop_bg_n = 0x7f0800f2;
    public static final int shape_pop_bg_w = 0x7f0800f3;
    public static final int shape_select_fr = 0x7f0800f4;
    public static final int shape_setting_item_n = 0x7f0800f5;
    public static final int shape_setting_item_w = 0x7f0800f6;
    public static final int shape_spot_57 = 0x7f0800f7;
    public static final int shape_spot_char_five = 0x7f0800f8;
    public static final int shape_spot_char_four = 0x7f0800f9;
    public static final int shape_spot_char_one = 0x7f0800fa;
    public static final int shape_spot_char_other = 0x7f0800fb;
    public static final int shape_spot_char_three = 0x7f0800fc;
    public static final int shape_spot_char_two = 0x7f0800fd;
    public static final int shape_un_market = 0x7f0800fe;
    public static final int tablayout_background = 0x7f0800ff;
    public static final int time_selector_bg_n = 0x7f080100;
    public static final int time_selector_bg_w = 0x7f080101;
    public static final int titleview_button_selector = 0x7f080102;
    public static final int today_background = 0x7f080103;
    public static final int tooltip_frame_dark = 0x7f080104;
    public static final int tooltip_frame_light = 0x7f080105;
    public static final int tradel_title_bg_n = 0x7f080106;
    public static final int tradel_title_bg_w = 0x7f080107;
    public static final int user_bg_n = 0x7f080108;
    public static final int user_bg_w = 0x7f080109;
    public static final int user_n = 0x7f08010a;
    public static final int user_w = 0x7f08010b;
    public static final int xloading_btn_selector = 0x7f08010c;
    public static final int xloading_empty = 0x7f08010d;
    public static final int xloading_error = 0x7f08010e;
    public static final int xloading_no_network = 0x7f08010f;
    public static final int xtoast_error = 0x7f080110;
    public static final int xtoast_frame = 0x7f080111;
    public static final int xtoast_info = 0x7f080112;
    public static final int xtoast_success = 0x7f080113;
    public static final int xtoast_warning = 0x7f080114;
    public static final int yanjing = 0x7f080115;
    /**
     * This is the last entry, index 0x0116 = 278. The entries run from 0x0007 to 0x0116 with no
     * gaps, 272 IDs in all; indexes 0 through 6 of this type have no field here.
     */
    public static final int yanjing_n = 0x7f080116;

    /**
     * Private so the class cannot be instantiated; it is used only through its static constants.
     */
    private R$drawable() {
    }
}
