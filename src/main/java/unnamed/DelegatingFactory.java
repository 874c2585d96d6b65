/*
 * Serves each tile request by passing zoom and coordinates unchanged to the wrapped TileFactory
 * and returning its result.
 */
package unnamed;

public final class DelegatingFactory extends BaseFactory {
	public final TileFactory delegate;

	public DelegatingFactory(WrapperParcel parent, TileFactory delegate) {
		this.delegate = delegate;
	}

	@Override
	public final ParcelableBytes obtainTile(int zoom, int x, int y) {
		return this.delegate.obtainTile(zoom, x, y);
	}
}
