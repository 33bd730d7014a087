/*
 * Holds the integer identifiers of the app's drawable resources as `static final int` fields, one
 * per drawable name, with no behaviour besides a private constructor. Every value shown has 0x7f
 * in its top byte and 0x08 in the next, matching Android's package/type/entry resource ID layout,
 * so only the low 16 bits differ from field to field. Most fields are compile-time constants fixed
 * in their declarations. Sixteen are blank finals that the static initializer at the bottom
 * assigns when the class is initialized. No field can change after initialization, so the class
 * carries no mutable shared state.
 */
package com.ralsadex.gamezone;

/**
 * Declared `final` with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves purely as a namespace of numbers. Each field is read statically, for
 * example `R$drawable.abc_ab_share_pack_mtrl_alpha`. No two fields share a value, so any value
 * maps back to exactly one name here.
 */
public final class R$drawable {
    /**
     * First entry in the table. 0x7f08002e splits into package byte 0x7f, type byte 0x08 and entry
     * 0x002e (46). As a signed int it is 127*16777216 + 8*65536 + 46 = 2131230766. Because 0x7f is
     * below 0x80, the sign bit is clear and every value in this class is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002e;

    /**
     * Entries in this run climb by one per field as the names go down: 0x002e, 0x002f, 0x0030 and
     * so on. A field inserted here with an existing number would collide with its neighbour, since
     * the table relies on each entry being unique.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002f;

    public static final int abc_btn_borderless_material = 0x7f080030;

    public static final int abc_btn_check_material = 0x7f080031;

    public static final int abc_btn_check_material_anim = 0x7f080032;

    /**
     * The suffixes _000 and _015 are plain parts of the name, not numeric offsets: this field is
     * entry 0x0033 and the _015 field below is 0x0034, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080033;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080034;

    public static final int abc_btn_colored_material = 0x7f080035;

    public static final int abc_btn_default_mtrl_shape = 0x7f080036;

    public static final int abc_btn_radio_material = 0x7f080037;

    public static final int abc_btn_radio_material_anim = 0x7f080038;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080039;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003a;

    /**
     * Like the pair above, the digits in this name do not feed into the value. _00001 is entry
     * 0x003b and _00012 is 0x003c.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003b;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003c;

    public static final int abc_cab_background_internal_bg = 0x7f08003d;

    public static final int abc_cab_background_top_material = 0x7f08003e;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003f;

    public static final int abc_control_background_material = 0x7f080040;

    public static final int abc_dialog_material_background = 0x7f080041;

    public static final int abc_edit_text_material = 0x7f080042;

    public static final int abc_ic_ab_back_material = 0x7f080043;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080044;

    public static final int abc_ic_clear_material = 0x7f080045;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080046;

    public static final int abc_ic_go_search_api_material = 0x7f080047;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080048;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080049;

    public static final int abc_ic_menu_overflow_material = 0x7f08004a;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004b;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004c;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004d;

    public static final int abc_ic_search_api_material = 0x7f08004e;

    public static final int abc_ic_voice_search_api_material = 0x7f08004f;

    public static final int abc_item_background_holo_dark = 0x7f080050;

    public static final int abc_item_background_holo_light = 0x7f080051;

    /**
     * Entries 0x0052 through 0x005d run without a gap across the list divider and list selector
     * names, so each name in this block sits exactly one entry above the one before it.
     */
    public static final int abc_list_divider_material = 0x7f080052;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080053;

    public static final int abc_list_focused_holo = 0x7f080054;

    public static final int abc_list_longpressed_holo = 0x7f080055;

    public static final int abc_list_pressed_holo_dark = 0x7f080056;

    public static final int abc_list_pressed_holo_light = 0x7f080057;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080058;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080059;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005a;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08005b;

    public static final int abc_list_selector_holo_dark = 0x7f08005c;

    public static final int abc_list_selector_holo_light = 0x7f08005d;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005e;

    public static final int abc_popup_background_mtrl_mult = 0x7f08005f;

    public static final int abc_ratingbar_indicator_material = 0x7f080060;

    public static final int abc_ratingbar_material = 0x7f080061;

    public static final int abc_ratingbar_small_material = 0x7f080062;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080063;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080064;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080065;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080066;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080067;

    public static final int abc_seekbar_thumb_material = 0x7f080068;

    public static final int abc_seekbar_tick_mark_material = 0x7f080069;

    public static final int abc_seekbar_track_material = 0x7f08006a;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08006b;

    public static final int abc_spinner_textfield_background_material = 0x7f08006c;

    public static final int abc_star_black_48dp = 0x7f08006d;

    public static final int abc_star_half_black_48dp = 0x7f08006e;

    public static final int abc_switch_thumb_material = 0x7f08006f;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080070;

    public static final int abc_tab_indicator_material = 0x7f080071;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080072;

    public static final int abc_text_cursor_material = 0x7f080073;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080074;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080075;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080076;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080077;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080078;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080079;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007a;

    public static final int abc_textfield_search_material = 0x7f08007b;

    /**
     * Last of the contiguous block that starts at 0x002e. From 0x002e to 0x007c inclusive that
     * block covers 0x7c - 0x2e + 1 = 79 entries with no number skipped.
     */
    public static final int abc_vector_test = 0x7f08007c;

    /**
     * Entry 0x007d continues directly after 0x007c, so the sequence carries on unbroken across the
     * change of name prefix.
     */
    public static final int ad_loading = 0x7f08007d;

    public static final int ad_logo = 0x7f08007e;

    /**
     * The numbering skips here: the field above is entry 0x007e and this one is 0x0080, so no
     * field in this class holds 0x7f08007f. Code that walks IDs by adding one cannot assume every
     * number in the range has a name.
     */
    public static final int ad_view_bg = 0x7f080080;

    /**
     * Entries 0x0081 to 0x0083 belong to the three close-button fields. Their names differ only in
     * their final words, so the one-step ID difference between them is the only numeric
     * distinction.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f080081;

    public static final int admob_close_button_white_circle_black_cross = 0x7f080082;

    public static final int admob_close_button_white_cross = 0x7f080083;

    /**
     * Begins a long run of consecutive entries, 0x0084 up to 0x0153, under one shared name prefix.
     * Sorting by name and sorting by value give the same order within it.
     */
    public static final int anythink_banner_close = 0x7f080084;

    public static final int anythink_bottom_media_control = 0x7f080085;

    public static final int anythink_browser_close_icon = 0x7f080086;

    public static final int anythink_browser_left_icon = 0x7f080087;

    public static final int anythink_browser_refresh_icon = 0x7f080088;

    public static final int anythink_browser_right_icon = 0x7f080089;

    public static final int anythink_browser_unleft_icon = 0x7f08008a;

    public static final int anythink_browser_unright_icon = 0x7f08008b;

    /**
     * The backward, forward, exits and refresh groups use _disabled, _nor and _selected suffixes.
     * Each name is a separate entry, so 0x008c, 0x008d and 0x008e are three distinct IDs rather
     * than one ID with states.
     */
    public static final int anythink_cm_backward_disabled = 0x7f08008c;

    public static final int anythink_cm_backward_nor = 0x7f08008d;

    public static final int anythink_cm_backward_selected = 0x7f08008e;

    public static final int anythink_cm_circle_50black = 0x7f08008f;

    public static final int anythink_cm_end_animation = 0x7f080090;

    public static final int anythink_cm_exits_nor = 0x7f080091;

    public static final int anythink_cm_exits_selected = 0x7f080092;

    public static final int anythink_cm_feedback_btn_bg = 0x7f080093;

    public static final int anythink_cm_feedback_choice_btn_bg = 0x7f080094;

    public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f080095;

    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f080096;

    public static final int anythink_cm_feedback_dialog_view_bg = 0x7f080097;

    public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f080098;

    public static final int anythink_cm_forward_disabled = 0x7f080099;

    public static final int anythink_cm_forward_nor = 0x7f08009a;

    public static final int anythink_cm_forward_selected = 0x7f08009b;

    public static final int anythink_cm_head = 0x7f08009c;

    public static final int anythink_cm_highlight = 0x7f08009d;

