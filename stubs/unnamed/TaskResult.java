// Stand-in for the ads SDK's settable future, which can't be had here: play-services-ads is not served.
package unnamed;

public class TaskResult<T> extends ListenableFutureTask<T> {
    public TaskResult() {
        super(() -> null);
    }

    @SuppressWarnings("unchecked")
    public void complete(Object value) {
        set((T) value);
    }

    public void fail(Throwable error) {
        setException(error);
    }
}
