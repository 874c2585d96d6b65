package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.rate.NCQAuiRateFrgmtCell;

/**
 * The rating tab: shows the mobile operator's rating form, or the Wi-Fi form chosen in its menu,
 * and keeps the network state collected while a form is open.
 */
public class ProfileFormHost extends BaseTabFragment<ProfileFormHost> {
    public final DataHolder dataHolder = new DataHolder();

    @Override
    public void initContent(Bundle savedState) {
        if (savedState == null) {
            addTab(new NCQAuiRateFrgmtCell());
        }
    }

    @Override
    public String getTopBarTitle() {
        return StringResources.getString(R.string.NCQA_RATING_TOP_BAR_TITLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.add(0, 1, 0, R.string.NCQA_RATING_BUTTON_RATE_CELLULAR);
        menu.add(0, 2, 0, R.string.NCQA_RATING_BUTTON_RATE_WIFI);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1 || item.getItemId() == 2) {
            showTab(item.getItemId() == 1 ? new NCQAuiRateFrgmtCell() : new WifiRateForm(), false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks the user to rate the mobile operator; yes shows the form. */
    public void showRatingPrompt() {
        // called from the home screen's resume, also while this tab is not shown (no activity yet)
        final BasePreferenceActivity home = fix.std.appl.FXAapplication.getCurrentActivity();
        new AlertDialog.Builder(home)
                .setTitle(R.string.NCQA_RATING_REMINDER_TITLE)
                .setMessage(R.string.NCQA_RATING_REMINDER_TEXT)
                .setPositiveButton(MessageDialogs.btnYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isAdded()) showTab(new NCQAuiRateFrgmtCell(), false);
                        else ((BaseDrawerActivity) home).getHelper().showPage(ProfileFormHost.this);
                    }
                })
                .setNegativeButton(MessageDialogs.btnNo, null)
                .show();
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    /** The operator list the forms offer: that of the device's country. */
    public Country getDatabase() {
        return Country.fromLocale();
    }

    /** A submitted form is closed: the tab starts again with an empty mobile operator form. */
    public void finish() {
        showTab(new NCQAuiRateFrgmtCell(), false);
    }
}
