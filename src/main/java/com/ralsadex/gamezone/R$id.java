/*
 * Defines a flat table of named int constants in the shape Android's resource compiler gives the
 * nested id class of R, reached as R$id.name. It holds no state and has no behaviour: only public
 * static final int fields and a private constructor, so outside code reads the values and cannot
 * create an instance. Each field is a compile-time constant, which javac copies into every class
 * that reads it, so a changed number reaches callers only when they are recompiled. The fields
 * form two runs, BOTTOM_END to x_right and about_update_version to welcome_container, whose values
 * interleave rather than follow the order of the file.
 */
package com.ralsadex.gamezone;

/**
 * Final and given only a private constructor, so it serves as a namespace for constants and can be
 * neither subclassed nor instantiated from outside. Callers match these numbers against the id a
 * view carries; the field name exists only in source. If two fields ever held the same number, a
 * lookup by either would find the same view, so a new value must not repeat an existing one.
 */
public final class R$id {
  /**
   * 2131296257 is 0x7F090001 in hexadecimal. Under Android's packed resource-id layout, the top
   * byte 0x7F is the application package, the next byte (0x09) the resource type, and the low 16
   * bits an entry index, here 1. Every other value shown lies within a little over a thousand of
   * this one, so they share the same top two bytes and differ only in the entry index.
   */
  public static final int BOTTOM_END = 2131296257;
  
  /**
   * One above BOTTOM_END (2131296258 = 0x7F090002). Adjacent values like these say nothing about
   * the views involved: nearness of two numbers carries no meaning at run time, and code should
   * compare ids only for equality.
   */
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The value jumps from 2131296258 to 2131296261, and no field in this class holds 2131296259 or
   * 2131296260. Because such gaps occur, no id here can be computed as another id plus an offset;
   * each view must be looked up through its own named field.
   */
  public static final int FixedBehind = 2131296261;
  
  public static final int FixedFront = 2131296262;
  
  /**
   * MatchLayout (2131296264) and match_parent (2131297317) are unrelated fields whose names only
   * look alike. Mixed-case and underscore forms of similar words appear throughout, so referring
   * to the wrong one compiles cleanly but targets a different view.
   */
  public static final int MatchLayout = 2131296264;
  
  public static final int NO_DEBUG = 2131296265;
  
  public static final int SHOW_ALL = 2131296267;
  
  public static final int SHOW_PATH = 2131296268;
  
  public static final int SHOW_PROGRESS = 2131296269;
  
  /**
   * Java names are case-sensitive, so Scale here (2131296271) and scale further down (2131297560)
   * are two distinct fields with distinct values. An edit that changes only the case of a
   * reference silently switches to the other id rather than failing to compile.
   */
  public static final int Scale = 2131296271;
  
  public static final int TOP_END = 2131296272;
  
  public static final int TOP_START = 2131296273;
  
  /**
   * Translate is 2131296274 and the next field, accelerate, is 2131296276. The skipped 2131296275
   * belongs to about_update_version near the end of the file, the first field of the second run. A
   * value missing from one stretch of the file may therefore still be in use lower down.
   */
  public static final int Translate = 2131296274;
  
  /**
   * Within this first run the fields are arranged so that all-uppercase and capitalised names
   * (BOTTOM_END to Translate) come before lowercase ones, matching ASCII order, where capitals
   * sort before small letters. The arrangement is for readers only; moving a declaration changes
   * no value, because every value is a literal.
   */
  public static final int accelerate = 2131296276;
  
  public static final int accessibility_action_clickable_span = 2131296277;
  
  /**
   * The 32 fields with suffixes 0 to 31 take the contiguous values 2131296278 to 2131296309, but
   * in string order of the suffix, not numeric order. For example, suffix 1 is 2131296279 and
   * suffix 10 is 2131296280, while suffix 2 is 2131296290. Code that maps an index to one of these
   * ids needs an explicit table; base plus index gives the wrong field from suffix 2 onward.
   */
  public static final int accessibility_custom_action_0 = 2131296278;
  
  public static final int accessibility_custom_action_1 = 2131296279;
  
  public static final int accessibility_custom_action_10 = 2131296280;
  
  public static final int accessibility_custom_action_11 = 2131296281;
  
  public static final int accessibility_custom_action_12 = 2131296282;
  
  public static final int accessibility_custom_action_13 = 2131296283;
  
  public static final int accessibility_custom_action_14 = 2131296284;
  
  public static final int accessibility_custom_action_15 = 2131296285;
  
  public static final int accessibility_custom_action_16 = 2131296286;
  
  public static final int accessibility_custom_action_17 = 2131296287;
  
  public static final int accessibility_custom_action_18 = 2131296288;
  
  public static final int accessibility_custom_action_19 = 2131296289;
  
  /**
   * Worked check of the trap above: computing suffix 2 as the suffix-0 value plus 2 gives
   * 2131296278 + 2 = 2131296280, which is the suffix-10 field. The correct suffix-2 value, shown
   * here, is 2131296290, twelve higher, because suffixes 10 through 19 sort between 1 and 2.
   */
  public static final int accessibility_custom_action_2 = 2131296290;
  
  public static final int accessibility_custom_action_20 = 2131296291;
  
  public static final int accessibility_custom_action_21 = 2131296292;
  
  public static final int accessibility_custom_action_22 = 2131296293;
  
  public static final int accessibility_custom_action_23 = 2131296294;
  
  public static final int accessibility_custom_action_24 = 2131296295;
  
  public static final int accessibility_custom_action_25 = 2131296296;
  
  public static final int accessibility_custom_action_26 = 2131296297;
  
  public static final int accessibility_custom_action_27 = 2131296298;
  
  public static final int accessibility_custom_action_28 = 2131296299;
  
  public static final int accessibility_custom_action_29 = 2131296300;
  
  public static final int accessibility_custom_action_3 = 2131296301;
  
  public static final int accessibility_custom_action_30 = 2131296302;
  
  public static final int accessibility_custom_action_31 = 2131296303;
  
  public static final int accessibility_custom_action_4 = 2131296304;
  
  public static final int accessibility_custom_action_5 = 2131296305;
  
  public static final int accessibility_custom_action_6 = 2131296306;
  
  public static final int accessibility_custom_action_7 = 2131296307;
  
  public static final int accessibility_custom_action_8 = 2131296308;
  
  /**
   * Suffix 9 takes 2131296309, the last value of the 32-field block. After it comes action0 at
   * 2131296310, so nothing left in this block could hold a suffix 32 without renumbering.
   */
  public static final int accessibility_custom_action_9 = 2131296309;
  
  public static final int action0 = 2131296310;
  
  /**
   * actionDown, actionDownUp and actionUp take the consecutive values 2131296311, 2131296312 and
   * 2131296313. These are only names for ids; they do not equal the platform's MotionEvent action
   * codes, so they should not be compared with event actions.
   */
  public static final int actionDown = 2131296311;
  
  public static final int actionDownUp = 2131296312;
  
  public static final int actionUp = 2131296313;
  
  /**
   * action_bar is 2131296315, one past actionUp's 2131296313. The gap 2131296314 is action_about
   * in the second run. "actionUp" sorts before "action_about" because '_' follows capital letters
   * in ASCII.
   */
  public static final int action_bar = 2131296315;
  
  public static final int action_bar_activity_content = 2131296316;
  
  public static final int action_bar_container = 2131296317;
  
  public static final int action_bar_root = 2131296318;
  
  public static final int action_bar_spinner = 2131296319;
  
  public static final int action_bar_subtitle = 2131296320;
  
  public static final int action_bar_title = 2131296321;
  
  /**
   * action_container takes 2131296323, while action_bar_title before it holds 2131296321.
   * 2131296322 is not assigned to any field of this class, which is one more reason not to derive
   * ids by arithmetic.
   */
  public static final int action_container = 2131296323;
  
  public static final int action_content_ll = 2131296324;
  
  public static final int action_context_bar = 2131296325;
  
  public static final int action_divider = 2131296326;
  
  public static final int action_image = 2131296327;
  
  public static final int action_menu_divider = 2131296328;
  
  public static final int action_menu_presenter = 2131296329;
  
  public static final int action_mode_bar = 2131296330;
  
  public static final int action_mode_bar_stub = 2131296331;
  
  public static final int action_mode_close_button = 2131296332;
  
  public static final int action_text = 2131296333;
  
  public static final int actions = 2131296334;
  
  public static final int activity_chooser_view_content = 2131296335;
  
  /**
   * Between activity_chooser_view_content (2131296335) and ad_splashIV (2131296344), the second
   * run supplies activity_state_stub (2131296337), adContainer (2131296339) and ad_container
   * (2131296341). Some numbers in that stretch, such as 2131296336, belong to no field here.
   */
  public static final int ad_splashIV = 2131296344;
  
  public static final int add = 2131296346;
  
  public static final int adjust_height = 2131296349;
  
  public static final int adjust_width = 2131296350;
  
  public static final int alertTitle = 2131296354;
  
  public static final int aligned = 2131296355;
  
  public static final int allStates = 2131296357;
  
  public static final int animateToEnd = 2131296359;
  
  public static final int animateToStart = 2131296360;
  
  public static final int antiClockwise = 2131296361;
  
  public static final int anticipate = 2131296362;
  
  /**
   * The many fields sharing this prefix run from 2131296363 to 2131296717. Apart from the numbered
   * sets noted below, nothing in their values links one field to another; each is an independent
   * constant.
   */
  public static final int anythink_animation_click_view = 2131296363;
  
  public static final int anythink_base_media_ad_close = 2131296364;
  
  public static final int anythink_base_media_view_content = 2131296365;
  
  public static final int anythink_bottom_finger_bg = 2131296366;
  
  public static final int anythink_bottom_icon_iv = 2131296367;
  
  public static final int anythink_bottom_item_rl = 2131296368;
  
  public static final int anythink_bottom_iv = 2131296369;
  
  public static final int anythink_bottom_play_bg = 2131296370;
  
  public static final int anythink_bottom_ration = 2131296371;
  
  public static final int anythink_bottom_title_tv = 2131296372;
  
  public static final int anythink_bt_container = 2131296373;
  
  public static final int anythink_bt_container_root = 2131296374;
  
  public static final int anythink_center_view = 2131296375;
  
  public static final int anythink_choice_frl = 2131296376;
  
  public static final int anythink_choice_one_countdown_tv = 2131296377;
  
  public static final int anythink_cta_layout = 2131296378;
  
  public static final int anythink_ec_layout_center = 2131296379;
  
  public static final int anythink_ec_layout_top = 2131296380;
  
  public static final int anythink_gdpr_btn_area = 2131296381;
  
  public static final int anythink_interstitial_iv_loading = 2131296382;
  
