package unnamed;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/** An activity with a side panel (the drawer of a BaseDrawerActivity, set by DrawerHelper). */
public abstract class BaseModeActivity extends BasePreferenceActivity {
    public DrawerLayout panel;
    public int panelGravity = Gravity.START;

    public BaseModeActivity(HomeButtonMode... modes) {
        super(modes);
    }

    public boolean isPanelOpen() {
        return panel != null && panel.isDrawerOpen(panelGravity);
    }

    public void setPanelOpen(boolean open) {
        if (panel == null) return;
        if (open) panel.openDrawer(panelGravity);
        else panel.closeDrawer(panelGravity);
    }

    public void exit() {
        finish();
    }
}
