/*
 * Maps each drawable name to a fixed int identifier, so other code can pass a name's number to
 * whatever lookup reads these values. The class holds only public static final int fields and a
 * private constructor, so it has no state, no methods and no call order. Values mostly rise down
 * the list as the names go down in sorted order, with gaps where numbers are skipped. One field
 * near the top breaks that order. Because each field is a compile-time constant, a class that
 * reads one copies its number in when compiled, so a new value here only reaches that class once
 * it is recompiled too.
 */
package com.ralrobex.spaceplus.junk;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and is used only as a holder of static constants. The dollar sign is an ordinary
 * identifier character in Java, so source code refers to this type by the exact name R$drawable.
 */
public final class R$drawable {
  /**
   * Starts a run of 82 fields whose values go up by exactly one per field, from 2131230766 here to
   * 2131230847 at ad_pc_background. Inside a run like this the value of a field is the first value
   * plus its position, but the gaps further down mean no code should work out an identifier by
   * adding an offset to another one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230766;
  
  public static final int abc_action_bar_item_background_material = 2131230767;
  
  public static final int abc_btn_borderless_material = 2131230768;
  
  public static final int abc_btn_check_material = 2131230769;
  
  public static final int abc_btn_check_material_anim = 2131230770;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230771;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230772;
  
  public static final int abc_btn_colored_material = 2131230773;
  
  public static final int abc_btn_default_mtrl_shape = 2131230774;
  
  public static final int abc_btn_radio_material = 2131230775;
  
  public static final int abc_btn_radio_material_anim = 2131230776;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230777;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230778;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230779;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230780;
  
  public static final int abc_cab_background_internal_bg = 2131230781;
  
  public static final int abc_cab_background_top_material = 2131230782;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230783;
  
  public static final int abc_control_background_material = 2131230784;
  
  public static final int abc_dialog_material_background = 2131230785;
  
  public static final int abc_edit_text_material = 2131230786;
  
  public static final int abc_ic_ab_back_material = 2131230787;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230788;
  
  public static final int abc_ic_clear_material = 2131230789;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230790;
  
  public static final int abc_ic_go_search_api_material = 2131230791;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230792;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230793;
  
  public static final int abc_ic_menu_overflow_material = 2131230794;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230795;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230796;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230797;
  
  public static final int abc_ic_search_api_material = 2131230798;
  
  public static final int abc_ic_voice_search_api_material = 2131230799;
  
  public static final int abc_item_background_holo_dark = 2131230800;
  
  public static final int abc_item_background_holo_light = 2131230801;
  
  public static final int abc_list_divider_material = 2131230802;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230803;
  
  public static final int abc_list_focused_holo = 2131230804;
  
  public static final int abc_list_longpressed_holo = 2131230805;
  
  public static final int abc_list_pressed_holo_dark = 2131230806;
  
  public static final int abc_list_pressed_holo_light = 2131230807;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230808;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230809;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230810;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230811;
  
  public static final int abc_list_selector_holo_dark = 2131230812;
  
  public static final int abc_list_selector_holo_light = 2131230813;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230814;
  
  public static final int abc_popup_background_mtrl_mult = 2131230815;
  
  public static final int abc_ratingbar_indicator_material = 2131230816;
  
  public static final int abc_ratingbar_material = 2131230817;
  
  public static final int abc_ratingbar_small_material = 2131230818;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230819;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230820;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230821;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230822;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230823;
  
  public static final int abc_seekbar_thumb_material = 2131230824;
  
  public static final int abc_seekbar_tick_mark_material = 2131230825;
  
  public static final int abc_seekbar_track_material = 2131230826;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230827;
  
  public static final int abc_spinner_textfield_background_material = 2131230828;
  
  public static final int abc_star_black_48dp = 2131230829;
  
  public static final int abc_star_half_black_48dp = 2131230830;
  
  public static final int abc_switch_thumb_material = 2131230831;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230832;
  
  public static final int abc_tab_indicator_material = 2131230833;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230834;
  
  public static final int abc_text_cursor_material = 2131230835;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230836;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230837;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230838;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230839;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230840;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230841;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230842;
  
  public static final int abc_textfield_search_material = 2131230843;
  
  public static final int abc_vector_test = 2131230844;
  
  /**
   * Continues the same run without a break: ad_loading is 2131230845, one more than
   * abc_vector_test at 2131230844, and the run ends two fields later at 2131230847.
   */
  public static final int ad_loading = 2131230845;
  
  public static final int ad_logo = 2131230846;
  
  public static final int ad_pc_background = 2131230847;
  
  /**
   * This field is out of place. Its value 2131231612 is far above its neighbours here (2131230847
   * just before, 2131230849 just after). It fills the slot between notification_template_icon_bg
   * at 2131231611 and notification_tile_bg at 2131231613 further down. Code that reads the fields
   * in declaration order and expects rising values would misplace this one.
   */
  public static final int notification_template_icon_low_bg = 2131231612;
  
  /**
   * The value 2131230848 is taken by no field in this class, so the run that ended at 2131230847
   * picks up again at 2131230849. From here a single unbroken run of 211 fields rises by one each,
   * ending at 2131231059 with anythink_video_common_half_star.
   */
  public static final int admob_close_button_black_circle_white_cross = 2131230849;
  
  public static final int admob_close_button_white_circle_black_cross = 2131230850;
  
  public static final int admob_close_button_white_cross = 2131230851;
  
  /**
   * The anythink_ fields begin here at 2131230852 and sit inside the unbroken run that started two
   * fields earlier, so their values grow by one per field in the same sorted-name order as the
   * fields around them.
   */
  public static final int anythink_banner_close = 2131230852;
  
  public static final int anythink_bottom_media_control = 2131230853;
  
  public static final int anythink_browser_close_icon = 2131230854;
  
  public static final int anythink_browser_left_icon = 2131230855;
  
  public static final int anythink_browser_refresh_icon = 2131230856;
  
  public static final int anythink_browser_right_icon = 2131230857;
  
  public static final int anythink_browser_unleft_icon = 2131230858;
  
  public static final int anythink_browser_unright_icon = 2131230859;
  
  public static final int anythink_cm_backward_disabled = 2131230860;
  
  public static final int anythink_cm_backward_nor = 2131230861;
  
  public static final int anythink_cm_backward_selected = 2131230862;
  
  public static final int anythink_cm_circle_50black = 2131230863;
  
  public static final int anythink_cm_end_animation = 2131230864;
  
  public static final int anythink_cm_exits_nor = 2131230865;
  
  public static final int anythink_cm_exits_selected = 2131230866;
  
  public static final int anythink_cm_feedback_btn_bg = 2131230867;
  
  public static final int anythink_cm_feedback_choice_btn_bg = 2131230868;
  
  public static final int anythink_cm_feedback_choice_btn_bg_nor = 2131230869;
  
  public static final int anythink_cm_feedback_choice_btn_bg_pressed = 2131230870;
  
  public static final int anythink_cm_feedback_dialog_view_bg = 2131230871;
  
  public static final int anythink_cm_feedback_dialog_view_btn_bg = 2131230872;
  
  public static final int anythink_cm_forward_disabled = 2131230873;
  
  public static final int anythink_cm_forward_nor = 2131230874;
  
  public static final int anythink_cm_forward_selected = 2131230875;
  
  public static final int anythink_cm_head = 2131230876;
  
  public static final int anythink_cm_highlight = 2131230877;
  
  public static final int anythink_cm_progress = 2131230878;
  
  public static final int anythink_cm_refresh_nor = 2131230879;
  
  public static final int anythink_cm_refresh_selected = 2131230880;
  
  public static final int anythink_cm_tail = 2131230881;
  
  public static final int anythink_core_blue_corner_button_bg = 2131230882;
  
  public static final int anythink_core_icon_close = 2131230883;
  
  public static final int anythink_core_loading = 2131230884;
  
  public static final int anythink_core_warn_icon = 2131230885;
  
  public static final int anythink_expressad_alertview_bg = 2131230886;
  
  public static final int anythink_expressad_alertview_cancel_bg = 2131230887;
  
  public static final int anythink_expressad_alertview_cancel_bg_nor = 2131230888;
  
  public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131230889;
  
  public static final int anythink_expressad_alertview_confirm_bg = 2131230890;
  
  public static final int anythink_expressad_alertview_confirm_bg_nor = 2131230891;
  
  public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131230892;
  
  public static final int anythink_expressad_backward = 2131230893;
  
  public static final int anythink_expressad_exits = 2131230894;
  
  public static final int anythink_expressad_forward = 2131230895;
  
  public static final int anythink_expressad_progress_drawable = 2131230896;
  
  public static final int anythink_expressad_refresh = 2131230897;
  
  public static final int anythink_finger_media_control = 2131230898;
  
