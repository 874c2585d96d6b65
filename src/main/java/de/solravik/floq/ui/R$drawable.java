/*
 * Holds named int constants, one per field, whose values rise by one down the list from 2131165184
 * to 2131165459, with 2131165337 as the only number skipped, so the 275 fields carry 275 distinct
 * values. There are no methods and no instance state; other code only reads these numbers. Each
 * field is static, final and set from a literal, so javac copies the number into every class that
 * reads it, and a changed value only reaches readers that are recompiled. Being compile-time
 * constants, the fields may also serve as case labels in a switch.
 */
package de.solravik.floq.ui;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance adds nothing because every field is static.
 */
public final class R$drawable {
  /**
   * Lowest value in the class; the next field is one higher (2131165185), and the fields whose
   * names start with abc_ keep that step through abc_vector_test at 2131165267, 84 values in one
   * unbroken run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
  public static final int abc_action_bar_item_background_material = 2131165185;
  public static final int abc_btn_borderless_material = 2131165186;
  public static final int abc_btn_check_material = 2131165187;
  /**
   * These two frames sit on adjacent values, 2131165188 and 2131165189, with the _000 name first;
   * the radio pair below (2131165193, 2131165194) and the switch pair (2131165195, 2131165196)
   * follow the same lower-suffix-first order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
  public static final int abc_btn_colored_material = 2131165190;
  public static final int abc_btn_default_mtrl_shape = 2131165191;
  public static final int abc_btn_radio_material = 2131165192;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
  public static final int abc_cab_background_internal_bg = 2131165197;
  public static final int abc_cab_background_top_material = 2131165198;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
  public static final int abc_control_background_material = 2131165200;
  public static final int abc_dialog_material_background = 2131165201;
  public static final int abc_edit_text_material = 2131165202;
  public static final int abc_ic_ab_back_material = 2131165203;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
  public static final int abc_ic_clear_material = 2131165205;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
  public static final int abc_ic_go_search_api_material = 2131165207;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
  public static final int abc_ic_menu_overflow_material = 2131165210;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
  public static final int abc_ic_search_api_material = 2131165214;
  /**
   * Three sizes of the full star take 2131165215 to 2131165217 and the three half stars take
   * 2131165218 to 2131165220, so each half star is its full star plus three. For example, 36dp is
   * 2131165216 and its half is 2131165219. Since the language does not tie the fields together,
   * code that picks a size should name the field rather than add offsets.
   */
  public static final int abc_ic_star_black_16dp = 2131165215;
  public static final int abc_ic_star_black_36dp = 2131165216;
  public static final int abc_ic_star_black_48dp = 2131165217;
  public static final int abc_ic_star_half_black_16dp = 2131165218;
  public static final int abc_ic_star_half_black_36dp = 2131165219;
  public static final int abc_ic_star_half_black_48dp = 2131165220;
  public static final int abc_ic_voice_search_api_material = 2131165221;
  public static final int abc_item_background_holo_dark = 2131165222;
  public static final int abc_item_background_holo_light = 2131165223;
  public static final int abc_list_divider_material = 2131165224;
  public static final int abc_list_divider_mtrl_alpha = 2131165225;
  public static final int abc_list_focused_holo = 2131165226;
  public static final int abc_list_longpressed_holo = 2131165227;
  public static final int abc_list_pressed_holo_dark = 2131165228;
  public static final int abc_list_pressed_holo_light = 2131165229;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
  public static final int abc_list_selector_background_transition_holo_light = 2131165231;
  public static final int abc_list_selector_disabled_holo_dark = 2131165232;
  public static final int abc_list_selector_disabled_holo_light = 2131165233;
  public static final int abc_list_selector_holo_dark = 2131165234;
  public static final int abc_list_selector_holo_light = 2131165235;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
  public static final int abc_popup_background_mtrl_mult = 2131165237;
  public static final int abc_ratingbar_indicator_material = 2131165238;
  public static final int abc_ratingbar_material = 2131165239;
  public static final int abc_ratingbar_small_material = 2131165240;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
  public static final int abc_seekbar_thumb_material = 2131165246;
  public static final int abc_seekbar_tick_mark_material = 2131165247;
  public static final int abc_seekbar_track_material = 2131165248;
  public static final int abc_spinner_mtrl_am_alpha = 2131165249;
  public static final int abc_spinner_textfield_background_material = 2131165250;
  public static final int abc_switch_thumb_material = 2131165251;
  public static final int abc_switch_track_mtrl_alpha = 2131165252;
  public static final int abc_tab_indicator_material = 2131165253;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
  public static final int abc_text_cursor_material = 2131165255;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
  public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
  public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
  public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
  public static final int abc_textfield_default_mtrl_alpha = 2131165263;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
  public static final int abc_textfield_search_material = 2131165266;
  public static final int abc_vector_test = 2131165267;
  /**
   * Starts a run of names without the abc_ prefix, still one higher than the last abc_ value
   * (2131165267 plus one gives 2131165268).
   */
  public static final int bubble_mask = 2131165268;
  public static final int bubble_shadow = 2131165269;
  public static final int common_full_open_on_phone = 2131165270;
  /**
   * The icon_ group here (2131165271 to 2131165279) and the text_ group below (2131165280 to
   * 2131165288) list the same nine suffixes in the same order, so each text_ value is its icon_
   * value plus nine. For example, icon_disabled is 2131165275 and text_disabled is 2131165284.
   */
  public static final int common_google_signin_btn_icon_dark = 2131165271;
  public static final int common_google_signin_btn_icon_dark_focused = 2131165272;
  public static final int common_google_signin_btn_icon_dark_normal = 2131165273;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165274;
  public static final int common_google_signin_btn_icon_disabled = 2131165275;
  public static final int common_google_signin_btn_icon_light = 2131165276;
  public static final int common_google_signin_btn_icon_light_focused = 2131165277;
  public static final int common_google_signin_btn_icon_light_normal = 2131165278;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131165279;
  public static final int common_google_signin_btn_text_dark = 2131165280;
  public static final int common_google_signin_btn_text_dark_focused = 2131165281;
  public static final int common_google_signin_btn_text_dark_normal = 2131165282;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131165283;
  public static final int common_google_signin_btn_text_disabled = 2131165284;
  public static final int common_google_signin_btn_text_light = 2131165285;
  public static final int common_google_signin_btn_text_light_focused = 2131165286;
  public static final int common_google_signin_btn_text_light_normal = 2131165287;
  public static final int common_google_signin_btn_text_light_normal_background = 2131165288;
  public static final int floq_logo_bg = 2131165289;
  /**
   * The off field comes one below the on field (2131165290, then 2131165291); a two-state star
   * choosing between them must test the state and pick by name.
   */
  public static final int fq_rate_star_small_off = 2131165290;
  public static final int fq_rate_star_small_on = 2131165291;
  /**
   * Fields with the fxa_ prefix run without a break from 2131165292 here to fxa_ratingbar_small_on
   * at 2131165334, 43 values.
   */
  public static final int fxa_drw_list_bg = 2131165292;
  public static final int fxa_drw_ratingbar_small = 2131165293;
  public static final int fxa_drw_ratingbar_small_empty = 2131165294;
  public static final int fxa_drw_ratingbar_small_filled = 2131165295;
  public static final int fxa_drw_tab_indicator = 2131165296;
  public static final int fxa_find_next_holo_dark = 2131165297;
  public static final int fxa_find_next_holo_light = 2131165298;
  public static final int fxa_find_previous_holo_dark = 2131165299;
  public static final int fxa_find_previous_holo_light = 2131165300;
  public static final int fxa_icn_add = 2131165301;
  public static final int fxa_icn_db_clear = 2131165302;
  public static final int fxa_icn_delete = 2131165303;
  public static final int fxa_icn_down = 2131165304;
  public static final int fxa_icn_drawer_lollipop = 2131165305;
  public static final int fxa_icn_exec_start = 2131165306;
  public static final int fxa_icn_exec_stop = 2131165307;
  public static final int fxa_icn_exit = 2131165308;
  public static final int fxa_icn_file_load = 2131165309;
  public static final int fxa_icn_file_new = 2131165310;
  public static final int fxa_icn_file_open = 2131165311;
  public static final int fxa_icn_file_save = 2131165312;
  public static final int fxa_icn_file_save_as = 2131165313;
  public static final int fxa_icn_left_right = 2131165314;
  public static final int fxa_icn_menu_drawer = 2131165315;
  public static final int fxa_icn_menu_drawer_shadow = 2131165316;
  public static final int fxa_icn_move_down = 2131165317;
  public static final int fxa_icn_move_up = 2131165318;
  /**
   * The three pin_sys_nw fields (2131165319 to 2131165321) and the three icns_sys_nw fields
   * further down (2131165327 to 2131165329) share the suffixes cell, mix and wifi in that order.
   * Each icns_ value is its pin value plus eight; wifi, for example, goes from 2131165321 to
   * 2131165329.
   */
  public static final int fxa_icn_pin_sys_nw_cell = 2131165319;
  public static final int fxa_icn_pin_sys_nw_mix = 2131165320;
  public static final int fxa_icn_pin_sys_nw_wifi = 2131165321;
  public static final int fxa_icn_recycler = 2131165322;
  public static final int fxa_icn_sys_file = 2131165323;
  public static final int fxa_icn_sys_folder = 2131165324;
  /**
   * The icn_ and icns_ forms of sys_gps sit side by side at 2131165325 and 2131165326, so the two
   * names differ by one value even though they differ by one letter.
   */
  public static final int fxa_icn_sys_gps = 2131165325;
  public static final int fxa_icns_sys_gps = 2131165326;
  public static final int fxa_icns_sys_nw_cell = 2131165327;
  public static final int fxa_icns_sys_nw_mix = 2131165328;
  public static final int fxa_icns_sys_nw_wifi = 2131165329;
  public static final int fxa_img_gauge_center = 2131165330;
  public static final int fxa_menu_share_holo_dark = 2131165331;
  public static final int fxa_menu_share_holo_light = 2131165332;
  public static final int fxa_ratingbar_small_off = 2131165333;
  public static final int fxa_ratingbar_small_on = 2131165334;
  public static final int googleg_disabled_color_18 = 2131165335;
  /**
   * After this value (2131165336) the next field jumps to 2131165338, so nothing in this class
   * holds 2131165337. Code that walks the numbers from first to last will meet one value with no
   * field behind it.
   */
  public static final int googleg_standard_color_18 = 2131165336;
  public static final int mq_rights_de = 2131165338;
  public static final int mq_rights_en = 2131165339;
  /**
   * Fields with the ncqa_ prefix fill exactly 100 consecutive values, from 2131165340 here to
   * ncqa_tst_value_bar at 2131165439.
   */
  public static final int ncqa_drw_button_border = 2131165340;
  public static final int ncqa_drw_button_round_corner = 2131165341;
  public static final int ncqa_drw_button_warn_bg = 2131165342;
  public static final int ncqa_drw_progr_spom = 2131165343;
  public static final int ncqa_drw_ratingbar_small = 2131165344;
  public static final int ncqa_drw_ratingbar_small_empty = 2131165345;
  public static final int ncqa_drw_ratingbar_small_filled = 2131165346;
  public static final int ncqa_drw_reslist_item_bg = 2131165347;
  public static final int ncqa_drw_view_bg = 2131165348;
  public static final int ncqa_icn_arrow_next = 2131165349;
  public static final int ncqa_icn_arrow_next_black = 2131165350;
  public static final int ncqa_icn_arrow_previous = 2131165351;
  public static final int ncqa_icn_arrow_previous_black = 2131165352;
  public static final int ncqa_icn_btn_info = 2131165353;
  public static final int ncqa_icn_feedback = 2131165354;
  public static final int ncqa_icn_google_map = 2131165355;
  public static final int ncqa_icn_menu_back = 2131165356;
  public static final int ncqa_icn_mnu_config = 2131165357;
  public static final int ncqa_icn_mnu_contract = 2131165358;
  public static final int ncqa_icn_mnu_faq = 2131165359;
  public static final int ncqa_icn_mnu_filter = 2131165360;
  public static final int ncqa_icn_mnu_info = 2131165361;
  public static final int ncqa_icn_mnu_loc = 2131165362;
  public static final int ncqa_icn_mnu_map = 2131165363;
  public static final int ncqa_icn_mnu_net_info = 2131165364;
  public static final int ncqa_icn_mnu_notes = 2131165365;
  public static final int ncqa_icn_mnu_panel = 2131165366;
  public static final int ncqa_icn_mnu_paragraph = 2131165367;
  public static final int ncqa_icn_mnu_running = 2131165368;
  public static final int ncqa_icn_mnu_sync = 2131165369;
  public static final int ncqa_icn_mnu_trash = 2131165370;
  public static final int ncqa_icn_mnu_trash_white = 2131165371;
  public static final int ncqa_icn_net_info_tp = 2131165372;
  public static final int ncqa_icn_panel_inv = 2131165373;
  public static final int ncqa_icn_pin_loc = 2131165374;
  public static final int ncqa_icn_pin_loc_prob = 2131165375;
  public static final int ncqa_icn_pin_loc_sel = 2131165376;
  /**
   * Six problem kinds appear in this fixed suffix order: call_dropped, call_failed, conn_failed,
   * conn_slow, no_netw, speech. The pin_problem set holds 2131165377 to 2131165382. The
   * icn_problem set at 2131165390 is 13 higher for each kind, and the icns_problem set at
   * 2131165418 is a further 28 higher. For example, call_dropped is 2131165377, then 2131165390,
   * then 2131165418.
   */
  public static final int ncqa_icn_pin_problem_call_dropped = 2131165377;
  public static final int ncqa_icn_pin_problem_call_failed = 2131165378;
  public static final int ncqa_icn_pin_problem_conn_failed = 2131165379;
  public static final int ncqa_icn_pin_problem_conn_slow = 2131165380;
  public static final int ncqa_icn_pin_problem_no_netw = 2131165381;
  public static final int ncqa_icn_pin_problem_speech = 2131165382;
  public static final int ncqa_icn_pos_bus = 2131165383;
  public static final int ncqa_icn_pos_car = 2131165384;
  public static final int ncqa_icn_pos_indoor = 2131165385;
  public static final int ncqa_icn_pos_other = 2131165386;
  public static final int ncqa_icn_pos_outdoor = 2131165387;
  public static final int ncqa_icn_pos_train = 2131165388;
  /**
   * The bare ncqa_icn_problem (2131165389) sits just below the six suffixed icn_problem fields, so
   * it is not one of that set of six.
   */
  public static final int ncqa_icn_problem = 2131165389;
  public static final int ncqa_icn_problem_call_dropped = 2131165390;
  public static final int ncqa_icn_problem_call_failed = 2131165391;
  public static final int ncqa_icn_problem_conn_failed = 2131165392;
  public static final int ncqa_icn_problem_conn_slow = 2131165393;
  public static final int ncqa_icn_problem_no_netw = 2131165394;
  public static final int ncqa_icn_problem_speech = 2131165395;
  public static final int ncqa_icn_rate = 2131165396;
  public static final int ncqa_icn_rate_netw_black = 2131165397;
  public static final int ncqa_icn_rate_netw_white = 2131165398;
  public static final int ncqa_icn_rate_wlan_black = 2131165399;
  public static final int ncqa_icn_rate_wlan_white = 2131165400;
  public static final int ncqa_icn_results = 2131165401;
  public static final int ncqa_icn_settings = 2131165402;
  public static final int ncqa_icn_tech_cell = 2131165403;
  public static final int ncqa_icn_tech_hotspot = 2131165404;
  public static final int ncqa_icn_tech_wifi = 2131165405;
  public static final int ncqa_icn_test = 2131165406;
  public static final int ncqa_icn_test_download = 2131165407;
  public static final int ncqa_icn_test_ping = 2131165408;
  /**
   * The rating digits line up with the values: rate_1 is 2131165409, and rate_n equals 2131165408
   * plus n, so rate_3 is 2131165411. The failed state follows at 2131165414, one past rate_5. A
   * rating outside 1 to 5 has no field of its own here.
   */
  public static final int ncqa_icn_test_rate_1 = 2131165409;
  public static final int ncqa_icn_test_rate_2 = 2131165410;
  public static final int ncqa_icn_test_rate_3 = 2131165411;
  public static final int ncqa_icn_test_rate_4 = 2131165412;
  public static final int ncqa_icn_test_rate_5 = 2131165413;
  public static final int ncqa_icn_test_rate_failed = 2131165414;
  public static final int ncqa_icn_test_upload = 2131165415;
  public static final int ncqa_icn_time = 2131165416;
  public static final int ncqa_icn_to_right = 2131165417;
  public static final int ncqa_icns_problem_call_dropped = 2131165418;
  public static final int ncqa_icns_problem_call_failed = 2131165419;
  public static final int ncqa_icns_problem_conn_failed = 2131165420;
  public static final int ncqa_icns_problem_conn_slow = 2131165421;
  public static final int ncqa_icns_problem_no_netw = 2131165422;
  public static final int ncqa_icns_problem_speech = 2131165423;
  public static final int ncqa_img_about = 2131165424;
  public static final int ncqa_img_map = 2131165425;
  public static final int ncqa_img_screen_rating = 2131165426;
  public static final int ncqa_img_snet_facebook = 2131165427;
  public static final int ncqa_img_snet_floq = 2131165428;
  public static final int ncqa_img_snet_gplus = 2131165429;
  public static final int ncqa_img_snet_twitter = 2131165430;
  public static final int ncqa_inapp_map_empty = 2131165431;
  /**
   * The small rating bar appears in four forms ordered off, off_new, on, on_new (2131165432 to
   * 2131165435), so each _new form is exactly one above its plain form.
   */
  public static final int ncqa_ratingbar_small_off = 2131165432;
  public static final int ncqa_ratingbar_small_off_new = 2131165433;
  public static final int ncqa_ratingbar_small_on = 2131165434;
  public static final int ncqa_ratingbar_small_on_new = 2131165435;
  public static final int ncqa_tst_finished_mark = 2131165436;
  public static final int ncqa_tst_progr_circle = 2131165437;
  public static final int ncqa_tst_rate_bar = 2131165438;
  public static final int ncqa_tst_value_bar = 2131165439;
  /**
   * The notification_ fields run from 2131165440 to notification_tile_bg at 2131165450, eleven
   * values, and notify_panel_notification_icon_bg follows at 2131165451.
   */
  public static final int notification_action_background = 2131165440;
  public static final int notification_bg = 2131165441;
  public static final int notification_bg_low = 2131165442;
  public static final int notification_bg_low_normal = 2131165443;
  public static final int notification_bg_low_pressed = 2131165444;
  public static final int notification_bg_normal = 2131165445;
  public static final int notification_bg_normal_pressed = 2131165446;
  public static final int notification_icon_background = 2131165447;
  public static final int notification_template_icon_bg = 2131165448;
  public static final int notification_template_icon_low_bg = 2131165449;
  public static final int notification_tile_bg = 2131165450;
  public static final int notify_panel_notification_icon_bg = 2131165451;
  /**
   * The places_ pair (2131165452, 2131165453) and the powered_by_google dark and light pair
   * (2131165454, 2131165455) each list their two forms on adjacent values, in the order shown.
   */
  public static final int places_ic_clear = 2131165452;
  public static final int places_ic_search = 2131165453;
  public static final int powered_by_google_dark = 2131165454;
  public static final int powered_by_google_light = 2131165455;
  public static final int ratingbar_small_holo_light = 2131165456;
  public static final int splash = 2131165457;
  public static final int tooltip_frame_dark = 2131165458;
  /**
   * Highest value in the class, 2131165459, still 16318188 below Integer.MAX_VALUE, so every value
   * here is a positive int and adding small offsets to any of them cannot overflow.
   */
  public static final int tooltip_frame_light = 2131165459;
}
