package unnamed;

/**
 * Holds one ObjectWrapper client, fixed at construction.
 */
public final class ApiClientHolder {

    public final ObjectWrapper client;

    public ApiClientHolder(ObjectWrapper client) {
        Checks.checkNotNull(client);
        this.client = (ObjectWrapper) client;
    }

    public final ObjectWrapper getClient() {
        return client;
    }
}