  public static final int anythink_icon_click_circle = 2131230899;
  
  public static final int anythink_icon_click_hand = 2131230900;
  
  public static final int anythink_icon_play_bg = 2131230901;
  
  public static final int anythink_interstitial_loading_default = 2131230902;
  
  /**
   * The anythink_myoffer_ block runs from 2131230903 here to 2131230997 at
   * anythink_myoffer_webview_reload_icon, 95 consecutive values, with no gap in between.
   */
  public static final int anythink_myoffer_ad_logo = 2131230903;
  
  public static final int anythink_myoffer_ad_logo_default = 2131230904;
  
  public static final int anythink_myoffer_arrow_up = 2131230905;
  
  public static final int anythink_myoffer_banner_close = 2131230906;
  
  public static final int anythink_myoffer_base_close_icon = 2131230907;
  
  public static final int anythink_myoffer_base_skip_icon = 2131230908;
  
  public static final int anythink_myoffer_bg_banner = 2131230909;
  
  public static final int anythink_myoffer_bg_banner_ad_choice = 2131230910;
  
  public static final int anythink_myoffer_bg_banner_native = 2131230911;
  
  public static final int anythink_myoffer_bg_bottom_banner = 2131230912;
  
  public static final int anythink_myoffer_bg_btn_cta_banner = 2131230913;
  
  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 2131230914;
  
  public static final int anythink_myoffer_bg_btn_player_action_36 = 2131230915;
  
  public static final int anythink_myoffer_bg_button_round_border_white = 2131230916;
  
  public static final int anythink_myoffer_bg_circle_white = 2131230917;
  
  public static final int anythink_myoffer_bg_feedback_button = 2131230918;
  
  public static final int anythink_myoffer_bg_feedback_dialog = 2131230919;
  
  public static final int anythink_myoffer_bg_feedback_submit = 2131230920;
  
  public static final int anythink_myoffer_bg_feedback_submit_normal = 2131230921;
  
  public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131230922;
  
  public static final int anythink_myoffer_bg_feedback_textview = 2131230923;
  
  public static final int anythink_myoffer_bg_feedback_textview_color = 2131230924;
  
  public static final int anythink_myoffer_bg_feedback_textview_normal = 2131230925;
  
  public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131230926;
  
  public static final int anythink_myoffer_bg_shake_border_thumb = 2131230927;
  
  public static final int anythink_myoffer_bg_single_pic_splash_shake = 2131230928;
  
  public static final int anythink_myoffer_bg_white_radius_14 = 2131230929;
  
  public static final int anythink_myoffer_close_icon = 2131230930;
  
  public static final int anythink_myoffer_dash_white_line = 2131230931;
  
  public static final int anythink_myoffer_feedback_dialog_close = 2131230932;
  
  public static final int anythink_myoffer_feedback_icon = 2131230933;
  
  public static final int anythink_myoffer_g2c_fullori_bg = 2131230934;
  
  public static final int anythink_myoffer_g2c_fullori_corner_bg = 2131230935;
  
  public static final int anythink_myoffer_g2c_fullori_finger = 2131230936;
  
  public static final int anythink_myoffer_g2c_gesture_bg = 2131230937;
  
  public static final int anythink_myoffer_g2c_jump_confirm_bg = 2131230938;
  
  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 2131230939;
  
  public static final int anythink_myoffer_g2c_question_dialog_bg = 2131230940;
  
  public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 2131230941;
  
  public static final int anythink_myoffer_g2c_seek_bar_bg = 2131230942;
  
  public static final int anythink_myoffer_g2c_slide_finger = 2131230943;
  
  public static final int anythink_myoffer_guide_to_click_finger = 2131230944;
  
  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131230945;
  
  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131230946;
  
  public static final int anythink_myoffer_icon_red_packet = 2131230947;
  
  public static final int anythink_myoffer_invalid_button_shape = 2131230948;
  
  public static final int anythink_myoffer_invalid_button_shape_radius_24 = 2131230949;
  
  public static final int anythink_myoffer_left_white_arrow = 2131230950;
  
  public static final int anythink_myoffer_letter_bottom = 2131230951;
  
  public static final int anythink_myoffer_letter_tip = 2131230952;
  
  public static final int anythink_myoffer_letter_top = 2131230953;
  
  public static final int anythink_myoffer_loading = 2131230954;
  
  public static final int anythink_myoffer_native_bg_desc = 2131230955;
  
  public static final int anythink_myoffer_open_icon_gold = 2131230956;
  
  public static final int anythink_myoffer_panel_textview_2 = 2131230957;
  
  public static final int anythink_myoffer_panel_textview_banner = 2131230958;
  
  public static final int anythink_myoffer_player_fail = 2131230959;
  
  public static final int anythink_myoffer_player_replay = 2131230960;
  
  public static final int anythink_myoffer_player_resume = 2131230961;
  
  public static final int anythink_myoffer_red_packet_bottom_half = 2131230962;
  
  public static final int anythink_myoffer_red_packet_cta_button = 2131230963;
  
  public static final int anythink_myoffer_red_packet_ec_bottom = 2131230964;
  
  public static final int anythink_myoffer_red_packet_ec_icon = 2131230965;
  
  public static final int anythink_myoffer_red_packet_ec_poster = 2131230966;
  
  /**
   * The six frame fields are numbered 1 to 6 and have consecutive values 2131230967 to 2131230972.
   * Because the suffixes are single digits, text order and numeric order agree, so frame k here
   * equals 2131230966 + k. For example frame 4 gives 2131230970.
   */
  public static final int anythink_myoffer_red_packet_frame1 = 2131230967;
  
  public static final int anythink_myoffer_red_packet_frame2 = 2131230968;
  
  public static final int anythink_myoffer_red_packet_frame3 = 2131230969;
  
  public static final int anythink_myoffer_red_packet_frame4 = 2131230970;
  
  public static final int anythink_myoffer_red_packet_frame5 = 2131230971;
  
  public static final int anythink_myoffer_red_packet_frame6 = 2131230972;
  
  public static final int anythink_myoffer_red_packet_receive_page_top = 2131230973;
  
  public static final int anythink_myoffer_red_packet_top_half = 2131230974;
  
  public static final int anythink_myoffer_reward_icon = 2131230975;
  
  public static final int anythink_myoffer_right_arrow = 2131230976;
  
  public static final int anythink_myoffer_rp_second_endcard_bg = 2131230977;
  
  public static final int anythink_myoffer_second_endcard_bg = 2131230978;
  
  public static final int anythink_myoffer_seek_bar_icon = 2131230979;
  
  public static final int anythink_myoffer_shake_icon = 2131230980;
  
  public static final int anythink_myoffer_skip_icon = 2131230981;
  
  public static final int anythink_myoffer_splash_ad_label_bg = 2131230982;
  
  public static final int anythink_myoffer_splash_bg_info = 2131230983;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131230984;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131230985;
  
  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131230986;
  
  public static final int anythink_myoffer_splash_bg_shake_hint_text = 2131230987;
  
  public static final int anythink_myoffer_splash_bg_skip = 2131230988;
  
  public static final int anythink_myoffer_splash_endcard_header_bg = 2131230989;
  
  public static final int anythink_myoffer_splash_star = 2131230990;
  
  public static final int anythink_myoffer_splash_star_gray = 2131230991;
  
  public static final int anythink_myoffer_video_mute_icon = 2131230992;
  
  public static final int anythink_myoffer_video_mute_icon_s = 2131230993;
  
  public static final int anythink_myoffer_video_mute_v2 = 2131230994;
  
  public static final int anythink_myoffer_video_no_mute_v2 = 2131230995;
  
  public static final int anythink_myoffer_webview_bg_reload_button = 2131230996;
  
  public static final int anythink_myoffer_webview_reload_icon = 2131230997;
  
  /**
   * Picks up straight after the anythink_myoffer_ block at 2131230998, one above its last value,
   * so the run is still unbroken.
   */
  public static final int anythink_native_advanced_close_icon = 2131230998;
  
  public static final int anythink_order_layout_list_bg = 2131230999;
  
  public static final int anythink_player_view_placeholder_icon = 2131231000;
  
  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131231001;
  
  public static final int anythink_reward_close = 2131231002;
  
  public static final int anythink_reward_close_ec = 2131231003;
  
  public static final int anythink_reward_end_close_shape_oval = 2131231004;
  
  public static final int anythink_reward_end_land_shape = 2131231005;
  
  public static final int anythink_reward_end_pager_logo = 2131231006;
  
  public static final int anythink_reward_end_shape_oval = 2131231007;
  
  public static final int anythink_reward_flag_cn = 2131231008;
  
  public static final int anythink_reward_flag_en = 2131231009;
  
