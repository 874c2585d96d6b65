// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (sign-in client options; ServiceClientFactory only uses the default).
package unnamed;

public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
}