  public static final int anythink_interstitial_pb = 2131296383;
  
  public static final int anythink_interstitial_tv_loading = 2131296384;
  
  public static final int anythink_iv_adbanner = 2131296385;
  
  public static final int anythink_iv_adbanner_bg = 2131296386;
  
  public static final int anythink_iv_appicon = 2131296387;
  
  public static final int anythink_iv_close = 2131296388;
  
  public static final int anythink_iv_flag = 2131296389;
  
  public static final int anythink_iv_icon = 2131296390;
  
  public static final int anythink_iv_iconbg = 2131296391;
  
  public static final int anythink_iv_left = 2131296392;
  
  /**
   * The numbered suffixes 01 to 04 are zero-padded, so string order and numeric order agree, and
   * their values 2131296393 to 2131296396 rise with the number. Unlike the accessibility block
   * above, base plus (n − 1) gives the right field here, but only because of the padding and the
   * small count.
   */
  public static final int anythink_iv_left_01 = 2131296393;
  
  public static final int anythink_iv_left_02 = 2131296394;
  
  public static final int anythink_iv_left_03 = 2131296395;
  
  public static final int anythink_iv_left_04 = 2131296396;
  
  public static final int anythink_iv_left_bottom = 2131296397;
  
  public static final int anythink_iv_left_top = 2131296398;
  
  public static final int anythink_iv_link = 2131296399;
  
  public static final int anythink_iv_logo = 2131296400;
  
  /**
   * The right-hand 01 to 03 fields take 2131296401 to 2131296403, not 2131296397 onward. The
   * left_bottom, left_top, link and logo fields (2131296397 to 2131296400) sort between the two
   * numbered sets and take those values first.
   */
  public static final int anythink_iv_right_01 = 2131296401;
  
  public static final int anythink_iv_right_02 = 2131296402;
  
  public static final int anythink_iv_right_03 = 2131296403;
  
  public static final int anythink_iv_right_bottom = 2131296404;
  
  public static final int anythink_iv_right_top = 2131296405;
  
  public static final int anythink_iv_vastclose = 2131296406;
  
  public static final int anythink_iv_vastok = 2131296407;
  
  public static final int anythink_layout_bottomLayout = 2131296408;
  
  public static final int anythink_ll_title_desc = 2131296409;
  
  public static final int anythink_lv_desc_tv = 2131296410;
  
  public static final int anythink_lv_icon_iv = 2131296411;
  
  public static final int anythink_lv_item_rl = 2131296412;
  
  public static final int anythink_lv_iv = 2131296413;
  
  public static final int anythink_lv_iv_bg = 2131296414;
  
  public static final int anythink_lv_iv_burl = 2131296415;
  
  public static final int anythink_lv_iv_cover = 2131296416;
  
  public static final int anythink_lv_sv_starlevel = 2131296417;
  
  public static final int anythink_lv_title_tv = 2131296418;
  
  public static final int anythink_lv_tv_install = 2131296419;
  
  public static final int anythink_more_offer_ll_item = 2131296420;
  
  public static final int anythink_moreoffer_hls = 2131296421;
  
  public static final int anythink_myoffer_ad_local_logo = 2131296422;
  
  public static final int anythink_myoffer_ad_logo = 2131296423;
  
  public static final int anythink_myoffer_ad_logo_container = 2131296424;
  
  public static final int anythink_myoffer_banner_ad_desc = 2131296425;
  
  public static final int anythink_myoffer_banner_ad_from = 2131296426;
  
  public static final int anythink_myoffer_banner_ad_install_btn = 2131296427;
  
  public static final int anythink_myoffer_banner_ad_title = 2131296428;
  
  public static final int anythink_myoffer_banner_center_line = 2131296429;
  
  public static final int anythink_myoffer_banner_center_line2 = 2131296430;
  
  public static final int anythink_myoffer_banner_close = 2131296431;
  
  public static final int anythink_myoffer_banner_desc = 2131296432;
  
  public static final int anythink_myoffer_banner_icon = 2131296433;
  
  public static final int anythink_myoffer_banner_icon_container = 2131296434;
  
  public static final int anythink_myoffer_banner_root = 2131296435;
  
  public static final int anythink_myoffer_banner_self_ad_logo = 2131296436;
  
  public static final int anythink_myoffer_banner_view_for_anim_player_id = 2131296437;
  
  public static final int anythink_myoffer_banner_view_id = 2131296438;
  
  public static final int anythink_myoffer_banner_web = 2131296439;
  
  public static final int anythink_myoffer_btn_close_ch_id = 2131296440;
  
  public static final int anythink_myoffer_btn_close_header_view_id = 2131296441;
  
  public static final int anythink_myoffer_btn_close_id = 2131296442;
  
  public static final int anythink_myoffer_btn_countdown_close_id = 2131296443;
  
  public static final int anythink_myoffer_btn_mute_id = 2131296444;
  
  public static final int anythink_myoffer_button_group = 2131296445;
  
  public static final int anythink_myoffer_center_line = 2131296446;
  
  /**
   * The unnumbered center_line field is 2131296446, and the suffixes 1, 2 and 3 follow as
   * 2131296447 to 2131296449. With single-digit suffixes, string and numeric order coincide.
   */
  public static final int anythink_myoffer_center_line1 = 2131296447;
  
  public static final int anythink_myoffer_center_line2 = 2131296448;
  
  public static final int anythink_myoffer_center_line3 = 2131296449;
  
  public static final int anythink_myoffer_confirm_continue = 2131296450;
  
  public static final int anythink_myoffer_confirm_give_up = 2131296451;
  
  public static final int anythink_myoffer_confirm_line_1 = 2131296452;
  
  public static final int anythink_myoffer_confirm_line_2 = 2131296453;
  
  public static final int anythink_myoffer_confirm_msg = 2131296454;
  
  public static final int anythink_myoffer_count_down_view_id = 2131296455;
  
  public static final int anythink_myoffer_cta_button_major = 2131296456;
  
  public static final int anythink_myoffer_cta_button_minor = 2131296457;
  
  public static final int anythink_myoffer_disclaimer = 2131296458;
  
  public static final int anythink_myoffer_end_card_id = 2131296459;
  
  public static final int anythink_myoffer_feedback_et = 2131296460;
  
  public static final int anythink_myoffer_feedback_iv_close = 2131296461;
  
  public static final int anythink_myoffer_feedback_ll_abnormal = 2131296462;
  
  public static final int anythink_myoffer_feedback_ll_id = 2131296463;
  
  public static final int anythink_myoffer_feedback_ll_nobg_id = 2131296464;
  
  public static final int anythink_myoffer_feedback_ll_report_ad_1 = 2131296465;
  
  public static final int anythink_myoffer_feedback_ll_report_ad_2 = 2131296466;
  
  /**
   * Suffixes 1 to 9 of this feedback set take 2131296467 to 2131296475 in order. A tenth entry
   * named with suffix 10 would sort between 1 and 2 and break that pattern, as in the
   * accessibility block.
   */
  public static final int anythink_myoffer_feedback_tv_1 = 2131296467;
  
  public static final int anythink_myoffer_feedback_tv_2 = 2131296468;
  
  public static final int anythink_myoffer_feedback_tv_3 = 2131296469;
  
  public static final int anythink_myoffer_feedback_tv_4 = 2131296470;
  
  public static final int anythink_myoffer_feedback_tv_5 = 2131296471;
  
  public static final int anythink_myoffer_feedback_tv_6 = 2131296472;
  
  public static final int anythink_myoffer_feedback_tv_7 = 2131296473;
  
  public static final int anythink_myoffer_feedback_tv_8 = 2131296474;
  
  public static final int anythink_myoffer_feedback_tv_9 = 2131296475;
  
  public static final int anythink_myoffer_feedback_tv_abnormal = 2131296476;
  
  /**
   * The commit, other_suggestion and report_ad fields (2131296477 to 2131296479) follow the
   * abnormal field at 2131296476. All four sit after the numbered set because letters sort after
   * digits in ASCII.
   */
  public static final int anythink_myoffer_feedback_tv_commit = 2131296477;
  
  public static final int anythink_myoffer_feedback_tv_other_suggestion = 2131296478;
  
  public static final int anythink_myoffer_feedback_tv_report_ad = 2131296479;
  
  public static final int anythink_myoffer_fl_invalid_btn = 2131296480;
  
  public static final int anythink_myoffer_four_element_container = 2131296481;
  
  public static final int anythink_myoffer_four_element_container_bg = 2131296482;
  
  public static final int anythink_myoffer_four_element_container_subinfo = 2131296483;
  
  public static final int anythink_myoffer_full_screen_top_banner_cta = 2131296484;
  
  public static final int anythink_myoffer_full_screen_top_banner_desc = 2131296485;
  
  public static final int anythink_myoffer_full_screen_top_banner_icon = 2131296486;
  
  public static final int anythink_myoffer_full_screen_top_banner_title = 2131296487;
  
  public static final int anythink_myoffer_full_screen_view_id = 2131296488;
  
  public static final int anythink_myoffer_function_manage = 2131296489;
  
  public static final int anythink_myoffer_g2c_click_text = 2131296490;
  
  public static final int anythink_myoffer_g2c_fullori_bg = 2131296491;
  
  public static final int anythink_myoffer_g2c_fullori_container = 2131296492;
  
  public static final int anythink_myoffer_g2c_fullori_finger = 2131296493;
  
  public static final int anythink_myoffer_g2c_fullori_text = 2131296494;
  
  public static final int anythink_myoffer_g2c_hint_text = 2131296495;
  
  public static final int anythink_myoffer_g2c_item_container = 2131296496;
  
  public static final int anythink_myoffer_g2c_jump_confirm_ignore = 2131296497;
  
  public static final int anythink_myoffer_g2c_picvertify = 2131296498;
  
  public static final int anythink_myoffer_g2c_picvertify_seekbar = 2131296499;
  
  public static final int anythink_myoffer_g2c_question_answer1 = 2131296500;
  
  public static final int anythink_myoffer_g2c_question_answer2 = 2131296501;
  
  public static final int anythink_myoffer_g2c_question_title = 2131296502;
  
  public static final int anythink_myoffer_g2c_slide_finger = 2131296503;
  
  public static final int anythink_myoffer_g2c_slide_hint = 2131296504;
  
  public static final int anythink_myoffer_g2c_white_line = 2131296505;
  
  public static final int anythink_myoffer_guide2click_container = 2131296506;
  
  public static final int anythink_myoffer_guide2click_mask = 2131296507;
  
  public static final int anythink_myoffer_guide_to_click_finger = 2131296508;
  
  public static final int anythink_myoffer_guide_to_click_hint = 2131296509;
  
  public static final int anythink_myoffer_half_screen_view_id = 2131296510;
  