  public static final int anythink_reward_more_offer_default_bg = 2131231010;
  
  public static final int anythink_reward_notice = 2131231011;
  
  public static final int anythink_reward_popview_close = 2131231012;
  
  public static final int anythink_reward_shape_choice = 2131231013;
  
  public static final int anythink_reward_shape_choice_rl = 2131231014;
  
  public static final int anythink_reward_shape_end_pager = 2131231015;
  
  public static final int anythink_reward_shape_mf_selector = 2131231016;
  
  public static final int anythink_reward_shape_mof_like_normal = 2131231017;
  
  public static final int anythink_reward_shape_mof_like_pressed = 2131231018;
  
  public static final int anythink_reward_shape_order = 2131231019;
  
  public static final int anythink_reward_shape_order_history = 2131231020;
  
  public static final int anythink_reward_shape_progress = 2131231021;
  
  public static final int anythink_reward_shape_videoend_buttonbg = 2131231022;
  
  public static final int anythink_reward_sound_close = 2131231023;
  
  public static final int anythink_reward_sound_open = 2131231024;
  
  public static final int anythink_reward_user = 2131231025;
  
  public static final int anythink_reward_vast_end_close = 2131231026;
  
  public static final int anythink_reward_vast_end_ok = 2131231027;
  
  public static final int anythink_reward_video_icon = 2131231028;
  
  public static final int anythink_reward_video_progressbar_bg = 2131231029;
  
  public static final int anythink_reward_video_time_count_num_bg = 2131231030;
  
  public static final int anythink_shape_corners_bg = 2131231031;
  
  public static final int anythink_shape_splash_circle_14 = 2131231032;
  
  public static final int anythink_shape_splash_corners_14 = 2131231033;
  
  public static final int anythink_shape_splash_rightbottom_corners_10 = 2131231034;
  
  public static final int anythink_slide_hand = 2131231035;
  
  public static final int anythink_slide_rightarrow = 2131231036;
  
  public static final int anythink_splash_ad = 2131231037;
  
  public static final int anythink_splash_ad_en = 2131231038;
  
  public static final int anythink_splash_ad_right_bottom_corner_en = 2131231039;
  
  public static final int anythink_splash_ad_right_bottom_corner_zh = 2131231040;
  
  public static final int anythink_splash_btn_arrow_right = 2131231041;
  
  public static final int anythink_splash_btn_circle = 2131231042;
  
  public static final int anythink_splash_btn_finger = 2131231043;
  
  public static final int anythink_splash_btn_go = 2131231044;
  
  public static final int anythink_splash_btn_light = 2131231045;
  
  public static final int anythink_splash_btn_shake = 2131231046;
  
  public static final int anythink_splash_button_bg_gray = 2131231047;
  
  public static final int anythink_splash_button_bg_gray_55 = 2131231048;
  
  public static final int anythink_splash_button_bg_green = 2131231049;
  
  public static final int anythink_splash_close_bg = 2131231050;
  
  public static final int anythink_splash_m_circle = 2131231051;
  
  public static final int anythink_splash_notice = 2131231052;
  
  public static final int anythink_splash_pop_ad = 2131231053;
  
  public static final int anythink_splash_pop_ad_en = 2131231054;
  
  public static final int anythink_splash_popview_close = 2131231055;
  
  public static final int anythink_splash_popview_default = 2131231056;
  
  public static final int anythink_video_common_full_star = 2131231057;
  
  public static final int anythink_video_common_full_while_star = 2131231058;
  
  public static final int anythink_video_common_half_star = 2131231059;
  
  /**
   * The value 2131231060 belongs to no field here, so this short run starts one above the gap. It
   * covers three values, 2131231061 to 2131231063, and stops at avd_show_password.
   */
  public static final int app_simple_loading = 2131231061;
  
  public static final int avd_hide_password = 2131231062;
  
  public static final int avd_show_password = 2131231063;
  
  /**
   * Values 2131231064 to 2131231070 are unused by this class. The base_ fields and bg after them
   * form a 25-field run from 2131231071 to 2131231095.
   */
  public static final int base_ad_logo = 2131231071;
  
  public static final int base_antivirus_safe = 2131231072;
  
  public static final int base_auto_clean_icon = 2131231073;
  
  public static final int base_check_box = 2131231074;
  
  public static final int base_checked = 2131231075;
  
  public static final int base_guide_title_bg = 2131231076;
  
  public static final int base_history_none = 2131231077;
  
  public static final int base_indicate_icon = 2131231078;
  
  public static final int base_junk_useless_apk = 2131231079;
  
  public static final int base_loading = 2131231080;
  
  public static final int base_perm_tips1_hand = 2131231081;
  
  public static final int base_perm_tips1_white_bg = 2131231082;
  
  public static final int base_perm_tips2_hand = 2131231083;
  
  public static final int base_perm_tips2_switch = 2131231084;
  
  public static final int base_permis_req_icon = 2131231085;
  
  public static final int base_result_6_ad_bg = 2131231086;
  
  public static final int base_result_ad_icon = 2131231087;
  
  public static final int base_super_acce_icon = 2131231088;
  
  public static final int base_switch_btn_line = 2131231089;
  
  public static final int base_uncheck = 2131231090;
  
  public static final int base_utility_bg = 2131231091;
  
  public static final int base_utility_bg_light = 2131231092;
  
  public static final int base_utility_second_bg = 2131231093;
  
  public static final int base_white_close_ic = 2131231094;
  
  public static final int bg = 2131231095;
  
  /**
   * Skips 2131231096 and 2131231097. bg_progressbar, bg_recommend and bg_recommend1 take
   * 2131231098 to 2131231100.
   */
  public static final int bg_progressbar = 2131231098;
  
  public static final int bg_recommend = 2131231099;
  
  public static final int bg_recommend1 = 2131231100;
  
  /**
   * Skips 2131231101 and 2131231102. The boost_ and boostengine_ fields that follow form a
   * 20-field run from 2131231103 to 2131231122.
   */
  public static final int boost_cool_crival = 2131231103;
  
  public static final int boost_cool_result_pg = 2131231104;
  
  public static final int boostengine_acc_icon = 2131231105;
  
  public static final int boostengine_add_white_list = 2131231106;
  
  public static final int boostengine_button_rocket_stop = 2131231107;
  
  public static final int boostengine_center_icon = 2131231108;
  
  public static final int boostengine_force_stop = 2131231109;
  
  public static final int boostengine_lst_dlg_cancel_bg = 2131231110;
  
  public static final int boostengine_rocket_body = 2131231111;
  
  public static final int boostengine_rocket_fire_tail = 2131231112;
  
  public static final int boostengine_rocket_green_btn = 2131231113;
  
  public static final int boostengine_rocket_tail_mask = 2131231114;
  
  public static final int boostengine_space_ass = 2131231115;
  
  public static final int boostengine_statescalebtn_default_bg = 2131231116;
  
  public static final int boostengine_statescalebtn_default_disable_shape = 2131231117;
  
  public static final int boostengine_statescalebtn_default_press_shape = 2131231118;
  
  public static final int boostengine_statescalebtn_default_shape = 2131231119;
  
  public static final int boostengine_super_acc_bg = 2131231120;
  
  public static final int boostengine_transparent_layer_bg = 2131231121;
  
  public static final int boostengine_white_list_popwindow = 2131231122;
  
  /**
   * Values 2131231123 to 2131231130 are unused. These four btn_checkbox_ fields take 2131231131 to
   * 2131231134.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231131;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231132;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231133;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231134;
  
  /**
   * Values 2131231135 to 2131231143 are unused. The four btn_radio_ fields take 2131231144 to
   * 2131231147.
   */
  public static final int btn_radio_off_mtrl = 2131231144;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231145;
  
  public static final int btn_radio_on_mtrl = 2131231146;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231147;
  
  /**
   * Values 2131231148 to 2131231150 are unused. The next three fields take 2131231151 to
   * 2131231153.
   */
  public static final int card_rate = 2131231151;
  
  public static final int category_ad_default_icon = 2131231152;
  
  public static final int category_ad_logo = 2131231153;
  
  /**
   * Values 2131231154 to 2131231162 are unused. From here 50 fields rise by one each, from
   * 2131231163 to 2131231212 at design_snackbar_background, crossing the com_facebook_,
   * common_google_ and design_ prefixes without a break.
   */
  public static final int clean_boost_card_btnbg = 2131231163;
  
  /**
   * The com_facebook_ fields occupy 2131231164 to 2131231186, 23 consecutive values inside the
   * larger run.
   */
  public static final int com_facebook_auth_dialog_background = 2131231164;
  
  public static final int com_facebook_auth_dialog_cancel_background = 2131231165;
  
  public static final int com_facebook_auth_dialog_header_background = 2131231166;
  