    public static final int anythink_cm_progress = 0x7f08009e;

    public static final int anythink_cm_refresh_nor = 0x7f08009f;

    public static final int anythink_cm_refresh_selected = 0x7f0800a0;

    public static final int anythink_cm_tail = 0x7f0800a1;

    public static final int anythink_core_blue_corner_button_bg = 0x7f0800a2;

    public static final int anythink_core_icon_close = 0x7f0800a3;

    public static final int anythink_core_loading = 0x7f0800a4;

    public static final int anythink_core_warn_icon = 0x7f0800a5;

    /**
     * The alert-view names from here to 0x00ac come in sets of three: a base name plus _nor and
     * _pressed variants. Each variant holds its own entry number, one above the last.
     */
    public static final int anythink_expressad_alertview_bg = 0x7f0800a6;

    public static final int anythink_expressad_alertview_cancel_bg = 0x7f0800a7;

    public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f0800a8;

    public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f0800a9;

    public static final int anythink_expressad_alertview_confirm_bg = 0x7f0800aa;

    public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f0800ab;

    public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f0800ac;

    public static final int anythink_expressad_backward = 0x7f0800ad;

    public static final int anythink_expressad_exits = 0x7f0800ae;

    public static final int anythink_expressad_forward = 0x7f0800af;

    public static final int anythink_expressad_progress_drawable = 0x7f0800b0;

    public static final int anythink_expressad_refresh = 0x7f0800b1;

    public static final int anythink_finger_media_control = 0x7f0800b2;

    public static final int anythink_icon_click_circle = 0x7f0800b3;

    public static final int anythink_icon_click_hand = 0x7f0800b4;

    public static final int anythink_icon_play_bg = 0x7f0800b5;

    public static final int anythink_interstitial_loading_default = 0x7f0800b6;

    public static final int anythink_myoffer_ad_logo = 0x7f0800b7;

    public static final int anythink_myoffer_ad_logo_default = 0x7f0800b8;

    public static final int anythink_myoffer_arrow_up = 0x7f0800b9;

    public static final int anythink_myoffer_banner_close = 0x7f0800ba;

    public static final int anythink_myoffer_base_close_icon = 0x7f0800bb;

    public static final int anythink_myoffer_base_skip_icon = 0x7f0800bc;

    public static final int anythink_myoffer_bg_banner = 0x7f0800bd;

    public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f0800be;

    public static final int anythink_myoffer_bg_banner_native = 0x7f0800bf;

    public static final int anythink_myoffer_bg_bottom_banner = 0x7f0800c0;

    public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f0800c1;

    /**
     * Digits inside names such as _radius_24 or _action_36 are part of the identifier only. This
     * field is entry 0x00c2, one more than the field before it, regardless of the 24.
     */
    public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f0800c2;

    public static final int anythink_myoffer_bg_btn_player_action_36 = 0x7f0800c3;

    public static final int anythink_myoffer_bg_button_round_border_white = 0x7f0800c4;

    public static final int anythink_myoffer_bg_circle_white = 0x7f0800c5;

    public static final int anythink_myoffer_bg_feedback_button = 0x7f0800c6;

    public static final int anythink_myoffer_bg_feedback_dialog = 0x7f0800c7;

    public static final int anythink_myoffer_bg_feedback_submit = 0x7f0800c8;

    public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f0800c9;

    public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f0800ca;

    public static final int anythink_myoffer_bg_feedback_textview = 0x7f0800cb;

    public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f0800cc;

    public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f0800cd;

    public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f0800ce;

    public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f0800cf;

    public static final int anythink_myoffer_bg_single_pic_splash_shake = 0x7f0800d0;

    public static final int anythink_myoffer_bg_white_radius_14 = 0x7f0800d1;

    public static final int anythink_myoffer_close_icon = 0x7f0800d2;

    public static final int anythink_myoffer_dash_white_line = 0x7f0800d3;

    public static final int anythink_myoffer_feedback_dialog_close = 0x7f0800d4;

    public static final int anythink_myoffer_feedback_icon = 0x7f0800d5;

    /**
     * The fields from 0x00d6 to 0x00df share the next name segment. They stay contiguous, and the
     * one after the run, at 0x00e0, carries on without a gap.
     */
    public static final int anythink_myoffer_g2c_fullori_bg = 0x7f0800d6;

    public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f0800d7;

    public static final int anythink_myoffer_g2c_fullori_finger = 0x7f0800d8;

    public static final int anythink_myoffer_g2c_gesture_bg = 0x7f0800d9;

    public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f0800da;

    public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f0800db;

    public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f0800dc;

    public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f0800dd;

    public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f0800de;

    public static final int anythink_myoffer_g2c_slide_finger = 0x7f0800df;

    public static final int anythink_myoffer_guide_to_click_finger = 0x7f0800e0;

    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0800e1;

    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0800e2;

    public static final int anythink_myoffer_icon_red_packet = 0x7f0800e3;

    public static final int anythink_myoffer_invalid_button_shape = 0x7f0800e4;

    public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f0800e5;

    public static final int anythink_myoffer_left_white_arrow = 0x7f0800e6;

    public static final int anythink_myoffer_letter_bottom = 0x7f0800e7;

    public static final int anythink_myoffer_letter_tip = 0x7f0800e8;

    public static final int anythink_myoffer_letter_top = 0x7f0800e9;

    public static final int anythink_myoffer_loading = 0x7f0800ea;

    public static final int anythink_myoffer_native_bg_desc = 0x7f0800eb;

    public static final int anythink_myoffer_open_icon_gold = 0x7f0800ec;

    public static final int anythink_myoffer_panel_textview_2 = 0x7f0800ed;

    public static final int anythink_myoffer_panel_textview_banner = 0x7f0800ee;

    public static final int anythink_myoffer_player_fail = 0x7f0800ef;

    public static final int anythink_myoffer_player_replay = 0x7f0800f0;

    public static final int anythink_myoffer_player_resume = 0x7f0800f1;

    public static final int anythink_myoffer_red_packet_bottom_half = 0x7f0800f2;

    public static final int anythink_myoffer_red_packet_cta_button = 0x7f0800f3;

    public static final int anythink_myoffer_red_packet_ec_bottom = 0x7f0800f4;

    public static final int anythink_myoffer_red_packet_ec_icon = 0x7f0800f5;

    public static final int anythink_myoffer_red_packet_ec_poster = 0x7f0800f6;

    /**
     * The six frame fields take entries 0x00f7 through 0x00fb and 0x00fc. The frame number and the
     * entry differ by a fixed offset: frame1 is 0x00f7, and frame N is 0x00f6 + N, so frame6 is
     * 0x00f6 + 6 = 0x00fc.
     */
    public static final int anythink_myoffer_red_packet_frame1 = 0x7f0800f7;

    public static final int anythink_myoffer_red_packet_frame2 = 0x7f0800f8;

    public static final int anythink_myoffer_red_packet_frame3 = 0x7f0800f9;

    public static final int anythink_myoffer_red_packet_frame4 = 0x7f0800fa;

    public static final int anythink_myoffer_red_packet_frame5 = 0x7f0800fb;

    public static final int anythink_myoffer_red_packet_frame6 = 0x7f0800fc;

    public static final int anythink_myoffer_red_packet_receive_page_top = 0x7f0800fd;

    public static final int anythink_myoffer_red_packet_top_half = 0x7f0800fe;

    public static final int anythink_myoffer_reward_icon = 0x7f0800ff;

    /**
     * The entry crosses from 0x00ff to 0x0100 here. The low 16 bits carry into the third hex digit
     * while the 0x7f08 prefix above them stays unchanged.
     */
    public static final int anythink_myoffer_right_arrow = 0x7f080100;

    public static final int anythink_myoffer_rp_second_endcard_bg = 0x7f080101;

    public static final int anythink_myoffer_second_endcard_bg = 0x7f080102;

    public static final int anythink_myoffer_seek_bar_icon = 0x7f080103;

    public static final int anythink_myoffer_shake_icon = 0x7f080104;

