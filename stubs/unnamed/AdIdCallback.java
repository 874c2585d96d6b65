// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served; a future completed by the ad id connection.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class AdIdCallback<T> extends CompletableFuture<T> {
    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    public boolean set(T value) {
        return complete(value);
    }

    public void onFailure(Throwable t) {
        completeExceptionally(t);
    }

    public void onMetadata(Object metadata) {
        complete((T) metadata);
    }
}