  public static final int anythink_myoffer_header_panel_view_id = 2131296511;
  
  public static final int anythink_myoffer_img_red_packet_header = 2131296512;
  
  public static final int anythink_myoffer_include_4_element = 2131296513;
  
  public static final int anythink_myoffer_include_invalid_button_full_screen = 2131296514;
  
  public static final int anythink_myoffer_invalid_btn = 2131296515;
  
  public static final int anythink_myoffer_iv_banner_icon = 2131296516;
  
  public static final int anythink_myoffer_letter_icon = 2131296517;
  
  public static final int anythink_myoffer_letter_top = 2131296518;
  
  public static final int anythink_myoffer_ll = 2131296519;
  
  public static final int anythink_myoffer_ll_jump_confirm_container = 2131296520;
  
  public static final int anythink_myoffer_ll_red_packet_price = 2131296521;
  
  public static final int anythink_myoffer_ll_title_desc_container = 2131296522;
  
  public static final int anythink_myoffer_ll_top_content = 2131296523;
  
  public static final int anythink_myoffer_loading_id = 2131296524;
  
  public static final int anythink_myoffer_main_resouce_container = 2131296525;
  
  public static final int anythink_myoffer_media_ad_bg_blur = 2131296526;
  
  public static final int anythink_myoffer_media_ad_container = 2131296527;
  
  public static final int anythink_myoffer_media_ad_cta = 2131296528;
  
  public static final int anythink_myoffer_media_ad_icon = 2131296529;
  
  public static final int anythink_myoffer_media_ad_main_image = 2131296530;
  
  public static final int anythink_myoffer_media_ad_main_image_container = 2131296531;
  
  public static final int anythink_myoffer_media_ad_simple_player_view_no_g2c = 2131296532;
  
  public static final int anythink_myoffer_media_ad_video_player = 2131296533;
  
  public static final int anythink_myoffer_panel_cta_layout = 2131296534;
  
  public static final int anythink_myoffer_panel_view_blank = 2131296535;
  
  public static final int anythink_myoffer_permission_manage = 2131296536;
  
  public static final int anythink_myoffer_player_view_cover_icon_id = 2131296537;
  
  public static final int anythink_myoffer_player_view_cover_img_id = 2131296538;
  
  public static final int anythink_myoffer_player_view_fail_id = 2131296539;
  
  public static final int anythink_myoffer_player_view_id = 2131296540;
  
  public static final int anythink_myoffer_player_view_progress_bar_id = 2131296541;
  
  public static final int anythink_myoffer_player_view_replay_img_id = 2131296542;
  
  public static final int anythink_myoffer_player_view_resume_img_id = 2131296543;
  
  public static final int anythink_myoffer_privacy_agreement = 2131296544;
  
  public static final int anythink_myoffer_publisher_name = 2131296545;
  
  /**
   * The unsuffixed bless field is 2131296546 and its _2 form is 2131296547. The same one-apart
   * pairing holds for the icon and title pairs that follow (2131296549/2131296550 and
   * 2131296551/2131296552), since each base name sorts directly before its _2 variant.
   */
  public static final int anythink_myoffer_red_packet_ad_bless = 2131296546;
  
  public static final int anythink_myoffer_red_packet_ad_bless_2 = 2131296547;
  
  public static final int anythink_myoffer_red_packet_ad_hint_link = 2131296548;
  
  public static final int anythink_myoffer_red_packet_ad_icon = 2131296549;
  
  public static final int anythink_myoffer_red_packet_ad_icon_2 = 2131296550;
  
  public static final int anythink_myoffer_red_packet_ad_title = 2131296551;
  
  public static final int anythink_myoffer_red_packet_ad_title_2 = 2131296552;
  
  public static final int anythink_myoffer_red_packet_anim_open_icon = 2131296553;
  
  public static final int anythink_myoffer_red_packet_cover = 2131296554;
  
  public static final int anythink_myoffer_red_packet_cta = 2131296555;
  
  public static final int anythink_myoffer_red_packet_half_bottombg = 2131296556;
  
  public static final int anythink_myoffer_red_packet_half_topbg = 2131296557;
  
  public static final int anythink_myoffer_red_packet_open_icon = 2131296558;
  
  public static final int anythink_myoffer_red_packet_receive_page = 2131296559;
  
  public static final int anythink_myoffer_rl = 2131296560;
  
  public static final int anythink_myoffer_rl_root = 2131296561;
  
  public static final int anythink_myoffer_second_ec_ad_desc = 2131296562;
  
  public static final int anythink_myoffer_second_ec_ad_icon = 2131296563;
  
  public static final int anythink_myoffer_second_ec_ad_poster = 2131296564;
  
  public static final int anythink_myoffer_second_ec_ad_title = 2131296565;
  
  public static final int anythink_myoffer_second_ec_container = 2131296566;
  
  public static final int anythink_myoffer_second_ec_cta = 2131296567;
  
  public static final int anythink_myoffer_shake_border_view = 2131296568;
  
  public static final int anythink_myoffer_shake_hint_text = 2131296569;
  
  public static final int anythink_myoffer_shake_text_hint_img = 2131296570;
  
  public static final int anythink_myoffer_simple_background = 2131296571;
  
  public static final int anythink_myoffer_simple_main_image = 2131296572;
  
  public static final int anythink_myoffer_special_cancel_text = 2131296573;
  
  public static final int anythink_myoffer_special_countdown_text = 2131296574;
  
  public static final int anythink_myoffer_splash_ad_bottom_container = 2131296575;
  
  public static final int anythink_myoffer_splash_ad_content_image_area = 2131296576;
  
  public static final int anythink_myoffer_splash_ad_cta_layout = 2131296577;
  
  public static final int anythink_myoffer_splash_ad_lable = 2131296578;
  
  public static final int anythink_myoffer_splash_ad_lable_area = 2131296579;
  
  public static final int anythink_myoffer_splash_ad_title = 2131296580;
  
  public static final int anythink_myoffer_splash_bg = 2131296581;
  
  public static final int anythink_myoffer_splash_desc = 2131296582;
  
  public static final int anythink_myoffer_splash_endcard_count_down_text = 2131296583;
  
  public static final int anythink_myoffer_splash_endcard_cta = 2131296584;
  
  public static final int anythink_myoffer_splash_endcard_desc = 2131296585;
  
  public static final int anythink_myoffer_splash_endcard_header_container = 2131296586;
  
  public static final int anythink_myoffer_splash_endcard_icon = 2131296587;
  
  public static final int anythink_myoffer_splash_endcard_shake_hint_text = 2131296588;
  
  public static final int anythink_myoffer_splash_endcard_title = 2131296589;
  
  public static final int anythink_myoffer_splash_icon = 2131296590;
  
  public static final int anythink_myoffer_splash_root = 2131296591;
  
  public static final int anythink_myoffer_splash_shake_border_img = 2131296592;
  
  public static final int anythink_myoffer_splash_shake_hint_text = 2131296593;
  
  public static final int anythink_myoffer_splash_skip = 2131296594;
  
  public static final int anythink_myoffer_splash_skip_area = 2131296595;
  
  public static final int anythink_myoffer_splash_web = 2131296596;
  
  public static final int anythink_myoffer_template_bg_desc = 2131296597;
  
  public static final int anythink_myoffer_title_desc = 2131296598;
  
  public static final int anythink_myoffer_tv_banner_desc = 2131296599;
  
  public static final int anythink_myoffer_tv_banner_title = 2131296600;
  
  public static final int anythink_myoffer_tv_countdown_text = 2131296601;
  
  public static final int anythink_myoffer_tv_red_packet_number = 2131296602;
  
  public static final int anythink_myoffer_version_name = 2131296603;
  
  public static final int anythink_myoffer_wave_anim_image = 2131296604;
  
  /**
   * The image2 variant takes 2131296605, directly after image at 2131296604, because appending a
   * character keeps a name just after its prefix in string order.
   */
  public static final int anythink_myoffer_wave_anim_image2 = 2131296605;
  
  public static final int anythink_native_ec_controller = 2131296606;
  
  public static final int anythink_native_ec_layer_layout = 2131296607;
  
  public static final int anythink_native_ec_layout = 2131296608;
  
  public static final int anythink_native_endcard_feed_btn = 2131296609;
  
  public static final int anythink_native_order_camp_controller = 2131296610;
  
  public static final int anythink_native_order_camp_feed_btn = 2131296611;
  
  public static final int anythink_order_view_h_lv = 2131296612;
  
  public static final int anythink_order_view_iv_close = 2131296613;
  
  public static final int anythink_order_view_lv = 2131296614;
  
  public static final int anythink_order_viewed_tv = 2131296615;
  
  public static final int anythink_playercommon_ll_loading = 2131296616;
  
  public static final int anythink_playercommon_ll_sur_container = 2131296617;
  
  public static final int anythink_playercommon_rl_root = 2131296618;
  
  public static final int anythink_policy_agree_view = 2131296619;
  
  public static final int anythink_policy_content_view = 2131296620;
  
  public static final int anythink_policy_loading_view = 2131296621;
  
  public static final int anythink_policy_reject_view = 2131296622;
  
  public static final int anythink_policy_webview_area = 2131296623;
  
  public static final int anythink_progressBar = 2131296624;
  
  public static final int anythink_reward_bottom_widget = 2131296625;
  
  public static final int anythink_reward_choice_one_like_iv = 2131296626;
  
  public static final int anythink_reward_click_tv = 2131296627;
  
  public static final int anythink_reward_cta_layout = 2131296628;
  
  public static final int anythink_reward_desc_tv = 2131296629;
  
  public static final int anythink_reward_end_card_item_iv = 2131296630;
  
  public static final int anythink_reward_end_card_item_title_tv = 2131296631;
  
  public static final int anythink_reward_end_card_like_tv = 2131296632;
  
  public static final int anythink_reward_end_card_more_offer_rl = 2131296633;
  
  public static final int anythink_reward_end_card_offer_title_rl = 2131296634;
  
  public static final int anythink_reward_icon_riv = 2131296635;
  
  public static final int anythink_reward_logo_iv = 2131296636;
  
  public static final int anythink_reward_popview = 2131296637;
  
  public static final int anythink_reward_root_container = 2131296638;
  
  public static final int anythink_reward_segment_progressbar = 2131296639;
  
  public static final int anythink_reward_stars_mllv = 2131296640;
  
  public static final int anythink_reward_title_tv = 2131296641;
  
  public static final int anythink_rl_content = 2131296642;
  
  public static final int anythink_rl_playing_close = 2131296643;
  
  public static final int anythink_sound_switch = 2131296644;
  
  public static final int anythink_splash_feedback = 2131296645;
  