  public static final int com_facebook_button_background = 2131231167;
  
  public static final int com_facebook_button_icon = 2131231168;
  
  public static final int com_facebook_button_like_background = 2131231169;
  
  public static final int com_facebook_button_like_icon_selected = 2131231170;
  
  public static final int com_facebook_button_send_background = 2131231171;
  
  public static final int com_facebook_button_send_icon_blue = 2131231172;
  
  public static final int com_facebook_button_send_icon_white = 2131231173;
  
  public static final int com_facebook_close = 2131231174;
  
  public static final int com_facebook_favicon_blue = 2131231175;
  
  public static final int com_facebook_profile_picture_blank_portrait = 2131231176;
  
  public static final int com_facebook_profile_picture_blank_square = 2131231177;
  
  public static final int com_facebook_send_button_icon = 2131231178;
  
  public static final int com_facebook_tooltip_black_background = 2131231179;
  
  public static final int com_facebook_tooltip_black_bottomnub = 2131231180;
  
  public static final int com_facebook_tooltip_black_topnub = 2131231181;
  
  public static final int com_facebook_tooltip_black_xout = 2131231182;
  
  public static final int com_facebook_tooltip_blue_background = 2131231183;
  
  public static final int com_facebook_tooltip_blue_bottomnub = 2131231184;
  
  public static final int com_facebook_tooltip_blue_topnub = 2131231185;
  
  public static final int com_facebook_tooltip_blue_xout = 2131231186;
  
  public static final int common_full_open_on_phone = 2131231187;
  
  /**
   * The common_google_signin_btn_ fields run from 2131231188 to 2131231205. Each dark or light
   * variant comes in the order base, focused, normal, normal_background, because that is their
   * sorted-name order.
   */
  public static final int common_google_signin_btn_icon_dark = 2131231188;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131231189;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131231190;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231191;
  
  public static final int common_google_signin_btn_icon_disabled = 2131231192;
  
  public static final int common_google_signin_btn_icon_light = 2131231193;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131231194;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131231195;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231196;
  
  public static final int common_google_signin_btn_text_dark = 2131231197;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131231198;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131231199;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231200;
  
  public static final int common_google_signin_btn_text_disabled = 2131231201;
  
  public static final int common_google_signin_btn_text_light = 2131231202;
  
  public static final int common_google_signin_btn_text_light_focused = 2131231203;
  
  public static final int common_google_signin_btn_text_light_normal = 2131231204;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131231205;
  
  public static final int cpu_cool_result_pg = 2131231206;
  
  public static final int default_cool_icon = 2131231207;
  
  public static final int design_fab_background = 2131231208;
  
  public static final int design_ic_visibility = 2131231209;
  
  public static final int design_ic_visibility_off = 2131231210;
  
  public static final int design_password_eye = 2131231211;
  
  public static final int design_snackbar_background = 2131231212;
  
  /**
   * Values 2131231213 to 2131231220 are unused. enter_normal, enter_pressed and funit_icon_no_data
   * take 2131231221 to 2131231223.
   */
  public static final int enter_normal = 2131231221;
  
  public static final int enter_pressed = 2131231222;
  
  public static final int funit_icon_no_data = 2131231223;
  
  /**
   * 2131231224 is skipped. Eight fields follow, from 2131231225 to 2131231232 at group_2.
   */
  public static final int game_zone_icon = 2131231225;
  
  public static final int gnt_btn_shape = 2131231226;
  
  public static final int gnt_outline_shape = 2131231227;
  
  public static final int gnt_outline_shape_corners = 2131231228;
  
  public static final int gnt_rounded_corners_shape = 2131231229;
  
  public static final int googleg_disabled_color_18 = 2131231230;
  
  public static final int googleg_standard_color_18 = 2131231231;
  
  public static final int group_2 = 2131231232;
  
  /**
   * Values 2131231233 to 2131231237 are unused. These three ic_ad_ fields take 2131231238 to
   * 2131231240.
   */
  public static final int ic_ad_bg2 = 2131231238;
  
  public static final int ic_ad_left = 2131231239;
  
  public static final int ic_ad_top_ad = 2131231240;
  
  /**
   * From here to the junk_ fields the ic_ values come in short runs split by many gaps. This pair
   * takes 2131231245 and 2131231246 after 2131231241 to 2131231244 are skipped.
   */
  public static final int ic_arrow_back_black_24 = 2131231245;
  
  public static final int ic_back = 2131231246;
  
  /**
   * After a gap of 2131231247 to 2131231249, the six ic_call_ fields take 2131231250 to
   * 2131231255. Each plain name is followed directly by its _low variant.
   */
  public static final int ic_call_answer = 2131231250;
  
  public static final int ic_call_answer_low = 2131231251;
  
  public static final int ic_call_answer_video = 2131231252;
  
  public static final int ic_call_answer_video_low = 2131231253;
  
  public static final int ic_call_decline = 2131231254;
  
  public static final int ic_call_decline_low = 2131231255;
  
  /**
   * Skips 2131231256 to 2131231260. The next three take 2131231261 to 2131231263, and
   * ic_close_white then skips 2131231264.
   */
  public static final int ic_clear = 2131231261;
  
  public static final int ic_clear_black_24 = 2131231262;
  
  public static final int ic_clock_black_24dp = 2131231263;
  
  public static final int ic_close_white = 2131231265;
  
  public static final int ic_cloudy = 2131231266;
  
  public static final int ic_cloudy1 = 2131231267;
  
  public static final int ic_cold = 2131231268;
  
  /**
   * Gaps fall between almost every neighbour here: ic_dreary is 2131231272, then ic_flurries jumps
   * to 2131231276 before ic_fog and ic_freezing_rain go on at 2131231277 and 2131231278.
   */
  public static final int ic_dreary = 2131231272;
  
  public static final int ic_flurries = 2131231276;
  
  public static final int ic_fog = 2131231277;
  
  public static final int ic_freezing_rain = 2131231278;
  
  /**
   * ic_hazy_moonlight is 2131231284 after a gap of five values. 2131231286 is skipped between
   * ic_hazy_sunshine and ic_hot.
   */
  public static final int ic_hazy_moonlight = 2131231284;
  
  public static final int ic_hazy_sunshine = 2131231285;
  
  public static final int ic_hot = 2131231287;
  
  public static final int ic_ice = 2131231288;
  
  /**
   * Four consecutive values, 2131231293 to 2131231296, end at ic_launcher. The three ic_m3_chip_
   * fields that follow start at 2131231301.
   */
  public static final int ic_intermittent_clouds = 2131231293;
  
  public static final int ic_intermittent_clouds1 = 2131231294;
  
  public static final int ic_keyboard_black_24dp = 2131231295;
  
  public static final int ic_launcher = 2131231296;
  
  public static final int ic_m3_chip_check = 2131231301;
  
  public static final int ic_m3_chip_checked_circle = 2131231302;
  
  public static final int ic_m3_chip_close = 2131231303;
  
  /**
   * A 13-field run from 2131231306 to 2131231318. Within it the suffixed names follow the base
   * name directly, so ic_mostly_cloudy_w_snow, w_snow1 and w_snow2 are 2131231309, 2131231310 and
   * 2131231311.
   */
  public static final int ic_mostly_cloudy = 2131231306;
  
  public static final int ic_mostly_cloudy_w_showers = 2131231307;
  
  public static final int ic_mostly_cloudy_w_showers1 = 2131231308;
  
  public static final int ic_mostly_cloudy_w_snow = 2131231309;
  
  public static final int ic_mostly_cloudy_w_snow1 = 2131231310;
  
  public static final int ic_mostly_cloudy_w_snow2 = 2131231311;
  
  public static final int ic_mostly_cloudy_w_t_storms = 2131231312;
  
  public static final int ic_mostly_cloudy_w_t_storms1 = 2131231313;
  
  public static final int ic_mostly_sunny = 2131231314;
  
  public static final int ic_mtrl_checked_circle = 2131231315;
  
  public static final int ic_mtrl_chip_checked_black = 2131231316;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231317;
  
  public static final int ic_mtrl_chip_close_circle = 2131231318;
  
  /**
   * Six consecutive values, 2131231325 to 2131231330, after 2131231319 to 2131231324 are skipped.
   */
  public static final int ic_partly_cloudy = 2131231325;
  
  public static final int ic_partly_cloudy_w_showers = 2131231326;
  
  public static final int ic_partly_cloudy_w_t_storms = 2131231327;
  
  public static final int ic_partly_sunny = 2131231328;
  
  public static final int ic_partly_sunny_w_showers = 2131231329;
  
  public static final int ic_partly_sunny_w_t_storms = 2131231330;
  
  /**
   * ic_rain and ic_rain_snow are 2131231334 and 2131231335. ic_search_black_24 then jumps to
   * 2131231343.
   */
  public static final int ic_rain = 2131231334;
  