    public static final int anythink_myoffer_skip_icon = 0x7f080105;

    public static final int anythink_myoffer_splash_ad_label_bg = 0x7f080106;

    public static final int anythink_myoffer_splash_bg_info = 0x7f080107;

    /**
     * The longest names in the table sit in this run of three fields, 0x0108 to 0x010a. Name
     * length has no bearing on the number, which only depends on the field's place in the sorted
     * list.
     */
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f080108;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f080109;

    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f08010a;

    public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f08010b;

    public static final int anythink_myoffer_splash_bg_skip = 0x7f08010c;

    public static final int anythink_myoffer_splash_endcard_header_bg = 0x7f08010d;

    public static final int anythink_myoffer_splash_star = 0x7f08010e;

    public static final int anythink_myoffer_splash_star_gray = 0x7f08010f;

    public static final int anythink_myoffer_video_mute_icon = 0x7f080110;

    public static final int anythink_myoffer_video_mute_icon_s = 0x7f080111;

    public static final int anythink_myoffer_video_mute_v2 = 0x7f080112;

    public static final int anythink_myoffer_video_no_mute_v2 = 0x7f080113;

    public static final int anythink_myoffer_webview_bg_reload_button = 0x7f080114;

    public static final int anythink_myoffer_webview_reload_icon = 0x7f080115;

    public static final int anythink_native_advanced_close_icon = 0x7f080116;

    public static final int anythink_order_layout_list_bg = 0x7f080117;

    public static final int anythink_player_view_placeholder_icon = 0x7f080118;

    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f080119;

    public static final int anythink_reward_close = 0x7f08011a;

    public static final int anythink_reward_close_ec = 0x7f08011b;

    public static final int anythink_reward_end_close_shape_oval = 0x7f08011c;

    public static final int anythink_reward_end_land_shape = 0x7f08011d;

    public static final int anythink_reward_end_pager_logo = 0x7f08011e;

    public static final int anythink_reward_end_shape_oval = 0x7f08011f;

    /**
     * The _cn and _en fields are separate entries, 0x0120 and 0x0121. Choosing between them has to
     * be done by whoever reads these fields, since both exist side by side here.
     */
    public static final int anythink_reward_flag_cn = 0x7f080120;

    public static final int anythink_reward_flag_en = 0x7f080121;

    public static final int anythink_reward_more_offer_default_bg = 0x7f080122;

    public static final int anythink_reward_notice = 0x7f080123;

    public static final int anythink_reward_popview_close = 0x7f080124;

    public static final int anythink_reward_shape_choice = 0x7f080125;

    public static final int anythink_reward_shape_choice_rl = 0x7f080126;

    public static final int anythink_reward_shape_end_pager = 0x7f080127;

    public static final int anythink_reward_shape_mf_selector = 0x7f080128;

    public static final int anythink_reward_shape_mof_like_normal = 0x7f080129;

    public static final int anythink_reward_shape_mof_like_pressed = 0x7f08012a;

    public static final int anythink_reward_shape_order = 0x7f08012b;

    public static final int anythink_reward_shape_order_history = 0x7f08012c;

    public static final int anythink_reward_shape_progress = 0x7f08012d;

    public static final int anythink_reward_shape_videoend_buttonbg = 0x7f08012e;

    public static final int anythink_reward_sound_close = 0x7f08012f;

    public static final int anythink_reward_sound_open = 0x7f080130;

    public static final int anythink_reward_user = 0x7f080131;

    public static final int anythink_reward_vast_end_close = 0x7f080132;

    public static final int anythink_reward_vast_end_ok = 0x7f080133;

    public static final int anythink_reward_video_icon = 0x7f080134;

    public static final int anythink_reward_video_progressbar_bg = 0x7f080135;

    public static final int anythink_reward_video_time_count_num_bg = 0x7f080136;

    public static final int anythink_shape_corners_bg = 0x7f080137;

    public static final int anythink_shape_splash_circle_14 = 0x7f080138;

    public static final int anythink_shape_splash_corners_14 = 0x7f080139;

    public static final int anythink_shape_splash_rightbottom_corners_10 = 0x7f08013a;

    public static final int anythink_slide_hand = 0x7f08013b;

    public static final int anythink_slide_rightarrow = 0x7f08013c;

    /**
     * The _en and _zh variants from here to 0x0140 again occupy separate, adjacent entries. The zh
     * corner field at 0x0140 follows the en one at 0x013f.
     */
    public static final int anythink_splash_ad = 0x7f08013d;

    public static final int anythink_splash_ad_en = 0x7f08013e;

    public static final int anythink_splash_ad_right_bottom_corner_en = 0x7f08013f;

    public static final int anythink_splash_ad_right_bottom_corner_zh = 0x7f080140;

    public static final int anythink_splash_btn_arrow_right = 0x7f080141;

    public static final int anythink_splash_btn_circle = 0x7f080142;

    public static final int anythink_splash_btn_finger = 0x7f080143;

    public static final int anythink_splash_btn_go = 0x7f080144;

    public static final int anythink_splash_btn_light = 0x7f080145;

    public static final int anythink_splash_btn_shake = 0x7f080146;

    public static final int anythink_splash_button_bg_gray = 0x7f080147;

    public static final int anythink_splash_button_bg_gray_55 = 0x7f080148;

    public static final int anythink_splash_button_bg_green = 0x7f080149;

    public static final int anythink_splash_close_bg = 0x7f08014a;

    public static final int anythink_splash_m_circle = 0x7f08014b;

    public static final int anythink_splash_notice = 0x7f08014c;

    public static final int anythink_splash_pop_ad = 0x7f08014d;

    public static final int anythink_splash_pop_ad_en = 0x7f08014e;

    public static final int anythink_splash_popview_close = 0x7f08014f;

    public static final int anythink_splash_popview_default = 0x7f080150;

    public static final int anythink_video_common_full_star = 0x7f080151;

    public static final int anythink_video_common_full_while_star = 0x7f080152;

    public static final int anythink_video_common_half_star = 0x7f080153;

    /**
     * End of the run that started at 0x0084. That run covers 0x0154 - 0x0084 + 1 = 209 entries
     * with no skipped number, counting this one.
     */
    public static final int app_game_progress_draw = 0x7f080154;

    public static final int app_simple_loading = 0x7f080155;

    public static final int avd_hide_password = 0x7f080156;

    public static final int avd_show_password = 0x7f080157;

    /**
     * The banner fields run from 0x0158 to 0x015e, directly after the 0x0157 entry above them.
     */
    public static final int banner_bg = 0x7f080158;

    public static final int banner_big_default = 0x7f080159;

    public static final int banner_current = 0x7f08015a;

    public static final int banner_dot_selected = 0x7f08015b;

    public static final int banner_dot_unselected = 0x7f08015c;

    public static final int banner_other = 0x7f08015d;

    public static final int banner_small_default = 0x7f08015e;

    /**
     * Another skip: the field above ends at 0x015e and this one is 0x0178, so entries 0x015f
     * through 0x0177, which is 25 numbers, are not held by any field in this class.
     */
    public static final int bg_home = 0x7f080178;

    public static final int bg_menu = 0x7f080179;

    public static final int bg_progressbar = 0x7f08017a;

    public static final int bg_recommend = 0x7f08017b;

    public static final int bg_recommend1 = 0x7f08017c;

    public static final int bg_recommend_dialog = 0x7f08017d;

    /**
     * Last of the seven fields at 0x0178 to 0x017e. The next field jumps to 0x0193, leaving 0x017f
     * to 0x0192 (20 entries) unnamed here.
     */
    public static final int bg_toast = 0x7f08017e;

    /**
     * The normal, selected and selector fields from here through 0x0195 take three adjacent IDs. A
     * name ending in _selector gets its own entry, like any other name.
     */
    public static final int btn_bg_larger_white_normal = 0x7f080193;

    public static final int btn_bg_larger_white_selected = 0x7f080194;

    public static final int btn_bg_larger_white_selector = 0x7f080195;

    public static final int btn_bg_network_retry = 0x7f080196;

    public static final int btn_bg_play = 0x7f080197;

