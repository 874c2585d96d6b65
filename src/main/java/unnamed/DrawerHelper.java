package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a BaseDrawerActivity: one is shown in the content area, the tab strip lists them all;
 * the drawer holds the activity's menu.
 * The first page added is the home page.
 */
public final class DrawerHelper {
    public final BaseDrawerActivity activity;
    public final BasePreferenceActivity.HomeButtonMode[] modes;
    public final List<BaseActivity> pages = new ArrayList<>();
    public BaseDrawerActivity.DrawerEdge edge = BaseDrawerActivity.DEFAULT_EDGE;
    public BaseActivity current;
    public final int contentId = View.generateViewId();
    public DrawerLayout layout;
    public final DrawerMenu menu = new DrawerMenu();
    public LinearLayout tabs;
    public ListView drawer;

    public DrawerHelper(BaseDrawerActivity activity, BasePreferenceActivity.HomeButtonMode[] modes) {
        this.activity = activity;
        this.modes = modes;
    }

    public void addListener(BaseActivity page) {
        pages.add(page);
    }

    public void setEdge(BaseDrawerActivity.DrawerEdge edge) {
        this.edge = edge;
    }

    public BaseActivity getCurrentPage() {
        return current;
    }

    public BaseActivity getHomePage() {
        return pages.isEmpty() ? null : pages.get(0);
    }

    public BaseActivity getContent() {
        return current;
    }

    public void showPage(BaseActivity page) {
        current = page;
        activity.getSupportFragmentManager().beginTransaction().replace(contentId, page).commit();
        // the top bar shows the page's title (as on its tab) and icon
        activity.setTitle(page.getTabTitle());
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(true);
            bar.setIcon(page.getTopBarIcon());
        }
        activity.setPanelOpen(false);
    }

    /**
     * Builds the layout (once): the pages' tab strip at the edge (top unless bottom) over the
     * content area, and the drawer menu at the start side; shows the home page if none is shown.
     */
    public void syncState() {
        if (layout == null) {
            layout = new DrawerLayout(activity);
            LinearLayout main = new LinearLayout(activity);
            main.setOrientation(LinearLayout.VERTICAL);
            tabs = new LinearLayout(activity);
            for (final BaseActivity page : pages) {
                TextView tab = new TextView(activity);
                tab.setText(page.getTabTitle());
                tab.setPadding(16, 16, 16, 16);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (current == null || !current.isLocked()) showPage(page);
                    }
                });
                tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            FrameLayout content = new FrameLayout(activity);
            content.setId(contentId);
            main.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            main.addView(tabs, edge == BaseDrawerActivity.DrawerEdge.bottom ? 1 : 0);
            layout.addView(main, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            drawer = new ListView(activity);
            drawer.setBackgroundColor(0xffffffff);
            drawer.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            List<String> names = new ArrayList<>();
            for (DrawerMenu.Item item : menu.items) names.add(activity.getString(item.textId));
            drawer.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_checked, names));
            for (int i = 0; i < menu.items.size(); i++) drawer.setItemChecked(i, menu.items.get(i).checked);
            drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DrawerMenu.Item item = menu.items.get(position);
                    drawer.setItemChecked(position, item.checked);
                    activity.setPanelOpen(false);
                    item.listener.onSelected();
                }
            });
            layout.addView(drawer, new DrawerLayout.LayoutParams((int) (240 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
            activity.panel = layout;
            activity.panelGravity = Gravity.START;
            activity.getDelegate().setContentView(layout);
        }
        if (current == null && getHomePage() != null) showPage(getHomePage());
    }
}
