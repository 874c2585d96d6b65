package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

/** Asks where the test is taken (PlaceType), in the current activity. */
public final class PlaceChooserDialog {
    public interface PlaceChooserListener {
        void onSelected(PlaceType place);

        void onCancel();
    }

    public static void show(final PlaceChooserListener listener) {
        final ImmutableList<PlaceType> places = PlaceType.getAll();
        String[] texts = new String[places.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = places.get(i).text();
        new AlertDialog.Builder(FXAapplication.getCurrentActivity())
                .setTitle(R.string.NCQA_PROBLEM_REPORT_PLACE_QUESTION)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelected(places.get(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
