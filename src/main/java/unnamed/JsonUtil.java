/*
 * Copies a JSONArray's elements into a new list of strings, with one getString call per index.
 */
package unnamed;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Keep
public final class JsonUtil {

    /**
     * A null array yields an empty list. The second parameter is never read, and getString
     * failures propagate as JSONException.
     */
    public static List<String> toStringList(JSONArray array, List<String> ignored) throws JSONException {
        List<String> strings = new ArrayList<>();

        if (array == null) {
            return strings;
        }

        for (int i = 0; i < array.length(); i++) {
            strings.add(array.getString(i));
        }

        return strings;
    }
}
