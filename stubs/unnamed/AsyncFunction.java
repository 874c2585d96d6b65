// Stand-in for the ads SDK's asynchronous fallback function, which can't be had here: play-services-ads is not served.
package unnamed;

public interface AsyncFunction {
    ListenableFuture handleError(Object input);
}