  public static final int ic_rain_snow = 2131231335;
  
  public static final int ic_search_black_24 = 2131231343;
  
  /**
   * Five consecutive values, 2131231347 to 2131231351. ic_snow, ic_snow2 and ic_snow3 sit next to
   * each other because they sort that way.
   */
  public static final int ic_showers = 2131231347;
  
  public static final int ic_sleet = 2131231348;
  
  public static final int ic_snow = 2131231349;
  
  public static final int ic_snow2 = 2131231350;
  
  public static final int ic_snow3 = 2131231351;
  
  /**
   * ic_sunny and ic_t_storms are 2131231358 and 2131231359. The four fields from ic_welcome_close
   * take 2131231365 to 2131231368.
   */
  public static final int ic_sunny = 2131231358;
  
  public static final int ic_t_storms = 2131231359;
  
  public static final int ic_welcome_close = 2131231365;
  
  public static final int ic_windy = 2131231366;
  
  public static final int ic_zhike_audio_close = 2131231367;
  
  public static final int ic_zhike_picture_close = 2131231368;
  
  /**
   * Five consecutive values, 2131231370 to 2131231374, after 2131231369 is skipped. icons_1,
   * icons_4 and icons_5 are adjacent in value even though their suffixes are not.
   */
  public static final int icon_google = 2131231370;
  
  public static final int icon_splash = 2131231371;
  
  public static final int icons_1 = 2131231372;
  
  public static final int icons_4 = 2131231373;
  
  public static final int icons_5 = 2131231374;
  
  /**
   * After 2131231375 to 2131231377 are skipped, the longest run in the class begins: 142 fields
   * rising by one from 2131231378 here to 2131231519 at loading_06. It covers every junk_,
   * liblauncher_, libtcl_ and loading_ field.
   */
  public static final int junk_accessibility_service_icon = 2131231378;
  
  public static final int junk_add_force_stop = 2131231379;
  
  public static final int junk_add_white_list = 2131231380;
  
  public static final int junk_advance_dlg_btn_bg = 2131231381;
  
  public static final int junk_advanced_app_junk = 2131231382;
  
  public static final int junk_advanced_app_junk_bg = 2131231383;
  
  public static final int junk_advanced_big_file = 2131231384;
  
  public static final int junk_advanced_big_files_bg = 2131231385;
  
  public static final int junk_advanced_item_bg = 2131231386;
  
  public static final int junk_advanced_uninstall_residue = 2131231387;
  
  public static final int junk_advanced_uninstall_residue_bg = 2131231388;
  
  public static final int junk_apk = 2131231389;
  
  public static final int junk_apk_file = 2131231390;
  
  public static final int junk_app_cache = 2131231391;
  
  public static final int junk_app_sd_mark = 2131231392;
  
  public static final int junk_appcache_file_icon = 2131231393;
  
  public static final int junk_appcache_filedir_icon = 2131231394;
  
  public static final int junk_appmgr_btntext_green = 2131231395;
  
  public static final int junk_appmgr_btntext_white = 2131231396;
  
  public static final int junk_archive = 2131231397;
  
  public static final int junk_arrow_down = 2131231398;
  
  public static final int junk_arrow_right_white = 2131231399;
  
  public static final int junk_audio = 2131231400;
  
  public static final int junk_big_file_empty_icon = 2131231401;
  
  public static final int junk_big_file_loading_magnifier = 2131231402;
  
  public static final int junk_big_file_loading_phone = 2131231403;
  
  public static final int junk_bigfile_permission_apk = 2131231404;
  
  public static final int junk_bigfile_permission_music = 2131231405;
  
  public static final int junk_bigfile_permission_video = 2131231406;
  
  public static final int junk_bigfile_permission_zip = 2131231407;
  
  public static final int junk_book = 2131231408;
  
  public static final int junk_boost_button = 2131231409;
  
  public static final int junk_boost_button_green_click = 2131231410;
  
  public static final int junk_boost_white_list_popwindow = 2131231411;
  
  public static final int junk_boost_white_list_popwindow_new = 2131231412;
  
  public static final int junk_bst_lst_dlg_cancel_bg = 2131231413;
  
  public static final int junk_btn_bigfile_common = 2131231414;
  
  public static final int junk_btn_blue_bg = 2131231415;
  
  public static final int junk_btn_blue_normal = 2131231416;
  
  public static final int junk_btn_blue_press = 2131231417;
  
  public static final int junk_btn_green_bg = 2131231418;
  
  public static final int junk_btn_green_normal = 2131231419;
  
  public static final int junk_btn_green_press = 2131231420;
  
  public static final int junk_button_text_white = 2131231421;
  
  public static final int junk_clean_dialog_bg_shape = 2131231422;
  
  public static final int junk_clean_dialog_cancel_btn_bg_shape = 2131231423;
  
  public static final int junk_clean_dialog_cancel_btn_pressed_bg_shape = 2131231424;
  
  public static final int junk_clean_dialog_cancel_btn_selector = 2131231425;
  
  public static final int junk_clean_dialog_clean_btn_bg_shape = 2131231426;
  
  public static final int junk_clean_dialog_clean_btn_pressed_bg_shape = 2131231427;
  
  public static final int junk_clean_dialog_clean_btn_selector = 2131231428;
  
  public static final int junk_clean_dialog_title_bg_shape = 2131231429;
  
  public static final int junk_dark_item_background = 2131231430;
  
  public static final int junk_dialog_ask_chk_selector = 2131231431;
  
  public static final int junk_dialog_chk_checked = 2131231432;
  
  public static final int junk_dialog_chk_normal = 2131231433;
  
  public static final int junk_dialog_close = 2131231434;
  
  public static final int junk_dialog_junk_advanced_bg = 2131231435;
  
  public static final int junk_dialog_junk_finish = 2131231436;
  
  public static final int junk_dialog_progress_rect_bg = 2131231437;
  
  public static final int junk_dialog_progress_rect_fg = 2131231438;
  
  /**
   * The three junk_dialog_progress_ fields take 2131231437 to 2131231439 in sorted order: rect_bg,
   * then rect_fg, then rectangle.
   */
  public static final int junk_dialog_progress_rectangle = 2131231439;
  
  public static final int junk_dialog_space_bg = 2131231440;
  
  public static final int junk_dialog_title_icon = 2131231441;
  
  public static final int junk_dialog_useless_apk_bottom_shape = 2131231442;
  
  public static final int junk_expand_group = 2131231443;
  
  public static final int junk_file_unknown = 2131231444;
  
  public static final int junk_files_checkbutton = 2131231445;
  
  public static final int junk_gamedata = 2131231446;
  
  public static final int junk_garbage = 2131231447;
  
  public static final int junk_have_check = 2131231448;
  
  public static final int junk_history_default = 2131231449;
  
  public static final int junk_icon_junk_advanced_item_arrow = 2131231450;
  
  public static final int junk_icon_junk_dialog_include_files = 2131231451;
  
  public static final int junk_icon_path_arrow_normal = 2131231452;
  
  public static final int junk_icon_view_background = 2131231453;
  
  public static final int junk_img_syscache = 2131231454;
  
  public static final int junk_install_upgrade = 2131231455;
  
  public static final int junk_item_recommend_bg_shape = 2131231456;
  
  public static final int junk_item_recommend_btn_bg = 2131231457;
  
  public static final int junk_item_recommend_icon = 2131231458;
  
  public static final int junk_item_recommend_icon_bg = 2131231459;
  
  public static final int junk_logfile = 2131231460;
  
  public static final int junk_main_item_junk = 2131231461;
  
  public static final int junk_permiss_req_btn_bg = 2131231462;
  
  public static final int junk_permiss_req_btn_normal = 2131231463;
  
  public static final int junk_permiss_req_btn_press = 2131231464;
  
  public static final int junk_picture = 2131231465;
  
  public static final int junk_process_cache = 2131231466;
  
  public static final int junk_progress_bar_indeterminate = 2131231467;
  
  public static final int junk_right_arrow = 2131231468;
  
  public static final int junk_selector_green_button_click = 2131231469;
  
  public static final int junk_shape_btn_junk_advanced = 2131231470;
  
  public static final int junk_statescalebtn_default_bg = 2131231471;
  
  public static final int junk_statescalebtn_default_disable_shape = 2131231472;
  
  public static final int junk_statescalebtn_default_press_shape = 2131231473;
  
  public static final int junk_statescalebtn_default_shape = 2131231474;
  
  public static final int junk_statescalebtn_top_shadow = 2131231475;
  
  public static final int junk_submit_text_enable = 2131231476;
  
  public static final int junk_sys_cache = 2131231477;
  
