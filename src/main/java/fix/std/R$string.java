/*
 * Declares named int keys for text entries, grouped by purpose into application, configuration,
 * dialog, error, format, log, menu, message, network and parse texts, followed by lower-case keys
 * for action bar, search, share, toolbar and font family texts. The class holds only public static
 * final int constants, with no methods or mutable state, and callers reach them through the class
 * name. Each value is a compile-time constant that the Java compiler copies into any class that
 * uses it. Changing a number here therefore has no effect on other classes until they are
 * recompiled.
 */
package fix.std;

/** Resource class constants - string constants. **/

public final class R$string {

// Application Base Strings
// ------------------------
public static final int FXA_APPLBASE_CONFIG_TIT = 2131492873;
/**
 * This SUBTL key is declared after CONFIG_TIT but holds the smaller value (872 against 873), so
 * declaration order and numeric order differ here. The eleven APPLBASE keys together cover
 * 2131492872 through 2131492882 with no gaps.
 */
public static final int FXA_APPLBASE_CONFIG_SUBTL = 2131492872;
public static final int FXA_APPLBASE_DEBUG = 2131492874;
public static final int FXA_APPLBASE_FAQ_TIT = 2131492875;
public static final int FXA_APPLBASE_FLOG_FLAG = 2131492876;
public static final int FXA_APPLBASE_FLOG_FLUSH = 2131492877;
public static final int FXA_APPLBASE_FLOG_NAME = 2131492878;
public static final int FXA_APPLBASE_FRMTTIME = 2131492879;
public static final int FXA_APPLBASE_FRMTTMDT = 2131492880;
public static final int FXA_APPLBASE_KEY = 2131492881;
public static final int FXA_APPLBASE_LOG_LEVEL = 2131492882;

// Application Strings
// -------------------
public static final int FXA_APP_EXIT_HINT = 2131492883;
/**
 * The APP keys continue the run without a gap: EXIT_HINT is 2131492883 and UPDATE_TIT is
 * 2131492886.
 */
public static final int FXA_APP_INIT_FILESYS_ERR = 2131492884;
public static final int FXA_APP_UPDATE_MSG = 2131492885;
public static final int FXA_APP_UPDATE_TIT = 2131492886;

// Configuration Value Strings
// ---------------------------
public static final int FXA_CNF_FILE_CRD = 2131492887;
/**
 * The five CNF keys take 2131492887 through 2131492891, and the single CONFIG key that follows
 * takes 2131492892.
 */
public static final int FXA_CNF_FILE_NEX = 2131492888;
public static final int FXA_CNF_NUM_LIM = 2131492889;
public static final int FXA_CNF_STR_EMP = 2131492890;
public static final int FXA_CNF_STR_REG = 2131492891;

// Configuration Strings
// ---------------------
public static final int FXA_CONFIG_TOPBAR_DEFAULT_TTP = 2131492892;

// Database Strings
// ----------------
public static final int FXA_DB_UPDATE_MSG = 2131492893;
/**
 * The DB message and title pair takes 2131492893 and 2131492894.
 */
public static final int FXA_DB_UPDATE_TIT = 2131492894;

// Dialog Strings
// --------------
public static final int FXA_DLG_ABOUT_HDR = 2131492895;
/**
 * The nineteen DLG keys run from 2131492895 to 2131492913 in the same order as they are declared.
 */
public static final int FXA_DLG_ABOUT_SUBTL = 2131492896;
public static final int FXA_DLG_ABOUT_TIT = 2131492897;
public static final int FXA_DLG_ABOUT_TXT = 2131492898;
public static final int FXA_DLG_ABOUT_VERS_TXT = 2131492899;
public static final int FXA_DLG_CONFIRM_EXT_ASK_HIDE_NEXT = 2131492900;
public static final int FXA_DLG_CONFIRM_EXT_ASK_SHOW_NEXT = 2131492901;
public static final int FXA_DLG_CONFIRM_EXT_CONTINUE = 2131492902;
public static final int FXA_DLG_CONFIRM_EXT_MSG_HIDE_NEXT = 2131492903;
public static final int FXA_DLG_CONFIRM_EXT_MSG_SHOW_NEXT = 2131492904;
public static final int FXA_DLG_FILE_BTN_OPEN = 2131492905;
public static final int FXA_DLG_FILE_BTN_SAVE = 2131492906;
public static final int FXA_DLG_FILE_ERR_READ_DIR = 2131492907;
public static final int FXA_DLG_FILE_MSG_OVWRT = 2131492908;
public static final int FXA_DLG_FILE_NAME_TXT = 2131492909;
public static final int FXA_DLG_FILE_NO_DATA_TXT = 2131492910;
public static final int FXA_DLG_FILE_OPEN_TIT = 2131492911;
public static final int FXA_DLG_FILE_PATH_TIT = 2131492912;
public static final int FXA_DLG_FILE_SAVE_TIT = 2131492913;

// Placeholder Strings
// -------------------
public static final int FXA_DUMMY_TEXT = 2131492914;
/**
 * The three placeholder keys take 2131492914 through 2131492916.
 */
public static final int FXA_DUMMY_TITLE = 2131492915;
public static final int FXA_EMPTY = 2131492916;

// Error Strings
// -------------
public static final int FXA_ERR_ARG = 2131492917;
/**
 * The twenty-one ERR keys run from 2131492917 to 2131492937. All values in this class are
 * distinct, so any two of them can appear as case labels in the same switch without a
 * duplicate-label error.
 */
public static final int FXA_ERR_BUFFSZ = 2131492918;
public static final int FXA_ERR_CERTLOAD = 2131492919;
public static final int FXA_ERR_CONFIG_TOKEN = 2131492920;
public static final int FXA_ERR_CONFIG_VALUE = 2131492921;
public static final int FXA_ERR_DATAFORMAT = 2131492922;
public static final int FXA_ERR_EXECCMD = 2131492923;
public static final int FXA_ERR_FILECREAT = 2131492924;
public static final int FXA_ERR_FILEEXPORT = 2131492925;
public static final int FXA_ERR_FILEEXT = 2131492926;
public static final int FXA_ERR_FILEFRMT = 2131492927;
public static final int FXA_ERR_FILELOAD = 2131492928;
public static final int FXA_ERR_FILEOPEN = 2131492929;
public static final int FXA_ERR_FILESAVE = 2131492930;
public static final int FXA_ERR_FILESAVETYPE = 2131492931;
public static final int FXA_ERR_FILESUPPORT = 2131492932;
public static final int FXA_ERR_FILEWRITE = 2131492933;
public static final int FXA_ERR_INTERRUPTED = 2131492934;
public static final int FXA_ERR_MALLOC = 2131492935;
public static final int FXA_ERR_THROWABLE = 2131492936;
public static final int FXA_ERR_UNKNOWNERROR = 2131492937;

// Duration Format Strings
// -----------------------
public static final int FXA_FRMT_DUR_DAY_EXT = 2131492938;
/**
 * The seven duration format keys take 2131492938 through 2131492944.
 */
public static final int FXA_FRMT_DUR_HOU_EXT = 2131492939;
public static final int FXA_FRMT_DUR_MIN_EXT = 2131492940;
public static final int FXA_FRMT_DUR_MIN_INT = 2131492941;
public static final int FXA_FRMT_DUR_MS_INT = 2131492942;
public static final int FXA_FRMT_DUR_SEC_FLT = 2131492943;
public static final int FXA_FRMT_DUR_SEC_INT = 2131492944;

// Log Level Strings
// -----------------
public static final int FXA_LOG_CRITICAL = 2131492945;
/**
 * The log level keys are numbered in alphabetical order of their names (CRITICAL 945, DEBUG 946,
 * through WARNING 950). Their values do not reflect severity, so comparing two of these numbers
 * does not rank log levels.
 */
public static final int FXA_LOG_DEBUG = 2131492946;
public static final int FXA_LOG_ERROR = 2131492947;
public static final int FXA_LOG_INFO = 2131492948;
public static final int FXA_LOG_NONE = 2131492949;
public static final int FXA_LOG_WARNING = 2131492950;

// Menu Drawer Strings
// -------------------
public static final int FXA_MENU_DRAWER_CLOSE = 2131492951;
public static final int FXA_MENU_DRAWER_OPEN = 2131492952;

// Message Strings
// ---------------
public static final int FXA_MSG_BTN_AGAIN = 2131492953;
public static final int FXA_MSG_BTN_CANCEL = 2131492954;
public static final int FXA_MSG_BTN_CLOSE = 2131492955;
public static final int FXA_MSG_BTN_CONTINUE = 2131492956;
/**
 * MENU holds 2131492958 although it is declared before EXIT, which holds 2131492957.
 */
public static final int FXA_MSG_BTN_MENU = 2131492958;
public static final int FXA_MSG_BTN_NO = 2131492959;
/**
 * EXIT fills the gap between CONTINUE (956) and MENU (958), so the nineteen MSG keys still cover
 * 2131492953 through 2131492971 with no gaps.
 */
public static final int FXA_MSG_BTN_EXIT = 2131492957;
public static final int FXA_MSG_BTN_OK = 2131492960;
public static final int FXA_MSG_BTN_YES = 2131492961;
public static final int FXA_MSG_CNF_TITLE = 2131492962;
public static final int FXA_MSG_FLOG_FAPP = 2131492963;
public static final int FXA_MSG_FLOG_FDEFAPP = 2131492964;
public static final int FXA_MSG_FLOG_FILE = 2131492965;
public static final int FXA_MSG_FLOG_INIT = 2131492966;
public static final int FXA_MSG_TITLE_ERROR = 2131492967;
public static final int FXA_MSG_TITLE_INFO = 2131492968;
public static final int FXA_MSG_TITLE_NOTICE = 2131492969;
public static final int FXA_MSG_TITLE_SYSTEM = 2131492970;
public static final int FXA_MSG_TITLE_WARN = 2131492971;

// Network Strings
// ---------------
public static final int FXA_NET_DLD_ERROR = 2131492972;
/**
 * The fifteen NET keys run from 2131492972 to 2131492986.
 */
public static final int FXA_NET_DLD_INIT = 2131492973;
public static final int FXA_NET_DNS_RES = 2131492974;
public static final int FXA_NET_MUA = 2131492975;
public static final int FXA_NET_REACHABLE = 2131492976;
public static final int FXA_NET_SOC_READ = 2131492977;
public static final int FXA_NET_SOC_REATO = 2131492978;
public static final int FXA_NET_SOC_WRITE = 2131492979;
public static final int FXA_NET_SOC_WRTTO = 2131492980;
public static final int FXA_NET_UA = 2131492981;
public static final int FXA_NET_UPL_ERROR = 2131492982;
public static final int FXA_NET_UPL_FILE = 2131492983;
public static final int FXA_NET_UPL_INIT = 2131492984;
public static final int FXA_NET_UPL_RESP = 2131492985;
public static final int FXA_NET_URL_FRMT = 2131492986;

// Parse Strings
// -------------
public static final int FXA_PARSE_BOOL = 2131492987;
/**
 * The PARSE keys take 2131492987 through 2131492995, which ends the FXA run. The next value used
 * in the class is 2131493670, so the numbers in between are not taken by any constant here.
 */
public static final int FXA_PARSE_COLOR = 2131492988;
public static final int FXA_PARSE_ENUM = 2131492989;
public static final int FXA_PARSE_ENUMI = 2131492990;
public static final int FXA_PARSE_FLOAT = 2131492991;
public static final int FXA_PARSE_ICON = 2131492992;
public static final int FXA_PARSE_IMAGE = 2131492993;
public static final int FXA_PARSE_INT = 2131492994;
public static final int FXA_PARSE_TIME = 2131492995;

// ActionBar and Status Bar Strings
public static final int abc_action_bar_home_description = 2131493670;
/**
 * The lower-case keys form a second run. It starts at 2131493670 with the home description and
 * ends at 2131493708 with the toolbar collapse key.
 */
public static final int abc_action_bar_up_description = 2131493671;
public static final int abc_action_menu_overflow_description = 2131493672;
public static final int abc_action_mode_done = 2131493673;
/**
 * This key holds 2131493737, one above search_menu_title (2131493736). Both lie outside the main
 * lower-case run.
 */
public static final int status_bar_notification_info_overflow = 2131493737;

// ActionBar Activity Chooser Strings
public static final int abc_activity_chooser_view_see_all = 2131493674;
/**
 * The two chooser keys take 2131493674 and 2131493675.
 */
public static final int abc_activitychooserview_choose_application = 2131493675;

// ActionBar Menu Shortcut Strings
public static final int abc_capital_off = 2131493676;
/**
 * The two capital keys take 2131493676 and 2131493677. The font family keys declared further down
 * fill 2131493678 through 2131493689 before the shortcut labels resume the run.
 */
public static final int abc_capital_on = 2131493677;
/**
 * The nine shortcut labels from alt to sym take 2131493690 through 2131493698, and the prepend
 * label next takes 2131493699.
 */
public static final int abc_menu_alt_shortcut_label = 2131493690;
public static final int abc_menu_ctrl_shortcut_label = 2131493691;
public static final int abc_menu_delete_shortcut_label = 2131493692;
public static final int abc_menu_enter_shortcut_label = 2131493693;
public static final int abc_menu_function_shortcut_label = 2131493694;
public static final int abc_menu_meta_shortcut_label = 2131493695;
public static final int abc_menu_shift_shortcut_label = 2131493696;
public static final int abc_menu_space_shortcut_label = 2131493697;
public static final int abc_menu_sym_shortcut_label = 2131493698;
public static final int abc_prepend_shortcut_label = 2131493699;

// ActionBar Search View Strings
public static final int abc_search_hint = 2131493700;
/**
 * The search hint and the five search view descriptions take 2131493700 through 2131493705.
 */
public static final int abc_searchview_description_clear = 2131493701;
public static final int abc_searchview_description_query = 2131493702;
public static final int abc_searchview_description_search = 2131493703;
public static final int abc_searchview_description_submit = 2131493704;
public static final int abc_searchview_description_voice = 2131493705;
public static final int search_menu_title = 2131493736;

// ActionBar Share Action Provider Strings
public static final int abc_shareactionprovider_share_with = 2131493706;
/**
 * The two share keys take 2131493706 and 2131493707, leaving 2131493708 for the toolbar collapse
 * key.
 */
public static final int abc_shareactionprovider_share_with_application = 2131493707;

// ActionBar Toolbar Strings
public static final int abc_toolbar_collapse_description = 2131493708;

// ActionBar Typography Strings
public static final int abc_font_family_body_1_material = 2131493678;
/**
 * The twelve font family keys fill 2131493678 through 2131493689, which sits between the capital
 * keys and the shortcut labels declared above.
 */
public static final int abc_font_family_body_2_material = 2131493679;
public static final int abc_font_family_button_material = 2131493680;
public static final int abc_font_family_caption_material = 2131493681;
public static final int abc_font_family_display_1_material = 2131493682;
public static final int abc_font_family_display_2_material = 2131493683;
public static final int abc_font_family_display_3_material = 2131493684;
public static final int abc_font_family_display_4_material = 2131493685;
public static final int abc_font_family_headline_material = 2131493686;
public static final int abc_font_family_menu_material = 2131493687;
public static final int abc_font_family_subhead_material = 2131493688;
/**
 * The title font key, 2131493689, is the last constant in the class.
 */
public static final int abc_font_family_title_material = 2131493689;

} // end R$string class
