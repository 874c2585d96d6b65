package unnamed;

import de.solravik.floq.ui.R;

/** The icons the screens and dialogs show, and the contract dialog's message. */
public final class ResourceIds {
    public static final int ICON = R.drawable.ncqa_icn_test;
    public static final int ICON_ALERT = R.drawable.ncqa_icn_btn_info;
    public static final int ICON_FILTER = R.drawable.ncqa_icn_mnu_filter;
    public static final int defaultIcon = R.drawable.ncqa_icn_mnu_info;
    public static final int defaultMessage = R.string.NCQA_DLG_CONTRACT_HEADER;
    public static final int errorIcon = R.drawable.ncqa_icn_btn_info;
    public static final int infoDialog = R.drawable.ncqa_icn_mnu_info;
    public static final int icAbout = R.drawable.ncqa_icn_mnu_info;
    public static final int icFaq = R.drawable.ncqa_icn_mnu_faq;
    public static final int icLegal = R.drawable.ncqa_icn_mnu_paragraph;
    public static final int icFeedback = R.drawable.ncqa_icn_feedback;
    public static final int icCommunity = R.drawable.ncqa_img_snet_floq;
    public static final int icContinuous = R.drawable.ncqa_icn_mnu_running;
    public static final int icSettings = R.drawable.ncqa_icn_settings;
    public static final int icNetInfo = R.drawable.ncqa_icn_mnu_net_info;
    public static final int icContract = R.drawable.ncqa_icn_mnu_contract;
    public static final int icTestSettings = R.drawable.ncqa_icn_mnu_config;
}
