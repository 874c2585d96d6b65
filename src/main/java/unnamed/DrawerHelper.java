package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a BaseDrawerActivity: one is shown in the content area, the drawer lists them all.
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
        activity.setPanelOpen(false);
    }

    /** Builds the drawer layout (once) and shows the home page if none is shown. */
    public void syncState() {
        if (layout == null) {
            layout = new DrawerLayout(activity);
            FrameLayout content = new FrameLayout(activity);
            content.setId(contentId);
            layout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ListView list = new ListView(activity);
            list.setBackgroundColor(0xffffffff);
            List<String> names = new ArrayList<>();
            for (BaseActivity page : pages) names.add(page.getFragmentName());
            list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (current == null || !current.isLocked()) showPage(pages.get(position));
                }
            });
            int gravity = edge == BaseDrawerActivity.DrawerEdge.right ? Gravity.END : Gravity.START;
            layout.addView(list, new DrawerLayout.LayoutParams((int) (240 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, gravity));
            // only the left and right edges can hold a drawer
            if (edge != BaseDrawerActivity.DrawerEdge.left && edge != BaseDrawerActivity.DrawerEdge.right)
                layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            activity.panel = layout;
            activity.panelGravity = gravity;
            activity.getDelegate().setContentView(layout);
        }
        if (current == null && getHomePage() != null) showPage(getHomePage());
    }
}
