/*
 * Adapts a map's my-location button click to a LocationButtonListener and returns the delegate's
 * result unchanged.
 */
package unnamed;

public final class HandlerWrapper extends OnMyLocationButtonClickStub {
  public final MapController.LocationButtonListener delegate;

  public HandlerWrapper(MapController am, MapController.LocationButtonListener h) {
    super();
    delegate = h;
  }

  @Override
  public final boolean onMyLocationButtonClick() {
    return this.delegate.onLocationButtonClick();
  }
}
