/*
 * Shows saved speed-test results and problem reports as clustered pins on an embedded Google Map,
 * with filter labels, a detail panel for a tapped pin and a hand-off to an external maps app for
 * directions. onCreateView binds the views and attaches a SupportMapFragment. Its async callback
 * onMapReady runs initMap, which configures the map, requests location permission, centres the
 * camera and calls setupClusterManager. Pins are loaded from the result tables on an AsyncTask
 * background thread, and the ClusterRenderer is created afterwards on the main thread, so
 * clustering starts with the items already added. Filter changes reach refreshMap, or a filter-key
 * mismatch in initMap; both rebuild the tile overlays and may reload pins. The dataView panel is
 * shared state: showResultDetails fills and shows it, while taps, long presses and cluster clicks
 * hide it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.map.NCQAprmMap;

import fix.std.appl.FXAapplication;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * showFilter passes this fragment to MapFilterDialog. As OnMapReadyCallback it receives the map
 * from the SupportMapFragment it creates.
 */
public class InAppMapFragment extends BaseMapFragment implements FilterListener, OnMapReadyCallback {

    /**
     * Null until onMapReady. refreshMap, rebuildOverlays and setupClusterManager check for null;
     * most other map methods assume initMap has already run.
     */
    private GoogleMap map;
    /**
     * Created at most once by createMapFragment. Its null check keeps onCreateView from adding a
     * second map fragment.
     */
    private SupportMapFragment mapFragment;
    private MenuItem filterMenuItem;

    private FilterOverlay filterOverlay;
    /**
     * Settings object read once in the constructor. Filter, order, marker and overlay choices are
     * all read from it at the moment they are used.
     */
    private final NCQAprmMap mapPreferences;
    /**
     * Built in initMap around the map. A long press uses it to show a marker near a point, and
     * camera idle uses it to release markers for a zoom key.
     */
    private MapMarkerController pinManager;
    /**
     * Replaced on every setupClusterManager call. The map's camera-idle, marker-click and
     * info-window listeners are then pointed at the new instance.
     */
    private ClusterManager2<MapPinMarker> clusterManager;
    /**
     * Null until the first marker load has finished. The camera-idle code checks it, while the
     * click handlers catch the NullPointerException instead.
     */
    private ClusterRenderer renderer;
    /**
     * Starts as an invisible placeholder pin at 0,0 created in initMap. A cluster item click swaps
     * it for the renderer's marker of that item and gives it the selected icon.
     */
    private Marker selectedMarker;

    /**
     * Ping values are formatted with this one; download and upload values use
     * secondaryTextFormatter.
     */
    private final UnitFormatter textFormatter = new DefaultTextFormatter();
    private final UnitFormatter secondaryTextFormatter = new SecondaryTextFormatter();

    /**
     * Scrollable detail panel. showResultDetails shows it; taps, long presses, cluster clicks and
     * refreshMap hide it.
     */
    private ScrollView dataView;
    private LinearLayout contentLayout;
    private RelativeLayout zoomOverlay;
    private TextView zoomText;
    private TextView methodText;
    private TextView orderText;

    /**
     * Reassigned on every loadResults call, so it holds the list from the most recent marker load.
     */
    private GrowableArray<ResultItem> results;

    /**
     * Set to 15 in initMap, then to the truncated camera zoom on each long press.
     */
    private int zoomLevel;

    /**
     * Set true only at the end of a complete initMap run. A failed run leaves it false, so the
     * next onMapReady retries the full setup.
     */
    private boolean mapReady = false;
    /**
     * Last connectivity state seen by updateNetworkStatus.
     */
    private boolean networkConnected;
    private boolean permissionPending;

    /**
     * Reads the map settings from the global controller at construction, before any view exists.
     */
    public InAppMapFragment() {
        super();
        this.mapPreferences = FloqController.getAppSettings().getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (FXAapplication.isDebug()) {
            Logger2.debug(getLogTag(), CommonUtils.getCallerMethodName(1));
        }

        View root = inflater.inflate(R.layout.ncqa_inapp_map, null);

        bindViews(root);

        refreshMap();

        // A map fragment kept from an earlier view is not added a second time.
        if (mapFragment == null) {
            createMapFragment();
        }

        return root;
    }

