/*
 * Contract for components that are configured from JSON and can be checked and reset.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConfigurable {
    void applyJson(JSONObject jSONObject, boolean z);

    boolean isEnabled();

    void reset();
}
