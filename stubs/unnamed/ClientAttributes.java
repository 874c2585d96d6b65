// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (client settings; ServiceClientFactory only hands them on).
package unnamed;

public final class ClientAttributes {
}
