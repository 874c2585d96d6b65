// Stand-in for the ads SDK's result observer, which can't be had here: play-services-ads is not served.
package unnamed;

public interface ResultObserver {
    void onResult(Object result);

    void onFailure(Throwable e);
}
