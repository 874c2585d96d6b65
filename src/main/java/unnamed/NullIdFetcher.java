/*
 * Answers both StringFetcher lookups, primary and fallback, with an already completed result
 * holding null, whatever the key.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepClass
@ParametersAreNonnullByDefault
public final class NullIdFetcher implements StringFetcher {
    @Override
    public final AsyncResult<String> fetchPrimary(String key) {
        return AsyncResults.completed(null);
    }

    @Override
    public final AsyncResult<String> fetchFallback(String key) {
        return AsyncResults.completed(null);
    }
}
