// Stand-in for the ads SDK's result observer, which can't be had here: play-services-ads is not served.
package unnamed;

public interface ResultObserver {
    default void onResult(Object result) {
        onNext(result);
    }

    default void onFailure(Throwable e) {
        onError(e);
    }

    default void onNext(Object next) {
    }

    default void onError(Throwable throwable) {
    }
}