  public static final int anythink_splash_iv_foregroundimage = 2131296646;
  
  public static final int anythink_splash_iv_icon = 2131296647;
  
  public static final int anythink_splash_iv_image = 2131296648;
  
  public static final int anythink_splash_iv_image_bg = 2131296649;
  
  public static final int anythink_splash_iv_link = 2131296650;
  
  public static final int anythink_splash_landscape_foreground = 2131296651;
  
  public static final int anythink_splash_layout_appinfo = 2131296652;
  
  public static final int anythink_splash_layout_foreground = 2131296653;
  
  public static final int anythink_splash_topcontroller = 2131296654;
  
  public static final int anythink_splash_tv_adcircle = 2131296655;
  
  public static final int anythink_splash_tv_adrect = 2131296656;
  
  public static final int anythink_splash_tv_appinfo = 2131296657;
  
  public static final int anythink_splash_tv_click = 2131296658;
  
  public static final int anythink_splash_tv_permission = 2131296659;
  
  public static final int anythink_splash_tv_privacy = 2131296660;
  
  public static final int anythink_splash_tv_skip = 2131296661;
  
  public static final int anythink_splash_tv_title = 2131296662;
  
  public static final int anythink_sv_starlevel = 2131296663;
  
  public static final int anythink_tag_icon = 2131296664;
  
  public static final int anythink_tag_title = 2131296665;
  
  public static final int anythink_temp_container = 2131296666;
  
  public static final int anythink_text_layout = 2131296667;
  
  public static final int anythink_tips = 2131296668;
  
  public static final int anythink_tips_area = 2131296669;
  
  public static final int anythink_title_layout = 2131296670;
  
  public static final int anythink_top_control = 2131296671;
  
  public static final int anythink_top_finger_bg = 2131296672;
  
  public static final int anythink_top_icon_iv = 2131296673;
  
  public static final int anythink_top_item_rl = 2131296674;
  
  public static final int anythink_top_iv = 2131296675;
  
  public static final int anythink_top_play_bg = 2131296676;
  
  public static final int anythink_top_ration = 2131296677;
  
  public static final int anythink_top_title_tv = 2131296678;
  
  public static final int anythink_tv_appdesc = 2131296679;
  
  public static final int anythink_tv_apptitle = 2131296680;
  
  public static final int anythink_tv_count = 2131296681;
  
  public static final int anythink_tv_cta = 2131296682;
  
  public static final int anythink_tv_desc = 2131296683;
  
  public static final int anythink_tv_install = 2131296684;
  
  public static final int anythink_tv_number = 2131296685;
  
  public static final int anythink_tv_number_layout = 2131296686;
  
  public static final int anythink_tv_reward_status = 2131296687;
  
  public static final int anythink_tv_splash_shake_hint_icon = 2131296688;
  
  public static final int anythink_tv_splash_shake_hint_text = 2131296689;
  
  public static final int anythink_tv_splash_shake_view_hint_text = 2131296690;
  
  public static final int anythink_tv_splash_shake_view_icon = 2131296691;
  
  public static final int anythink_tv_title = 2131296692;
  
  public static final int anythink_tv_vasttag = 2131296693;
  
  public static final int anythink_tv_vasttitle = 2131296694;
  
  public static final int anythink_vec_btn = 2131296695;
  
  public static final int anythink_vec_iv_close = 2131296696;
  
  public static final int anythink_vec_iv_icon = 2131296697;
  
  public static final int anythink_vec_tv_desc = 2131296698;
  
  public static final int anythink_vec_tv_title = 2131296699;
  
  public static final int anythink_vfpv = 2131296700;
  
  public static final int anythink_vfpv_fl = 2131296701;
  
  public static final int anythink_video_common_alertview_cancel_button = 2131296702;
  
  public static final int anythink_video_common_alertview_confirm_button = 2131296703;
  
  public static final int anythink_video_common_alertview_contentview = 2131296704;
  
  public static final int anythink_video_common_alertview_contentview_scrollview = 2131296705;
  
  public static final int anythink_video_common_alertview_line = 2131296706;
  
  public static final int anythink_video_common_alertview_titleview = 2131296707;
  
  public static final int anythink_video_progress_bar = 2131296708;
  
  public static final int anythink_video_templete_container = 2131296709;
  
  public static final int anythink_video_templete_progressbar = 2131296710;
  
  public static final int anythink_video_templete_videoview = 2131296711;
  
  public static final int anythink_video_templete_webview_parent = 2131296712;
  
  public static final int anythink_videoview_bg = 2131296713;
  
  public static final int anythink_viewgroup_ctaroot = 2131296714;
  
  public static final int anythink_web_load_fail_refresh = 2131296715;
  
  public static final int anythink_windwv_close = 2131296716;
  
  public static final int anythink_windwv_content_rl = 2131296717;
  
  /**
   * arc takes 2131296735, well past the previous field's 2131296717. Part of that gap is used by
   * the second run: app_icon 2131296724, app_list 2131296727 and app_title 2131296731.
   */
  public static final int arc = 2131296735;
  
  public static final int asConfigured = 2131296737;
  
  public static final int async = 2131296738;
  
  public static final int auto = 2131296743;
  
  public static final int autoComplete = 2131296744;
  
  public static final int autoCompleteToEnd = 2131296745;
  
  public static final int autoCompleteToStart = 2131296746;
  
  public static final int automatic = 2131296747;
  
  /**
   * Across both runs, eight names in alphabetical sequence share the consecutive values 2131296750
   * to 2131296757: banner, banner_big, banner_data_key, banner_img, banner_list, banner_list2,
   * banner_pos_key and banner_viewpager. Four appear here and four in the second run, so reading
   * either run alone hides the sequence.
   */
  public static final int banner_data_key = 2131296752;
  
  public static final int banner_list = 2131296754;
  
  public static final int banner_list2 = 2131296755;
  
  public static final int banner_pos_key = 2131296756;
  
  /**
   * barrier (2131296758) continues directly after banner_viewpager's 2131296757 from the second
   * run, another point where the two runs mesh without a gap.
   */
  public static final int barrier = 2131296758;
  
  public static final int baseline = 2131296759;
  
  public static final int bestChoice = 2131296762;
  
  public static final int blocking = 2131296766;
  
  public static final int bottom = 2131296784;
  
  public static final int bounce = 2131296786;
  
  public static final int browser_actions_header_text = 2131296791;
  
  public static final int browser_actions_menu_item_icon = 2131296792;
  
  public static final int browser_actions_menu_item_text = 2131296793;
  
  public static final int browser_actions_menu_items = 2131296794;
  
  public static final int browser_actions_menu_view = 2131296795;
  
  /**
   * but_tv is 2131296827, far above browser_actions_menu_view's 2131296795. The span 2131296796 to
   * 2131296826 is taken by the second run's btnPlay, btnPlay1 to btnPlay3 and btn_ fields. "btn"
   * sorts before "but", so they come first.
   */
  public static final int but_tv = 2131296827;
  
  /**
   * buttonPanel (2131296831) precedes button_play (2131296832) and button_try (2131296833) from
   * the second run, because 'P' comes before '_' in ASCII.
   */
  public static final int buttonPanel = 2131296831;
  
  public static final int callMeasure = 2131296835;
  
  public static final int cancel_action = 2131296836;
  
  public static final int cancel_button = 2131296838;
  
  public static final int carryVelocity = 2131296840;
  
  /**
   * center, centerCrop and centerInside take 2131296846 to 2131296848. The second run's
   * categoryRV, categoryRefresh, category_icon and category_text fill 2131296841 to 2131296844
   * just before them.
   */
  public static final int center = 2131296846;
  
  public static final int centerCrop = 2131296847;
  
  public static final int centerInside = 2131296848;
  
  public static final int chain = 2131296852;
  
  public static final int chain2 = 2131296853;
  
  /**
   * checkbox is 2131296860, right after the second run's check_box_add_to_home, check_image,
   * check_is_no_today and check_report (2131296856 to 2131296859). checkbox and
   * check_box_add_to_home differ by one character and four in value.
   */
  public static final int checkbox = 2131296860;
  
  public static final int checked = 2131296865;
  
  public static final int chronometer = 2131296870;
  
  public static final int circle_center = 2131296872;
  
  public static final int clear_text = 2131296881;
  
  public static final int clockwise = 2131296885;
  
  public static final int close_iv = 2131296887;
  
  public static final int closest = 2131296888;
  
  public static final int compress = 2131296905;
  
  public static final int confirm_button = 2131296906;
  
  public static final int constraint = 2131296908;
  
  public static final int container = 2131296909;
  
  /**
   * content is 2131296910 and contentPanel 2131296911. Generic names like content, container
   * (2131296909) and text identify only the one view that declares that exact id. If no view in
   * the searched hierarchy carries it, Android's findViewById returns null.
   */
  public static final int content = 2131296910;
  
  public static final int contentPanel = 2131296911;
  
  public static final int content_ll = 2131296914;
  
  public static final int content_rv = 2131296915;
  
  public static final int contiguous = 2131296917;
  
  public static final int continuousVelocity = 2131296918;
  
  public static final int coordinator = 2131296919;
  
  public static final int cos = 2131296920;
  
  public static final int counterclockwise = 2131296921;
  
  public static final int cradle = 2131296931;
  
  public static final int currentState = 2131296932;
  
  public static final int custom = 2131296934;
  
  public static final int customPanel = 2131296935;
  
  public static final int cut = 2131296937;
  
  /**
   * dark (2131296939) and light (2131297292) are unrelated values, not a flag pair. Any code that
   * chooses between them must name each field explicitly.
   */
  public static final int dark = 2131296939;
  
  public static final int date_picker_actions = 2131296941;
  
  public static final int decelerate = 2131296942;
  
  public static final int decelerateAndComplete = 2131296943;
  
  public static final int decor_content_parent = 2131296944;
  
  public static final int default_activity_button = 2131296945;
  
  public static final int deltaRelative = 2131296947;
  
  public static final int des_tv = 2131296949;
  
  public static final int description_text = 2131296951;
  
  public static final int design_bottom_sheet = 2131296952;
  
  public static final int design_menu_item_action_area = 2131296953;
  
  public static final int design_menu_item_action_area_stub = 2131296954;
  
  public static final int design_menu_item_text = 2131296955;
  
  public static final int design_navigation_view = 2131296956;
  
  public static final int dialog_button = 2131296958;
  
  /**
   * disjoint takes 2131296977; the second run's divider, done and dotViews take 2131296979 to
   * 2131296981, and the drag fields resume here at 2131296982. 2131296978 belongs to no field in
   * this class.
   */
  public static final int disjoint = 2131296977;
  
  public static final int dragAnticlockwise = 2131296982;
  