  public static final int junk_sys_cache_permisision_shape = 2131231478;
  
  public static final int junk_tempfile = 2131231479;
  
  public static final int junk_text_green = 2131231480;
  
  public static final int junk_uncheck = 2131231481;
  
  public static final int junk_unload_residue = 2131231482;
  
  public static final int junk_useless_package = 2131231483;
  
  public static final int junk_video = 2131231484;
  
  /**
   * Still inside the long run: liblauncher_more is 2131231485, one above junk_video at 2131231484.
   */
  public static final int liblauncher_more = 2131231485;
  
  public static final int libtcl_back_white = 2131231486;
  
  public static final int libtcl_but_bg = 2131231487;
  
  public static final int libtcl_but_blue = 2131231488;
  
  public static final int libtcl_but_game_bg = 2131231489;
  
  public static final int libtcl_chevron_right = 2131231490;
  
  public static final int libtcl_game_star = 2131231491;
  
  public static final int libtcl_game_text_bg = 2131231492;
  
  public static final int libtcl_ic = 2131231493;
  
  public static final int libtcl_ic_launcher = 2131231494;
  
  public static final int libtcl_icon_bg = 2131231495;
  
  /**
   * The libtcl_icon_defult variants run from 2131231496 to 2131231500 in text order. The plain
   * name comes first and then _18, _24, _44 and _56, which happen to match numeric order because
   * each suffix has two digits.
   */
  public static final int libtcl_icon_defult = 2131231496;
  
  public static final int libtcl_icon_defult_18 = 2131231497;
  
  public static final int libtcl_icon_defult_24 = 2131231498;
  
  public static final int libtcl_icon_defult_44 = 2131231499;
  
  public static final int libtcl_icon_defult_56 = 2131231500;
  
  public static final int libtcl_icon_flash = 2131231501;
  
  public static final int libtcl_icon_window_close = 2131231502;
  
  public static final int libtcl_more_ic = 2131231503;
  
  public static final int libtcl_permission_close = 2131231504;
  
  public static final int libtcl_permission_no = 2131231505;
  
  public static final int libtcl_permission_ok = 2131231506;
  
  public static final int libtcl_popular_info = 2131231507;
  
  public static final int libtcl_popular_info_border = 2131231508;
  
  public static final int libtcl_shape_but_bg = 2131231509;
  
  public static final int libtcl_shape_item_bg = 2131231510;
  
  public static final int libtcl_share = 2131231511;
  
  public static final int libtcl_splash_border = 2131231512;
  
  public static final int libtcl_welcome = 2131231513;
  
  /**
   * The zero-padded suffixes keep text order the same as numeric order, so loading_0k equals
   * 2131231513 + k. For example loading_03 is 2131231516, and loading_06 at 2131231519 ends the
   * 142-field run.
   */
  public static final int loading_01 = 2131231514;
  
  public static final int loading_02 = 2131231515;
  
  public static final int loading_03 = 2131231516;
  
  public static final int loading_04 = 2131231517;
  
  public static final int loading_05 = 2131231518;
  
  public static final int loading_06 = 2131231519;
  
  /**
   * 2131231520 is skipped. A 36-field run goes from 2131231521 here to 2131231556 at
   * messenger_button_white_bg_selector.
   */
  public static final int m3_appbar_background = 2131231521;
  
  public static final int m3_avd_hide_password = 2131231522;
  
  public static final int m3_avd_show_password = 2131231523;
  
  public static final int m3_password_eye = 2131231524;
  
  public static final int m3_popupmenu_background_overlay = 2131231525;
  
  public static final int m3_radiobutton_ripple = 2131231526;
  
  public static final int m3_selection_control_ripple = 2131231527;
  
  public static final int m3_tabs_background = 2131231528;
  
  public static final int m3_tabs_line_indicator = 2131231529;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231530;
  
  public static final int m3_tabs_transparent_background = 2131231531;
  
  public static final int main_ad_top_bg = 2131231532;
  
  public static final int main_junk_apk_file = 2131231533;
  
  public static final int main_open_page_ad_bg = 2131231534;
  
  public static final int main_sk_arrow_down = 2131231535;
  
  public static final int main_sk_boost_remove_white_list = 2131231536;
  
  public static final int main_sk_expand_group = 2131231537;
  
  public static final int material_cursor_drawable = 2131231538;
  
  public static final int material_ic_calendar_black_24dp = 2131231539;
  
  public static final int material_ic_clear_black_24dp = 2131231540;
  
  public static final int material_ic_edit_black_24dp = 2131231541;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231542;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231543;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231544;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231545;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231546;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231547;
  
  public static final int messenger_bubble_large_blue = 2131231548;
  
  public static final int messenger_bubble_large_white = 2131231549;
  
  public static final int messenger_bubble_small_blue = 2131231550;
  
  public static final int messenger_bubble_small_white = 2131231551;
  
  public static final int messenger_button_blue_bg_round = 2131231552;
  
  public static final int messenger_button_blue_bg_selector = 2131231553;
  
  public static final int messenger_button_send_round_shadow = 2131231554;
  
  public static final int messenger_button_white_bg_round = 2131231555;
  
  public static final int messenger_button_white_bg_selector = 2131231556;
  
  /**
   * Skips 2131231557 and 2131231558. The next 38 fields rise by one from 2131231559 to 2131231596
   * at navigation_empty_icon.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231559;
  
  /**
   * The mtrl_checkbox_button_ fields take 2131231560 to 2131231569. Their state-pair names are
   * ordered as text, so the icon_ variants sit between the plain name and the _checked_unchecked
   * and _unchecked_checked pair.
   */
  public static final int mtrl_checkbox_button = 2131231560;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231561;
  
  public static final int mtrl_checkbox_button_icon = 2131231562;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231563;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231564;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231565;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231566;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231567;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231568;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231569;
  
  public static final int mtrl_dialog_background = 2131231570;
  
  public static final int mtrl_dropdown_arrow = 2131231571;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231572;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231573;
  
  public static final int mtrl_ic_cancel = 2131231574;
  
  public static final int mtrl_ic_check_mark = 2131231575;
  
  public static final int mtrl_ic_checkbox_checked = 2131231576;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231577;
  
  public static final int mtrl_ic_error = 2131231578;
  
  public static final int mtrl_ic_indeterminate = 2131231579;
  
  public static final int mtrl_navigation_bar_item_background = 2131231580;
  
  public static final int mtrl_popupmenu_background = 2131231581;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231582;
  
  /**
   * The eleven mtrl_switch_thumb_ fields run from 2131231583 to 2131231593's neighbour 2131231592
   * in sorted-name order, so the pressed and unpressed variants of each state do not sit together.
   */
  public static final int mtrl_switch_thumb = 2131231583;
  
  public static final int mtrl_switch_thumb_checked = 2131231584;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231585;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231586;
  
  public static final int mtrl_switch_thumb_pressed = 2131231587;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231588;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231589;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231590;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231591;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231592;
  
  public static final int mtrl_switch_track = 2131231593;
  
  public static final int mtrl_switch_track_decoration = 2131231594;
  
  public static final int mtrl_tabs_default_indicator = 2131231595;
  
  public static final int navigation_empty_icon = 2131231596;
  
  /**
   * After 2131231597 to 2131231602 are skipped, these notification_ fields cover 2131231603 to
   * 2131231619. That span holds 17 values for 16 fields here, because 2131231612 belongs to the
   * out-of-order field near the top of the class.
   */
  public static final int notification_action_background = 2131231603;
  
  public static final int notification_bg = 2131231604;
  
  public static final int notification_bg_low = 2131231605;
  
  public static final int notification_bg_low_normal = 2131231606;
  
  public static final int notification_bg_low_pressed = 2131231607;
  
  public static final int notification_bg_normal = 2131231608;
  
  public static final int notification_bg_normal_pressed = 2131231609;
  
  public static final int notification_icon_background = 2131231610;
  
  /**
   * This value, 2131231611, is followed here by notification_tile_bg at 2131231613. The missing
   * 2131231612 is notification_template_icon_low_bg, declared near the top of the class.
   */
  public static final int notification_template_icon_bg = 2131231611;
  
  public static final int notification_tile_bg = 2131231613;
  
  public static final int notify_panel_notification_icon_bg = 2131231614;
  
  public static final int offline_dialog_background = 2131231615;
  
  public static final int offline_dialog_default_icon_42dp = 2131231616;
  
  public static final int pc_ad_title = 2131231617;
  
  public static final int pc_result_statescalebtn_default_shape = 2131231618;
  
  public static final int pic = 2131231619;
  
  /**
   * Values 2131231620 to 2131231628 are unused. The result_ fields then form a 45-field run from
   * 2131231629 to 2131231673.
   */
  public static final int result_ad6_full_bg = 2131231629;
  
