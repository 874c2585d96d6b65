/*
 * Holds a single ObjectWrapper and rejects null at construction, so getClient never returns null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ApiClientHolder {

    public final ObjectWrapper client;

    public ApiClientHolder(ObjectWrapper client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }

    public final ObjectWrapper getClient() {
        return client;
    }
}