    public static final int btn_bg_start = 0x7f080198;

    public static final int btn_bg_start_normal = 0x7f080199;

    public static final int btn_bg_start_selected = 0x7f08019a;

    public static final int btn_checkbox_checked_mtrl = 0x7f08019b;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08019c;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08019d;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08019e;

    public static final int btn_more_normal = 0x7f08019f;

    public static final int btn_more_selected = 0x7f0801a0;

    public static final int btn_more_selector = 0x7f0801a1;

    public static final int btn_play_normal = 0x7f0801a2;

    public static final int btn_play_selected = 0x7f0801a3;

    public static final int btn_play_selector = 0x7f0801a4;

    public static final int btn_play_start = 0x7f0801a5;

    public static final int btn_play_start_normal = 0x7f0801a6;

    public static final int btn_play_start_selected = 0x7f0801a7;

    /**
     * The radio-button fields run from 0x01a8 to 0x01ab. The blank final declared next continues
     * the sequence at 0x01ac, although that value is only set later, in the static initializer.
     */
    public static final int btn_radio_off_mtrl = 0x7f0801a8;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801a9;

    public static final int btn_radio_on_mtrl = 0x7f0801aa;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801ab;

    /**
     * Declared without an initializer, so this is a blank final that the static block assigns
     * 0x7f0801ac. Unlike the fields above, it is not a compile-time constant: it cannot be a
     * `case` label in a `switch`, and reading it from another class triggers this class's static
     * initialization first.
     */
    public static final int btn_report_start;

    /**
     * Also a blank final, set to 0x7f0801ad in the static block. Java requires each blank static
     * final to be definitely assigned exactly once before the initializer ends, so deleting its
     * line in the static block would stop the class from compiling.
     */
    public static final int btn_report_start_click_normal;

    /**
     * Sits at 0x01ae, right after the two blank finals at 0x01ac and 0x01ad. This confirms that
     * the statically assigned values keep the same sorted order as the fields initialized in their
     * declarations.
     */
    public static final int btn_shape_random_play = 0x7f0801ae;

    /**
     * The numbering skips from 0x01ae to 0x01b2, so entries 0x01af to 0x01b1 are not named here.
     */
    public static final int check_box_bg = 0x7f0801b2;

    public static final int check_box_img = 0x7f0801b3;

    public static final int check_box_report = 0x7f0801b4;

    /**
     * The check fields take 0x01b5 to 0x01ba. In name order, check_on_one, check_on_svg,
     * check_on_three and check_on_two sort alphabetically rather than by the number word, giving
     * 0x01b7, 0x01b8, 0x01b9 and 0x01ba.
     */
    public static final int check_img_off_svg = 0x7f0801b5;

    public static final int check_off_svg = 0x7f0801b6;

    public static final int check_on_one_svg = 0x7f0801b7;

    public static final int check_on_svg = 0x7f0801b8;

    public static final int check_on_three_svg = 0x7f0801b9;

    public static final int check_on_two_svg = 0x7f0801ba;

    /**
     * The sequence resumes at 0x01d3 after the 0x01ba above, leaving 0x01bb to 0x01d2 (24 entries)
     * without a field here.
     */
    public static final int common_full_open_on_phone = 0x7f0801d3;

    /**
     * Seventeen fields with the same long prefix follow, entries 0x01d4 to 0x01e5. They are
     * contiguous, so each name's position in the list gives its ID by adding its offset to 0x01d4.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0801d4;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801d5;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801d6;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801d7;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0801d8;

    public static final int common_google_signin_btn_icon_light = 0x7f0801d9;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0801da;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0801db;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801dc;

    public static final int common_google_signin_btn_text_dark = 0x7f0801dd;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0801de;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0801df;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801e0;

    public static final int common_google_signin_btn_text_disabled = 0x7f0801e1;

    public static final int common_google_signin_btn_text_light = 0x7f0801e2;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0801e3;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0801e4;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801e5;

    /**
     * Entries 0x01e6 and 0x01e7 are skipped before this field at 0x01e8.
     */
    public static final int design_fab_background = 0x7f0801e8;

    public static final int design_ic_visibility = 0x7f0801e9;

    public static final int design_ic_visibility_off = 0x7f0801ea;

    public static final int design_password_eye = 0x7f0801eb;

    public static final int design_snackbar_background = 0x7f0801ec;

    /**
     * Entries 0x01ed to 0x01f0 follow one another here. The next four fields are blank finals that
     * continue at 0x01f1.
     */
    public static final int dot_style = 0x7f0801ed;

    public static final int edt_fouces_shape = 0x7f0801ee;

    public static final int edt_normal_shape = 0x7f0801ef;

    public static final int edt_statue_selector = 0x7f0801f0;

    /**
     * Blank final assigned 0x7f0801f1 in the static block, like the three below it. The digits in
     * the name are part of the identifier and do not affect the number.
     */
    public static final int empty_103x270;

    /**
     * Blank final, set to 0x7f0801f2 in the static block. Being non-constant, its value is read
     * from this class at run time rather than copied into callers when they are compiled.
     */
    public static final int empty_160x83;

    /**
     * Blank final, set to 0x7f0801f3 in the static block.
     */
    public static final int empty_60x60;

    /**
     * Blank final, set to 0x7f0801f4 in the static block. The next declared field is at 0x01f7, so
     * 0x01f5 and 0x01f6 are not named here.
     */
    public static final int empty_banner_328x168;

    public static final int funit_icon_no_data = 0x7f0801f7;

    public static final int game_source_toast_bg = 0x7f0801f8;

    public static final int game_zone_icon = 0x7f0801f9;

    public static final int gnt_btn_shape = 0x7f0801fa;

    public static final int gnt_outline_shape = 0x7f0801fb;

    public static final int gnt_outline_shape_corners = 0x7f0801fc;

    public static final int gnt_rounded_corners_shape = 0x7f0801fd;

    /**
     * The two fields here, 0x01fe and 0x01ff, are followed by a jump to 0x0201. No field holds
     * 0x0200.
     */
    public static final int googleg_disabled_color_18 = 0x7f0801fe;

    public static final int googleg_standard_color_18 = 0x7f0801ff;

    public static final int guide_bg_star_left = 0x7f080201;

    public static final int guide_bg_star_right = 0x7f080202;

    public static final int guide_skip_bg = 0x7f080203;

    /**
     * Blank final given 0x7f080204 by the static block. That value sits between 0x0203 on the line
     * above and 0x0205 below, so sorted order still holds.
     */
    public static final int home_page_background;

    /**
     * Sits at 0x0205. The next field is at 0x0209, so 0x0206 to 0x0208 have no field in this
     * class.
     */
    public static final int ic_about_svg = 0x7f080205;

    public static final int ic_add_box = 0x7f080209;

    public static final int ic_add_pic_svg = 0x7f08020a;

    public static final int ic_android_black_24dp = 0x7f08020b;

    public static final int ic_arrow = 0x7f08020c;

    public static final int ic_arrow_back_black_24 = 0x7f08020d;

    /**
     * 0x020e is skipped between the field above, at 0x020d, and this one at 0x020f.
     */
    public static final int ic_back_svg = 0x7f08020f;

    public static final int ic_banner_bg = 0x7f080210;

    public static final int ic_bg_start = 0x7f080211;

    public static final int ic_call_answer = 0x7f080212;

    public static final int ic_call_answer_low = 0x7f080213;

    public static final int ic_call_answer_video = 0x7f080214;

    public static final int ic_call_answer_video_low = 0x7f080215;

    public static final int ic_call_decline = 0x7f080216;

    public static final int ic_call_decline_low = 0x7f080217;

    public static final int ic_checkbox_off = 0x7f080218;

    public static final int ic_checkbox_on = 0x7f080219;

    public static final int ic_checked = 0x7f08021a;

    public static final int ic_checked_svg = 0x7f08021b;

    public static final int ic_clean_dark = 0x7f08021c;

    /**
     * 0x021d is skipped between the field above, at 0x021c, and this field at 0x021e.
     */
    public static final int ic_clear_black_24 = 0x7f08021e;

