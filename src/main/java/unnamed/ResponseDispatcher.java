/*
 * Runnable that delivers a response to its request as either a result or an error, then either
 * marks the response intermediate or finishes the request with "done", and finally runs the
 * optional callback.
 */
package unnamed;

public final class ResponseDispatcher implements Runnable {
  public final NetworkRequest request;
  public final RequestResult response;
  public final Runnable callback;

  public ResponseDispatcher(DeliveryExecutor delivery, NetworkRequest r, RequestResult response, Runnable callback) {
    super();
    this.request = r;
    this.response = response;
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.request.isCanceledOrFinished();

    if(response.error == null) {
      request.deliverResult(response.result);
    }
    else {
      request.deliverError(response.error);
    }

    // An intermediate response only adds a marker and leaves the request unfinished.
    if(response.intermediate) {
      request.addMarker("intermediate-response");
    }
    else {
      request.finish("done");
    }

    if(callback != null) {
      callback.run();
    }
  }
}
