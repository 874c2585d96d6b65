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

    /** The home button opens and closes the side panel. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home && panel != null) {
            setPanelOpen(!isPanelOpen());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void exit() {
        finish();
    }
}
