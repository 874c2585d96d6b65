/*
 * Lists stored results, both speed tests and track records, and lets the user select rows to share
 * or delete through a contextual action mode. reloadItems fills ResultsAdapter from the host's
 * results under the shared static filter. The adapter keeps the selected row positions in a
 * SelectionList and draws each row with a holder for its kind. A tap opens the item unless
 * actionMode is set, in which case it toggles selection just like a long press. Share and delete
 * first ask for confirmation, then run on an AsyncTask behind a progress dialog; delete reloads
 * the list afterwards.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.res.NCQAuiResDefsI$Filter;

import fix.std.appl.FXAapplication;

import java.text.DateFormat;
import java.util.Date;

public final class ResultsListFragment extends BaseFragmentWithMenu<ResultsHost> {

    /**
     * Static, so the chosen filter is shared by every instance and outlives a recreated fragment.
     */
    public static final NCQAuiResDefsI$Filter filter = new NCQAuiResDefsI$Filter();
    /**
     * Non-null only while the contextual bar is open. toggleItem and clearSelection branch on it,
     * and onDestroyActionMode resets it.
     */
    public ActionMode actionMode;
    public ResultsAdapter adapter;
    public ListView listView;
    public TextView topInfoView;
    public TextView filterValueView;
    public MenuItem selectAllItem;
    public MenuItem shareItem;
    public MenuItem deleteItem;
    public MenuItem mapItem;
    public MenuItem filterItem;

    /**
     * Runs on the background thread of showDeleteProgress. Selected positions are resolved against
     * host.getResults() and their row ids gathered. The rows are removed from TestResultTable and
     * then from TrackSampleTable with the same ids. Any failure is reported through an exception
     * dialog instead of propagating.
     */
    public final void deleteItems() {
        final GrowableArray<ResultItem> items = getTypedHost().getResults();
        final SelectionList selection = adapter.getSelection();
        final LongList ids = new LongList(selection.size());

        for (int i = 0; i < selection.size(); i++) {
            final int position = selection.get(i);
            final ResultItem item = items.get(position);

            ids.add(item.key.getId());

        }

        try {
            TestResultTable.deleteRows(ids);
            TrackSampleTable.deleteMatching(ids);
        } catch (Throwable error) {
            MessageDialogs.showException(error);
        }
    }

    /**
     * Also runs in the background. Only selected items that are speed tests are passed to the
     * share action, so selected track rows are skipped.
     */
    public final void collectItemsForShare() {
        final GrowableArray<ResultItem> items = getTypedHost().getResults();
        final GrowableArray<TestResultTable.SpeedTestResult> inTests = GrowableArray.create(TestResultTable.SpeedTestResult.class);
        final SelectionList selection = adapter.getSelection();
        int position;

        for (int i = 0; i < selection.size(); i++) {
            position = selection.get(i);

            if (items.get(position).isSpeedTest()) {
                inTests.add(items.get(position).speedTest);
            }
        }

        ShareMessages.shareMultiple(getActivity(), inTests);
    }

    /**
     * The progress dialog is shown on the calling thread and deletion runs in doInBackground.
     * onPostExecute then dismisses the dialog and reloads, which also empties the adapter and
     * closes the action mode.
     */
    public final void showDeleteProgress() {
        final ProgressDialog progress = ProgressDialog.show(getContext(), "", getString(R.string.NCQA_RESULTS_MSG_DELITM_MSG));

        (new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(final Void... arg) {
                deleteItems();
                return null;
            }

            @Override
            public void onPostExecute(final Void param) {
                progress.dismiss();
                reloadItems();
            }
        }).execute();
    }

    /**
     * pos is the row position, which getView stores as the clicked view's id.
     */
    public final void toggleItem(final int pos) {
        if (actionMode == null) {
            getTypedHost().openItem(pos);
        } else {
            updateSelection(pos);
        }
    }

    /**
     * Selecting the first row opens the action mode, and deselecting the last one closes it
     * through clearSelection. While the mode exists, its subtitle shows the current count.
     */
    public final void updateSelection(final int position) {
        final boolean selectionAvailable;

        adapter.toggleSelected(position);

        selectionAvailable = adapter.getSelectedCount() > 0;

        if (selectionAvailable && actionMode == null) {
            actionMode = getActivity().startActionMode(new ActionModeCallback());

        } else if (!selectionAvailable && actionMode != null) {
            clearSelection();
        }

        if (actionMode != null) {
            actionMode.setSubtitle(getString(R.string.NCQA_RESULTS_CAB_SELECTED_ITEMS, adapter.getSelectedCount()));
        }
    }

    /**
     * Singular or plural wording is chosen by the selected count. Deletion starts from the
     * helper's onBeforeItem callback, and onDismiss does nothing. Returns true so the menu click
     * counts as handled.
     */
    public final boolean confirmDelete() {
        final int selectionSize = adapter.getSelectedCount();

        if (selectionSize == 1) {
            MessageDialogs.showResDialogWithTitle(R.string.NCQA_RESULTS_MSG_DELITM_TIT, ResultIcons.dialogIcon,
                    R.string.NCQA_RESULTS_MSG_DELITM_TXT, new DialogHelper(DialogHelper.DialogMode.yesNo) {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onBeforeItem() {
                            showDeleteProgress();
                        }
                    });
        } else {
            MessageDialogs.showTitledDialog(getText(R.string.NCQA_RESULTS_MSG_DELETE_TIT), ResultIcons.dialogIcon,
                    getString(R.string.NCQA_RESULTS_MSG_DELETE_TXT, selectionSize),
                    new DialogHelper(DialogHelper.DialogMode.yesNo) {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onBeforeItem() {
                            showDeleteProgress();
                        }
                    });
        }

        return true;
    }

    public final boolean openFilterDialog() {
        FilterDialogs.show(this, filter);

        return true;
    }

    /**
     * Passes -1 to openItem instead of a row position.
     */
    public final boolean showOnMap() {
        getTypedHost().openItem(-1);

        return true;
    }

    /**
     * Follows the same pattern as confirmDelete, but leads to showShareProgress.
     */
    public final boolean confirmShare() {
        final int selectionSize = adapter.getSelectedCount();

        if (selectionSize == 1) {
            MessageDialogs.showResDialogWithTitle(R.string.NCQA_RESULTS_MSG_SHAREITM_TIT, ResultIcons.dialogIcon,
                    R.string.NCQA_RESULTS_MSG_SHAREITM_TXT, new DialogHelper(DialogHelper.DialogMode.yesNo) {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onBeforeItem() {
                            showShareProgress();
                        }
                    });
        } else {
            MessageDialogs.showTitledDialog(getText(R.string.NCQA_RESULTS_MSG_SHARE_TIT), ResultIcons.dialogIcon,
                    getString(R.string.NCQA_RESULTS_MSG_SHARE_TXT, selectionSize),
                    new DialogHelper(DialogHelper.DialogMode.yesNo) {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onBeforeItem() {
                            showShareProgress();
                        }
                    });
        }
        return true;
    }

    /**
     * If every row is selected, the selection is cleared and the mode closed. Otherwise selection
     * restarts from empty and fills from the top. With 800 rows this selects 500, and a second
     * call still sees 500 of 800, so it selects the same 500 again rather than clearing. The item
     * lives only in the action mode's menu, which is why actionMode is used directly.
     */
    public final boolean toggleSelectAll() {
        if (adapter.getSelectedCount() == adapter.getCount()) {
            adapter.clearSelections();
            clearSelection();
        } else {
            adapter.clearSelections();
            // at most the first 500 rows get selected
            for (int i = 0; i < adapter.getCount() && i < 500; i++)
            adapter.toggleSelected(i);

            actionMode.setSubtitle(getString(R.string.NCQA_RESULTS_CAB_SELECTED_ITEMS, adapter.getSelectedCount()));
        }

        return true;
    }

    /**
     * After sharing, only the adapter's selection is cleared; actionMode is not finished here.
     */
    public final void showShareProgress() {
        final ProgressDialog progress = ProgressDialog.show(getContext(), "", getString(R.string.NCQA_RESULTS_MSG_SHAREITM_MSG));

        (new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(final Void... arg) {
                collectItemsForShare();
                return null;
            }

            @Override
            public void onPostExecute(final Void param) {
                progress.dismiss();
                adapter.clearSelections();
            }
        }).execute();
    }

    /**
     * Returns early while no host is attached. The adapter is emptied, filled from the filtered
     * results, invalidated and set on the list again; the header count and the map item state are
     * then updated.
     */
    public final void reloadItems() {
        final ResultsHost host = getTypedHost();

        if (host == null) {
            return;
        }

        adapter.clear();
        clearSelection();

        final GrowableArray<ResultItem> items = host.getFilteredResults(filter);
        for (int i = 0; i < items.size(); i++) {
           adapter.add(items.get(i));
        }

        adapter.notifyDataSetInvalidated();
        listView.setAdapter(adapter);

        topInfoView.setText(getString(R.string.NCQA_RESULTS_TOP_INF, items.size()));

        updateMapItemState();
    }

    /**
     * Strings of 20 characters or more keep their first 18 plus an ellipsis, so 25 characters
     * become 21. A 19-character string passes through unchanged.
     */
    public final String abbreviate(final String input) {
        return input.length() >= 20 ? input.substring(0, 18) + "..." : input;
    }

    public final void updateHeaderText() {
        filterValueView.setText(abbreviate(filter.getTimeStr()) + "\n" + abbreviate(filter.getNetwStr()));
    }

    /**
     * Takes the view inflated in onCreateView. The standalone row view is removed from the root
     * layout. A long press toggles selection and returns true so the press is consumed.
     */
    public final void bindViews(final View view) {
        topInfoView = (TextView) view.findViewById(R.id.ncqa_res_mTxtTopInfo);
        filterValueView = (TextView) view.findViewById(R.id.ncqa_res_mTxtFltVal);
        listView = (ListView) view.findViewById(R.id.ncqa_res_mLstRoot);
        adapter = new ResultsAdapter();

        final LinearLayout rootView = (LinearLayout) view.findViewById(R.id.ncqa_res_mViewRoot);
        final View selectionView = view.findViewById(R.id.ncqa_res_mLstItem);

        rootView.removeView(selectionView);

        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(true);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int pos, long arg3) {
                updateSelection(pos);
                return true;
            }
        });
    }

    /**
     * The map item follows whether the host has any results at all, regardless of the filter.
     */
    public final void updateMapItemState() {
        final ResultsHost host = getTypedHost();

        if (host == null) {
            return;
        }

        final boolean isAnyItemAvailable = !host.getResults().isEmpty();

        DialogTracker.setItemEnabled(mapItem, 0xff, BaseFragmentWithMenu.DISABLED_ALPHA, isAnyItemAvailable);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (FXAapplication.isDebug()) {
            Logger2.debug("NCQAuiResFrgmtList", CommonUtils.getCallerMethodName(1));
        }

        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        final View view = inflater.inflate(R.layout.ncqa_res_frgmt_list, null);

        bindViews(view);
        updateHeaderText();

        return view;
    }

    /**
     * Does nothing without an action mode. The reset is deferred through postDelayed and checks
     * actionMode again, because onDestroyActionMode may already have cleared it by then.
     */
    public void clearSelection() {
        if (actionMode == null) {
            return;
        }

        postDelayed(100, new Runnable() {
            @Override
            public void run() {
                adapter.clearSelections();

                if (actionMode != null) {
                    actionMode.finish();
                    actionMode = null;
                }
            }
        });
    }

    public void refreshView() {
        updateHeaderText();
        reloadItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is cleared or reloaded while the application reports a file system error.
        if (FXAapplication.isFileSystemError()) {
            return;
        }

        clearSelection();
        reloadItems();
    }

    @Override
    public String getScreenName() {
        return "NCQAuiResFrgmtList";
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // The items are added only once; if the map item is already in this menu, only its enabled
        // state is refreshed.
        if (mapItem != null && DialogTracker.containsItem(menu, mapItem)) {
            updateMapItemState();
            return;
        }
        (mapItem = DialogTracker.addItem(menu, R.string.NCQA_RESULTS_MENU_MAP, StringResources.getDrawable(ResultIcons.mapIcon)))
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem arg0) {
                        return showOnMap();
                    }
                });
        (filterItem = DialogTracker.addItem(menu, R.string.NCQA_RESULTS_MENU_FILTER, StringResources.getDrawable(ResultIcons.filterIcon)))
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem arg0) {
                        return openFilterDialog();
                    }
                });
        updateMapItemState();
    }

    /**
     * Caches the views of a track row. Its date and time formatters are created once per holder.
     */
    public final class ItemRowHolder {
        public final LinearLayout rowView;
        public final ImageView typeIcon;
        public final TextView dateView;
        public final TextView timeView;
        public final TextView descView1;
        public final TextView descView2;
        public final DateFormat dateFormat;
        public final DateFormat timeFormat;

        public ItemRowHolder(final View view) {
            this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            this.rowView = (LinearLayout) view.findViewById(R.id.ncqa_res_mLstItem);
            this.typeIcon = (ImageView) view.findViewById(R.id.ncqa_res_mLstItemType);
            this.dateView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDate);
            this.timeView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemTime);
            this.descView1 = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDesc1);
            this.descView2 = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDesc2);
        }

        public void bind(final ResultItem item) {
            final TrackSampleTable.TrackRecord track = item.track;

            applyRowStyle(rowView);

            typeIcon.setImageDrawable(track.getType().getIcon());

            final Date date = new Date(track.getTime());

            dateView.setText(dateFormat.format(date));
            timeView.setText(timeFormat.format(date));
            descView1.setText(track.getType().getLabel());
            // Track rows always leave the second description line blank.
            descView2.setText("");
        }
    }

    public final class TestRowHolder {
        public final LinearLayout rowView;
        public final ImageView typeIcon;
        public final TextView dateView;
        public final TextView timeView;
        public final TextView pingValueView;
        public final TextView downloadValueView;
        public final TextView uploadValueView;
        public final TextView pingUnitView;
        public final TextView downloadUnitView;
        public final TextView uploadUnitView;
        public final DateFormat dateFormat;
        public final DateFormat timeFormat;
        public final UnitFormatter pingFormat;
        public final UnitFormatter throughputFormat;

        /**
         * Holds the views of a speed test row. Ping uses DefaultTextFormatter, while download and
         * upload share SecondaryTextFormatter.
         */
        public TestRowHolder(final View view) {
            this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            this.pingFormat = new DefaultTextFormatter();
            this.throughputFormat = new SecondaryTextFormatter();
            this.rowView = (LinearLayout) view.findViewById(R.id.ncqa_res_mLstItem);
            this.typeIcon = (ImageView) view.findViewById(R.id.ncqa_res_mLstItemType);
            this.dateView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDate);

            this.timeView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemTime);
            this.pingValueView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemPGV);
            this.downloadValueView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDLV);
            this.uploadValueView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemULV);
            this.pingUnitView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemPGU);
            this.downloadUnitView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemDLU);
            this.uploadUnitView = (TextView) view.findViewById(R.id.ncqa_res_mLstItemULU);


            final DisplayMetrics metrics = FXAapplication.getDisplayMetrics();
            // Uses the lower of the two densities. For example, xdpi 160 and ydpi 140 gives 140,
            // which is under 150, so the three unit labels drop to 12 sp.
            final float dpi = Math.min(metrics.xdpi, metrics.ydpi);

            if (dpi < 150) {
                final float textSize = 12f;

                pingUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                downloadUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                uploadUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }

        public void bind(final ResultItem item) {
            final TestResultTable.SpeedTestResult result = item.speedTest;

            applyRowStyle(rowView);

            typeIcon.setImageDrawable(result.getNetwork().getIcon());

            final Date date = new Date(result.getTimestamp());

            dateView.setText(dateFormat.format(date));
            timeView.setText(timeFormat.format(date));

            pingFormat.showValueAndUnit(result.getPing(), pingValueView, pingUnitView);
            throughputFormat.showValueAndUnit(result.getDownload(), downloadValueView, downloadUnitView);
            throughputFormat.showValueAndUnit(result.getUpload(), uploadValueView, uploadUnitView);

            // The icon gets an opaque background only when the error rate is exactly zero, and a
            // fully transparent one otherwise.
            typeIcon.setBackgroundColor(result.getErrorRate() == 0f ? 0xffeeeeee : 0x00000000);
        }
    }

    /**
     * insert and remove are no-ops, so contents change only through add and clear, and clear also
     * drops the selection. Selected rows are stored as positions.
     */
    public final class ResultsAdapter extends ArrayAdapter<ResultItem> {

        public final SelectionList selection;

        public final View.OnClickListener rowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // getView stores each row's position as its view id, which maps the click back to
                // that row.
                toggleItem(view.getId());
            }
        };

        public ResultsAdapter() {
            // The layout passed here is never inflated, because getView builds every row itself.
            super(ResultsListFragment.this.getContext(), android.R.layout.simple_list_item_1, 0);
            selection = new SelectionList();
        }

        @Override
        public void insert(final ResultItem object, final int index) {
        }

        @Override
        public void clear() {
            clearSelections();
            super.clear();
        }

        @Override
        public void remove(final ResultItem object) {
        }

        public int getSelectedCount() {
            return selection.size();
        }

        public SelectionList getSelection() {
            return selection;
        }

        public void clearSelections() {
            selection.clear();
            notifyDataSetChanged();
        }

        public final View getTrackView(final int position, View view, final ViewGroup parent) {
            // Two row layouts share one list, so a recycled view whose tag is not an ItemRowHolder
            // is discarded and a fresh one inflated.
            if (view != null && !(view.getTag() instanceof ItemRowHolder)) {
                view = null;
            }
            final ItemRowHolder holder;

            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.ncqa_result_row_prbl, null);

                holder = new ItemRowHolder(view);
                view.setTag(holder);
            } else {
                holder = (ItemRowHolder) view.getTag();
            }

            holder.bind((getItem(position)));

            return view;
        }

        public final View getSpeedTestView(final int position, View view, final ViewGroup parent) {
            // The same reuse rule applies to speed test rows, with TestRowHolder.
            if (view != null && !(view.getTag() instanceof TestRowHolder)) {
                view = null;
            }
            final TestRowHolder holder;

            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.ncqa_result_row_tst, null);

                holder = new TestRowHolder(view);
                view.setTag(holder);
            } else {
                holder = (TestRowHolder) view.getTag();
            }

            holder.bind((getItem(position)));

            return view;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final ResultItem item = getItem(position);
            final View view;

            // Rows without a speedTest are drawn as track rows.
            if (item.speedTest == null) {
                view = getTrackView(position, convertView, parent);
            } else {
                view = getSpeedTestView(position, convertView, parent);
            }

            view.setId(position);
            view.setOnClickListener(rowClickListener);
            view.setFocusable(true);

            // Selected rows get the highlight colour and others the default item background.
            // Because every row is restyled each time it is drawn, a recycled view never keeps a
            // stale highlight.
            if (selection.indexOf(position) < 0) {
                view.setBackgroundResource(R.drawable.ncqa_drw_reslist_item_bg);
            } else {
                view.setBackgroundColor(StringResources.getColor(R.color.ncqa_color));
            }

            return view;
        }

        /**
         * Adds the position if it is absent and removes it otherwise, then redraws so the
         * backgrounds follow the selection.
         */
        public void toggleSelected(final int position) {
            final int index = selection.indexOf(position);

            if (index < 0) {
                selection.add(position);
            } else {
                selection.removeAt(index);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for the contextual bar. The menu items carry their own click listeners, so
     * onActionItemClicked reports nothing handled.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            return true;
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
            // Closing the bar clears the selection and nulls actionMode, so later taps open items
            // again.
            adapter.clearSelections();
            actionMode = null;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem menuItem) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            // runs again on every invalidate (opening the overflow too): the items are built afresh
            menu.clear();
            selectAllItem = DialogTracker.addItem(menu, R.string.NCQA_RESULTS_MENU_SELECT_ALL,
                    StringResources.getDrawable(R.drawable.abc_ic_menu_selectall_mtrl_alpha));
            selectAllItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem i) {
                    return toggleSelectAll();
                }
            });
            shareItem = DialogTracker.addItem(menu, R.string.NCQA_RESULTS_MENU_SHARE, StringResources.getDrawable(R.drawable.fxa_menu_share_holo_light));
            shareItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem i) {
                    return confirmShare();
                }
            });
            final Drawable deleteItemIcon = StringResources.getDrawable(ResultIcons.deleteIcon);

            deleteItem = DialogTracker.addItem(menu, R.string.NCQA_RESULTS_MENU_DELETE, deleteItemIcon);
            deleteItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem i) {
                    return confirmDelete();
                }
            });

            return true;
        }
    }
}