  public static final int dragClockwise = 2131296983;
  
  public static final int dragDown = 2131296984;
  
  public static final int dragEnd = 2131296985;
  
  public static final int dragLeft = 2131296986;
  
  public static final int dragRight = 2131296987;
  
  public static final int dragStart = 2131296988;
  
  public static final int dragUp = 2131296989;
  
  public static final int dropdown_menu = 2131296990;
  
  public static final int easeIn = 2131296991;
  
  public static final int easeInOut = 2131296992;
  
  public static final int easeOut = 2131296993;
  
  public static final int east = 2131296994;
  
  public static final int edge = 2131296996;
  
  public static final int edit_query = 2131296997;
  
  public static final int elastic = 2131296998;
  
  public static final int embed = 2131297000;
  
  /**
   * end, endToStart and end_padder are 2131297001 to 2131297003, consecutive because each name
   * extends end. start (2131297656) and startToEnd (2131297658) are far away, so no arithmetic
   * relates the start and end forms.
   */
  public static final int end = 2131297001;
  
  public static final int endToStart = 2131297002;
  
  public static final int end_padder = 2131297003;
  
  public static final int expand_activities_button = 2131297009;
  
  public static final int expanded_menu = 2131297011;
  
  public static final int fade = 2131297015;
  
  public static final int fill = 2131297032;
  
  public static final int filled = 2131297035;
  
  public static final int fitCenter = 2131297036;
  
  public static final int fitEnd = 2131297037;
  
  public static final int fitStart = 2131297038;
  
  /**
   * fitXY is 2131297040, two past fitStart's 2131297038. No field here holds 2131297039, while
   * fixed at 2131297041 follows directly.
   */
  public static final int fitXY = 2131297040;
  
  public static final int fixed = 2131297041;
  
  /**
   * fl_welcome is 2131297043; the second run's fl_play_game_webview is 2131297042, just below it.
   * "fl_p" sorts before "fl_w".
   */
  public static final int fl_welcome = 2131297043;
  
  public static final int flip = 2131297044;
  
  public static final int floating = 2131297045;
  
  public static final int forever = 2131297047;
  
  public static final int fragment_container_view_tag = 2131297049;
  
  public static final int frost = 2131297051;
  
  public static final int fullscreen_header = 2131297052;
  
  public static final int cyvevo_junk_native_view = 2131297057;
  
  public static final int ghost_view = 2131297070;
  
  public static final int ghost_view_holder = 2131297071;
  
  public static final int glide_custom_view_target_tag = 2131297072;
  
  public static final int gone = 2131297073;
  
  public static final int group_divider = 2131297079;
  
  public static final int hardware = 2131297086;
  
  public static final int header_title = 2131297089;
  
  public static final int home = 2131297104;
  
  public static final int honorRequest = 2131297108;
  
  public static final int horizontal = 2131297109;
  
  public static final int horizontal_only = 2131297111;
  
  /**
   * icon is 2131297113, and icon_group, icon_iv and icon_only take 2131297115, 2131297117 and
   * 2131297118. Meanwhile ib_close from the second run sits at 2131297112, just before icon.
   */
  public static final int icon = 2131297113;
  
  public static final int icon_group = 2131297115;
  
  public static final int icon_iv = 2131297117;
  
  public static final int icon_only = 2131297118;
  
  public static final int ignore = 2131297124;
  
  public static final int ignoreRequest = 2131297125;
  
  public static final int image = 2131297127;
  
  /**
   * image_1 to image_3 take 2131297129 to 2131297131 and image_btn_1 to image_btn_3 take
   * 2131297132 to 2131297134, both in suffix order. After image_linear_layout (2131297136),
   * immediateStop jumps to 2131297157. Most of that span goes to the second run's
   * image_options_layout, imgBtn_close and the img_ and imge_ fields (2131297138 to 2131297156).
   */
  public static final int image_1 = 2131297129;
  
  public static final int image_2 = 2131297130;
  
  public static final int image_3 = 2131297131;
  
  public static final int image_btn_1 = 2131297132;
  
  public static final int image_btn_2 = 2131297133;
  
  public static final int image_btn_3 = 2131297134;
  
  public static final int image_linear_layout = 2131297136;
  
  public static final int immediateStop = 2131297157;
  
  public static final int immersion_fits_layout_overlap = 2131297158;
  
  public static final int immersion_navigation_bar_view = 2131297159;
  
  public static final int immersion_status_bar_view = 2131297160;
  
  public static final int included = 2131297163;
  
  public static final int indeterminate = 2131297164;
  
  public static final int info = 2131297167;
  
  public static final int info_contact = 2131297168;
  
  public static final int info_icon_iv = 2131297169;
  
  public static final int invisible = 2131297171;
  
  public static final int inward = 2131297172;
  
  public static final int issue_description = 2131297174;
  
  public static final int issue_layout = 2131297175;
  
  public static final int issue_select_btn = 2131297176;
  
  public static final int issue_summary = 2131297177;
  
  public static final int issue_title = 2131297178;
  
  public static final int italic = 2131297179;
  
  public static final int item = 2131297180;
  
  /**
   * item1_state_iv and item2_state_iv take 2131297181 and 2131297182. The second run's
   * itemGameCategory to itemGameListPlayGame use 2131297183 to 2131297192, so itemLayout here
   * resumes at 2131297193.
   */
  public static final int item1_state_iv = 2131297181;
  
  public static final int item2_state_iv = 2131297182;
  
  public static final int itemLayout = 2131297193;
  
  public static final int item_touch_helper_previous_elevation = 2131297195;
  
  public static final int item_usage_ll = 2131297196;
  
  public static final int item_window_ll = 2131297197;
  
  /**
   * ivSplashAndText is 2131297211. The second run's ivBg, ivBtm, ivCrown, ivGame, ivMore and
   * ivPicture fields take 2131297198 to 2131297210, directly below it.
   */
  public static final int ivSplashAndText = 2131297211;
  
  public static final int iv_contact_more = 2131297216;
  
  /**
   * iv_dot and iv_dot2 take 2131297218 and 2131297219. A missing middle suffix does not leave a
   * gap in the values.
   */
  public static final int iv_dot = 2131297218;
  
  public static final int iv_dot2 = 2131297219;
  
  public static final int iv_h5game_img = 2131297222;
  
  public static final int jumpToEnd = 2131297230;
  
  public static final int jumpToStart = 2131297231;
  
  public static final int labeled = 2131297253;
  
  public static final int layout = 2131297263;
  
  public static final int layout_splash_h5 = 2131297282;
  
  public static final int left = 2131297289;
  
  public static final int leftToRight = 2131297290;
  
  public static final int legacy = 2131297291;
  
  public static final int light = 2131297292;
  
  public static final int limit_number = 2131297293;
  
  /**
   * line1 is 2131297294 and line3 is 2131297295, adjacent. The digit in a name is not an offset:
   * there is no line2, and line3 is line1 plus one, not plus two.
   */
  public static final int line1 = 2131297294;
  
  public static final int line3 = 2131297295;
  
  public static final int linear = 2131297296;
  
  public static final int listMode = 2131297297;
  
  public static final int list_item = 2131297298;
  
  public static final int load_error = 2131297304;
  
  public static final int lottie_layer_name = 2131297309;
  
  public static final int m3_side_sheet = 2131297311;
  
  public static final int marquee = 2131297314;
  
  public static final int masked = 2131297315;
  
  public static final int match_constraint = 2131297316;
  
  /**
   * This match_parent field is an id (2131297317), unrelated to the layout-size constant of the
   * same name. The platform's ViewGroup.LayoutParams.MATCH_PARENT is -1 and WRAP_CONTENT is -2.
   * Passing this field where a width or height is expected would request a size of about two
   * billion pixels instead of filling the parent.
   */
  public static final int match_parent = 2131297317;
  
  public static final int material_clock_display = 2131297318;
  
  public static final int material_clock_display_and_toggle = 2131297319;
  
  public static final int material_clock_face = 2131297320;
  
  public static final int material_clock_hand = 2131297321;
  
  public static final int material_clock_level = 2131297322;
  
  public static final int material_clock_period_am_button = 2131297323;
  
  public static final int material_clock_period_pm_button = 2131297324;
  
  public static final int material_clock_period_toggle = 2131297325;
  
  public static final int material_hour_text_input = 2131297326;
  
  public static final int material_hour_tv = 2131297327;
  
  public static final int material_label = 2131297328;
  
  public static final int material_minute_text_input = 2131297329;
  
  public static final int material_minute_tv = 2131297330;
  
  public static final int material_textinput_timepicker = 2131297331;
  
  public static final int material_timepicker_cancel_button = 2131297332;
  
  public static final int material_timepicker_container = 2131297333;
  
  public static final int material_timepicker_mode_button = 2131297334;
  
  public static final int material_timepicker_ok_button = 2131297335;
  
  public static final int material_timepicker_view = 2131297336;
  
  /**
   * material_value_index (2131297337) closes the contiguous run of material_ fields that began at
   * material_clock_display (2131297318), twenty values in order.
   */
  public static final int material_value_index = 2131297337;
  
  public static final int matrix = 2131297338;
  
  public static final int media_actions = 2131297339;
  
  public static final int message = 2131297343;
  
  public static final int middle = 2131297346;
  
  public static final int mini = 2131297347;
  
  public static final int month_grid = 2131297350;
  
  public static final int month_navigation_bar = 2131297351;
  
  public static final int month_navigation_fragment_toggle = 2131297352;
  
  public static final int month_navigation_next = 2131297353;
  
  public static final int month_navigation_previous = 2131297354;
  
  public static final int month_title = 2131297355;
  
  public static final int motion_base = 2131297357;
  
  public static final int mtrl_anchor_parent = 2131297358;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297359;
  
  public static final int mtrl_calendar_days_of_week = 2131297360;
  
  public static final int mtrl_calendar_frame = 2131297361;
  
  public static final int mtrl_calendar_main_pane = 2131297362;
  
  public static final int mtrl_calendar_months = 2131297363;
  
  public static final int mtrl_calendar_selection_frame = 2131297364;
  
  public static final int mtrl_calendar_text_input_frame = 2131297365;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297366;
  
  public static final int mtrl_card_checked_layer_id = 2131297367;
  
  public static final int mtrl_child_content_container = 2131297368;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297369;
  
  public static final int mtrl_motion_snapshot_view = 2131297370;
  
  public static final int mtrl_picker_fullscreen = 2131297371;
  
  public static final int mtrl_picker_header = 2131297372;
  
  public static final int mtrl_picker_header_selection_text = 2131297373;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297374;
  
  public static final int mtrl_picker_header_toggle = 2131297375;
  
  public static final int mtrl_picker_text_input_date = 2131297376;
  
