/*
 * Builds and at once shows an alert dialog where the user picks one test metric, one sort order
 * and a few boolean flags for a map settings object. The constructor inflates the layout and finds
 * its views, then buildDialog fills two single-choice lists from the map and wires the buttons.
 * Each list keeps its rows in a GrowableArray whose indices match the enum list it was built from,
 * which is how applySettings turns a checked row back into a value. OK writes the choices into the
 * map and notifies the listener; reset refills the views from a default map without touching the
 * given one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.map.NCQAprmMap;

import fix.std.appl.FXAapplication;

/**
 * A dialog that is used for filtering the map data.
 */
public class MapFilterDialog {

    /**
     * Shared by every dialog instance; resetToDefaults resets it and reads from it, so the
     * caller's map is left alone until OK is pressed.
     */
    public static final NCQAprmMap defaultMap = new NCQAprmMap();

    public final Activity activity;

    public final FilterListener listener;

    public final NCQAprmMap map;

    /**
     * Rows in the same order as TestMetric.values2() and OrderByType.getAll(); applySettings
     * relies on index i of each array matching index i of its list.
     */
    public final GrowableArray<CheckedTextView> testViews;
    public final GrowableArray<CheckedTextView> orderViews;

    /**
     * When true the message and problem check boxes are made visible; otherwise they keep the
     * visibility set by the layout.
     */
    public final boolean showOptions;

    public final LinearLayout orderByContainer;
    public final LinearLayout methodContainer;
    public final CheckBox messageBox;
    public final CheckBox problemBox;
    public final CheckBox coordProviderBox;

    public MapFilterDialog(FilterListener aListener, Activity activity, NCQAprmMap map, boolean showOptions) {
        this.listener = aListener;
        this.map = map;
        this.activity = activity;
        this.showOptions = showOptions;
        testViews = GrowableArray.create(CheckedTextView.class);
        orderViews = GrowableArray.create(CheckedTextView.class);

        View view = activity.getLayoutInflater().inflate(R.layout.ncqa_inapp_map_filter_dlg, null);
        orderByContainer = view.findViewById(R.id.ncqa_inapp_map_mLstOrderBy);
        methodContainer = view.findViewById(R.id.ncqa_inapp_map_mLstMethod);
        messageBox = view.findViewById(R.id.ncqa_inapp_map_mCBoxMess);
        problemBox = view.findViewById(R.id.ncqa_inapp_map_mCBoxProbl);
        coordProviderBox = view.findViewById(R.id.ncqa_inapp_map_mCBoxCoordProv);

        buildDialog(view);
    }

    /**
     * Shows the dialog.
     * @param listener is notified if the user changed the filter settings
     */
    public static void show(FilterListener listener, Activity activity, NCQAprmMap map, boolean showOptions) {
        new MapFilterDialog(listener, activity, map, showOptions);
    }

    /**
     * Copies the dialog state into map and calls the listener once if any value differed. The
     * change marker is cleared first and set again only by a changed check box, so a new test or
     * order alone leaves it false.
     */
    public final void applySettings() {
        boolean change = false;

        map.setChangeMarker(false);

        // Takes the first checked row; if none is checked the test stays as it is. Example: row 2
        // checked maps to TestMetric.values2().get(2).
        for(int i = 0; i < testViews.size(); i++) {
            if(testViews.get(i).isChecked()) {
                if(TestMetric.values2().get(i) != map.getTest()) {
                    map.setTest(TestMetric.values2().get(i));
                    change = true;
                }
                break;
            }
        }

        for(int i = 0; i < orderViews.size(); i++) {
            if(orderViews.get(i).isChecked()) {
                if(OrderByType.getAll().get(i) != map.getOrderBy()) {
                    map.setOrderBy(OrderByType.getAll().get(i));
                    change = true;
                }
                break;
            }
        }

        if(messageBox.isChecked() != map.isShowMess()) {
            map.setShowMess(messageBox.isChecked());
            map.setChangeMarker(true);
            change = true;
        }

        if(problemBox.isChecked() != map.isShowProbl()) {
            map.setShowProb(problemBox.isChecked());
            map.setChangeMarker(true);
            change = true;
        }

        if(coordProviderBox.isChecked() != map.isShowCoordProvider()) {
            map.setCoordProvider(coordProviderBox.isChecked());
            map.setChangeMarker(true);
            change = true;
        }

        if(change) {
            listener.onFilterChanged();
        }
    }

