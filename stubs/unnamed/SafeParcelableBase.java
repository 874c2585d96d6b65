// Stand-in for Play services' SafeParcel format helpers, which can't be had here: internal to play-services-basement.
package unnamed;

public abstract class SafeParcelableBase extends ParcelableBase {
}