    @Override
    public void refreshMap() {
        dataView.setVisibility(View.GONE);

        updateFilterLabels();

        if (map == null) {
            return;
        }

        map.clear();
        rebuildOverlays();

        // doInBackground runs off the main thread; onPostExecute runs back on the main thread,
        // where map objects may be touched.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (mapPreferences.isMarkerChanged()) {
                    addResultMarkers();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                createClusterRenderer();
            }
        }.execute();
    }

    @Override
    public String getLogTag() {
        return "NCQAuiInAppMapFragment";
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        filterMenuItem = DialogTracker.addMenuItem(menu, R.string.NCQA_RESULTS_MENU_FILTER, StringResources.getDrawable(ResourceIds.ICON_FILTER));
        filterMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return InAppMapFragment.this.showFilter();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 98: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                }
            }
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                }
            }
        }
    }

    /**
     * Asks for fine location first and coarse location second, one request at a time, returning
     * after each request. Only when both are granted does it enable the my-location layer, which
     * needs map to be set.
     */
    public void requestLocationPermission() {
        if (permissionPending) return;

        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") !=  PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 98);
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") !=  PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 99);
            return;
        }

        map.setMyLocationEnabled(true);
    }

    /**
     * Returns true so a menu click is consumed. The dialog receives this fragment and the shared
     * settings object.
     */
    private boolean showFilter() {
        MapFilterDialog.show(this, getHostActivity(), mapPreferences, true);
        return true;
    }

    /**
     * Both filter labels open the same filter dialog. The method ends with the GPS quality check,
     * so the toast about a missing or poor fix appears each time the view is created.
     */
    private void bindViews(View root) {
        methodText = root.findViewById(R.id.ncqa_inapp_map_mTxt_Method);
        methodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });

        orderText = root.findViewById(R.id.ncqa_inapp_map_mTxt_Order);
        orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });

        zoomOverlay = root.findViewById(R.id.ncqa_inapp_map_zoom_ovl);
        zoomText = root.findViewById(R.id.ncqa_inapp_map_zoom_text);

        dataView = root.findViewById(R.id.ncqa_inapp_map_mDataView);

        contentLayout = root.findViewById(R.id.ncqa_inapp_map_mLayCont);

        checkGpsAccuracy();
    }

    private void initMap() {
        // Already set up: only a filter key that differs from the current overlay's key triggers
        // rebuilding the overlays, pins and labels.
        if (mapReady && mapFragment != null) {
            if (mapPreferences.getFltKey() != filterOverlay.getKey()) {
                rebuildOverlays();
                setupClusterManager();
                updateFilterLabels();
            }
            return;
        }

        // Full first-time setup. Any Throwable is logged and shown as a toast, and mapReady stays
        // false.
        try {
            // Normally does nothing here, because onCreateView has already created the fragment.
            createMapFragment();
            dataView.setVisibility(View.GONE);
            UiSettings ui = map.getUiSettings();
            // normal map type
            map.setMapType(1);
            ui.setCompassEnabled(false);
            ui.setMyLocationButtonEnabled(true);
            ui.setZoomGesturesEnabled(true);
            ui.setRotateGesturesEnabled(false);
            ui.setTiltGesturesEnabled(false);

            // Hidden placeholder, so selectedMarker is set before the first pin is ever selected.
            MarkerOptions mo = new MarkerOptions();
            mo.setPosition(new LatLng(0, 0));
            mo.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc_sel));
            selectedMarker = map.addMarker(mo);
            selectedMarker.setVisible(false);

            requestLocationPermission();

            // Initial zoom. centerMapOnLocation below overrides it with 12 or 10.
            zoomLevel = 15;
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

            // A single tap asks about navigation; a long press, registered below, looks for a pin
            // near the point.
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(final LatLng latLng) {
                    promptNavigation(latLng);
                }
            });

            map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    checkGpsEnabled();
                    // Returning false lets the map still run its default my-location camera move
                    // after the GPS check.
                    return false;
                }
            });

            map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    handleMapClick(latLng);
                }
            });

            // pinManager must exist before setupClusterManager, whose camera-idle handler calls
            // it.
            pinManager = new MapMarkerController(map);

            rebuildOverlays();

            centerMapOnLocation();

            setupClusterManager();

            mapReady = true;

        } catch (Throwable e) {
            Log.d("NCQAuiInAppMapFragment", e.toString());
            MessageDialogs.showShortToast(StringResources.getString(R.string.NCQA_PROBLEM_REPORT_SUMMARY_MAP_ERRROR_MESSAGE));
        }
    }

    private void createMapFragment() {
        // Adds a new SupportMapFragment into the container and registers this fragment for the
        // async map callback. Failures are only logged, and mapFragment stays set, so later calls
        // do not try again.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            try {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.add(R.id.ncqa_inapp_map, mapFragment);
                trans.commit();

                mapFragment.getMapAsync(this);

            } catch (Throwable t) {
                Log.d("NCQAuiInAppMapFragment", t.toString());
            }
        }
    }

    private void postGpsCheck() {
        // Defers checkGpsEnabled through ThreadHelper.post instead of calling it from inside the
        // dialog callback.
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                checkGpsEnabled();
            }
        });
    }

    /**
     * Handles a single tap. It hides the panel and restores the selected pin's normal icon, then
     * ignores the tap if the zoom is below 10 (for example 9.8). Without a valid fix it shows the
     * GPS-off dialog; otherwise it asks a navigation question, whose hook opens the external maps
     * app for the tapped point.
     */
    private void promptNavigation(final LatLng latLng) {
        dataView.setVisibility(View.GONE);

        refreshClusters();

        if (map.getCameraPosition().zoom < 10) {
            return;
        }

        if (!Report.getInstance().hasValidLocation()) {
            MessageDialogs.showResDialogWithTitle(
                    R.string.NCQA_TAB_INAPP_MAP_GPS_OFF_TITLE,
                    ResourceIds.ICON_ALERT,
                    R.string.NCQA_TAB_INAPP_MAP_GPS_OFF_MSG,
                    new DialogHelper(DialogHelper.DialogMode.yesNo) {

                        @Override
                        protected void onResult(boolean b) {

                        }

                        @Override
                        protected void onDismiss() {}

                        @Override
                        protected void onBeforeItem() {
                            postGpsCheck();
                        }
                    }
            );
            return;
        }

        MessageDialogs.showResDialogWithTitle(
                R.string.NCQA_TAB_INAPP_MAP_LOC_NAVIGATION,
                ResourceIds.ICON_ALERT,
                R.string.NCQA_TAB_INAPP_MAP_LOC_NAVIGATION_TEXT,
                new DialogHelper(DialogHelper.DialogMode.yesNo) {

                    @Override
                    protected void onResult(boolean b) {

                    }

                    @Override
                    protected void onDismiss() {}

                    @Override
                    protected void onBeforeItem() {
                        openExternalMaps(latLng, true);
                    }
                }
        );
    }

    private void addResultMarkers() {
        // Runs on the background thread. It clears the cluster manager, then adds one pin per
        // loaded item that has a location, so items without coordinates never reach the map.
        clusterManager.clearItems();

        GrowableArray<ResultItem> items = loadResults();

        for (int i=0; i<items.size(); i++) {
            ResultItem item = items.get(i);

            if (item.hasLocation()) {
                LatLng pos = new LatLng(item.coordinate.getLat(), item.coordinate.getLon());
                MapPinMarker marker = new MapPinMarker(pos, item);
                clusterManager.addItem(marker);
            }
        }

    }

    /**
     * Speed-test rows are read when isShowMess is set, and track-sample rows when isShowProbl is
     * set. Each cursor is closed after its loop.
     */
    private GrowableArray<ResultItem> loadResults() {
        results = GrowableArray.create(ResultItem.class);
        results.clear();

        if (mapPreferences.isShowMess()) {
            TestResultTable.TestResultCursor cursor = TestResultTable.queryUntilNow();
            while (cursor.hasNext()) {
                TestResultTable.SpeedTestResult result = TestResultTable.readResult(cursor, null);
                results.add(new ResultItem(result));
                cursor.moveNext();
            }
            cursor.close();
        }

        if (mapPreferences.isShowProbl()) {
            TrackSampleTable.TrackCursor cursor = TrackSampleTable.queryLatest();
            while (cursor.hasNext()) {
                TrackSampleTable.TrackRecord record = TrackSampleTable.readRecord(cursor, null);
                results.add(new ResultItem(record));
                cursor.moveNext();
            }
            cursor.close();
            // Sorted only when both sources were read; a single source keeps its cursor order. The
            // order is newest first: with left at 1000 ms and right at 3000 ms, signum(2000) is 1,
            // so left sorts after right.
            if (!results.isEmpty() && mapPreferences.isShowMess()) {
                Arrays.sort(results.getArray(), 0, results.size(),
                        new Comparator<ResultItem>() {
                            public int compare(ResultItem left, ResultItem right) {
                                return (int) Math.signum(right.coordinate.getTime() - left.coordinate.getTime());
                            }
                        });
            }
        }
        // Drops the spare capacity. The returned array is the same one stored in results.
        results.trimToSize();
        return results;
    }

    private void handleMapClick(final LatLng latLng) {
        // Handles a long press. The camera zoom is truncated to an int, so 13.7 becomes 13. Below
        // 10 nothing happens; otherwise that zoom picks the cluster key used to look up a nearby
        // marker.
        zoomLevel = (int) map.getCameraPosition().zoom;
        if (zoomLevel < 10) return;
        final ClusterKey key = MapMarkerUtils.keyForZoom(zoomLevel);

        // With the panel open, the camera glides for 1000 ms and the marker is shown only when the
        // animation finishes; a cancelled animation shows nothing. With the panel closed, the move
        // is instant.
        if (dataView.getVisibility() != View.GONE) {

            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    pinManager.showMarkerNear(latLng, key, filterOverlay.getFilter(), mapPreferences);
                }

                @Override
                public void onCancel() {}
            });
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            pinManager.showMarkerNear(latLng, key, filterOverlay.getFilter(), mapPreferences);
        }

        dataView.setVisibility(View.GONE);

        refreshClusters();
    }

    private void openExternalMaps(final LatLng latLng, boolean transferResult) {
        // Returns at once when transferResult is false. It is reached only after promptNavigation
        // has confirmed a valid location, so getLastLocation is used here without a check.
        if (!transferResult) return;

        Location ours = Report.getInstance().getLastLocation().getLocation();

        // Directions request with our last fix as the start and the tapped point as the
        // destination.
        Intent googleMapsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://ditu.google.de/maps?f=d&source=s_d&saddr="+ ours.getLatitude() +
                        "," + ours.getLongitude() + "&daddr=" + latLng.latitude + "," + latLng.longitude));

        googleMapsIntent.addFlags(0);
        // Naming the activity class makes this an explicit intent to the maps app, so no app
        // chooser is involved.
        googleMapsIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
        startActivity(googleMapsIntent);
    }

    /**
     * Only the header TextView found in the inflated layout is added to contentLayout.
     */
    private void addSectionHeader(LayoutInflater inflater, int textId) {
        int layoutId = R.layout.ncqa_res_frgmt_detail_header;
        View view = inflater.inflate(layoutId, null);
        TextView header = view.findViewById(R.id.ncqa_res_detail_mTxtHeader);
        header.setText(textId);
        contentLayout.addView(header);
    }

    /**
     * The icon comes from a resource id; the INVISIBLE fallback matters only if that lookup yields
     * null.
     */
    private void addDetailItem(LayoutInflater inflater, int iconId, int labelId, CharSequence valueStr) {
        addDetailRow(inflater, View.INVISIBLE, StringResources.getDrawable(iconId), labelId, valueStr);
    }

    /**
     * Rows with no icon collapse the icon slot (GONE), so the label moves to the left edge.
     */
    private void addValueRow(LayoutInflater inflater, int textId, CharSequence valueStr) {
        addDetailRow(inflater, View.GONE, null, textId, valueStr);
    }

    /**
     * A null icon leaves an empty slot that still takes space (INVISIBLE), which keeps the row
     * aligned with rows that have icons.
     */
    private void addIconRow(LayoutInflater inflater, Drawable icon, int labelId, CharSequence valueStr) {
        addDetailRow(inflater, View.INVISIBLE, icon, labelId, valueStr);
    }

    /**
     * noImage is the visibility given to the icon view only when image is null. Rows are appended,
     * so the order of calls is the order on screen.
     */
    private void addDetailRow(LayoutInflater inflater, int noImage, Drawable image, int labelId, CharSequence valueStr) {
        int layoutId = R.layout.ncqa_res_frgmt_detail_item;
        View view = inflater.inflate(layoutId, null);
        TextView label = view.findViewById(R.id.ncqa_res_detail_mTxtTitle);
        TextView value = view.findViewById(R.id.ncqa_res_detail_mTxtValue);
        ImageView icon = view.findViewById(R.id.ncqa_res_detail_mIcnLeft);

        label.setText(labelId);
        value.setText(valueStr);

        if (image != null) {
            icon.setImageDrawable(image);
        } else {
            icon.setVisibility(noImage);
        }

        contentLayout.addView(view);
    }

    /**
     * The left icon is a resource and the right icon a drawable. Callers pass the test icon on the
     * left and the rating icon on the right.
     */
    private void addTwoValueRow(LayoutInflater inflater, int leftId, Drawable right, int labelId, CharSequence leftStr, CharSequence rightStr) {
        int layoutId = R.layout.ncqa_res_frgmt_detail_item2;
        View view = inflater.inflate(layoutId, null);
        TextView label = view.findViewById(R.id.ncqa_res_detail_mTxtTitle);
        ImageView icon1 = view.findViewById(R.id.ncqa_res_detail_mIcnLeft);
        ImageView icon2 = view.findViewById(R.id.ncqa_res_detail_mIcnRight);
        TextView value1 = view.findViewById(R.id.ncqa_res_detail_mTxtVal1);
        TextView value2 = view.findViewById(R.id.ncqa_res_detail_mTxtVal2);

        label.setText(labelId);
        value1.setText(leftStr);
        value2.setText(rightStr);
        icon1.setImageResource(leftId);
        icon2.setImageDrawable(right);
        contentLayout.addView(view);
    }

    /**
     * Clears the panel, then lists the date and place followed by the problem details. Technology
     * is added only when it is available, and the comment only when it is non-empty.
     */
    private void addMessageDetails(DateFormat df, TrackSampleTable.TrackRecord result) {
        LayoutInflater inflater = getLayoutInflater();

        contentLayout.removeAllViews();

        addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_SECTION_DATE_AND_PLACE);

        addDetailItem(inflater, R.drawable.ncqa_icn_time, R.string.NCQA_RESULT_DETAILS_DATE_AND_TIME_TITLE,
                df.format(new Date(result.getTime())));

        addIconRow(inflater, result.getPlace().getIcon(), R.string.NCQA_RESULT_DETAILS_PLACE_TITLE,
                result.getPlace().text());

        addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_PROBLEM_TITLE);

        if (result.getTech().isAvailable()) {
            addIconRow(inflater, result.getTech().getIcon(), R.string.NCQA_RESULT_DETAILS_TECHNOLOGY_TITLE,
                    result.getTech().getLabel());
        }

        addIconRow(inflater, result.getType().getIcon(), R.string.NCQA_RESULT_DETAILS_PROBLEM_TYPE_TITLE,
                result.getType().getLabel());

        if (!result.getComm().isEmpty()) {
            addIconRow(inflater, null, R.string.NCQA_RESULT_DETAILS_PROBLEM_COMMENT_TITLE,
                    result.getComm());
        }
    }

    /**
     * Clears the panel and rebuilds it from the speed test plus its stored network and Wi-Fi
     * samples: date, network and place, then three two-value test rows, then cell data.
     */
    private void addTechnologyDetails(DateFormat df, TestResultTable.SpeedTestResult result) {
        LayoutInflater inflater = getLayoutInflater();

        contentLayout.removeAllViews();

        addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_SECTION_DATE_AND_TECHNOLOGY);

        addDetailItem(inflater, R.drawable.ncqa_icn_time, R.string.NCQA_RESULT_DETAILS_DATE_AND_TIME_TITLE,
                df.format(new Date(result.getTime())));

        addIconRow(inflater, result.getNetwork().getIcon(), R.string.NCQA_RESULT_DETAILS_TECHNOLOGY_TITLE,
                result.getNetwork().getText());

        addIconRow(inflater, result.getPlace().getIcon(), R.string.NCQA_RESULT_DETAILS_PLACE_TITLE,
                result.getPlace().text());

        addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_SPEEDTEST_TITLE);

        String pingAvg = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
                textFormatter.format(result.getPingAvg()));

        String pingMin = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_MIN,
                textFormatter.format(result.getPingMin()));

        // The rating icon is chosen from the average ping and the test's network, not from the
        // minimum.
        Drawable pingIcon = RateTable.getRateForSpec(MeasurementKind.ping, result.getPingAvg(), result.getNetwork()).getIcon();

        // The left value is the minimum and the right value the average.
        addTwoValueRow(inflater, R.drawable.ncqa_icn_test_ping, pingIcon,  R.string.NCQA_GENERAL_PING_NAME,
                pingMin, pingAvg);

        String downAvg = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
                secondaryTextFormatter.format(result.getDownloadAvg()));

        String downMax = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_MAX,
                secondaryTextFormatter.format(result.getDownloadMax()));

        Drawable downIcon = RateTable.getRateForSpec(MeasurementKind.download, result.getDownloadAvg(), result.getNetwork()).getIcon();

        // For throughput the left value is the maximum rather than the minimum.
        addTwoValueRow(inflater, R.drawable.ncqa_icn_test_download, downIcon,  R.string.NCQA_GENERAL_DOWNLOAD_NAME,
                downMax, downAvg);

        String upAvg = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_AVG,
                secondaryTextFormatter.format(result.getUploadAvg()));

        String upMax = StringResources.getFormatted(R.string.NCQA_RESULT_DETAILS_ITEM_MAX,
                secondaryTextFormatter.format(result.getUploadMax()));

        Drawable upIcon = RateTable.getRateForSpec(MeasurementKind.upload, result.getUploadAvg(), result.getNetwork()).getIcon();

        addTwoValueRow(inflater, R.drawable.ncqa_icn_test_upload, upIcon,  R.string.NCQA_GENERAL_UPLOAD_NAME,
                upMax, upAvg);

        // The cell samples of this result feed all seven cell rows through the ShareMessages
        // formatters.
        ImmutableList<NetworkSampleTable.NetworkSample> cellInfo = NetworkSampleTable.loadSamples(result);

        addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL00_TXT);

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL01_PROV_TXT,
                ShareMessages.formatOperator(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL02_TECH_TXT,
                ShareMessages.formatNetworkTypes(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL03_LEVL_TXT,
                ShareMessages.formatSignalLevels(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL04_MCCMNC_TXT,
                ShareMessages.formatMccMnc(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL05_LACS_TXT,
                ShareMessages.formatCellChannels(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL06_CELL_TXT,
                ShareMessages.formatCellIds(cellInfo));

        addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_CELL07_CELL_TXT,
                ShareMessages.formatWifiLevels(cellInfo));

        WifiSampleTable.WifiSample wifiInfo = WifiSampleTable.loadSample(result);
        // The Wi-Fi section appears only when ShareMessages.hasWifi accepts the loaded sample.
        if (ShareMessages.hasWifi(wifiInfo)) {

            addSectionHeader(inflater, R.string.NCQA_RESULT_DETAILS_DATA_WIFI00_TXT);

            addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_WIFI01_PROV_TXT,
                    wifiInfo.getProvider());

            addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_WIFI02_IPAD_TXT,
                    ShareMessages.formatIpAddress(wifiInfo));

            addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_WIFI03_LEVL_TXT,
                    ShareMessages.formatWifiSignal(wifiInfo));

            addValueRow(inflater, R.string.NCQA_RESULT_DETAILS_DATA_WIFI04_LSPD_TXT,
                    ShareMessages.formatWifiRate(wifiInfo));
        }
    }

    /**
     * Shows the current test type and sort order from the settings. Called by refreshMap and after
     * a filter key change in initMap.
     */
    private void updateFilterLabels() {
        methodText.setText(mapPreferences.getTest().text());
        orderText.setText(StringResources.getFormatted(R.string.NCQA_TAB_INAPP_MAP_FILTER_ORDER_EXTENDED,
                mapPreferences.getOrderBy().text()));
    }

    /**
     * Returns true only when it actually hid a visible panel, so a caller can tell whether the
     * dismissal did anything.
     */
    public boolean dismissDataView() {
        if (dataView.getVisibility() == View.VISIBLE) {
            dataView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Refreshes the report first so the validity check sees the newest fix. A valid fix centres
     * the map on it at zoom 12. Otherwise the camera goes to a fixed fallback point at zoom 10,
     * exactly the threshold at which taps and long presses start to act.
     */
    private void centerMapOnLocation() {
        Report.getInstance().refresh();

        float Zoom;

        if (Report.getInstance().hasValidLocation()) {
            LatLng location = new LatLng(Report.getInstance().getLastLocation().getLocation().getLatitude(),
                    Report.getInstance().getLastLocation().getLocation().getLongitude());

            map.moveCamera(CameraUpdateFactory.newLatLng(location));

            Zoom = 12;
        } else {
            LatLng location = new LatLng(52.5, 13.4);
            map.moveCamera(CameraUpdateFactory.newLatLng(location));

            Zoom = 10;
        }

        // Zoom is applied as a separate camera update after the move.
        map.moveCamera(CameraUpdateFactory.zoomTo(Zoom));
    }

    /**
     * Does nothing while GPS is on. Otherwise it shows the GPS-off dialog, whose hook posts
     * another check, so the dialog comes back as long as GPS stays off.
     */
    private void checkGpsEnabled() {
        if (Report.getInstance().isGpsEnabled()) {
            return;
        }

        MessageDialogs.showResDialogWithTitle(
                R.string.NCQA_TAB_INAPP_MAP_GPS_OFF_TITLE,
                ResourceIds.ICON_ALERT,
                R.string.NCQA_TAB_INAPP_MAP_GPS_OFF_MSG,
                new DialogHelper(DialogHelper.DialogMode.yesNo) {

                    @Override
                    protected void onResult(boolean b) {

                    }

                    @Override
                    protected void onDismiss() {}

                    @Override
                    protected void onBeforeItem() {
                        postGpsCheck();
                    }
                }
        );
    }

    /**
     * Without a valid fix a toast says so. With a fix, it counts as poor when it is more than 10 s
     * older or newer than the clock, worse than 100 m, or has accuracy 0, which Location returns
     * when it has no accuracy. Example: a fix 15000 ms old with 30 m accuracy gives 15000 > 10000,
     * so the poor-fix toast is shown.
     */
    private void checkGpsAccuracy() {
        if (!Report.getInstance().hasValidLocation()) {
            MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_INV_TOAST);
            return;
        }

        Report.ReportLocation loc = Report.getInstance().getLastLocation();

        float accuracy = loc.getLocation().getAccuracy();

        final long MIN_DELTA = 10 * 1000L;
        final float MIN_ACCURACY = 100;

        boolean showError = (Math.abs(loc.getLocation().getTime() - System.currentTimeMillis()) > MIN_DELTA
                || accuracy > MIN_ACCURACY)
                || accuracy == 0;

        if (showError) {
            MessageDialogs.showFormattedLongToast(R.string.NCQA_PROBLEM_REPORT_GPS_BAD_TOAST);
        }
    }

    /**
     * Both detail builders clear contentLayout first. For an item with both a speed test and a
     * problem, only the problem details remain visible.
     */
    public void showResultDetails(ResultItem item) {
        selectedMarker.setVisible(true);

        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

        dataView.setVisibility(View.VISIBLE);

        if (item.hasSpeedTest()) {
            addTechnologyDetails(df, item.speedTest);
        }
        if (item.hasProblem()) {
            addMessageDetails(df, item.problem);
        }

        dataView.invalidate();
    }

    private void updateNetworkStatus() {
        // Polls connectivity. Each run passes refreshTask to postDelayed with 100, and refreshTask
        // calls this method again, so once started the loop keeps rescheduling itself.
        boolean status = NetworkUtils.isConnected();

        if (status != networkConnected) {
            networkConnected = status;
        }

        postDelayed(100, refreshTask);
    }

    private void rebuildOverlays() {
        // Clearing the map removes all markers and overlays. The optional coordinate tile layer is
        // then added before the filter layer.
        if (map != null) {
            map.clear();

            if (mapPreferences.isShowCoordProvider()) {
                CoordTileProvider provider = new CoordTileProvider(getActivity());
                WrapperParcel providerOptions = new WrapperParcel();
                providerOptions.setProvider(provider);
                map.addTileOverlay(providerOptions);
            }

            // A new FilterOverlay is built on each rebuild; its key is what initMap compares
            // against the settings to detect a filter change.
            filterOverlay = new FilterOverlay(40, mapPreferences, map);
            WrapperParcel filterOptions = new WrapperParcel();
            filterOptions.setProvider(filterOverlay);
            map.addTileOverlay(filterOptions);
        }
    }

    public void setupClusterManager() {
        if (map == null) {
            return;
        }
        // The subclass adds three camera-idle steps: toggling the zoom hint, releasing pinManager
        // markers for the zoom key, and switching clustering on or off.
        clusterManager = new ClusterManager2<MapPinMarker>(getHostActivity(), map){
            @Override
            public void onCameraIdle(final CameraPosition cameraPosition) {
                super.onCameraIdle(cameraPosition);
                // The hint overlay is shown below zoom 10, where taps and long presses are
                // ignored. From zoom 16 upward clustering is off, so every pin is drawn on its
                // own.
                InAppMapFragment.this.zoomOverlay.setVisibility(cameraPosition.zoom < 10 ? View.VISIBLE : View.INVISIBLE);
                InAppMapFragment.this.pinManager.releaseMarker(MapMarkerUtils.keyForZoom((int) cameraPosition.zoom));
                if (InAppMapFragment.this.renderer != null) {
                    InAppMapFragment.this.renderer.setClusteringEnabled(cameraPosition.zoom < 16);
                }
            }
        };

        clusterManager.setOnClusterClickListener(new ClusterManager2.OnClusterClickListener<MapPinMarker>() {
            @Override
            public boolean onClusterClick(final MapCluster<MapPinMarker> location) {

                // Zooms to the next whole level in 300 ms: at zoom 11.4, floor(12.4) gives 12.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        location.getPosition(), (float) Math.floor(map.getCameraPosition().zoom + 1)), 300, null);

                refreshClusters();
                dataView.setVisibility(View.GONE);
                return true;
            }
        });

        clusterManager.setOnClusterItemClickListener(new ClusterManager2.OnClusterItemClickListener<MapPinMarker>() {
            @Override
            public boolean onClusterItemClick(MapPinMarker item) {
                // Zoom is raised to at least 12 (9.5 becomes 12) and never lowered.
                float zoom  = Math.max(12, map.getCameraPosition().zoom);
                try {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), zoom));

                    refreshClusters();

                    // If the renderer is not built yet or has no marker for the item, the
                    // resulting NullPointerException shows a clustering toast instead of the
                    // details.
                    selectedMarker = renderer.getMarker(item);
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc_sel));
                    clusterManager.cluster();
                    showResultDetails(item.getData());
                } catch (NullPointerException e) {
                    MessageDialogs.showShortToast(getString(R.string.NCQA_TAB_INAPP_MAP_CLUSTERING_MSG));
                }
                return true;
            }
        });

        // Registering the manager as the map's listener routes camera-idle and marker events to
        // the overrides above.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);

        // Markers load in the background and the renderer is built on the main thread afterwards,
        // so the first clustering pass sees the loaded items.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                addResultMarkers();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                createClusterRenderer();
            }
        }.execute();
    }

    private void createClusterRenderer() {
        // Runs on the main thread because it touches the map. cluster() redraws the pins with the
        // new renderer.
        renderer = new ClusterRenderer(getHostActivity(), map, clusterManager);
        clusterManager.setRenderer(renderer);
        clusterManager.cluster();
    }

    private void refreshClusters() {
        // Puts the unselected icon back on the selected marker by looking up its item in the
        // renderer, then reclusters. When nothing is selected, the NullPointerException from the
        // lookup is swallowed.
        try {
            selectedMarker.setIcon((renderer.getItemForMarker(selectedMarker).iconFor(false)));
            clusterManager.cluster();
        } catch (NullPointerException e) {
            // currently not selected
        }
    }

    /**
     * Inner class built with the fragment's map. The camera-idle handler toggles clusteringEnabled
     * by zoom level.
     */
    public class ClusterRenderer extends ClusterRendererBase<MapPinMarker> {
        private boolean clusteringEnabled = true;

        public ClusterRenderer(Context context, GoogleMap map,
                               ClusterManager2<MapPinMarker> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(MapCluster<MapPinMarker> cluster) {
            // A group of one is always drawn as a plain pin, and with clustering off even large
            // groups are split into single pins.
            return clusteringEnabled && cluster.getSize() > 1;
        }

        public void setClusteringEnabled(boolean b) {
            clusteringEnabled = b;
        }

        @Override
        protected int getClusterColor(int min) {
            return StringResources.getColor(R.color.ncqa_color);
        }

        @Override
        protected void onBeforeItemRendered(MapPinMarker item, MarkerOptions markerOptions) {
            // Every item starts with its unselected icon; a click sets the selected icon
            // afterwards.
            markerOptions.setIcon(item.iconFor(false));
        }

    }

    @Override
    public void onMapReady(GoogleMap controller) {
        this.map = controller;
        initMap();
    }

    /**
     * Re-entry point for the connectivity poll started by updateNetworkStatus.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            updateNetworkStatus();
        }
    };

}
