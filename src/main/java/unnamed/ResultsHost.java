package unnamed;

import android.os.Bundle;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.res.NCQAuiResDefsI$Filter;
import de.solravik.floq.ui.res.NCQAuiResFrgmtMap;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The results tab: loads the stored speed tests and problem reports that pass the filter, shows
 * them in the list and opens one of them on the results map.
 */
public class ResultsHost extends BaseTabFragment<ResultsHost> {
    public final GrowableArray<ResultItem> results = GrowableArray.create(ResultItem.class);
    public int selectedPosition = -1;

    @Override
    public void initContent(Bundle savedState) {
        if (savedState == null) {
            addTab(new ResultsListFragment());
        }
    }

    @Override
    public String getTopBarTitle() {
        return StringResources.getString(R.string.NCQA_RESULTS_TOP_BAR_TITLE);
    }

    public GrowableArray<ResultItem> getResults() {
        return results;
    }

    public GrowableArray<ResultItem> getResultItems() {
        return results;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Reloads the results of the filter's time range and network types, newest first. */
    public GrowableArray<ResultItem> getFilteredResults(NCQAuiResDefsI$Filter filter) {
        results.clear();
        long now = System.currentTimeMillis();
        long from = filter.getTime().millis == 0 ? 0 : now - filter.getTime().millis;
        TestResultTable.TestResultCursor tests = TestResultTable.queryBetween(from, now);
        while (tests.hasNext()) {
            TestResultTable.SpeedTestResult result = TestResultTable.readResult(tests, null);
            if (filter.getNetw(result.network.ordinal())) {
                results.add(new ResultItem(result));
            }
            tests.moveNext();
        }
        tests.close();
        if (filter.isShowProbl()) {
            TrackSampleTable.TrackCursor reports = TrackSampleTable.rangeCursor(from, now);
            while (reports.hasNext()) {
                results.add(new ResultItem(TrackSampleTable.readRecord(reports, null)));
                reports.moveNext();
            }
            reports.close();
        }
        if (!results.isEmpty()) {
            Arrays.sort(results.getArray(), 0, results.size(), new Comparator<ResultItem>() {
                @Override
                public int compare(ResultItem a, ResultItem b) {
                    return Long.compare(b.time, a.time);
                }
            });
        }
        return results;
    }

    /** Shows the result at this list position on the results map. */
    public void openItem(int position) {
        selectedPosition = position;
        showTab(new NCQAuiResFrgmtMap(), true);
    }
}
