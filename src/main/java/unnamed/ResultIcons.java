package unnamed;

import de.solravik.floq.ui.R;

/** The icons of the results list's menus and dialogs. */
public final class ResultIcons {
    public static final int dialogIcon = R.drawable.ncqa_icn_results;
    public static final int deleteIcon = R.drawable.ncqa_icn_mnu_trash;
    public static final int filterIcon = R.drawable.ncqa_icn_mnu_filter;
    public static final int mapIcon = R.drawable.ncqa_icn_mnu_map;
}