  public static final int result_ad_arrow = 2131231630;
  
  public static final int result_ad_default = 2131231631;
  
  public static final int result_ad_default_head = 2131231632;
  
  public static final int result_ad_finger = 2131231633;
  
  public static final int result_ad_icon_bg = 2131231634;
  
  public static final int result_ad_loading = 2131231635;
  
  /**
   * result_adtming_bg1 to bg3 take 2131231636 to 2131231638. The button and go fields follow at
   * 2131231639 to 2131231641, so the numbered suffixes stay in numeric order only because they are
   * single digits.
   */
  public static final int result_adtming_bg1 = 2131231636;
  
  public static final int result_adtming_bg2 = 2131231637;
  
  public static final int result_adtming_bg3 = 2131231638;
  
  public static final int result_adtming_btn_bg_select = 2131231639;
  
  public static final int result_adtming_go_normal = 2131231640;
  
  public static final int result_adtming_go_pressed = 2131231641;
  
  public static final int result_adver_icon_default = 2131231642;
  
  public static final int result_adver_img_default = 2131231643;
  
  public static final int result_antivirus_circular_drawable = 2131231644;
  
  public static final int result_app_downloads_btn = 2131231645;
  
  public static final int result_boost_30percent = 2131231646;
  
  public static final int result_boost_7day = 2131231647;
  
  public static final int result_boost_icon_toast_logo = 2131231648;
  
  public static final int result_boost_toast_bg = 2131231649;
  
  public static final int result_card_bg = 2131231650;
  
  public static final int result_card_item_bg = 2131231651;
  
  public static final int result_clean_5percent = 2131231652;
  
  public static final int result_clean_7day = 2131231653;
  
  public static final int result_clean_card_normal = 2131231654;
  
  public static final int result_clean_card_shape = 2131231655;
  
  public static final int result_clean_fewspace = 2131231656;
  
  public static final int result_clean_rubbish = 2131231657;
  
  public static final int result_complete_icon = 2131231658;
  
  public static final int result_complete_icon2 = 2131231659;
  
  public static final int result_cpu_cold = 2131231660;
  
  public static final int result_head_junk_good = 2131231661;
  
  public static final int result_ic_ad_loading = 2131231662;
  
  public static final int result_item_big_image_shape = 2131231663;
  
  public static final int result_mgr_normal = 2131231664;
  
  public static final int result_news_progressbar = 2131231665;
  
  public static final int result_permission_btn_bg = 2131231666;
  
  public static final int result_saved_power = 2131231667;
  
  public static final int result_statescalebtn_ad_bg = 2131231668;
  
  public static final int result_statescalebtn_ad_bg_1101 = 2131231669;
  
  public static final int result_statescalebtn_default_new_shape = 2131231670;
  
  public static final int result_statescalebtn_default_press_new_shape_1101 = 2131231671;
  
  public static final int result_virus = 2131231672;
  
  public static final int result_white_close_ic = 2131231673;
  
  /**
   * The last stretch before the tt_ fields is sparse: 2131231676, 2131231678, 2131231682,
   * 2131231684 and 2131231691, each one after an unused value or several.
   */
  public static final int selector_but_bg = 2131231676;
  
  public static final int selector_premission_sate = 2131231678;
  
  public static final int shape_round_gray = 2131231682;
  
  public static final int simple_dialog_background = 2131231684;
  
  public static final int test_level_drawable = 2131231691;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light take 2131231700 and 2131231701 after 2131231692 to
   * 2131231699 are skipped.
   */
  public static final int tooltip_frame_dark = 2131231700;
  
  public static final int tooltip_frame_light = 2131231701;
  
  /**
   * 2131231702 is skipped. From here to tt_wriggle_union_white, 193 tt_ fields rise by one each,
   * from 2131231703 to 2131231895.
   */
  public static final int tt_ad_arrow_backward = 2131231703;
  
  public static final int tt_ad_arrow_backward_wrapper = 2131231704;
  
  public static final int tt_ad_arrow_forward = 2131231705;
  
  public static final int tt_ad_arrow_forward_wrapper = 2131231706;
  
  public static final int tt_ad_closed_background_300_250 = 2131231707;
  
  public static final int tt_ad_closed_background_320_50 = 2131231708;
  
  public static final int tt_ad_closed_logo_red = 2131231709;
  
  public static final int tt_ad_cover_btn_begin_bg = 2131231710;
  
  public static final int tt_ad_download_progress_bar_horizontal = 2131231711;
  
  public static final int tt_ad_feedback = 2131231712;
  
  public static final int tt_ad_landing_loading_three_left = 2131231713;
  
  public static final int tt_ad_landing_loading_three_mid = 2131231714;
  
  public static final int tt_ad_landing_loading_three_right = 2131231715;
  
  public static final int tt_ad_link = 2131231716;
  
  public static final int tt_ad_loading_rect = 2131231717;
  
  public static final int tt_ad_loading_three_left = 2131231718;
  
  public static final int tt_ad_loading_three_mid = 2131231719;
  
  public static final int tt_ad_loading_three_right = 2131231720;
  
  public static final int tt_ad_logo = 2131231721;
  
  public static final int tt_ad_logo_bg = 2131231722;
  
  public static final int tt_ad_logo_new = 2131231723;
  
  public static final int tt_ad_logo_reward_full = 2131231724;
  
  public static final int tt_ad_refresh = 2131231725;
  
  public static final int tt_ad_report_info_bg = 2131231726;
  
  public static final int tt_ad_report_info_button_bg = 2131231727;
  
  public static final int tt_ad_skip_btn_bg = 2131231728;
  
  public static final int tt_ad_skip_btn_bg2 = 2131231729;
  
  public static final int tt_ad_threedots = 2131231730;
  
  public static final int tt_ad_xmark = 2131231731;
  
  public static final int tt_app_open_top_bg = 2131231732;
  
  public static final int tt_back_video = 2131231733;
  
  public static final int tt_backup_btn_1 = 2131231734;
  
  public static final int tt_backup_btn_2 = 2131231735;
  
  public static final int tt_blue_hand = 2131231736;
  
  public static final int tt_browser_download_selector = 2131231737;
  
  public static final int tt_browser_progress_style = 2131231738;
  
  public static final int tt_button_back = 2131231739;
  
  public static final int tt_button_blue_back = 2131231740;
  
  public static final int tt_circle_solid_mian = 2131231741;
  
  public static final int tt_close_btn = 2131231742;
  
  public static final int tt_close_move_detail = 2131231743;
  
  public static final int tt_close_move_details_normal = 2131231744;
  
  public static final int tt_close_move_details_pressed = 2131231745;
  
  public static final int tt_comment_tv = 2131231746;
  
  public static final int tt_custom_dialog_bg = 2131231747;
  
  public static final int tt_detail_video_btn_bg = 2131231748;
  
  public static final int tt_dislike_bottom_seletor = 2131231749;
  
  public static final int tt_dislike_cancle_bg_selector = 2131231750;
  
  public static final int tt_dislike_dialog_bg = 2131231751;
  
  public static final int tt_dislike_icon = 2131231752;
  
  public static final int tt_dislike_icon2 = 2131231753;
  
  public static final int tt_dislike_middle_seletor = 2131231754;
  
  public static final int tt_dislike_top_bg = 2131231755;
  
  public static final int tt_dislike_top_seletor = 2131231756;
  
  public static final int tt_download_corner_bg = 2131231757;
  
  public static final int tt_enlarge_video = 2131231758;
  
  public static final int tt_forward_video = 2131231759;
  
  public static final int tt_full_reward_loading_progress_style = 2131231760;
  
  public static final int tt_interact_circle = 2131231761;
  
  public static final int tt_interact_four_transparent_round_rect = 2131231762;
  
  public static final int tt_interact_oval = 2131231763;
  
  public static final int tt_interact_round_rect = 2131231764;
  
  public static final int tt_interact_round_rect_stroke = 2131231765;
  
  public static final int tt_item_background_material = 2131231766;
  
  public static final int tt_landingpage_loading_1_progress_style = 2131231767;
  
  public static final int tt_landingpage_loading_text_rect = 2131231768;
  
  public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231769;
  
  public static final int tt_leftbackicon_selector = 2131231770;
  
  public static final int tt_leftbackicon_selector_for_dark = 2131231771;
  
  public static final int tt_lefterbackicon_titlebar = 2131231772;
  
  public static final int tt_lefterbackicon_titlebar_for_dark = 2131231773;
  
  public static final int tt_lefterbackicon_titlebar_press = 2131231774;
  
  public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231775;
  
  public static final int tt_lefterbackicon_titlebar_press_wrapper = 2131231776;
  
  public static final int tt_mute = 2131231777;
  
  public static final int tt_mute_btn_bg = 2131231778;
  
