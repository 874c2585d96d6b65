package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import fix.std.appl.FXAapplication;

/** A record written as one JSON object to "<time>.json" in the storage folder. */
public final class JsonReportBuilder extends ReportBuilder {
    public final long timestamp;
    public final JSONObject root = new JSONObject();

    public JsonReportBuilder(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public ReportEntry getSection(String name) {
        JSONObject o = root.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            put(root, name, o);
        }
        return new Entry(o);
    }

    @Override
    public ReportEntry newEntry(String name) {
        JSONArray a = root.optJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            put(root, name, a);
        }
        JSONObject o = new JSONObject();
        a.put(o);
        return new Entry(o);
    }

    @Override
    public File getFile() throws Exception {
        File file = new File(FXAapplication.getStorageDir(), timestamp + ".json");
        CommonUtils.writeTextFile(file.getAbsolutePath(), root.toString());
        return file;
    }

    public static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public static final class Entry implements ReportEntry {
        public final JSONObject o;

        public Entry(JSONObject o) { this.o = o; }

        @Override public ReportEntry putInt(String key, int value) { put(o, key, value); return this; }

        @Override public ReportEntry putLong(String key, long value) { put(o, key, value); return this; }

        @Override public ReportEntry putFloat(String key, float value) { return putDouble(key, value); }

        @Override public ReportEntry putDouble(String key, double value) {
            put(o, key, Double.isNaN(value) || Double.isInfinite(value) ? null : value);
            return this;
        }

        @Override public ReportEntry putBoolean(String key, boolean value) { put(o, key, value); return this; }

        @Override public ReportEntry putString(String key, String value) { put(o, key, value); return this; }

        @Override public ReportEntry setResult(SpeedTestResult result) {
            return putString("RESULT", String.valueOf(result));
        }
    }
}
