/*
 * Downloads a list of countries for the current region and stores each entry through CountryStore.
 * start4 runs the work on a background thread named AppDbPrep, which goes through buildUrl,
 * fetchContent, JSON parsing and saveCountries in that order; a step that yields nothing or fails
 * to parse ends the run after logging. No state is kept between runs, so each start4 call fetches
 * again.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdbPrepFetcher {
    /**
     * Static hop used by the thread in start4, so the Runnable only needs the instance reference.
     */
    public static void runFetch(AdbPrepFetcher thisArg) {
        thisArg.prepare();
    }

    public void start4() {
        final AdbPrepFetcher self = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdbPrepFetcher.runFetch(self);
            }
        }, "AppDbPrep").start();
    }

    public final URL buildUrl() {
        de.solravik.floq.system.tst.NCQAtstCtrlPrep ctrlPrep = TestController.getCtrlPrepStatic();
        String baseUrl = ctrlPrep.getProvListUrl();
        int regionId = CountryStore.getRegionId();
        try {
            // The region id is appended directly to the configured base, e.g. base "B" and region
            // 7 give "B7"; a malformed result is logged and turned into an AssertionError.
            return new URL(baseUrl + regionId);
        } catch (MalformedURLException e) {
            Logger2.errorFormatted("AppDbPrep", "%s(): %s!",
                    CommonUtils.getCallerMethodName(1), e);
            throw new AssertionError(e);
        }
    }

    public final String fetchContent(URL url) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inStream = null;
        try {
            int b = 0;
            byte[] buffer = new byte[10000];
            inStream = url.openConnection().getInputStream();
            while (true) {
                // Reads in chunks of up to 10000 bytes; decoding as UTF-8 happens only once the
                // whole body is collected, so a multi-byte character split across two chunks still
                // decodes correctly.
                if ((b = inStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, b);
                } else {
                    byte[] data = bos.toByteArray();
                    String content = new String(data, "UTF-8");
                    // A body of exactly "[]" counts as no data and yields null, as does any
                    // IOException.
                    return (content.contentEquals("[]")) ? null : content;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CommonUtils.closeQuietly(inStream);
            CommonUtils.closeQuietly(bos);
        }
    }

    public final void saveCountries(JSONArray array) {
        try {
            // Each element needs an int id and strings iso and name; the first JSONException ends
            // the loop, leaving the earlier entries already saved.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jObject = array.getJSONObject(i);
                int id = jObject.getInt("id");
                String iso = jObject.getString("iso");
                String name = jObject.getString("name");
                CountryStore.saveCountry(id, iso, name);
                Log.d("AppDbPrep", jObject.toString());
            }
        } catch (JSONException e) {
            Logger2.errorFormatted("AppDbPrep", "%s(): %s!",
                    CommonUtils.getCallerMethodName(1), e);
        }
    }

    public final void prepare() {
        URL URL = buildUrl();
        if (URL == null) {
            return;
        }
        String json = fetchContent(URL);
        if (json == null) {
            return;
        }
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (Exception e) {
            Logger2.errorFormatted("AppDbPrep", "%s(): %s!",
                    CommonUtils.getCallerMethodName(1), e);
            return;
        }
        saveCountries(array);
    }
}