    public static final int ic_clock_black_24dp = 0x7f08021f;

    public static final int ic_close_svg = 0x7f080220;

    /**
     * Jumps from 0x0220 above to 0x0225 here, leaving four entries, 0x0221 to 0x0224, unnamed.
     */
    public static final int ic_color_arrow_left_lt = 0x7f080225;

    public static final int ic_contact_info_more = 0x7f080226;

    public static final int ic_delete_svg = 0x7f080227;

    /**
     * Sits at 0x0229, one past the unnamed 0x0228 that follows the field above at 0x0227.
     */
    public static final int ic_edit_view_bg = 0x7f080229;

    public static final int ic_empty_icon = 0x7f08022a;

    public static final int ic_empty_small_icon = 0x7f08022b;

    /**
     * Blank final set to 0x7f08022f in the static block. The gap from 0x022b above means 0x022c to
     * 0x022e are not held by any field here.
     */
    public static final int ic_gameboost;

    /**
     * Blank final set to 0x7f080230 in the static block, directly before the constant field at
     * 0x0231 below.
     */
    public static final int ic_gameboost_close;

    public static final int ic_gamezone_monochrome = 0x7f080231;

    /**
     * Blank final set to 0x7f080232 in the static block. Since it is not a compile-time constant,
     * code that uses it in a `switch` must use `if` comparisons instead of `case` labels.
     */
    public static final int ic_guide_finger_click;

    /**
     * Blank final set to 0x7f080233 in the static block. The field after it is at 0x0236, so
     * 0x0234 and 0x0235 have no field here.
     */
    public static final int ic_guide_finger_long_press;

    public static final int ic_home_svg = 0x7f080236;

    /**
     * The three background fields from here take 0x0239, 0x023a and 0x023b. The _enable and
     * _unenable variants are separate entries, not states of one ID.
     */
    public static final int ic_image_background = 0x7f080239;

    public static final int ic_image_background_enable = 0x7f08023a;

    public static final int ic_image_background_unenable = 0x7f08023b;

    public static final int ic_image_view_bg = 0x7f08023c;

    /**
     * Jumps from 0x023c above to 0x023f here, skipping 0x023d and 0x023e.
     */
    public static final int ic_keyboard_black_24dp = 0x7f08023f;

    /**
     * Entries 0x0240 to 0x0242 are consecutive. The names differ only in their suffixes, so the
     * IDs differ by one each.
     */
    public static final int ic_launcher = 0x7f080240;

    public static final int ic_launcher_background = 0x7f080241;

    public static final int ic_launcher_foreground = 0x7f080242;

    public static final int ic_loading_svg = 0x7f080243;

    public static final int ic_luncher_svg = 0x7f080244;

    public static final int ic_m3_chip_check = 0x7f080245;

    public static final int ic_m3_chip_checked_circle = 0x7f080246;

    public static final int ic_m3_chip_close = 0x7f080247;

    /**
     * Blank final, assigned 0x7f080248 in the static block.
     */
    public static final int ic_more_svg;

    /**
     * Blank final, assigned 0x7f080249. The next constant field is 0x0253, so the nine entries
     * 0x024a through 0x0252 are not named here.
     */
    public static final int ic_more_svg_left;

    public static final int ic_mtrl_checked_circle = 0x7f080253;

    public static final int ic_mtrl_chip_checked_black = 0x7f080254;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080255;

    public static final int ic_mtrl_chip_close_circle = 0x7f080256;

    public static final int ic_navigation_down_svg = 0x7f080257;

    public static final int ic_navigation_up_svg = 0x7f080258;

    public static final int ic_netwoek_fail_svg = 0x7f080259;

    public static final int ic_no_network = 0x7f08025a;

    public static final int ic_no_network_svg = 0x7f08025b;

    public static final int ic_normal_img_ok_svg = 0x7f08025c;

    /**
     * Jumps from 0x025c above to 0x0263, skipping six entries.
     */
    public static final int ic_pic_delete = 0x7f080263;

    public static final int ic_play_more_svg = 0x7f080264;

    public static final int ic_playgame_back_svg = 0x7f080265;

    /**
     * Sits at 0x0268, with 0x0266 and 0x0267 unnamed between it and 0x0265 above.
     */
    public static final int ic_recommend_close_dialog_svg = 0x7f080268;

    public static final int ic_recommend_pop_top_img = 0x7f080269;

    public static final int ic_red_star = 0x7f08026a;

    public static final int ic_refresh_svg = 0x7f08026b;

    public static final int ic_remove_circle = 0x7f08026c;

    public static final int ic_rencently_played_svg = 0x7f08026d;

    public static final int ic_right_button_bg = 0x7f08026e;

    public static final int ic_search_black_24 = 0x7f08026f;

    public static final int ic_select_img_back_svg = 0x7f080270;

    public static final int ic_select_img_ok_svg = 0x7f080271;

    public static final int ic_share_svg = 0x7f080272;

    /**
     * Jumps from 0x0272 above to 0x0278, leaving 0x0273 to 0x0277 without a field here.
     */
    public static final int ic_splash = 0x7f080278;

    public static final int ic_splash_l = 0x7f080279;

    public static final int ic_star_24px = 0x7f08027a;

    public static final int ic_star_border_24px = 0x7f08027b;

    public static final int ic_start_bg_new = 0x7f08027c;

    public static final int ic_start_game = 0x7f08027d;

    /**
     * Sits at 0x0280, with 0x027e and 0x027f skipped after the field above at 0x027d.
     */
    public static final int ic_tab_category_svg = 0x7f080280;

    public static final int ic_tab_home_svg = 0x7f080281;

    public static final int ic_text_view_bg = 0x7f080282;

    public static final int ic_uncheck = 0x7f080283;

    public static final int ic_unchecked_svg = 0x7f080284;

    /**
     * Blank final given 0x7f080289 in the static block. Sorted by name, it comes after the names
     * above at 0x0284 and before the one at 0x028a, and its number fits between them in the same
     * way.
     */
    public static final int icon;

    public static final int icon_google = 0x7f08028a;

    public static final int icon_splash = 0x7f08028b;

    /**
     * Sits at 0x028f, skipping 0x028c to 0x028e after the field above at 0x028b.
     */
    public static final int indicator_normal = 0x7f08028f;

    public static final int indicator_selected = 0x7f080290;

    public static final int item_bg_border = 0x7f080291;

    /**
     * Large jump: 0x0291 above is followed by 0x02fd here, so 0x0292 through 0x02fc (107 entries)
     * have no field in this class.
     */
    public static final int liblauncher_more = 0x7f0802fd;

    public static final int libtcl_back_white = 0x7f0802fe;

    public static final int libtcl_but_bg = 0x7f0802ff;

    public static final int libtcl_but_blue = 0x7f080300;

    public static final int libtcl_but_game_bg = 0x7f080301;

    public static final int libtcl_chevron_right = 0x7f080302;

    public static final int libtcl_game_star = 0x7f080303;

    public static final int libtcl_game_text_bg = 0x7f080304;

    public static final int libtcl_ic = 0x7f080305;

    public static final int libtcl_ic_launcher = 0x7f080306;

    public static final int libtcl_icon_bg = 0x7f080307;

    /**
     * The sized variants _18, _24, _44 and _56 are separate entries, 0x0309 through 0x030c. The
     * trailing number is part of each name and is not derived from the ID.
     */
    public static final int libtcl_icon_defult = 0x7f080308;

    public static final int libtcl_icon_defult_18 = 0x7f080309;

    public static final int libtcl_icon_defult_24 = 0x7f08030a;

    public static final int libtcl_icon_defult_44 = 0x7f08030b;

    public static final int libtcl_icon_defult_56 = 0x7f08030c;

    public static final int libtcl_icon_flash = 0x7f08030d;

    public static final int libtcl_icon_window_close = 0x7f08030e;

    public static final int libtcl_more_ic = 0x7f08030f;

    public static final int libtcl_permission_close = 0x7f080310;

    public static final int libtcl_permission_no = 0x7f080311;

    public static final int libtcl_permission_ok = 0x7f080312;

