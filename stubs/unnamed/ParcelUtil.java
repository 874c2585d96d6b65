// Stand-in under another name for ParcelHelper (Play services' binder parcel helpers), which can't be had here.
package unnamed;

public final class ParcelUtil extends ParcelHelper {
}