  public static final int mtrl_picker_text_input_range_end = 2131297377;
  
  public static final int mtrl_picker_text_input_range_start = 2131297378;
  
  public static final int mtrl_picker_title_text = 2131297379;
  
  public static final int mtrl_view_tag_bottom_padding = 2131297380;
  
  public static final int multiply = 2131297381;
  
  /**
   * The native_ad_ fields take 2131297382 to 2131297393. native_self_adlogo follows at 2131297395,
   * then the second run's native_selfrender_view at 2131297396, and
   * navigation_bar_item_active_indicator_view at 2131297397. 2131297394 is assigned to no field
   * here.
   */
  public static final int native_ad_close = 2131297382;
  
  public static final int native_ad_content_image_area = 2131297383;
  
  public static final int native_ad_content_image_loading = 2131297384;
  
  public static final int native_ad_desc = 2131297385;
  
  public static final int native_ad_domain = 2131297386;
  
  public static final int native_ad_from = 2131297387;
  
  public static final int native_ad_image = 2131297388;
  
  public static final int native_ad_install_btn = 2131297389;
  
  public static final int native_ad_logo = 2131297390;
  
  public static final int native_ad_logo_container = 2131297391;
  
  public static final int native_ad_title = 2131297392;
  
  public static final int native_ad_warning = 2131297393;
  
  public static final int native_self_adlogo = 2131297395;
  
  public static final int navigation_bar_item_active_indicator_view = 2131297397;
  
  public static final int navigation_bar_item_icon_container = 2131297398;
  
  public static final int navigation_bar_item_icon_view = 2131297399;
  
  public static final int navigation_bar_item_labels_group = 2131297400;
  
  public static final int navigation_bar_item_large_label_view = 2131297401;
  
  public static final int navigation_bar_item_small_label_view = 2131297402;
  
  public static final int navigation_header_container = 2131297403;
  
  public static final int neverCompleteToEnd = 2131297408;
  
  public static final int neverCompleteToStart = 2131297409;
  
  public static final int noState = 2131297416;
  
  /**
   * none (2131297417) and normal (2131297418) are adjacent only through alphabetical order;
   * neither equals zero or any platform default.
   */
  public static final int none = 2131297417;
  
  public static final int normal = 2131297418;
  
  public static final int north = 2131297419;
  
  public static final int notification_background = 2131297420;
  
  public static final int notification_main_column = 2131297421;
  
  public static final int notification_main_column_container = 2131297422;
  
  /**
   * off is 2131297424 and on is 2131297429. They are two separate ids, not false and true, so code
   * should not compute one from the other.
   */
  public static final int off = 2131297424;
  
  public static final int offline_dialog_advertiser_name = 2131297425;
  
  public static final int offline_dialog_image = 2131297426;
  
  public static final int offline_dialog_text = 2131297427;
  
  public static final int on = 2131297429;
  
  public static final int outline = 2131297433;
  
  public static final int outward = 2131297434;
  
  public static final int overshoot = 2131297437;
  
  public static final int packed = 2131297438;
  
  public static final int parallax = 2131297440;
  
  public static final int parent = 2131297441;
  
  public static final int parentPanel = 2131297443;
  
  public static final int parentRelative = 2131297444;
  
  public static final int parent_matrix = 2131297445;
  
  public static final int password_toggle = 2131297446;
  
  public static final int path = 2131297447;
  
  public static final int pathRelative = 2131297448;
  
  public static final int percent = 2131297450;
  
  public static final int pin = 2131297455;
  
  public static final int policy_remind_tv = 2131297456;
  
  /**
   * position (2131297458) and postLayout (2131297459) are followed by the second run's eleven pps_
   * fields at 2131297460 to 2131297470, after which pressed resumes at 2131297471. Together the
   * two runs fill 2131297458 to 2131297471 without a gap.
   */
  public static final int position = 2131297458;
  
  public static final int postLayout = 2131297459;
  
  public static final int pressed = 2131297471;
  
  public static final int progress_circular = 2131297480;
  
  public static final int progress_horizontal = 2131297481;
  
  public static final int push_img_iv = 2131297488;
  
  public static final int push_title_tv = 2131297490;
  
  /**
   * radio is 2131297492. The second run's randomPlay and rate_content take 2131297493 and
   * 2131297494, ratingBar here takes 2131297495, and rating_bar in the second run takes
   * 2131297496. ratingBar and rating_bar are two distinct ids.
   */
  public static final int radio = 2131297492;
  
  public static final int ratingBar = 2131297495;
  
  public static final int rectangles = 2131297511;
  
  public static final int report_layout = 2131297525;
  
  public static final int restart = 2131297528;
  
  public static final int reverse = 2131297533;
  
  public static final int reverseSawtooth = 2131297534;
  
  public static final int right = 2131297535;
  
  public static final int rightToLeft = 2131297536;
  
  public static final int right_icon = 2131297537;
  
  public static final int right_side = 2131297539;
  
  public static final int rl_info = 2131297542;
  
  public static final int round_rect = 2131297553;
  
  public static final int rounded = 2131297554;
  
  public static final int row_index_key = 2131297555;
  
  public static final int save_non_transition_alpha = 2131297557;
  
  public static final int save_overlay_view = 2131297558;
  
  public static final int sawtooth = 2131297559;
  
  public static final int scale = 2131297560;
  
  public static final int score = 2131297566;
  
  public static final int score_result = 2131297567;
  
  public static final int score_summary = 2131297568;
  
  public static final int screen = 2131297569;
  
  public static final int scrollIndicatorDown = 2131297571;
  
  public static final int scrollIndicatorUp = 2131297572;
  
  public static final int scrollable = 2131297576;
  
  /**
   * The search_ fields take 2131297577 to 2131297601, but search_mag_icon jumps from
   * search_go_btn's 2131297583 to 2131297585. 2131297584 belongs to no field here.
   */
  public static final int search_badge = 2131297577;
  
  public static final int search_bar = 2131297578;
  
  public static final int search_bar_text_view = 2131297579;
  
  public static final int search_button = 2131297580;
  
  public static final int search_close_btn = 2131297581;
  
  public static final int search_edit_frame = 2131297582;
  
  public static final int search_go_btn = 2131297583;
  
  public static final int search_mag_icon = 2131297585;
  
  public static final int search_plate = 2131297586;
  
  public static final int search_src_text = 2131297587;
  
  public static final int search_view_background = 2131297588;
  
  public static final int search_view_clear_button = 2131297589;
  
  public static final int search_view_content_container = 2131297590;
  
  public static final int search_view_divider = 2131297591;
  
  public static final int search_view_dummy_toolbar = 2131297592;
  
  public static final int search_view_edit_text = 2131297593;
  
  public static final int search_view_header_container = 2131297594;
  
  public static final int search_view_root = 2131297595;
  
  public static final int search_view_scrim = 2131297596;
  
  public static final int search_view_search_prefix = 2131297597;
  
  public static final int search_view_status_bar_spacer = 2131297598;
  
  public static final int search_view_toolbar = 2131297599;
  
  public static final int search_view_toolbar_container = 2131297600;
  
  public static final int search_voice_btn = 2131297601;
  
  public static final int select_dialog_listview = 2131297602;
  
  public static final int selected = 2131297606;
  
  public static final int selection_type = 2131297607;
  
  public static final int sharedValueSet = 2131297613;
  
  public static final int sharedValueUnset = 2131297614;
  
  public static final int shortcut = 2131297616;
  
  public static final int simple_dialog_status_img = 2131297620;
  
  public static final int simple_dialog_status_txt = 2131297621;
  
  public static final int sin = 2131297622;
  
  public static final int skipped = 2131297626;
  
  public static final int slide = 2131297627;
  
  public static final int smart_refreshlayout = 2131297629;
  
  public static final int snackbar_action = 2131297630;
  
  public static final int snackbar_text = 2131297631;
  
  public static final int software = 2131297634;
  
  public static final int south = 2131297635;
  
  public static final int spacer = 2131297636;
  
  public static final int special_effects_controller_view_tag = 2131297637;
  
  public static final int spline = 2131297640;
  
  public static final int split_action_bar = 2131297641;
  
  public static final int spread = 2131297642;
  
  public static final int spread_inside = 2131297643;
  
  public static final int spring = 2131297644;
  
  public static final int square = 2131297645;
  
  public static final int src_atop = 2131297646;
  
  public static final int src_in = 2131297647;
  
  public static final int src_over = 2131297648;
  
  public static final int srl_classics_arrow = 2131297649;
  
  public static final int srl_classics_center = 2131297650;
  
  public static final int srl_classics_progress = 2131297651;
  
  public static final int srl_classics_title = 2131297652;
  
  public static final int srl_classics_update = 2131297653;
  
  public static final int standard = 2131297654;
  
  public static final int star_ll = 2131297655;
  
  public static final int start = 2131297656;
  
  public static final int startHorizontal = 2131297657;
  
  public static final int startToEnd = 2131297658;
  
  public static final int startVertical = 2131297659;
  
  public static final int staticLayout = 2131297660;
  
  public static final int staticPostLayout = 2131297661;
  
  public static final int status_bar_latest_event_content = 2131297662;
  
  public static final int stop = 2131297665;
  
  public static final int stretch = 2131297667;
  
  public static final int style_iv = 2131297671;
  
  public static final int submenuarrow = 2131297677;
  
  public static final int submit_area = 2131297678;
  
  public static final int submit_btn = 2131297679;
  
  public static final int tabMode = 2131297686;
  
  public static final int tab_bar_category = 2131297687;
  
  public static final int tab_bar_home = 2131297688;
  
  /**
   * Names beginning with tag_ (2131297690 to 2131297702) hold ordinary id numbers like the rest.
   * When an id is used as the key of Android's View.setTag(int, Object), the platform accepts only
   * application resource ids, and a number outside that form raises IllegalArgumentException.
   */
  public static final int tag_accessibility_actions = 2131297690;
  
  public static final int tag_accessibility_clickable_spans = 2131297691;
  
  public static final int tag_accessibility_heading = 2131297692;
  
  public static final int tag_accessibility_pane_title = 2131297693;
  
  public static final int tag_on_apply_window_listener = 2131297694;
  
  public static final int tag_on_receive_content_listener = 2131297695;
  
  public static final int tag_on_receive_content_mime_types = 2131297696;
  
  public static final int tag_screen_reader_focusable = 2131297697;
  
  public static final int tag_state_description = 2131297698;
  
  public static final int tag_transition_group = 2131297699;
  
  public static final int tag_unhandled_key_event_manager = 2131297700;
  
  public static final int tag_unhandled_key_listeners = 2131297701;
  
  public static final int tag_window_insets_animation_callback = 2131297702;
  