    /**
     * The rows sit in a plain LinearLayout rather than a list with a choice mode, so single choice
     * is kept by hand: clear every row, then check the tapped one.
     */
    public final void selectOrderBy(CheckedTextView selectedItem) {
        for(CheckedTextView item : orderViews) {
            item.setChecked(false);
        }
        selectedItem.setChecked(true);
    }

    /**
     * Only the views change here; the caller's map is updated from them later if OK is pressed,
     * and Cancel leaves it untouched.
     */
    public final void resetToDefaults() {
        defaultMap.setAllItemsToDefault();

        populateTests(defaultMap);
        populateOrderBy(defaultMap);

        messageBox.setChecked(defaultMap.isShowMess());
        problemBox.setChecked(defaultMap.isShowProbl());
        coordProviderBox.setChecked(defaultMap.isShowCoordProvider());
    }

    public final void selectTest(CheckedTextView selectedItem) {
        for(CheckedTextView item : testViews) {
            item.setChecked(false);
        }
        selectedItem.setChecked(true);
    }

    public final void buildDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // A back press closes the dialog without applying anything, like Cancel.
        builder.setCancelable(true);

        populateTests(map);
        populateOrderBy(map);

        if(showOptions) {
            messageBox.setVisibility(View.VISIBLE);
            problemBox.setVisibility(View.VISIBLE);
        }

        messageBox.setChecked(map.isShowMess());
        problemBox.setChecked(map.isShowProbl());

        if(FloqController.isTestMode()) {
            coordProviderBox.setVisibility(View.VISIBLE);
            coordProviderBox.setChecked(map.isShowCoordProvider());
        }

        builder.setView(view);

        builder.setPositiveButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applySettings();
                    }
                });

        // The empty listener still gets the builder's default behaviour: the dialog closes and
        // nothing is applied.
        builder.setNegativeButton(
                StringResources.get(
                        android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // Given an empty listener here so the button is created; its real handler is set after
        // show.
        builder.setNeutralButton(
                StringResources.get(
                        R.string.NCQA_DIALOG_RESET),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

        // The reset action is attached to the neutral button directly after showing the dialog
        Button b = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Setting a listener on the button itself replaces the one that would close the dialog, so
        // reset only refills the views and the dialog stays open for OK or Cancel.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToDefaults();

            }
        });
    }

    /**
     * Rebuilds the order rows from scratch, checking the one equal to map's order; clearing both
     * the container and orderViews first keeps indices aligned when reset calls it again.
     */
    public final void populateOrderBy(NCQAprmMap map) {
        orderByContainer.removeAllViews();
        orderViews.clear();

        View.OnClickListener onClickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapFilterDialog.this.selectOrderBy((CheckedTextView)v);
            }
        };

        LayoutInflater inflater = activity.getLayoutInflater();

        float density = FXAapplication.getDisplayMetrics().density;

        for(int i = 0; i < OrderByType.getAll().size(); i++) {
            OrderByType type = OrderByType.getAll().get(i);

            CheckedTextView item = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, null);
            // Height in pixels from 32 dp, e.g. density 2.0 gives 64 px; the cast drops any
            // fraction, so density 1.33 gives 42.56 and then 42.
            item.setHeight((int)(32 * density));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            item.setText(type.text());
            item.setOnClickListener(onClickListener);
            item.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // If no type equals map's order, no row is checked and applySettings will leave the
            // order unchanged.
            if(type == map.getOrderBy())
                item.setChecked(true);
            orderViews.add(item);
            orderByContainer.addView(item);
        }
    }

    /**
     * Same row building as populateOrderBy, but for TestMetric.values2() and selectTest, checking
     * the row equal to map's test.
     */
    public final void populateTests(NCQAprmMap map) {
        // Cleared for the same reason as the order list, so testViews indices keep matching
        // TestMetric.values2().
        methodContainer.removeAllViews();
        testViews.clear();

        View.OnClickListener onClickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapFilterDialog.this.selectTest((CheckedTextView)v);
            }
        };

        LayoutInflater inflater = activity.getLayoutInflater();

        float density = FXAapplication.getDisplayMetrics().density;

        for(int i = 0; i < TestMetric.values2().size(); i++) {
            TestMetric type = TestMetric.values2().get(i);

            CheckedTextView item = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, null);
            item.setHeight((int)(32 * density));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            item.setText(type.text());
            item.setOnClickListener(onClickListener);
            item.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            if(type == map.getTest())
                item.setChecked(true);
            testViews.add(item);
            methodContainer.addView(item);
        }
    }
}
