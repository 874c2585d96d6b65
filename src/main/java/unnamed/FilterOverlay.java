package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import de.solravik.floq.ui.map.NCQAprmMap;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Tile overlay of the stored speed tests: the results of the chosen metric are gathered into
 * cells of a few pixels, and each cell is drawn in the colour of its average value. The cells
 * are kept by zoom level for the markers that show a cell's values.
 */
public class FilterOverlay implements TileFactory {
    public final int cellPixels;
    public final NCQAprmMap params;
    public final GoogleMap map;
    public final int filterKey;
    public final MarkerCluster cluster = new MarkerCluster();

    public FilterOverlay(int cellPixels, NCQAprmMap params, GoogleMap map) {
        this.cellPixels = cellPixels;
        this.params = params;
        this.map = map;
        this.filterKey = params.getFltKey();
    }

    public int getFilterKey() { return filterKey; }

    public int getKey() { return filterKey; }

    public MarkerCluster getFilterData() { return cluster; }

    public MarkerCluster getFilter() { return cluster; }

    @Override
    public ParcelableBytes obtainTile(int zoom, int x, int y) {
        if (!params.isShowMess()) return null;
        TestMetric metric = params.getTest();
        Map<Long, MarkerItem> cells = cluster.getItems(MapMarkerUtils.keyForZoom(zoom));
        double world = 256.0 * (1 << zoom);
        long perRow = (long) Math.ceil(world / cellPixels);
        synchronized (cluster) {
            if (cells.isEmpty()) {
                TestResultTable.TestResultCursor cursor = TestResultTable.queryUntilNow();
                while (cursor.hasNext()) {
                    TestResultTable.SpeedTestResult r = TestResultTable.readResult(cursor, null);
                    cursor.moveNext();
                    double value = metric == TestMetric.PING ? r.ping : (metric == TestMetric.UPLOAD ? r.upload : r.download) / 125; // kbit/s
                    if ((r.lat == 0 && r.lon == 0) || value <= 0) continue;
                    double sin = Math.sin(Math.toRadians(r.lat));
                    long cx = (long) ((r.lon + 180) / 360 * world / cellPixels);
                    long cy = (long) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world / cellPixels);
                    MarkerItem item = cells.get(cy * perRow + cx);
                    if (item == null) {
                        double n = Math.PI - 2 * Math.PI * (cy + 0.5) * cellPixels / world;
                        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), (cx + 0.5) * cellPixels / world * 360 - 180);
                        cells.put(cy * perRow + cx, item = new MarkerItem(center, metric.negateValue));
                    }
                    item.add(r.network.getText(), value);
                }
                cursor.close();
            }
        }
        Bitmap bitmap = null;
        Canvas canvas = null;
        for (Map.Entry<Long, MarkerItem> e : cells.entrySet()) {
            float left = (float) (e.getKey() % perRow * cellPixels - x * 256.0);
            float top = (float) (e.getKey() / perRow * cellPixels - y * 256.0);
            if (left <= -cellPixels || top <= -cellPixels || left >= 256 || top >= 256) continue;
            if (canvas == null) canvas = new Canvas(bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888));
            Paint paint = new Paint();
            paint.setColor(metric.colorFor(e.getValue().getAverage()));
            paint.setAlpha(160);
            canvas.drawRect(left, top, left + cellPixels, top + cellPixels, paint);
        }
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ParcelableBytes(256, 256, out.toByteArray());
    }
}
