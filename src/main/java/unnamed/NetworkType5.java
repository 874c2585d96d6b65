/*
 * Enumerates mobile network technologies, with unknown first.
 */
package unnamed;

public enum NetworkType5 {
    unknown,
    GPRS,
    EDGE,
    UMTS,
    CDMA,
    EVDO_0,
    EVDO_A,
    RTTx1,
    HSDPA,
    HSUPA,
    HSPA,
    IDEN,
    EVDO_B,
    LTE,
    EHRPD,
    HSPAP,
    GSM,
    TD_SCDMA,
    IWLAN,
    LTE_CA,
    NR;

    /**
     * Built from values(), so the list order follows declaration order and matches the ordinals.
     */
    public static final ImmutableList<NetworkType5> types = ImmutableList.of(values());

    public static ImmutableList<NetworkType5> getTypes() {
        return types;
    }
}