  /**
   * text is 2131297703 and text2 is 2131297705. 2131297704 sits between them and belongs to no
   * field of this class.
   */
  public static final int text = 2131297703;
  
  public static final int text2 = 2131297705;
  
  public static final int textSpacerNoButtons = 2131297707;
  
  public static final int textSpacerNoTitle = 2131297708;
  
  public static final int text_input_end_icon = 2131297715;
  
  public static final int text_input_error_icon = 2131297716;
  
  public static final int text_input_start_icon = 2131297717;
  
  public static final int textinput_counter = 2131297724;
  
  public static final int textinput_error = 2131297725;
  
  public static final int textinput_helper_text = 2131297726;
  
  public static final int textinput_placeholder = 2131297727;
  
  public static final int textinput_prefix_text = 2131297728;
  
  public static final int textinput_suffix_text = 2131297729;
  
  public static final int time = 2131297730;
  
  public static final int titleDividerNoCustom = 2131297734;
  
  public static final int title_template = 2131297739;
  
  public static final int title_tv = 2131297740;
  
  public static final int tool_bar_image = 2131297746;
  
  public static final int tool_bar_title = 2131297747;
  
  /**
   * top takes 2131297749. The second run's toolbar, at 2131297748, is just below, and topPanel
   * continues at 2131297750.
   */
  public static final int top = 2131297749;
  
  public static final int topPanel = 2131297750;
  
  public static final int touch_outside = 2131297753;
  
  public static final int transition_current_scene = 2131297760;
  
  public static final int transition_layout_save = 2131297761;
  
  public static final int transition_position = 2131297762;
  
  public static final int transition_scene_layoutid_cache = 2131297763;
  
  public static final int transition_transform = 2131297764;
  
  public static final int triangle = 2131297765;
  
  public static final int tt_id_is_video_picture = 2131297766;
  
  public static final int tt_id_root_web_view = 2131297767;
  
  public static final int tvCopyRight = 2131297768;
  
  public static final int tv_contact_more = 2131297780;
  
  public static final int tv_loading = 2131297803;
  
  public static final int tv_skip_ad = 2131297813;
  
  public static final int txt_content = 2131297830;
  
  public static final int txt_content_two = 2131297831;
  
  public static final int txt_error = 2131297832;
  
  public static final int txt_loading = 2131297833;
  
  public static final int txt_rate = 2131297834;
  
  public static final int txt_title = 2131297835;
  
  /**
   * unchecked (2131297836) and checked (2131296865) are about a thousand apart. Any state logic
   * must name both fields rather than derive one from the other.
   */
  public static final int unchecked = 2131297836;
  
  public static final int uniform = 2131297837;
  
  public static final int unlabeled = 2131297839;
  
  public static final int up = 2131297840;
  
  public static final int vertical = 2131297847;
  
  public static final int vertical_only = 2131297848;
  
  public static final int view_main = 2131297852;
  
  public static final int view_offset_helper = 2131297853;
  
  public static final int view_transition = 2131297856;
  
  public static final int view_tree_lifecycle_owner = 2131297857;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297858;
  
  public static final int view_tree_saved_state_registry_owner = 2131297859;
  
  public static final int view_tree_view_model_store_owner = 2131297860;
  
  /**
   * visible (2131297864), invisible (2131297171) and gone (2131297073) are ids, not the platform's
   * visibility codes View.VISIBLE (0), INVISIBLE (4) and GONE (8). Passing one of these fields to
   * setVisibility would not produce the named state.
   */
  public static final int visible = 2131297864;
  
  public static final int visible_removing_fragment_view_tag = 2131297865;
  
  public static final int west = 2131297869;
  
  public static final int wide = 2131297871;
  
  public static final int with_icon = 2131297873;
  
  public static final int withinBounds = 2131297874;
  
  public static final int wrap = 2131297875;
  
  public static final int wrap_content = 2131297876;
  
  public static final int wrap_content_constrained = 2131297877;
  
  /**
   * x_left and x_right close the first run at 2131297878 and 2131297879. 2131297879 is 0x7F090657,
   * entry index 0x0657 = 1623, above the second run's top value of 2131297868.
   */
  public static final int x_left = 2131297878;
  
  public static final int x_right = 2131297879;
  
  /**
   * The second run restarts low, at 2131296275, between values from the top of the file. From here
   * the file is no longer in value order, so a reader searching for a number must scan both runs.
   */
  public static final int about_update_version = 2131296275;
  
  /**
   * action_about (2131296314) fills the one-value gap between actionUp (2131296313) and action_bar
   * (2131296315) in the first run.
   */
  public static final int action_about = 2131296314;
  
  public static final int activity_state_stub = 2131296337;
  
  /**
   * adContainer (2131296339), ad_container (2131296341) and at_adContainer (2131296739) are three
   * separate ids with near-identical names. A reference must use the exact field that the target
   * view declares.
   */
  public static final int adContainer = 2131296339;
  
  public static final int ad_container = 2131296341;
  
  public static final int app_icon = 2131296724;
  
  public static final int app_list = 2131296727;
  
  public static final int app_title = 2131296731;
  
  public static final int at_adContainer = 2131296739;
  
  public static final int back = 2131296748;
  
  /**
   * banner (2131296750) and banner_big (2131296751) are the first two of the eight-value banner
   * sequence noted in the first run.
   */
  public static final int banner = 2131296750;
  
  public static final int banner_big = 2131296751;
  
  public static final int banner_img = 2131296753;
  
  public static final int banner_viewpager = 2131296757;
  
  /**
   * btnPlay and btnPlay1 to btnPlay3 take 2131296796 to 2131296799. The unsuffixed name comes
   * first, and the single-digit suffixes sort in numeric order.
   */
  public static final int btnPlay = 2131296796;
  
  public static final int btnPlay1 = 2131296797;
  
  public static final int btnPlay2 = 2131296798;
  
  public static final int btnPlay3 = 2131296799;
  
  public static final int btn_agree = 2131296800;
  
  public static final int btn_back = 2131296802;
  
  public static final int btn_cancel = 2131296803;
  
  public static final int btn_click_report = 2131296805;
  
  public static final int btn_close = 2131296806;
  
  public static final int btn_confirm = 2131296807;
  
  public static final int btn_disagree = 2131296810;
  
  public static final int btn_exit = 2131296812;
  
  public static final int btn_got_it = 2131296813;
  
  public static final int btn_guide_skip = 2131296815;
  
  public static final int btn_layout = 2131296816;
  
  public static final int btn_pic_remove = 2131296820;
  
  public static final int btn_setting = 2131296821;
  
  public static final int btn_share = 2131296822;
  
  public static final int btn_start = 2131296823;
  
  public static final int btn_update = 2131296825;
  
  public static final int btn_yes = 2131296826;
  
  public static final int button_play = 2131296832;
  
  public static final int button_try = 2131296833;
  
  /**
   * categoryRV (2131296841) sorts before categoryRefresh (2131296842) because 'V' precedes 'e' in
   * ASCII. Capital letters come before lowercase ones.
   */
  public static final int categoryRV = 2131296841;
  
  public static final int categoryRefresh = 2131296842;
  
  public static final int category_icon = 2131296843;
  
  public static final int category_text = 2131296844;
  
  /**
   * check_box_add_to_home opens the second run's four check_ fields at 2131296856 to 2131296859,
   * which lead directly into checkbox at 2131296860.
   */
  public static final int check_box_add_to_home = 2131296856;
  
  public static final int check_image = 2131296857;
  
  public static final int check_is_no_today = 2131296858;
  
  public static final int check_report = 2131296859;
  
  /**
   * circle (2131296871) and circle_center (2131296872) are adjacent across the two runs, one from
   * each, while clear_text resumes the first run at 2131296881.
   */
  public static final int circle = 2131296871;
  
  public static final int commend_activity_recycle = 2131296901;
  
  public static final int commend_more_click = 2131296902;
  
  public static final int commend_recently_view = 2131296903;
  
  public static final int commend_recycle = 2131296904;
  
  public static final int content_view = 2131296916;
  
  public static final int dialog_game_recommend_layout = 2131296962;
  
  public static final int divider = 2131296979;
  
  public static final int done = 2131296980;
  
  public static final int dotViews = 2131296981;
  
  public static final int ed_password_info = 2131296995;
  
  public static final int error = 2131297006;
  
  public static final int et_comment_comment = 2131297007;
  
  public static final int failview = 2131297022;
  
  public static final int fl_play_game_webview = 2131297042;
  
  public static final int fragmentContainer = 2131297048;
  
  public static final int fragment_recycler_view = 2131297050;
  
  public static final int cyvevo_native_container = 2131297058;
  
  /**
   * The game-prefixed fields from gameBoosterBallView to game_title take 2131297060 to 2131297069,
   * in ASCII order with capitalised segments first, ending one below ghost_view's 2131297070.
   */
  public static final int gameBoosterBallView = 2131297060;
  
  public static final int gameListBackImg = 2131297061;
  
  public static final int gameListName = 2131297062;
  
  public static final int gameListRV = 2131297063;
  
  public static final int gameListTitle = 2131297064;
  
  public static final int game_icon = 2131297065;
  
  public static final int game_layout_gl = 2131297066;
  
  public static final int game_name = 2131297067;
  
  public static final int game_subject_title = 2131297068;
  
  public static final int game_title = 2131297069;
  
  public static final int guide_constraint_layout = 2131297084;
  
  public static final int home_icon = 2131297106;
  
  public static final int home_text = 2131297107;
  
  public static final int ib_close = 2131297112;
  
  public static final int im_btn_click = 2131297126;
  
  public static final int image_options_layout = 2131297138;
  
  public static final int imgBtn_close = 2131297139;
  
  public static final int img_add = 2131297140;
  
  public static final int img_bg = 2131297141;
  
  public static final int img_content_text = 2131297143;
  
  public static final int img_error = 2131297144;
  
  public static final int img_icon = 2131297145;
  
  public static final int img_new_bg = 2131297147;
  
  public static final int img_num = 2131297148;
  
  public static final int img_recently = 2131297149;
  
  public static final int img_version_show = 2131297154;
  
  public static final int imge_version_show = 2131297156;
  
  /**
   * The itemGame fields take 2131297183 to 2131297192 without a gap. Every capitalised segment
   * keeps them ahead of itemLayout (2131297193) from the first run.
   */
  public static final int itemGameCategory = 2131297183;
  
  public static final int itemGameCategoryAppName = 2131297184;
  
  public static final int itemGameCategoryImg = 2131297185;
  
  public static final int itemGameCategoryMore = 2131297186;
  
  public static final int itemGameCategoryName = 2131297187;
  
  public static final int itemGameCategoryPlayGame = 2131297188;
  
  public static final int itemGameCategoryRV = 2131297189;
  