    public static final int libtcl_popular_info = 0x7f080313;

    public static final int libtcl_popular_info_border = 0x7f080314;

    public static final int libtcl_shape_but_bg = 0x7f080315;

    public static final int libtcl_shape_item_bg = 0x7f080316;

    public static final int libtcl_share = 0x7f080317;

    public static final int libtcl_splash_border = 0x7f080318;

    public static final int libtcl_welcome = 0x7f080319;

    /**
     * Six numbered fields follow, 0x031a to 0x031f. Here the zero-padded names keep name order and
     * number order aligned, so loading_0N is 0x0319 + N. For example, loading_04 is 0x0319 + 4 =
     * 0x031d.
     */
    public static final int loading_01 = 0x7f08031a;

    public static final int loading_02 = 0x7f08031b;

    public static final int loading_03 = 0x7f08031c;

    public static final int loading_04 = 0x7f08031d;

    public static final int loading_05 = 0x7f08031e;

    public static final int loading_06 = 0x7f08031f;

    public static final int locate_bg = 0x7f080320;

    /**
     * The fields starting here run from 0x0321 to 0x032b. The next field jumps to 0x0332, leaving
     * 0x032c to 0x0331 unnamed here.
     */
    public static final int m3_appbar_background = 0x7f080321;

    public static final int m3_avd_hide_password = 0x7f080322;

    public static final int m3_avd_show_password = 0x7f080323;

    public static final int m3_password_eye = 0x7f080324;

    public static final int m3_popupmenu_background_overlay = 0x7f080325;

    public static final int m3_radiobutton_ripple = 0x7f080326;

    public static final int m3_selection_control_ripple = 0x7f080327;

    public static final int m3_tabs_background = 0x7f080328;

    public static final int m3_tabs_line_indicator = 0x7f080329;

    public static final int m3_tabs_rounded_line_indicator = 0x7f08032a;

    public static final int m3_tabs_transparent_background = 0x7f08032b;

    public static final int material_cursor_drawable = 0x7f080332;

    public static final int material_ic_calendar_black_24dp = 0x7f080333;

    public static final int material_ic_clear_black_24dp = 0x7f080334;

    public static final int material_ic_edit_black_24dp = 0x7f080335;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080336;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080337;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080338;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080339;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08033a;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08033b;

    /**
     * Blank final set to 0x7f080345 in the static block. The field above ends at 0x033b, so 0x033c
     * to 0x0344 are skipped.
     */
    public static final int mrb_star_icon_new_svg;

    /**
     * Blank final set to 0x7f080346 in the static block, one below the constant field at 0x0347
     * that follows.
     */
    public static final int mrb_star_icon_svg;

    public static final int mtrl_bottomsheet_drag_handle = 0x7f080347;

    /**
     * The checkbox fields fill 0x0348 to 0x0351 without a gap. Each transition name, such as
     * checked_unchecked or unchecked_checked, is a separate entry.
     */
    public static final int mtrl_checkbox_button = 0x7f080348;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080349;

    public static final int mtrl_checkbox_button_icon = 0x7f08034a;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08034b;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08034c;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08034d;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08034e;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08034f;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080350;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080351;

    public static final int mtrl_dialog_background = 0x7f080352;

    public static final int mtrl_dropdown_arrow = 0x7f080353;

    public static final int mtrl_ic_arrow_drop_down = 0x7f080354;

    public static final int mtrl_ic_arrow_drop_up = 0x7f080355;

    public static final int mtrl_ic_cancel = 0x7f080356;

    public static final int mtrl_ic_check_mark = 0x7f080357;

    public static final int mtrl_ic_checkbox_checked = 0x7f080358;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f080359;

    public static final int mtrl_ic_error = 0x7f08035a;

    public static final int mtrl_ic_indeterminate = 0x7f08035b;

    public static final int mtrl_navigation_bar_item_background = 0x7f08035c;

    public static final int mtrl_popupmenu_background = 0x7f08035d;

    public static final int mtrl_popupmenu_background_overlay = 0x7f08035e;

    /**
     * The switch thumb and track fields run from 0x035f to 0x036a. As with the checkbox block,
     * each pressed or checked combination holds its own entry.
     */
    public static final int mtrl_switch_thumb = 0x7f08035f;

    public static final int mtrl_switch_thumb_checked = 0x7f080360;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080361;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080362;

    public static final int mtrl_switch_thumb_pressed = 0x7f080363;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080364;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080365;

    public static final int mtrl_switch_thumb_unchecked = 0x7f080366;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080367;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080368;

    public static final int mtrl_switch_track = 0x7f080369;

    public static final int mtrl_switch_track_decoration = 0x7f08036a;

    public static final int mtrl_tabs_default_indicator = 0x7f08036b;

    public static final int navigation_empty_icon = 0x7f08036c;

    public static final int new_tab_item_apps_ic_normal = 0x7f08036d;

    public static final int new_tab_item_apps_ic_pressed = 0x7f08036e;

    public static final int new_tab_item_apps_icon = 0x7f08036f;

    public static final int new_tab_item_assistant_ic_normal = 0x7f080370;

    public static final int new_tab_item_assistant_ic_pressed = 0x7f080371;

    public static final int new_tab_item_assistant_icon = 0x7f080372;

    /**
     * The entries from 0x0373 to 0x037e run without a break across these twelve fields.
     */
    public static final int notification_action_background = 0x7f080373;

    public static final int notification_bg = 0x7f080374;

    public static final int notification_bg_low = 0x7f080375;

    public static final int notification_bg_low_normal = 0x7f080376;

    public static final int notification_bg_low_pressed = 0x7f080377;

    public static final int notification_bg_normal = 0x7f080378;

    public static final int notification_bg_normal_pressed = 0x7f080379;

    public static final int notification_icon_background = 0x7f08037a;

    public static final int notification_template_icon_bg = 0x7f08037b;

    public static final int notification_template_icon_low_bg = 0x7f08037c;

    public static final int notification_tile_bg = 0x7f08037d;

    public static final int notify_panel_notification_icon_bg = 0x7f08037e;

    public static final int offline_dialog_background = 0x7f08037f;

    public static final int offline_dialog_default_icon_42dp = 0x7f080380;

    /**
     * Sits at 0x0384, with 0x0381 to 0x0383 skipped after the field above at 0x0380.
     */
    public static final int popu_bg_white = 0x7f080384;

    public static final int pp_ic_back = 0x7f080385;

    public static final int progress_big = 0x7f080386;

    /**
     * The six rank fields take 0x0387 to 0x038c in pairs: rank N's background is 0x0385 + 2N and
     * its crown one above. For example, rank_2_bg is 0x0385 + 4 = 0x0389.
     */
    public static final int rank_1_bg = 0x7f080387;

    public static final int rank_1_crown = 0x7f080388;

    public static final int rank_2_bg = 0x7f080389;

    public static final int rank_2_crown = 0x7f08038a;

    public static final int rank_3_bg = 0x7f08038b;

    public static final int rank_3_crown = 0x7f08038c;

    /**
     * Jumps from 0x038c above to 0x03ba here, so the 45 entries 0x038d to 0x03b9 are not named in
     * this class.
     */
    public static final int select_img_bg = 0x7f0803ba;

    public static final int selectimg_bg = 0x7f0803bb;

    public static final int selector_but_bg = 0x7f0803bc;

    public static final int selector_checkbox = 0x7f0803bd;

    public static final int selector_premission_sate = 0x7f0803be;

    public static final int selector_recycle_item = 0x7f0803bf;

    public static final int shadow_banner = 0x7f0803c0;

    public static final int shadow_tab = 0x7f0803c1;

    public static final int shape_round_gray = 0x7f0803c2;

    public static final int shape_white_bg_svg = 0x7f0803c3;

    public static final int simple_dialog_background = 0x7f0803c4;

    public static final int spinner_big_inner = 0x7f0803c5;

    public static final int spinner_big_outer = 0x7f0803c6;

    public static final int splash_bg = 0x7f0803c7;

    public static final int splash_bg_land = 0x7f0803c8;

    public static final int switch_background_color = 0x7f0803c9;

