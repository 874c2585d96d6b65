// Stand-in for the ads SDK's service client type, which can't be had here: play-services-ads is not served.
package unnamed;

public final class ServiceApi {
    public interface Client {
    }
}
