/*
 * Shows one info-window marker on a Google map for a tapped point and fills that window with
 * per-metric results. showMarkerNear searches a cluster's items for the one whose span box holds
 * the tap. It places a marker there with the empty icon and installs an adapter whose contents
 * come from inflateInfoWindow. inflateInfoWindow fills the headline and overall figures, then
 * hands each operator's pair to bindTabRow, and both format numbers with formatValue.
 * currentMarker and currentCluster carry state between calls: showMarkerNear replaces them, and
 * removeMarker and releaseMarker act on the marker it left.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.map.NCQAprmMap;

import fix.std.appl.FXAapplication;

import java.util.Map;

public class MapMarkerController {

  /**
   * Loaded once when the class initialises; showMarkerNear gives every marker it places this
   * bitmap as its icon.
   */
  public final static Bitmap emptyMapIcon = StringResources.getBitmap(R.drawable.ncqa_inapp_map_empty);
  public final GoogleMap map;
  /**
   * Marker added by the last successful showMarkerNear; removeMarker, releaseMarker and the next
   * showMarkerNear act on it.
   */
  public Marker currentMarker;
  /**
   * Key of the cluster whose marker was last shown; releaseMarker compares against it.
   */
  public ClusterKey currentCluster;

  public MapMarkerController(GoogleMap map) {
    this.map = map;
  }

  @SuppressLint("DefaultLocale")
  public final String formatValue(double value, TestMetric metric) {
      String unit;

      // Values at or above the sample interval are divided by it and shown with two decimals and
      // the large unit; smaller ones are rounded to a whole number with the small unit. With an
      // interval of 1000, 2500 gives 2.50 plus the large unit text, and 800 gives 800 plus the
      // small one.
      if (value >= metric.getSampleIntervalMs()) {
          value = value / (double) (metric.getSampleIntervalMs());
          unit = metric.getUnitLargeText();
          return String.format("%.2f %s", value, unit);
      } else {
          unit = metric.getUnitSmallText();
          return String.format("%.0f %s", value, unit);
      }
  }

  public final View inflateInfoWindow(MarkerItem markerItem, TestMetric metric) {
      LayoutInflater inflater = (LayoutInflater) FXAapplication.getCurrentActivity().
              getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent, so each call from getInfoContents builds a fresh view.
      View v = inflater.inflate(R.layout.ncqa_inapp_map_marker_window_extended, null);

      TextView headline = (TextView) v.findViewById(R.id.ncqa_tab_inapp_map_info_extended_headline);
      headline.setText(metric.text());

      TextView averageAll = (TextView) v.findViewById(R.id.ncqa_tab_inapp_map_average_opall);
      TextView bestAll = (TextView) v.findViewById(R.id.ncqa_tab_inapp_map_best_opall);
      averageAll.setText(formatValue(markerItem.getAverage(), metric));
      bestAll.setText(formatValue(markerItem.getBest(), metric));

      Map<String, DoublePair> op = MapMarkerUtils.toOperatorMap(markerItem.getOperatorResults());
      // Row indexes start at 1 and follow the map's iteration order; a sixth or later operator
      // gets no row.
      int i = 1;
      for (Map.Entry<String, DoublePair> p : op.entrySet()) {
          bindTabRow(v, p.getKey(), p.getValue().getFirst(), p.getValue().getSecond(), metric, i);
          ++i;
      }
      return v;
  }

  // Only rows 1 to 5 exist in the layout; other indexes are ignored
  public final void bindTabRow(View v, String operatorName, double average, double best, TestMetric metric, int i) {
      TextView operatorNameView;
      TextView operatorAverageView;
      TextView operatorBestView;
      LinearLayout operator;

      switch (i) {
          case 2:
              operator = v.findViewById(R.id.ncqa_tab_inapp_map_ll_op2);
              operatorNameView = v.findViewById(R.id.ncqa_tab_inapp_map_name_op2);
              operatorAverageView = v.findViewById(R.id.ncqa_tab_inapp_map_average_op2);
              operatorBestView = v.findViewById(R.id.ncqa_tab_inapp_map_best_op2);

              // The all-operators row is only made visible here, when a second operator row is
              // bound.
              LinearLayout row = v.findViewById(R.id.ncqa_tab_inapp_map_ll_opall);
              row.setVisibility(View.VISIBLE);

              break;
          case 3:
              operator = v.findViewById(R.id.ncqa_tab_inapp_map_ll_op3);
              operatorNameView = v.findViewById(R.id.ncqa_tab_inapp_map_name_op3);
              operatorAverageView = v.findViewById(R.id.ncqa_tab_inapp_map_average_op3);
              operatorBestView = v.findViewById(R.id.ncqa_tab_inapp_map_best_op3);
              break;
          case 4:
              operator = v.findViewById(R.id.ncqa_tab_inapp_map_ll_op4);
              operatorNameView = v.findViewById(R.id.ncqa_tab_inapp_map_name_op4);
              operatorAverageView = v.findViewById(R.id.ncqa_tab_inapp_map_average_op4);
              operatorBestView = v.findViewById(R.id.ncqa_tab_inapp_map_best_op4);
              break;
          case 5:
              operator = v.findViewById(R.id.ncqa_tab_inapp_map_ll_op5);
              operatorNameView = v.findViewById(R.id.ncqa_tab_inapp_map_name_op5);
              operatorAverageView = v.findViewById(R.id.ncqa_tab_inapp_map_average_op5);
              operatorBestView = v.findViewById(R.id.ncqa_tab_inapp_map_best_op5);
              break;
          case 1:
              operator = v.findViewById(R.id.ncqa_tab_inapp_map_ll_op1);
              operatorNameView = v.findViewById(R.id.ncqa_tab_inapp_map_name_op1);
              operatorAverageView = v.findViewById(R.id.ncqa_tab_inapp_map_average_op1);
              operatorBestView = v.findViewById(R.id.ncqa_tab_inapp_map_best_op1);
              break;
          default:
              return;
      }
      operatorAverageView.setText(formatValue(average, metric));
      operatorBestView.setText(formatValue(best, metric));
      operatorNameView.setText(operatorName);
      operator.setVisibility(View.VISIBLE);
  }

  public void removeMarker() {
      if (currentMarker != null) {
          currentMarker.remove();
      }
  }

  public void showMarkerNear(LatLng latLng, final ClusterKey key, final MarkerCluster cluster, final NCQAprmMap prmMap) {
      if (currentMarker != null) {
          currentMarker.remove();
      }
      final Map<Long, MarkerItem> clusterEntries = cluster.getItems(key);
      try {
          // Locks the cluster while walking its entries, so code that also synchronises on the
          // cluster cannot change them during the search.
          synchronized (cluster) {
              for (final MarkerItem markerItem : clusterEntries.values()) {
                  LatLng markerLoc = markerItem.getPosition();
                  // Holds half of the cluster's latitude and longitude spans at this item, not a
                  // position; subtracting and adding it builds a box centred on the item. With
                  // spans of 0.02 and 0.04 around (50.00, 8.00), the box runs from (49.99, 7.98)
                  // to (50.01, 8.02).
                  LatLng bounds = new LatLng(MapMarkerUtils.getLatitudeSpan(markerLoc.latitude, key) * 0.5, MapMarkerUtils.getLongitudeSpan(markerLoc.longitude, key) * 0.5);
                  LatLng tleft = new LatLng(markerLoc.latitude - bounds.latitude, markerLoc.longitude - bounds.longitude);
                  LatLng bright = new LatLng(markerLoc.latitude + bounds.latitude, markerLoc.longitude + bounds.longitude);

                  // The first item whose box contains the tap wins; the return below stops the
                  // search there.
                  if (new LatLngBounds(tleft, bright).contains(latLng)) {
                      MarkerOptions markerSpec = new MarkerOptions();
                      markerSpec.setPosition(markerLoc);
                      markerSpec.setInfoWindowAnchor(0.5f, 1.0f);
                      markerSpec.setIcon(BitmapDescriptorFactory.fromBitmap(emptyMapIcon));
                      this.currentMarker = map.addMarker(markerSpec);
                      // Returning null from getInfoWindow keeps the map's default window frame,
                      // and the map asks getInfoContents for the inner view, built from the
                      // matched item and the map's current test.
                      map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                          @Override
                          public View getInfoWindow(Marker marker) {
                              return null;
                          }

                          @Override
                          public View getInfoContents(Marker marker) {
                              return inflateInfoWindow(markerItem, prmMap.getTest());
                          }
                      });
                      this.currentMarker.showInfoWindow();
                      this.currentCluster = key;

                      // Tapping the window only hides it; the marker stays on the map.
                      map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                          @Override
                          public void onInfoWindowClick(Marker marker) {
                              marker.hideInfoWindow();
                          }
                      });
                      return;
                  }
              }
          }
      } catch (Exception ex) {
          ex.printStackTrace();
          MessageDialogs.showFormattedLongToast(R.string.NCQA_TAB_INAPP_MAP_MSG_WAIT);
      }
  }

  public void releaseMarker(ClusterKey key) {
      // Hides the window when no key is given or the key is a different object from
      // currentCluster. The comparison is by reference, so an equal but distinct key still hides
      // it.
      if (key == null || key != currentCluster) {
          if (currentMarker != null) {
              currentMarker.hideInfoWindow();
          }
      }
  }

}
