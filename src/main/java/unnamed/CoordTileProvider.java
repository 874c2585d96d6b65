package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The coordinate overlay's tiles, fetched from the tile server named by the config (URLTILES). */
public class CoordTileProvider implements TileFactory {
    public final Context context;

    public CoordTileProvider(Context context) {
        this.context = context;
    }

    @Override
    public ParcelableBytes obtainTile(int zoom, int x, int y) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestController.getCtrlPrepStatic().getTilesUrl() + zoom + "/" + x + "/" + y).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new ParcelableBytes(256, 256, out.toByteArray());
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
