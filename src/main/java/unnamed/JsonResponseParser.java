/*
 * Builds a typed response model from a JSON object using the given query options.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser<T extends ResponseModel> {
    T parse(QueryConfig queryOptions, JSONObject json) throws InterruptedException, ExecutionException, JSONException;
}
