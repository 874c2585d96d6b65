// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public interface ListenableValue<T> {
    void addCallbacks(ValueCallback<T> onValue, td0 onFailure);

    interface ValueCallback<T> {
        void onValue(T value);
    }
}