  public static final int tt_mute_wrapper = 2131231779;
  
  public static final int tt_new_pause_video = 2131231780;
  
  public static final int tt_new_pause_video_press = 2131231781;
  
  public static final int tt_new_play_video = 2131231782;
  
  public static final int tt_normalscreen_loading = 2131231783;
  
  public static final int tt_pangle_ad_close_btn_bg = 2131231784;
  
  public static final int tt_pangle_ad_close_drawable = 2131231785;
  
  public static final int tt_pangle_ad_mute_btn_bg = 2131231786;
  
  public static final int tt_pangle_banner_btn_bg = 2131231787;
  
  public static final int tt_pangle_btn_bg = 2131231788;
  
  public static final int tt_pangle_close_icon = 2131231789;
  
  public static final int tt_pangle_logo_white = 2131231790;
  
  public static final int tt_pangle_star_empty_bg = 2131231791;
  
  public static final int tt_pangle_star_full_bg = 2131231792;
  
  public static final int tt_play_movebar_textpage = 2131231793;
  
  public static final int tt_playable_btn_bk = 2131231794;
  
  public static final int tt_playable_progress_style = 2131231795;
  
  public static final int tt_privacy_back_icon = 2131231796;
  
  public static final int tt_privacy_bg = 2131231797;
  
  public static final int tt_privacy_btn_bg = 2131231798;
  
  public static final int tt_privacy_progress_style = 2131231799;
  
  public static final int tt_privacy_webview_bg = 2131231800;
  
  public static final int tt_refreshing_video_textpage = 2131231801;
  
  public static final int tt_refreshing_video_textpage_normal = 2131231802;
  
  public static final int tt_refreshing_video_textpage_pressed = 2131231803;
  
  public static final int tt_reward_countdown_bg = 2131231804;
  
  public static final int tt_reward_dislike_icon = 2131231805;
  
  public static final int tt_reward_full_feedback = 2131231806;
  
  public static final int tt_reward_full_mute = 2131231807;
  
  public static final int tt_reward_full_new_bar_bg = 2131231808;
  
  public static final int tt_reward_full_new_bar_btn_bg = 2131231809;
  
  public static final int tt_reward_full_unmute = 2131231810;
  
  public static final int tt_reward_full_video_backup_btn_bg = 2131231811;
  
  public static final int tt_reward_video_download_btn_bg = 2131231812;
  
  public static final int tt_seek_progress = 2131231813;
  
  public static final int tt_seek_thumb = 2131231814;
  
  public static final int tt_seek_thumb_fullscreen = 2131231815;
  
  public static final int tt_seek_thumb_fullscreen_press = 2131231816;
  
  public static final int tt_seek_thumb_fullscreen_selector = 2131231817;
  
  public static final int tt_seek_thumb_normal = 2131231818;
  
  public static final int tt_seek_thumb_press = 2131231819;
  
  public static final int tt_shadow_btn_back = 2131231820;
  
  public static final int tt_shadow_btn_back_withoutnight = 2131231821;
  
  public static final int tt_shadow_fullscreen_top = 2131231822;
  
  public static final int tt_shadow_lefterback_titlebar = 2131231823;
  
  public static final int tt_shadow_lefterback_titlebar_press = 2131231824;
  
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231825;
  
  public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231826;
  
  public static final int tt_shrink_fullscreen = 2131231827;
  
  public static final int tt_shrink_video = 2131231828;
  
  public static final int tt_skip_btn = 2131231829;
  
  public static final int tt_skip_btn_wrapper = 2131231830;
  
  /**
   * The slide_up frames follow text order, not the number in the name: _1 is 2131231831, then _10
   * through _15 are 2131231832 to 2131231837, and _2 through _9 are 2131231838 to 2131231845. So
   * frame n is not 2131231830 + n, and code stepping through the frames in numeric order must list
   * the fields one by one. For example _2 is 2131231838, above _15 at 2131231837.
   */
  public static final int tt_slide_up_1 = 2131231831;
  
  public static final int tt_slide_up_10 = 2131231832;
  
  public static final int tt_slide_up_11 = 2131231833;
  
  public static final int tt_slide_up_12 = 2131231834;
  
  public static final int tt_slide_up_13 = 2131231835;
  
  public static final int tt_slide_up_14 = 2131231836;
  
  public static final int tt_slide_up_15 = 2131231837;
  
  public static final int tt_slide_up_2 = 2131231838;
  
  public static final int tt_slide_up_3 = 2131231839;
  
  public static final int tt_slide_up_4 = 2131231840;
  
  public static final int tt_slide_up_5 = 2131231841;
  
  public static final int tt_slide_up_6 = 2131231842;
  
  public static final int tt_slide_up_7 = 2131231843;
  
  public static final int tt_slide_up_8 = 2131231844;
  
  public static final int tt_slide_up_9 = 2131231845;
  
  public static final int tt_splash_brush_bg = 2131231846;
  
  public static final int tt_splash_hand = 2131231847;
  
  public static final int tt_splash_hand2 = 2131231848;
  
  public static final int tt_splash_hand3 = 2131231849;
  
  public static final int tt_splash_mute = 2131231850;
  
  public static final int tt_splash_rock = 2131231851;
  
  public static final int tt_splash_shake_hand = 2131231852;
  
  public static final int tt_splash_slide_right_bg = 2131231853;
  
  public static final int tt_splash_slide_right_circle = 2131231854;
  
  /**
   * tt_splash_slide_up_10 is 2131231855 and has no tt_splash_slide_up_ neighbours numbered 1 to 9
   * in this class. It sits between tt_splash_slide_right_circle and tt_splash_slide_up_arrow by
   * name order.
   */
  public static final int tt_splash_slide_up_10 = 2131231855;
  
  public static final int tt_splash_slide_up_arrow = 2131231856;
  
  public static final int tt_splash_slide_up_bg = 2131231857;
  
  public static final int tt_splash_slide_up_circle = 2131231858;
  
  public static final int tt_splash_slide_up_finger = 2131231859;
  
  public static final int tt_splash_twist = 2131231860;
  
  public static final int tt_splash_unlock_btn_bg = 2131231861;
  
  public static final int tt_splash_unlock_icon_empty = 2131231862;
  
  public static final int tt_splash_unlock_image_arrow = 2131231863;
  
  public static final int tt_splash_unlock_image_arrow_wrapper = 2131231864;
  
  public static final int tt_splash_unlock_image_go = 2131231865;
  
  public static final int tt_splash_unmute = 2131231866;
  
  public static final int tt_star = 2131231867;
  
  public static final int tt_star_thick = 2131231868;
  
  public static final int tt_stop_movebar_textpage = 2131231869;
  
  public static final int tt_suggestion_logo = 2131231870;
  
  public static final int tt_titlebar_close = 2131231871;
  
  public static final int tt_titlebar_close_drawable = 2131231872;
  
  public static final int tt_titlebar_close_for_dark = 2131231873;
  
  public static final int tt_titlebar_close_press = 2131231874;
  
  public static final int tt_titlebar_close_press_for_dark = 2131231875;
  
  public static final int tt_titlebar_close_seletor = 2131231876;
  
  public static final int tt_titlebar_close_seletor_for_dark = 2131231877;
  
  public static final int tt_unmute = 2131231878;
  
  public static final int tt_unmute_wrapper = 2131231879;
  
  public static final int tt_up_slide = 2131231880;
  
  public static final int tt_user = 2131231881;
  
  public static final int tt_user_info = 2131231882;
  
  public static final int tt_video_black_desc_gradient = 2131231883;
  
  public static final int tt_video_close = 2131231884;
  
  public static final int tt_video_close_drawable = 2131231885;
  
  public static final int tt_video_loading_progress_bar = 2131231886;
  
  public static final int tt_video_progress = 2131231887;
  
  public static final int tt_video_progress_drawable = 2131231888;
  
  public static final int tt_white_hand = 2131231889;
  
  public static final int tt_white_lefterbackicon_titlebar = 2131231890;
  
  public static final int tt_white_lefterbackicon_titlebar_press = 2131231891;
  
  public static final int tt_white_righterbackicon_titlebar = 2131231892;
  
  public static final int tt_white_slide_up = 2131231893;
  
  public static final int tt_wriggle_union = 2131231894;
  
  public static final int tt_wriggle_union_white = 2131231895;
  
  /**
   * After the tt_ run ends at 2131231895, welcome is 2131231897 and x_wea is 2131231899, each one
   * after a single unused value.
   */
  public static final int welcome = 2131231897;
  
  public static final int x_wea = 2131231899;
  
  /**
   * Private and empty. Its only effect is to stop the class from being instantiated, since the
   * class has nothing but static constants to reach.
   */
  private R$drawable() {}
}
