package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The countries of the operator list ("Countries" preferences: id -> "iso;name"). */
public final class CountryStore {
    public static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("Countries", Context.MODE_PRIVATE);
    }

    /** The region whose operators are fetched: the country code (MCC) of the SIM. */
    public static int getRegionId() {
        return OperatorRegistry.getInstance().getMcc();
    }

    public static void saveCountry(int id, String iso, String name) {
        prefs().edit().putString(Integer.toString(id), iso + ';' + name).apply();
    }
}
