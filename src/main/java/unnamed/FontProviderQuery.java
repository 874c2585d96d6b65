package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public interface FontProviderQuery {

    /**
     * Looks up metadata for the given names. The result arrives through a FutureResult as a
     * string-to-string map.
     */
    FutureResult<Map<String, String>> queryMetadata(Context context, Set<String> names);

}