  public static final int itemGameListAppName = 2131297190;
  
  public static final int itemGameListImg = 2131297191;
  
  public static final int itemGameListPlayGame = 2131297192;
  
  /**
   * ivBg1 to ivBg3 take 2131297198 to 2131297200, ivCrown1 to ivCrown3 take 2131297203 to
   * 2131297205, and ivGame1 to ivGame3 take 2131297206 to 2131297208. In each set, suffix n is the
   * first value plus (n − 1), but the three sets share no common base.
   */
  public static final int ivBg1 = 2131297198;
  
  public static final int ivBg2 = 2131297199;
  
  public static final int ivBg3 = 2131297200;
  
  public static final int ivBtmBg = 2131297201;
  
  public static final int ivBtmPicture = 2131297202;
  
  public static final int ivCrown1 = 2131297203;
  
  public static final int ivCrown2 = 2131297204;
  
  public static final int ivCrown3 = 2131297205;
  
  public static final int ivGame1 = 2131297206;
  
  public static final int ivGame2 = 2131297207;
  
  public static final int ivGame3 = 2131297208;
  
  public static final int ivMore = 2131297209;
  
  public static final int ivPicture = 2131297210;
  
  /**
   * iv_add_to_home (2131297212), ll_add_to_home (2131297300), tv_add_to_home (2131297774) and
   * check_box_add_to_home (2131296856) share a name stem, but their values are scattered. A shared
   * stem gives no way to derive one id from another.
   */
  public static final int iv_add_to_home = 2131297212;
  
  public static final int iv_back = 2131297214;
  
  public static final int iv_finger = 2131297221;
  
  public static final int iv_logo = 2131297224;
  
  public static final int iv_logo_layout = 2131297225;
  
  public static final int iv_star_left = 2131297228;
  
  public static final int iv_star_right = 2131297229;
  
  public static final int layout_buttom = 2131297265;
  
  public static final int layout_commend_recently_title = 2131297269;
  
  public static final int layout_game_close = 2131297274;
  
  public static final int layout_item = 2131297276;
  
  public static final int layout_network_fail = 2131297278;
  
  public static final int layout_network_layout = 2131297279;
  
  public static final int layout_num = 2131297280;
  
  public static final int layout_recently_title = 2131297281;
  
  public static final int layout_title = 2131297284;
  
  public static final int layout_top = 2131297285;
  
  public static final int layout_update_version = 2131297286;
  
  public static final int layout_view = 2131297287;
  
  public static final int layout_webview = 2131297288;
  
  public static final int ll_add_to_home = 2131297300;
  
  public static final int ll_no_today = 2131297302;
  
  public static final int ll_title = 2131297303;
  
  public static final int load_view = 2131297305;
  
  public static final int loading = 2131297306;
  
  public static final int location_activity_layout = 2131297307;
  
  /**
   * mViewPager (2131297312), viewpager (2131297861) and viewpager2 (2131297862) are three separate
   * ids, so a lookup finds only the view that declares the exact one used.
   */
  public static final int mViewPager = 2131297312;
  
  public static final int more_click = 2131297356;
  
  public static final int native_selfrender_view = 2131297396;
  
  public static final int networkLayout = 2131297404;
  
  public static final int network_layout = 2131297406;
  
  /**
   * new_tab_item_0 and new_tab_item_1 take 2131297411 and 2131297412. These two suffixes match
   * value order, but extending the set past 9 would meet the string-sort issue seen earlier.
   */
  public static final int new_tab_item_0 = 2131297411;
  
  public static final int new_tab_item_1 = 2131297412;
  
  public static final int new_tab_panel_ly = 2131297413;
  
  public static final int pic_full_view = 2131297453;
  
  public static final int pic_remove = 2131297454;
  
  /**
   * The eleven pps_ fields take 2131297460 to 2131297470 contiguously, and together with position
   * and postLayout below them and pressed above, they close every gap in that stretch.
   */
  public static final int pps_analysis = 2131297460;
  
  public static final int pps_data_version_name = 2131297461;
  
  public static final int pps_feedback = 2131297462;
  
  public static final int pps_fungame = 2131297463;
  
  public static final int pps_funnygame = 2131297464;
  
  public static final int pps_gameloft = 2131297465;
  
  public static final int pps_jiuri = 2131297466;
  
  public static final int pps_privacy_policy = 2131297467;
  
  public static final int pps_terms_service = 2131297468;
  
  public static final int pps_third_privacy_policy = 2131297469;
  
  public static final int pps_vigoo = 2131297470;
  
  public static final int privacy_container = 2131297472;
  
  public static final int privacy_recycler_view = 2131297473;
  
  /**
   * progressview (2131297485) follows the first run's progress_circular (2131297480) and
   * progress_horizontal (2131297481). '_' sorts before 'v', so the underscore names come first.
   */
  public static final int progressview = 2131297485;
  
  public static final int push_content = 2131297486;
  
  public static final int push_icon = 2131297487;
  
  public static final int push_title = 2131297489;
  
  public static final int push_update = 2131297491;
  
  public static final int randomPlay = 2131297493;
  
  public static final int rate_content = 2131297494;
  
  public static final int rating_bar = 2131297496;
  
  /**
   * recentlyList, recently_recycle and recently_view take 2131297498 to 2131297500.
   * recommend_game_list and recommend_game_play_button follow at 2131297501 and 2131297502, then
   * recommend_pop_close at 2131297504; 2131297503 is not assigned here.
   */
  public static final int recentlyList = 2131297498;
  
  public static final int recently_recycle = 2131297499;
  
  public static final int recently_view = 2131297500;
  
  public static final int recommend_game_list = 2131297501;
  
  public static final int recommend_game_play_button = 2131297502;
  
  public static final int recommend_pop_close = 2131297504;
  
  public static final int recommend_pop_content = 2131297505;
  
  public static final int recommend_pop_img_view = 2131297506;
  
  public static final int recommend_pop_title = 2131297507;
  
  public static final int recommend_pop_top = 2131297508;
  
  public static final int recycle_item_bg = 2131297513;
  
  public static final int recycle_load_text = 2131297514;
  
  public static final int recycle_progressbar = 2131297515;
  
  public static final int recycler_view = 2131297517;
  
  /**
   * The report_ fields here take 2131297521 to 2131297524 and 2131297526 to 2131297527.
   * report_layout from the first run fills 2131297525 between them.
   */
  public static final int report_content_layout = 2131297521;
  
  public static final int report_content_num = 2131297522;
  
  public static final int report_content_text = 2131297523;
  
  public static final int report_des_layout = 2131297524;
  
  public static final int report_pic_num = 2131297526;
  
  public static final int report_recycler = 2131297527;
  
  public static final int right_layout = 2131297538;
  
  public static final int root_view = 2131297552;
  
  public static final int rvContainer = 2131297556;
  
  public static final int scrollView = 2131297573;
  
  public static final int select_img_container = 2131297603;
  
  public static final int select_pic = 2131297604;
  
  public static final int select_pic_name = 2131297605;
  
  public static final int setting_click = 2131297611;
  
  public static final int splash_container = 2131297639;
  
  public static final int subject_recycle = 2131297672;
  
  public static final int subject_refresh = 2131297673;
  
  public static final int subject_refresh_id = 2131297674;
  
  public static final int subject_title = 2131297675;
  
  public static final int subject_title_container = 2131297676;
  
  public static final int swipe_refresh_widget = 2131297682;
  
  public static final int switch_btn = 2131297683;
  
  public static final int tablayout = 2131297689;
  
  public static final int text_analysis = 2131297711;
  
  public static final int text_content = 2131297712;
  
  public static final int text_feedback = 2131297713;
  
  public static final int text_feedback_detail = 2131297714;
  
  public static final int text_name = 2131297719;
  
  public static final int text_num_right = 2131297720;
  
  public static final int text_number = 2131297721;
  
  public static final int text_pic = 2131297722;
  
  public static final int text_title = 2131297723;
  
  public static final int title = 2131297733;
  
  public static final int title_divider = 2131297735;
  
  public static final int title_layout = 2131297737;
  
  public static final int title_two = 2131297741;
  
  public static final int to_report = 2131297742;
  
  public static final int toastContent = 2131297743;
  
  public static final int toolbar = 2131297748;
  
  /**
   * tvName1 to tvName3 take 2131297769 to 2131297771, directly after the first run's tvCopyRight
   * at 2131297768.
   */
  public static final int tvName1 = 2131297769;
  
  public static final int tvName2 = 2131297770;
  
  public static final int tvName3 = 2131297771;
  
  public static final int tvSummary = 2131297772;
  
  public static final int tvTitle = 2131297773;
  
  public static final int tv_add_to_home = 2131297774;
  
  public static final int tv_no_today = 2131297804;
  
  public static final int tv_privacy_banner = 2131297807;
  
  public static final int tv_privacy_content = 2131297808;
  
  public static final int tv_privacy_subject = 2131297809;
  
  public static final int tv_privacy_tip = 2131297810;
  
  public static final int tv_text_info = 2131297818;
  
  public static final int tv_tips = 2131297821;
  
  /**
   * tv_title (2131297822) is distinct from title (2131297733), tvTitle (2131297773), text_title
   * (2131297723) and txt_title (2131297835). Five title-like ids exist, and each matches only the
   * view that declares it.
   */
  public static final int tv_title = 2131297822;
  
  public static final int tv_to_report = 2131297824;
  
  public static final int tv_upgrade_info = 2131297828;
  
  public static final int vContent = 2131297842;
  
  public static final int vRefresh = 2131297843;
  
  /**
   * vStar1 to vStar3 take 2131297844 to 2131297846, directly before vertical (2131297847) from the
   * first run.
   */
  public static final int vStar1 = 2131297844;
  
  public static final int vStar2 = 2131297845;
  
  public static final int vStar3 = 2131297846;
  
  public static final int view_line = 2131297851;
  
  public static final int view_rect = 2131297854;
  
  public static final int view_tab_shadow = 2131297855;
  
  /**
   * viewpager (2131297861) and viewpager2 (2131297862) sit just below visible (2131297864). The
   * second run's virtual_title_layout at 2131297863 separates them.
   */
  public static final int viewpager = 2131297861;
  
  public static final int viewpager2 = 2131297862;
  
  public static final int virtual_title_layout = 2131297863;
  
  public static final int webViewParent = 2131297866;
  
  public static final int webview = 2131297867;
  
  /**
   * welcome_container (2131297868) is the second run's last and largest value, one below west
   * (2131297869) from the first run.
   */
  public static final int welcome_container = 2131297868;
  
  /**
   * Private and empty so that no instance can be created from outside. All access goes through the
   * static fields, which need no object.
   */
  private R$id() {}
}
