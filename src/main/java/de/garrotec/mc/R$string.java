/*
 * Holds Android string resource identifiers as compile-time int constants. Code passes them to
 * calls such as Context.getString or Resources.getString, which look up the text for the device's
 * active configuration. The class has no state or logic, and nothing here has to be called in any
 * order. Every value shares the high half 0x7f0c, and within the listing the low half rises as the
 * names go down in ASCII order.
 */
package de.garrotec.mc;

/**
 * The class is final and holds only static fields, so callers read its members directly, for
 * example R$string.FXA_MSG_BTN_OK, and never need an instance.
 */
public final class R$string {
	/**
	 * Each field is a static final int set from a literal, which makes it a compile-time constant
	 * that javac copies into every class that reads it. If a value here changes, any class
	 * compiled against the old value keeps it until that class is recompiled too.
	 */
	public static final int COV_BOOST_ENABLED = 0x7f0c0000;
	public static final int COV_BOOST_LIMIT_BATT = 0x7f0c0001;
	public static final int COV_BOOST_LIMIT_LTE = 0x7f0c0002;
	public static final int COV_BOOST_TM_ACTIVE_MIN = 0x7f0c0003;
	public static final int COV_BOOST_TM_BLOCKED_MIN = 0x7f0c0004;
	/**
	 * The low half jumps from 0x0004 on the line above to 0x0008 here, so the IDs are not one
	 * contiguous run. Code must not reach a neighbouring string by adding an offset to a known ID;
	 * it must name the constant.
	 */
	public static final int FXA_APPLBASE_CONFIG_SUBTL = 0x7f0c0008;
	public static final int FXA_APPLBASE_CONFIG_TIT = 0x7f0c0009;
	public static final int FXA_APPLBASE_DEBUG = 0x7f0c000a;
	public static final int FXA_APPLBASE_FAQ_TIT = 0x7f0c000b;
	public static final int FXA_APPLBASE_FLOG_FLAG = 0x7f0c000c;
	public static final int FXA_APPLBASE_FLOG_FLUSH = 0x7f0c000d;
	public static final int FXA_APPLBASE_FLOG_NAME = 0x7f0c000e;
	public static final int FXA_APPLBASE_FRMTTIME = 0x7f0c000f;
	public static final int FXA_APPLBASE_FRMTTMDT = 0x7f0c0010;
	public static final int FXA_APPLBASE_KEY = 0x7f0c0011;
	public static final int FXA_APPLBASE_LOG_LEVEL = 0x7f0c0012;
	/**
	 * The FXA_APP_ names sort after every FXA_APPLBASE_ name because ASCII '_' (0x5F) is greater
	 * than 'L' (0x4C). That is why the IDs run in this order and not grouped as the prefixes might
	 * suggest.
	 */
	public static final int FXA_APP_EXIT_HINT = 0x7f0c0013;
	public static final int FXA_APP_INIT_FILESYS_ERR = 0x7f0c0014;
	public static final int FXA_APP_UPDATE_MSG = 0x7f0c0015;
	public static final int FXA_APP_UPDATE_TIT = 0x7f0c0016;
	public static final int FXA_CNF_FILE_CRD = 0x7f0c0017;
	public static final int FXA_CNF_FILE_NEX = 0x7f0c0018;
	public static final int FXA_CNF_NUM_LIM = 0x7f0c0019;
	public static final int FXA_CNF_STR_EMP = 0x7f0c001a;
	public static final int FXA_CNF_STR_REG = 0x7f0c001b;
	public static final int FXA_CONFIG_TOPBAR_DEFAULT_TTP = 0x7f0c001c;
	public static final int FXA_DB_UPDATE_MSG = 0x7f0c001d;
	public static final int FXA_DB_UPDATE_TIT = 0x7f0c001e;
	public static final int FXA_DLG_ABOUT_HDR = 0x7f0c001f;
	public static final int FXA_DLG_ABOUT_SUBTL = 0x7f0c0020;
	public static final int FXA_DLG_ABOUT_TIT = 0x7f0c0021;
	public static final int FXA_DLG_ABOUT_TXT = 0x7f0c0022;
	public static final int FXA_DLG_ABOUT_VERS_TXT = 0x7f0c0023;
	public static final int FXA_DLG_CONFIRM_EXT_ASK_HIDE_NEXT = 0x7f0c0024;
	public static final int FXA_DLG_CONFIRM_EXT_ASK_SHOW_NEXT = 0x7f0c0025;
	public static final int FXA_DLG_CONFIRM_EXT_CONTINUE = 0x7f0c0026;
	public static final int FXA_DLG_CONFIRM_EXT_MSG_HIDE_NEXT = 0x7f0c0027;
	public static final int FXA_DLG_CONFIRM_EXT_MSG_SHOW_NEXT = 0x7f0c0028;
	public static final int FXA_DLG_FILE_BTN_OPEN = 0x7f0c0029;
	public static final int FXA_DLG_FILE_BTN_SAVE = 0x7f0c002a;
	public static final int FXA_DLG_FILE_ERR_READ_DIR = 0x7f0c002b;
	public static final int FXA_DLG_FILE_MSG_OVWRT = 0x7f0c002c;
	public static final int FXA_DLG_FILE_NAME_TXT = 0x7f0c002d;
	public static final int FXA_DLG_FILE_NO_DATA_TXT = 0x7f0c002e;
	public static final int FXA_DLG_FILE_OPEN_TIT = 0x7f0c002f;
	public static final int FXA_DLG_FILE_PATH_TIT = 0x7f0c0030;
	public static final int FXA_DLG_FILE_SAVE_TIT = 0x7f0c0031;
	public static final int FXA_DUMMY_TEXT = 0x7f0c0032;
	public static final int FXA_DUMMY_TITLE = 0x7f0c0033;
	public static final int FXA_EMPTY = 0x7f0c0034;
	/**
	 * The FXA_ERR_ entries fill an unbroken run from 0x0035 to 0x0049, but that run only holds
	 * because nothing sorts between them. Lookups should still go through the named fields.
	 */
	public static final int FXA_ERR_ARG = 0x7f0c0035;
	public static final int FXA_ERR_BUFFSZ = 0x7f0c0036;
	public static final int FXA_ERR_CERTLOAD = 0x7f0c0037;
	public static final int FXA_ERR_CONFIG_TOKEN = 0x7f0c0038;
	public static final int FXA_ERR_CONFIG_VALUE = 0x7f0c0039;
	public static final int FXA_ERR_DATAFORMAT = 0x7f0c003a;
	public static final int FXA_ERR_EXECCMD = 0x7f0c003b;
	public static final int FXA_ERR_FILECREAT = 0x7f0c003c;
	public static final int FXA_ERR_FILEEXPORT = 0x7f0c003d;
	public static final int FXA_ERR_FILEEXT = 0x7f0c003e;
	public static final int FXA_ERR_FILEFRMT = 0x7f0c003f;
	public static final int FXA_ERR_FILELOAD = 0x7f0c0040;
	public static final int FXA_ERR_FILEOPEN = 0x7f0c0041;
	public static final int FXA_ERR_FILESAVE = 0x7f0c0042;
	public static final int FXA_ERR_FILESAVETYPE = 0x7f0c0043;
	public static final int FXA_ERR_FILESUPPORT = 0x7f0c0044;
	public static final int FXA_ERR_FILEWRITE = 0x7f0c0045;
	public static final int FXA_ERR_INTERRUPTED = 0x7f0c0046;
	public static final int FXA_ERR_MALLOC = 0x7f0c0047;
	public static final int FXA_ERR_THROWABLE = 0x7f0c0048;
	public static final int FXA_ERR_UNKNOWNERROR = 0x7f0c0049;
	/**
	 * The duration-format entries are ordered by name and not by time unit: DAY, HOU, MIN, MS,
	 * SEC. Code that picks a format by unit must map each unit to its constant explicitly rather
	 * than indexing from FXA_FRMT_DUR_DAY_EXT.
	 */
	public static final int FXA_FRMT_DUR_DAY_EXT = 0x7f0c004a;
	public static final int FXA_FRMT_DUR_HOU_EXT = 0x7f0c004b;
	public static final int FXA_FRMT_DUR_MIN_EXT = 0x7f0c004c;
	public static final int FXA_FRMT_DUR_MIN_INT = 0x7f0c004d;
	public static final int FXA_FRMT_DUR_MS_INT = 0x7f0c004e;
	public static final int FXA_FRMT_DUR_SEC_FLT = 0x7f0c004f;
	public static final int FXA_FRMT_DUR_SEC_INT = 0x7f0c0050;
	/**
	 * The log-level IDs follow the alphabetical order CRITICAL, DEBUG, ERROR, INFO, NONE, WARNING.
	 * Comparing two of these ints therefore says nothing about severity. For example,
	 * FXA_LOG_WARNING (0x0056) is greater than FXA_LOG_CRITICAL (0x0051).
	 */
	public static final int FXA_LOG_CRITICAL = 0x7f0c0051;
	public static final int FXA_LOG_DEBUG = 0x7f0c0052;
	public static final int FXA_LOG_ERROR = 0x7f0c0053;
	public static final int FXA_LOG_INFO = 0x7f0c0054;
	public static final int FXA_LOG_NONE = 0x7f0c0055;
	public static final int FXA_LOG_WARNING = 0x7f0c0056;
	public static final int FXA_MENU_DRAWER_CLOSE = 0x7f0c0057;
	public static final int FXA_MENU_DRAWER_OPEN = 0x7f0c0058;
	/**
	 * The button-label IDs are likewise alphabetical, AGAIN through YES. A dialog that needs a set
	 * of buttons must list the constants it wants instead of taking a range.
	 */
	public static final int FXA_MSG_BTN_AGAIN = 0x7f0c0059;
	public static final int FXA_MSG_BTN_CANCEL = 0x7f0c005a;
	public static final int FXA_MSG_BTN_CLOSE = 0x7f0c005b;
	public static final int FXA_MSG_BTN_CONTINUE = 0x7f0c005c;
	public static final int FXA_MSG_BTN_EXIT = 0x7f0c005d;
	public static final int FXA_MSG_BTN_MENU = 0x7f0c005e;
	public static final int FXA_MSG_BTN_NO = 0x7f0c005f;
	public static final int FXA_MSG_BTN_OK = 0x7f0c0060;
	public static final int FXA_MSG_BTN_YES = 0x7f0c0061;
	/**
	 * FXA_MSG_CNF_TITLE and the FXA_MSG_TITLE_ entries are not adjacent, because the FXA_MSG_FLOG_
	 * names sort between them.
	 */
	public static final int FXA_MSG_CNF_TITLE = 0x7f0c0062;
	public static final int FXA_MSG_FLOG_FAPP = 0x7f0c0063;
	public static final int FXA_MSG_FLOG_FDEFAPP = 0x7f0c0064;
	public static final int FXA_MSG_FLOG_FILE = 0x7f0c0065;
	public static final int FXA_MSG_FLOG_INIT = 0x7f0c0066;
	public static final int FXA_MSG_TITLE_ERROR = 0x7f0c0067;
	public static final int FXA_MSG_TITLE_INFO = 0x7f0c0068;
	public static final int FXA_MSG_TITLE_NOTICE = 0x7f0c0069;
	public static final int FXA_MSG_TITLE_SYSTEM = 0x7f0c006a;
	public static final int FXA_MSG_TITLE_WARN = 0x7f0c006b;
	public static final int FXA_NET_DLD_ERROR = 0x7f0c006c;
	public static final int FXA_NET_DLD_INIT = 0x7f0c006d;
	public static final int FXA_NET_DNS_RES = 0x7f0c006e;
	public static final int FXA_NET_MUA = 0x7f0c006f;
	public static final int FXA_NET_REACHABLE = 0x7f0c0070;
	public static final int FXA_NET_SOC_READ = 0x7f0c0071;
	public static final int FXA_NET_SOC_REATO = 0x7f0c0072;
	public static final int FXA_NET_SOC_WRITE = 0x7f0c0073;
	public static final int FXA_NET_SOC_WRTTO = 0x7f0c0074;
	public static final int FXA_NET_UA = 0x7f0c0075;
	public static final int FXA_NET_UPL_ERROR = 0x7f0c0076;
	public static final int FXA_NET_UPL_FILE = 0x7f0c0077;
	public static final int FXA_NET_UPL_INIT = 0x7f0c0078;
	public static final int FXA_NET_UPL_RESP = 0x7f0c0079;
	public static final int FXA_NET_URL_FRMT = 0x7f0c007a;
	public static final int FXA_PARSE_BOOL = 0x7f0c007b;
	public static final int FXA_PARSE_COLOR = 0x7f0c007c;
	public static final int FXA_PARSE_ENUM = 0x7f0c007d;
	public static final int FXA_PARSE_ENUMI = 0x7f0c007e;
	public static final int FXA_PARSE_FLOAT = 0x7f0c007f;
	public static final int FXA_PARSE_ICON = 0x7f0c0080;
	public static final int FXA_PARSE_IMAGE = 0x7f0c0081;
	public static final int FXA_PARSE_INT = 0x7f0c0082;
	public static final int FXA_PARSE_TIME = 0x7f0c0083;
	/**
	 * The low half jumps from 0x0083 on the line above to 0x0087 here. This is a second break in
	 * the run, so the block of NCMQ_ entries cannot be reached from the FXA_ block by arithmetic
	 * either.
	 */
	public static final int NCMQ_SRV_CTRL_INT_AD_UUID_TM = 0x7f0c0087;
	public static final int NCMQ_SRV_CTRL_INT_AD_UUID_VAL = 0x7f0c0088;
	public static final int NCMQ_SRV_CTRL_INT_CELLS = 0x7f0c0089;
	public static final int NCMQ_SRV_CTRL_INT_CONFIG_BLOCK = 0x7f0c008a;
	public static final int NCMQ_SRV_CTRL_INT_CONFIG_LOAD = 0x7f0c008b;
	public static final int NCMQ_SRV_CTRL_INT_SEND_DISFILE = 0x7f0c008c;
	public static final int NCMQ_SRV_CTRL_INT_SEND_RESULT = 0x7f0c008d;
	/**
	 * The NCMQ_SRV_CTRL_PARAM_ entries run without a gap from 0x008e to 0x009e. The TM_ entries
	 * among them sort by the full name, so GPS comes before NET and MAX_RUN comes before NO_LOC.
	 */
	public static final int NCMQ_SRV_CTRL_PARAM_ACTIVE = 0x7f0c008e;
	public static final int NCMQ_SRV_CTRL_PARAM_CAP_SAMPLE_BG = 0x7f0c008f;
	public static final int NCMQ_SRV_CTRL_PARAM_CONFIG = 0x7f0c0090;
	public static final int NCMQ_SRV_CTRL_PARAM_HOLD_DAYS = 0x7f0c0091;
	public static final int NCMQ_SRV_CTRL_PARAM_INDOOR = 0x7f0c0092;
	public static final int NCMQ_SRV_CTRL_PARAM_INTERNET_AVAIL = 0x7f0c0093;
	public static final int NCMQ_SRV_CTRL_PARAM_KEY = 0x7f0c0094;
	public static final int NCMQ_SRV_CTRL_PARAM_LOCSRV = 0x7f0c0095;
	public static final int NCMQ_SRV_CTRL_PARAM_LOG_TABLE = 0x7f0c0096;
	public static final int NCMQ_SRV_CTRL_PARAM_ONLINE = 0x7f0c0097;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_GPS_MAX_RUN_MIN = 0x7f0c0098;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_GPS_NO_LOC_MIN = 0x7f0c0099;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_NET_MAX_RUN_MIN = 0x7f0c009a;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_NET_NO_LOC_MIN = 0x7f0c009b;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_MOTION_MS = 0x7f0c009c;
	public static final int NCMQ_SRV_CTRL_PARAM_TM_SAMPLE_STILL_MS = 0x7f0c009d;
	public static final int NCMQ_SRV_CTRL_PARAM_UPLOAD = 0x7f0c009e;
	/**
	 * The names switch to lowercase here, and the low half leaps from 0x009e on the line above to
	 * 0x0326. Lowercase letters sort after every uppercase one in ASCII, which is why this group
	 * follows all the capitalised names.
	 */
	public static final int abc_action_bar_home_description = 0x7f0c0326;
	public static final int abc_action_bar_up_description = 0x7f0c0327;
	public static final int abc_action_menu_overflow_description = 0x7f0c0328;
	public static final int abc_action_mode_done = 0x7f0c0329;
	public static final int abc_activity_chooser_view_see_all = 0x7f0c032a;
	public static final int abc_activitychooserview_choose_application = 0x7f0c032b;
	public static final int abc_capital_off = 0x7f0c032c;
	public static final int abc_capital_on = 0x7f0c032d;
	public static final int abc_font_family_body_1_material = 0x7f0c032e;
	public static final int abc_font_family_body_2_material = 0x7f0c032f;
	public static final int abc_font_family_button_material = 0x7f0c0330;
	public static final int abc_font_family_caption_material = 0x7f0c0331;
	public static final int abc_font_family_display_1_material = 0x7f0c0332;
	public static final int abc_font_family_display_2_material = 0x7f0c0333;
	public static final int abc_font_family_display_3_material = 0x7f0c0334;
	public static final int abc_font_family_display_4_material = 0x7f0c0335;
	public static final int abc_font_family_headline_material = 0x7f0c0336;
	public static final int abc_font_family_menu_material = 0x7f0c0337;
	public static final int abc_font_family_subhead_material = 0x7f0c0338;
	public static final int abc_font_family_title_material = 0x7f0c0339;
	public static final int abc_menu_alt_shortcut_label = 0x7f0c033a;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f0c033b;
	public static final int abc_menu_delete_shortcut_label = 0x7f0c033c;
	public static final int abc_menu_enter_shortcut_label = 0x7f0c033d;
	public static final int abc_menu_function_shortcut_label = 0x7f0c033e;
	public static final int abc_menu_meta_shortcut_label = 0x7f0c033f;
	public static final int abc_menu_shift_shortcut_label = 0x7f0c0340;
	public static final int abc_menu_space_shortcut_label = 0x7f0c0341;
	public static final int abc_menu_sym_shortcut_label = 0x7f0c0342;
	public static final int abc_prepend_shortcut_label = 0x7f0c0343;
	public static final int abc_search_hint = 0x7f0c0344;
	public static final int abc_searchview_description_clear = 0x7f0c0345;
	public static final int abc_searchview_description_query = 0x7f0c0346;
	public static final int abc_searchview_description_search = 0x7f0c0347;
	public static final int abc_searchview_description_submit = 0x7f0c0348;
	public static final int abc_searchview_description_voice = 0x7f0c0349;
	public static final int abc_shareactionprovider_share_with = 0x7f0c034a;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0c034b;
	public static final int abc_toolbar_collapse_description = 0x7f0c034c;
	/**
	 * The common_google_play_services_ entries continue the same lowercase run from 0x034d. Their
	 * names follow the Google Play services library's resource naming, and their text is looked up
	 * the same way as the app's own strings.
	 */
	public static final int common_google_play_services_enable_button = 0x7f0c034d;
	public static final int common_google_play_services_enable_text = 0x7f0c034e;
	public static final int common_google_play_services_enable_title = 0x7f0c034f;
	public static final int common_google_play_services_install_button = 0x7f0c0350;
	public static final int common_google_play_services_install_text = 0x7f0c0351;
	public static final int common_google_play_services_install_title = 0x7f0c0352;
	public static final int common_google_play_services_notification_channel_name = 0x7f0c0353;
	public static final int common_google_play_services_notification_ticker = 0x7f0c0354;
	public static final int common_google_play_services_unknown_issue = 0x7f0c0355;
	public static final int common_google_play_services_unsupported_text = 0x7f0c0356;
	public static final int common_google_play_services_update_button = 0x7f0c0357;
	public static final int common_google_play_services_update_text = 0x7f0c0358;
	public static final int common_google_play_services_update_title = 0x7f0c0359;
	public static final int common_google_play_services_updating_text = 0x7f0c035a;
	public static final int common_google_play_services_wear_update_text = 0x7f0c035b;
	public static final int common_open_on_phone = 0x7f0c035c;
	public static final int common_signin_button_text = 0x7f0c035d;
	public static final int common_signin_button_text_long = 0x7f0c035e;
	/**
	 * The place_autocomplete_ entries take the IDs 0x035f and 0x0360. They sort before the
	 * s-prefixed names because 'p' comes before 's'.
	 */
	public static final int place_autocomplete_clear_button = 0x7f0c035f;
	public static final int place_autocomplete_search_hint = 0x7f0c0360;
	public static final int s1 = 0x7f0c0361;
	public static final int s2 = 0x7f0c0362;
	public static final int s3 = 0x7f0c0363;
	public static final int s4 = 0x7f0c0364;
	public static final int s5 = 0x7f0c0365;
	public static final int s6 = 0x7f0c0366;
	public static final int s7 = 0x7f0c0367;
	/**
	 * search_menu_title (0x0368) sorts after the short s-prefixed names above, since their second
	 * characters are digits, and in ASCII digits come before letters.
	 */
	public static final int search_menu_title = 0x7f0c0368;
	/**
	 * At 0x0369 this is the highest ID in the class. Resources.getString throws
	 * Resources.NotFoundException for an int that matches no string entry in the loaded resources.
	 * Code that stores or receives these IDs as plain ints should therefore only pass values taken
	 * from these fields.
	 */
	public static final int status_bar_notification_info_overflow = 0x7f0c0369;
}
