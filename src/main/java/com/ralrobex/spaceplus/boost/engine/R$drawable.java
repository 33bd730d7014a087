/*
 * Holds a fixed table of named int constants, one per drawable entry, with no logic, no mutable
 * state and no methods beyond a blocked constructor. Other code reads these fields by name, and
 * each value is a literal, so nothing here is computed and no call order applies. In this listing
 * the values rise strictly as the names go in alphabetical order, and no two are equal. They are
 * not contiguous, though, so no identifier can be derived from its neighbour by arithmetic.
 * Because every field is a compile-time constant, any class that reads one copies its literal into
 * itself when that class is compiled.
 */
package com.ralrobex.spaceplus.boost.engine;

/**
 * Declared final, with only a private constructor, so the type can be neither subclassed nor
 * instantiated and serves purely as a holder for static fields. The dollar sign is part of the
 * declared name, so referring code must use the type name exactly as written, R$drawable.
 */
public final class R$drawable {
    /**
     * Each field is public static final int with a literal initialiser, which makes it a
     * compile-time constant in Java. A referring class embeds 2131230766 itself rather than
     * reading this field at run time, and these fields may also appear as switch case labels.
     * Changing a value here leaves already-compiled callers holding the old number until they are
     * rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230766;
    public static final int abc_action_bar_item_background_material = 2131230767;
    public static final int abc_btn_borderless_material = 2131230768;
    public static final int abc_btn_check_material = 2131230769;
    public static final int abc_btn_check_material_anim = 2131230770;
    /**
     * The 000 and 015 suffixes are part of the names, not indexes. The two fields hold 2131230771
     * and 2131230772, one apart only because they sit next to each other alphabetically, so the
     * suffix digits cannot be used to compute a value.
     */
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
    /**
     * abc_vector_test is the last abc_ field, at 2131230844. The next field holds 2131230849, so
     * the four values 2131230845 to 2131230848 have no name in this class. Code that walks a
     * numeric range of these identifiers would meet values that match no field here.
     */
    public static final int abc_vector_test = 2131230844;
    public static final int admob_close_button_black_circle_white_cross = 2131230849;
    public static final int admob_close_button_white_circle_black_cross = 2131230850;
    /**
     * A larger gap starts here: 2131230850 on the line above is followed by 2131231062, a
     * difference of 212. Alphabetical neighbours therefore carry no fixed spacing, so only the
     * field names, and never offsets between values, identify an entry.
     */
    public static final int avd_hide_password = 2131231062;
    public static final int avd_show_password = 2131231063;
    /**
     * The base_ fields run from 2131231071 to 2131231094. The run skips 2131231086 and 2131231087
     * between base_permis_req_icon at 2131231085 and base_super_acce_icon at 2131231088. Spellings
     * such as permis and acce are the declared names, and a reference must match them exactly or
     * it will not compile.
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
    public static final int base_super_acce_icon = 2131231088;
    public static final int base_switch_btn_line = 2131231089;
    public static final int base_uncheck = 2131231090;
    public static final int base_utility_bg = 2131231091;
    public static final int base_utility_bg_light = 2131231092;
    public static final int base_utility_second_bg = 2131231093;
    public static final int base_white_close_ic = 2131231094;
    /**
     * The boostengine_ fields form one unbroken run of eighteen values, 2131231105 through
     * 2131231122. Inserting or removing a field in this group would shift nothing else here,
     * because every value is written out as its own literal.
     */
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
     * The btn_ checkbox and radio fields form two runs, 2131231131 to 2131231134 and 2131231144 to
     * 2131231147. The nine values 2131231135 to 2131231143 between the runs belong to no field in
     * this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231131;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231132;
    public static final int btn_checkbox_unchecked_mtrl = 2131231133;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231134;
    public static final int btn_radio_off_mtrl = 2131231144;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231145;
    public static final int btn_radio_on_mtrl = 2131231146;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231147;
    /**
     * category_ad_default_icon and category_ad_logo are consecutive, 2131231152 and 2131231153.
     * They are separate constants, so choosing one name over the other selects a different
     * drawable.
     */
    public static final int category_ad_default_icon = 2131231152;
    public static final int category_ad_logo = 2131231153;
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
    /**
     * The common_ fields run unbroken for nineteen values, 2131231187 to 2131231205. Many names
     * differ only by a trailing _focused, _normal or _normal_background, and each of these
     * variants is a distinct constant with its own value.
     */
    public static final int common_full_open_on_phone = 2131231187;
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
    /**
     * The design_ fields take 2131231208 to 2131231212 without a hole. They begin three above the
     * previous group's last value, 2131231205, so 2131231206 and 2131231207 are unnamed here.
     * design_password_eye is a separate entry from the m3_password_eye field further down.
     */
    public static final int design_fab_background = 2131231208;
    public static final int design_ic_visibility = 2131231209;
    public static final int design_ic_visibility_off = 2131231210;
    public static final int design_password_eye = 2131231211;
    public static final int design_snackbar_background = 2131231212;
    /**
     * These two fields, 2131231230 and 2131231231, both end in _18. The suffix is only part of
     * each name, and nothing in this class reads it.
     */
    public static final int googleg_disabled_color_18 = 2131231230;
    public static final int googleg_standard_color_18 = 2131231231;
    /**
     * The ic_ fields span 2131231245 to 2131231366 but are full of holes. For example,
     * ic_arrow_back_black_24 at 2131231245 is followed by ic_call_answer at 2131231250, so
     * counting fields is no way to find a value.
     */
    public static final int ic_arrow_back_black_24 = 2131231245;
    public static final int ic_call_answer = 2131231250;
    public static final int ic_call_answer_low = 2131231251;
    public static final int ic_call_answer_video = 2131231252;
    public static final int ic_call_answer_video_low = 2131231253;
    public static final int ic_call_decline = 2131231254;
    public static final int ic_call_decline_low = 2131231255;
    public static final int ic_clear = 2131231261;
    public static final int ic_clear_black_24 = 2131231262;
    public static final int ic_clock_black_24dp = 2131231263;
    /**
     * ic_cloudy and ic_cloudy1 are distinct constants, 2131231266 and 2131231267. A trailing digit
     * makes a separate entry. The same pattern recurs below, for instance ic_snow, ic_snow2 and
     * ic_snow3 with no ic_snow1, so each name must be used exactly as declared.
     */
    public static final int ic_cloudy = 2131231266;
    public static final int ic_cloudy1 = 2131231267;
    public static final int ic_cold = 2131231268;
    public static final int ic_dreary = 2131231272;
    public static final int ic_flurries = 2131231276;
    public static final int ic_fog = 2131231277;
    public static final int ic_freezing_rain = 2131231278;
    public static final int ic_hazy_moonlight = 2131231284;
    public static final int ic_hazy_sunshine = 2131231285;
    public static final int ic_hot = 2131231287;
    public static final int ic_ice = 2131231288;
    public static final int ic_intermittent_clouds = 2131231293;
    public static final int ic_intermittent_clouds1 = 2131231294;
    public static final int ic_keyboard_black_24dp = 2131231295;
    /**
     * ic_launcher is an ordinary constant like every other field. Nothing in this class treats it
     * differently.
     */
    public static final int ic_launcher = 2131231296;
    /**
     * ic_m3_chip_check and the ic_mtrl_chip_ fields further down have similar names but different
     * values, 2131231301 against 2131231316 and later. Swapping one prefix for the other changes
     * which entry is referenced.
     */
    public static final int ic_m3_chip_check = 2131231301;
    public static final int ic_m3_chip_checked_circle = 2131231302;
    public static final int ic_m3_chip_close = 2131231303;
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
    public static final int ic_partly_cloudy = 2131231325;
    public static final int ic_partly_cloudy_w_showers = 2131231326;
    public static final int ic_partly_cloudy_w_t_storms = 2131231327;
    public static final int ic_partly_sunny = 2131231328;
    public static final int ic_partly_sunny_w_showers = 2131231329;
    public static final int ic_partly_sunny_w_t_storms = 2131231330;
    public static final int ic_rain = 2131231334;
    public static final int ic_rain_snow = 2131231335;
    public static final int ic_search_black_24 = 2131231343;
    public static final int ic_showers = 2131231347;
    public static final int ic_sleet = 2131231348;
    public static final int ic_snow = 2131231349;
    public static final int ic_snow2 = 2131231350;
    public static final int ic_snow3 = 2131231351;
    public static final int ic_sunny = 2131231358;
    public static final int ic_t_storms = 2131231359;
    public static final int ic_welcome_close = 2131231365;
    public static final int ic_windy = 2131231366;
    /**
     * There are icons_1, icons_4 and icons_5 but no icons_2 or icons_3. Their values, 2131231372
     * to 2131231374, are consecutive, so the digit in a name matches no position in the sequence.
     */
    public static final int icons_1 = 2131231372;
    public static final int icons_4 = 2131231373;
    public static final int icons_5 = 2131231374;
    /**
     * junk_files_checkbutton holds 2131231445, a jump of 71 from icons_5 at 2131231374. It is the
     * only field between the icons_ group and the m3_ group.
     */
    public static final int junk_files_checkbutton = 2131231445;
    /**
     * The m3_ fields run unbroken from 2131231521 to 2131231531. m3_avd_hide_password and
     * m3_avd_show_password are distinct from avd_hide_password and avd_show_password near the top,
     * which hold 2131231062 and 2131231063.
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
    /**
     * The material_ fields run unbroken from 2131231538 to 2131231547, ten values. The next group,
     * starting at 2131231548, continues the count with no gap, so two prefixes can share one
     * unbroken numeric run.
     */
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
     * The mtrl_ fields form the longest unbroken run in the class, thirty-seven values from
     * 2131231559 to 2131231595. Pairs such as mtrl_switch_thumb_checked_unchecked at 2131231586
     * and mtrl_switch_thumb_unchecked_checked at 2131231591 differ only in word order and must not
     * be confused.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231559;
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
    /**
     * navigation_empty_icon holds 2131231596, one above mtrl_tabs_default_indicator. The next
     * field, at 2131231603, leaves 2131231597 to 2131231602 unnamed here.
     */
    public static final int navigation_empty_icon = 2131231596;
    /**
     * The notification_ fields and the single notify_ field share one unbroken run of twelve
     * values, 2131231603 to 2131231614. notify_panel_notification_icon_bg sorts after every
     * notification_ name and so gets the highest value of the run.
     */
    public static final int notification_action_background = 2131231603;
    public static final int notification_bg = 2131231604;
    public static final int notification_bg_low = 2131231605;
    public static final int notification_bg_low_normal = 2131231606;
    public static final int notification_bg_low_pressed = 2131231607;
    public static final int notification_bg_normal = 2131231608;
    public static final int notification_bg_normal_pressed = 2131231609;
    public static final int notification_icon_background = 2131231610;
    public static final int notification_template_icon_bg = 2131231611;
    public static final int notification_template_icon_low_bg = 2131231612;
    public static final int notification_tile_bg = 2131231613;
    public static final int notify_panel_notification_icon_bg = 2131231614;
    /**
     * test_level_drawable is a public constant like the rest. Its name neither hides it nor
     * changes how it is read, and it holds 2131231691.
     */
    public static final int test_level_drawable = 2131231691;
    public static final int tooltip_frame_dark = 2131231700;
    public static final int tooltip_frame_light = 2131231701;
    /**
     * welcome holds 2131231897 and x_wea below holds 2131231899, so 2131231898 has no name in this
     * class. x_wea carries the largest value of all the fields.
     */
    public static final int welcome = 2131231897;
    public static final int x_wea = 2131231899;

    /**
     * The private empty constructor stops code outside this type from creating an instance. With
     * no instance fields, every use goes through the static constants above.
     */
    private R$drawable() {}
}