    public static final int tab_menu_text = 0x7f0803ca;

    public static final int test_level_drawable = 0x7f0803cb;

    public static final int text_view_blue_border = 0x7f0803cc;

    public static final int text_view_border = 0x7f0803cd;

    public static final int text_view_green_border = 0x7f0803ce;

    public static final int text_view_lu_green_border = 0x7f0803cf;

    public static final int text_view_purple_border = 0x7f0803d0;

    public static final int text_view_red_border = 0x7f0803d1;

    public static final int text_view_write_border = 0x7f0803d2;

    public static final int text_view_yellow_border = 0x7f0803d3;

    public static final int tooltip_frame_dark = 0x7f0803d4;

    public static final int tooltip_frame_light = 0x7f0803d5;

    public static final int transparent20 = 0x7f0803d6;

    /**
     * Begins the longest contiguous run in the table: 0x03d7 through 0x0497 with no skipped entry,
     * 0x0497 - 0x03d7 + 1 = 193 fields under the same name prefix.
     */
    public static final int tt_ad_arrow_backward = 0x7f0803d7;

    public static final int tt_ad_arrow_backward_wrapper = 0x7f0803d8;

    public static final int tt_ad_arrow_forward = 0x7f0803d9;

    public static final int tt_ad_arrow_forward_wrapper = 0x7f0803da;

    public static final int tt_ad_closed_background_300_250 = 0x7f0803db;

    public static final int tt_ad_closed_background_320_50 = 0x7f0803dc;

    public static final int tt_ad_closed_logo_red = 0x7f0803dd;

    public static final int tt_ad_cover_btn_begin_bg = 0x7f0803de;

    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0803df;

    public static final int tt_ad_feedback = 0x7f0803e0;

    public static final int tt_ad_landing_loading_three_left = 0x7f0803e1;

    public static final int tt_ad_landing_loading_three_mid = 0x7f0803e2;

    public static final int tt_ad_landing_loading_three_right = 0x7f0803e3;

    public static final int tt_ad_link = 0x7f0803e4;

    public static final int tt_ad_loading_rect = 0x7f0803e5;

    public static final int tt_ad_loading_three_left = 0x7f0803e6;

    public static final int tt_ad_loading_three_mid = 0x7f0803e7;

    public static final int tt_ad_loading_three_right = 0x7f0803e8;

    public static final int tt_ad_logo = 0x7f0803e9;

    public static final int tt_ad_logo_bg = 0x7f0803ea;

    public static final int tt_ad_logo_new = 0x7f0803eb;

    public static final int tt_ad_logo_reward_full = 0x7f0803ec;

    public static final int tt_ad_refresh = 0x7f0803ed;

    public static final int tt_ad_report_info_bg = 0x7f0803ee;

    public static final int tt_ad_report_info_button_bg = 0x7f0803ef;

    public static final int tt_ad_skip_btn_bg = 0x7f0803f0;

    public static final int tt_ad_skip_btn_bg2 = 0x7f0803f1;

    public static final int tt_ad_threedots = 0x7f0803f2;

    public static final int tt_ad_xmark = 0x7f0803f3;

    public static final int tt_app_open_top_bg = 0x7f0803f4;

    public static final int tt_back_video = 0x7f0803f5;

    public static final int tt_backup_btn_1 = 0x7f0803f6;

    public static final int tt_backup_btn_2 = 0x7f0803f7;

    public static final int tt_blue_hand = 0x7f0803f8;

    public static final int tt_browser_download_selector = 0x7f0803f9;

    public static final int tt_browser_progress_style = 0x7f0803fa;

    public static final int tt_button_back = 0x7f0803fb;

    public static final int tt_button_blue_back = 0x7f0803fc;

    public static final int tt_circle_solid_mian = 0x7f0803fd;

    public static final int tt_close_btn = 0x7f0803fe;

    public static final int tt_close_move_detail = 0x7f0803ff;

    public static final int tt_close_move_details_normal = 0x7f080400;

    public static final int tt_close_move_details_pressed = 0x7f080401;

    public static final int tt_comment_tv = 0x7f080402;

    public static final int tt_custom_dialog_bg = 0x7f080403;

    public static final int tt_detail_video_btn_bg = 0x7f080404;

    public static final int tt_dislike_bottom_seletor = 0x7f080405;

    public static final int tt_dislike_cancle_bg_selector = 0x7f080406;

    public static final int tt_dislike_dialog_bg = 0x7f080407;

    public static final int tt_dislike_icon = 0x7f080408;

    public static final int tt_dislike_icon2 = 0x7f080409;

    public static final int tt_dislike_middle_seletor = 0x7f08040a;

    public static final int tt_dislike_top_bg = 0x7f08040b;

    public static final int tt_dislike_top_seletor = 0x7f08040c;

    public static final int tt_download_corner_bg = 0x7f08040d;

    public static final int tt_enlarge_video = 0x7f08040e;

    public static final int tt_forward_video = 0x7f08040f;

    public static final int tt_full_reward_loading_progress_style = 0x7f080410;

    public static final int tt_interact_circle = 0x7f080411;

    public static final int tt_interact_four_transparent_round_rect = 0x7f080412;

    public static final int tt_interact_oval = 0x7f080413;

    public static final int tt_interact_round_rect = 0x7f080414;

    public static final int tt_interact_round_rect_stroke = 0x7f080415;

    public static final int tt_item_background_material = 0x7f080416;

    public static final int tt_landingpage_loading_1_progress_style = 0x7f080417;

    public static final int tt_landingpage_loading_text_rect = 0x7f080418;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080419;

    public static final int tt_leftbackicon_selector = 0x7f08041a;

    public static final int tt_leftbackicon_selector_for_dark = 0x7f08041b;

    public static final int tt_lefterbackicon_titlebar = 0x7f08041c;

    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08041d;

    public static final int tt_lefterbackicon_titlebar_press = 0x7f08041e;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08041f;

    public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f080420;

    public static final int tt_mute = 0x7f080421;

    public static final int tt_mute_btn_bg = 0x7f080422;

    public static final int tt_mute_wrapper = 0x7f080423;

    public static final int tt_new_pause_video = 0x7f080424;

    public static final int tt_new_pause_video_press = 0x7f080425;

    public static final int tt_new_play_video = 0x7f080426;

    public static final int tt_normalscreen_loading = 0x7f080427;

    public static final int tt_pangle_ad_close_btn_bg = 0x7f080428;

    public static final int tt_pangle_ad_close_drawable = 0x7f080429;

    public static final int tt_pangle_ad_mute_btn_bg = 0x7f08042a;

    public static final int tt_pangle_banner_btn_bg = 0x7f08042b;

    public static final int tt_pangle_btn_bg = 0x7f08042c;

    public static final int tt_pangle_close_icon = 0x7f08042d;

    public static final int tt_pangle_logo_white = 0x7f08042e;

    public static final int tt_pangle_star_empty_bg = 0x7f08042f;

    public static final int tt_pangle_star_full_bg = 0x7f080430;

    public static final int tt_play_movebar_textpage = 0x7f080431;

    public static final int tt_playable_btn_bk = 0x7f080432;

    public static final int tt_playable_progress_style = 0x7f080433;

    public static final int tt_privacy_back_icon = 0x7f080434;

    public static final int tt_privacy_bg = 0x7f080435;

    public static final int tt_privacy_btn_bg = 0x7f080436;

    public static final int tt_privacy_progress_style = 0x7f080437;

    public static final int tt_privacy_webview_bg = 0x7f080438;

    public static final int tt_refreshing_video_textpage = 0x7f080439;

    public static final int tt_refreshing_video_textpage_normal = 0x7f08043a;

    public static final int tt_refreshing_video_textpage_pressed = 0x7f08043b;

    public static final int tt_reward_countdown_bg = 0x7f08043c;

    public static final int tt_reward_dislike_icon = 0x7f08043d;

    public static final int tt_reward_full_feedback = 0x7f08043e;

    public static final int tt_reward_full_mute = 0x7f08043f;

    public static final int tt_reward_full_new_bar_bg = 0x7f080440;

    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080441;

