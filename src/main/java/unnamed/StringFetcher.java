/*
 * Asynchronous string lookup by id, from a primary and a fallback source.
 */
package unnamed;

public interface StringFetcher {

    ListenableFuture<String> fetchPrimary(String stringId);

    ListenableFuture<String> fetchFallback(String stringId);
}
