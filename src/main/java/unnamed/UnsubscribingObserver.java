package unnamed;

/**
 * An observer that removes a particular pending request once it has completed or failed.
 */
public final class UnsubscribingObserver implements ResultObserver {
    public final ListenableFuture subscription;

    public UnsubscribingObserver(PendingRequests requests, ListenableFuture subscription) {
      this.subscription = subscription;
    }

    @Override
    public final void onNext(Object next) {
        PendingRequests.getPending().remove(subscription);
    }

    @Override
    public final void onError(Throwable throwable) {
        PendingRequests.getPending().remove(subscription);
    }
  }
