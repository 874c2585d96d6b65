package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The countries of the operator list ("Countries" preferences: id -> "iso;name"). */
public final class CountryStore {
    public static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("Countries", Context.MODE_PRIVATE);
    }

    /** The highest id stored: the list server sends only the countries after it. */
    public static int getRegionId() {
        int max = 0;
        for (String id : prefs().getAll().keySet())
            max = Math.max(max, Integer.parseInt(id));
        return max;
    }

    public static void saveCountry(int id, String iso, String name) {
        prefs().edit().putString(Integer.toString(id), iso + ';' + name).apply();
    }
}
