// Stand-in for the ads SDK's parsed request result, which can't be had here: play-services-ads is not served.
package unnamed;

public final class RequestResult<T> {
    public final T result;
    public final BaseTask error;
    public boolean intermediate;

    public RequestResult(T result, BaseTask error) {
        this.result = result;
        this.error = error;
    }
}
