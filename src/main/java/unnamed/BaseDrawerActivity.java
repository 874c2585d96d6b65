package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Basis for Activity with Drawer
 *
 */
public abstract class BaseDrawerActivity extends BaseModeActivity {

    public static final DrawerEdge DEFAULT_EDGE = DrawerEdge.bottom;
    public DrawerHelper helper;

    public BaseDrawerActivity(HomeButtonMode... backState) {
        super(backState);
    }

    /**
     * Adds listener to drawer
     * @param listener a listener
     */
    public void addListener(BaseActivity listener) {
        // helper is created in onCreate, so this throws a NullPointerException before onCreate
        // runs. The same holds for setEdge.
        helper.addListener(listener);
    }

    public void addTab(BaseActivity tab) {
        addListener(tab);
    }

    public DrawerMenu getDrawerMenu() {
        return helper.menu;
    }

    public final DrawerHelper getHelper() {
        return helper;
    }

    /**
     * Sets the edge to attach the drawer to
     */
    public void setEdge(DrawerEdge edge) {
        helper.setEdge(edge);
    }

    @Override
    public final void onBackPressed() {
        // An open panel closes first. Off the home page, back returns home unless the content is
        // locked, and does nothing when locked.
        if (isPanelOpen()) {
            setPanelOpen(false);
        } else {
            DrawerHelper asset = getHelper();
            if (asset.getCurrentPage() != asset.getHomePage()) {
                if (!asset.getContent().isLocked()) {
                    asset.showPage(asset.getHomePage());
                }
            } else if (!asset.getContent().isLocked()) {
                super.onBackPressed();
            } else {
                exit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, with the activity's modes.
        helper = new DrawerHelper(this, getModes());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced in onPostCreate, after the activity's state has been restored.
        helper.syncState();
    }

    /**
     * Do not use, the content view is ignored
     *
     * @param layoutResID Not used
     */
    @Override
    public void setContentView(int layoutResID) {
        // DO NOT USE
    }

    /**
     * Do not use, the content view is ignored
     *
     * @param view Not used
     */
    @Override
    public void setContentView(View view) {
        // DO NOT USE
    }

    /**
     * Do not use, the content view is ignored
     *
     * @param view View params - not used
     * @param params Not used
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // DO NOT USE
    }

    /**
     * Edge to attach DrawerHelper to
     */
    public enum DrawerEdge {
        left,
        top,
        right,
        bottom,
        none,
    }
}