    public static final int tt_reward_full_unmute = 0x7f080442;

    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080443;

    public static final int tt_reward_video_download_btn_bg = 0x7f080444;

    public static final int tt_seek_progress = 0x7f080445;

    public static final int tt_seek_thumb = 0x7f080446;

    public static final int tt_seek_thumb_fullscreen = 0x7f080447;

    public static final int tt_seek_thumb_fullscreen_press = 0x7f080448;

    public static final int tt_seek_thumb_fullscreen_selector = 0x7f080449;

    public static final int tt_seek_thumb_normal = 0x7f08044a;

    public static final int tt_seek_thumb_press = 0x7f08044b;

    public static final int tt_shadow_btn_back = 0x7f08044c;

    public static final int tt_shadow_btn_back_withoutnight = 0x7f08044d;

    public static final int tt_shadow_fullscreen_top = 0x7f08044e;

    public static final int tt_shadow_lefterback_titlebar = 0x7f08044f;

    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080450;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080451;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080452;

    public static final int tt_shrink_fullscreen = 0x7f080453;

    public static final int tt_shrink_video = 0x7f080454;

    public static final int tt_skip_btn = 0x7f080455;

    public static final int tt_skip_btn_wrapper = 0x7f080456;

    /**
     * Name order is plain text order, so tt_slide_up_10 to _15 sort before _2. That gives _1 at
     * 0x0457, _10 to _15 at 0x0458 to 0x045d, and _2 at 0x045e. A frame's number therefore cannot
     * be turned into its ID by simple arithmetic across the set.
     */
    public static final int tt_slide_up_1 = 0x7f080457;

    public static final int tt_slide_up_10 = 0x7f080458;

    public static final int tt_slide_up_11 = 0x7f080459;

    public static final int tt_slide_up_12 = 0x7f08045a;

    public static final int tt_slide_up_13 = 0x7f08045b;

    public static final int tt_slide_up_14 = 0x7f08045c;

    public static final int tt_slide_up_15 = 0x7f08045d;

    /**
     * Entry 0x045e follows the _15 field at 0x045d, so the single-digit frames from here run
     * 0x045e (_2) to 0x0465 (_9). That is 0x045c + N for N from 2 to 9.
     */
    public static final int tt_slide_up_2 = 0x7f08045e;

    public static final int tt_slide_up_3 = 0x7f08045f;

    public static final int tt_slide_up_4 = 0x7f080460;

    public static final int tt_slide_up_5 = 0x7f080461;

    public static final int tt_slide_up_6 = 0x7f080462;

    public static final int tt_slide_up_7 = 0x7f080463;

    public static final int tt_slide_up_8 = 0x7f080464;

    public static final int tt_slide_up_9 = 0x7f080465;

    public static final int tt_splash_brush_bg = 0x7f080466;

    public static final int tt_splash_hand = 0x7f080467;

    public static final int tt_splash_hand2 = 0x7f080468;

    public static final int tt_splash_hand3 = 0x7f080469;

    public static final int tt_splash_mute = 0x7f08046a;

    public static final int tt_splash_rock = 0x7f08046b;

    public static final int tt_splash_shake_hand = 0x7f08046c;

    public static final int tt_splash_slide_right_bg = 0x7f08046d;

    public static final int tt_splash_slide_right_circle = 0x7f08046e;

    /**
     * Despite sharing the _10 suffix with the frame set above, this field is a different name at
     * 0x046f, after the fields from 0x046a to 0x046e.
     */
    public static final int tt_splash_slide_up_10 = 0x7f08046f;

    public static final int tt_splash_slide_up_arrow = 0x7f080470;

    public static final int tt_splash_slide_up_bg = 0x7f080471;

    public static final int tt_splash_slide_up_circle = 0x7f080472;

    public static final int tt_splash_slide_up_finger = 0x7f080473;

    public static final int tt_splash_twist = 0x7f080474;

    public static final int tt_splash_unlock_btn_bg = 0x7f080475;

    public static final int tt_splash_unlock_icon_empty = 0x7f080476;

    public static final int tt_splash_unlock_image_arrow = 0x7f080477;

    public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f080478;

    public static final int tt_splash_unlock_image_go = 0x7f080479;

    public static final int tt_splash_unmute = 0x7f08047a;

    public static final int tt_star = 0x7f08047b;

    public static final int tt_star_thick = 0x7f08047c;

    public static final int tt_stop_movebar_textpage = 0x7f08047d;

    public static final int tt_suggestion_logo = 0x7f08047e;

    public static final int tt_titlebar_close = 0x7f08047f;

    public static final int tt_titlebar_close_drawable = 0x7f080480;

    public static final int tt_titlebar_close_for_dark = 0x7f080481;

    public static final int tt_titlebar_close_press = 0x7f080482;

    public static final int tt_titlebar_close_press_for_dark = 0x7f080483;

    public static final int tt_titlebar_close_seletor = 0x7f080484;

    public static final int tt_titlebar_close_seletor_for_dark = 0x7f080485;

    public static final int tt_unmute = 0x7f080486;

    public static final int tt_unmute_wrapper = 0x7f080487;

    public static final int tt_up_slide = 0x7f080488;

    public static final int tt_user = 0x7f080489;

    public static final int tt_user_info = 0x7f08048a;

    public static final int tt_video_black_desc_gradient = 0x7f08048b;

    public static final int tt_video_close = 0x7f08048c;

    public static final int tt_video_close_drawable = 0x7f08048d;

    public static final int tt_video_loading_progress_bar = 0x7f08048e;

    public static final int tt_video_progress = 0x7f08048f;

    public static final int tt_video_progress_drawable = 0x7f080490;

    public static final int tt_white_hand = 0x7f080491;

    public static final int tt_white_lefterbackicon_titlebar = 0x7f080492;

    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080493;

    public static final int tt_white_righterbackicon_titlebar = 0x7f080494;

    public static final int tt_white_slide_up = 0x7f080495;

    public static final int tt_wriggle_union = 0x7f080496;

    /**
     * End of the 193-entry run that started at 0x03d7. The field after it jumps to 0x0498 only
     * because the next name in sorted order begins a new prefix.
     */
    public static final int tt_wriggle_union_white = 0x7f080497;

    /**
     * Entry 0x0498. The next field is 0x049a, so 0x0499 is not named here.
     */
    public static final int update_tip = 0x7f080498;

    /**
     * Entry 0x049a. The last field below is 0x049c, leaving 0x049b unnamed.
     */
    public static final int white = 0x7f08049a;

    /**
     * Highest value in the table, 0x7f08049c. Its entry, 0x049c, is 1180 in decimal.
     */
    public static final int xlistview_arrow = 0x7f08049c;

    static {
        // Assigns the sixteen blank finals declared above, in their declaration order. Java runs
        // this block once, when the class is initialized, before any of these fields can be read.
        // Each value lies between the values of its neighbours in the declaration list, so the
        // whole table still rises in sorted order.
        btn_report_start = 0x7f0801ac;
        btn_report_start_click_normal = 0x7f0801ad;
        empty_103x270 = 0x7f0801f1;
        empty_160x83 = 0x7f0801f2;
        empty_60x60 = 0x7f0801f3;
        empty_banner_328x168 = 0x7f0801f4;
        home_page_background = 0x7f080204;
        ic_gameboost = 0x7f08022f;
        ic_gameboost_close = 0x7f080230;
        ic_guide_finger_click = 0x7f080232;
        ic_guide_finger_long_press = 0x7f080233;
        ic_more_svg = 0x7f080248;
        ic_more_svg_left = 0x7f080249;
        // The shortest name in the table gets 0x7f080289. It is assigned here rather than in its
        // declaration, so it behaves like the other blank finals: it is read at run time and
        // cannot be a `switch` case label.
        icon = 0x7f080289;
        mrb_star_icon_new_svg = 0x7f080345;
        mrb_star_icon_svg = 0x7f080346;
    }

    /**
     * The private constructor, together with the `final` class, means no instance is ever made.
     * All access goes through the static fields.
     */
    private R$drawable() {}
}
