// Stand-in for the ads SDK's request error listener, which can't be had here: play-services-ads is not served.
package unnamed;

public interface LoadErrorListener {
    void onError(BaseTask error);
}
