/*
 * Keeps two-way maps between Country values and mobile country codes, plus lists of operator
 * entries per code, all filled once by the constructor. The SIM's country and network codes are
 * read lazily from the telephony manager and cached in mcc and mnc. getCurrentCountry instead
 * looks up the code reported by the live network snapshot. getMcc and getMnc read through
 * INSTANCE, so the cache is the singleton's whatever object they are called on.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class OperatorRegistry implements OperatorCatalog {

    /**
     * Zero means not read yet; it is set together with mnc from the SIM operator string.
     */
    public int mcc;
    public int mnc;
    public static final OperatorRegistry INSTANCE = new OperatorRegistry();

    public final Map<Country, Integer> networkToMcc = new EnumMap<>(Country.class);
    public final Map<Integer, Country> mccToNetwork = new HashMap<>();

    @Deprecated
    public final Map<Integer, ImmutableList<OperatorInfo>> operatorsByMcc = new HashMap<>();


    /**
     * Writes both directions; a repeated code or country replaces the earlier pairing in its map.
     */
    public final void register(Country network, Integer mcc) {
        networkToMcc.put(network, mcc);
        mccToNetwork.put(mcc, network);
    }

    public OperatorRegistry() {
        // Mapping code 0 to unknown means getCountry(0), the value readSimMcc returns without a
        // SIM operator, also yields unknown.
        register(Country.unknown, 0);
        register(Country.germany, 262);
        register(Country.austria, 232);
        register(Country.switzerland, 228);
        addOperators(OperatorCatalog.OTHER.mcc, OperatorCatalog.OTHER);
        addGermanOperators();
        addAustrianOperators();
        addSwissOperators();
    }

    public static OperatorRegistry getInstance() {
        return INSTANCE;
    }


    @Deprecated
    public final void addOperators(int mcc, OperatorInfo... operators) {
        ImmutableList<OperatorInfo> row = ImmutableList.of(operators);
        operatorsByMcc.put(mcc, row);
    }

    @Deprecated
    public final void addAustrianOperators() {
        addOperators(
                232,
                new OperatorInfo( 232,  1, "A1 Telekom Austria"),
                new OperatorInfo( 232,  3, "T-Mobile Austria"),
                new OperatorInfo( 232, 10, "Hutchison 3G Austria"),
                new OperatorInfo( 232, 91, "ÖBB"),
                OperatorCatalog.OTHER
        );
    }

    @Deprecated
    public final void addGermanOperators() {
        addOperators(
                262,
                new OperatorInfo( 262,  1, "Telekom"),
                new OperatorInfo( 262,  2, "Vodafone"),
                new OperatorInfo( 262,  3, "E-Plus"),
                new OperatorInfo( 262,  7, "o2"),
                OperatorCatalog.OTHER
        );
    }

    @Deprecated
    public final void addSwissOperators() {
        addOperators(
                228,
                new OperatorInfo( 228,  1, "Swisscom Mobile"),
                new OperatorInfo( 228,  2, "Sunrise"),
                new OperatorInfo( 228,  3, "Orange"),
                new OperatorInfo( 228,  6, "SBB"),
                new OperatorInfo( 228,  7, "in&phone"),
                new OperatorInfo( 228,  8, "Tele2"),
                new OperatorInfo( 228, 12, "Sunrise"),
                OperatorCatalog.OTHER
        );
    }

    public final int readSimMcc() {
        if (mcc > 0) { return mcc; }
        final String operator = TelephonyMonitor.getTelephonyManager().getSimOperator();
        if (CommonUtils.isEmptyString(operator)) { return 0; }
        // Splits the operator string after three digits, e.g. "26201" gives mcc 262 and mnc 1. An
        // empty string returns 0 and leaves both fields unset, so a later call tries again.
        mcc = Integer.parseInt(operator.substring(0, 3));
        mnc = Integer.parseInt(operator.substring(3));
        return mcc;
    }

    public final int readSimMnc() {
        // An mnc of 0 also triggers the read, but if mcc is already cached, readSimMcc returns
        // early and 0 comes back.
        if (mnc > 0) { return mnc; }
        readSimMcc(); // this sets MNC, too
        return mnc;
    }

    public Country getCountry(int query) {
        final Country result = mccToNetwork.get(query);
        // Unmapped codes, e.g. 310, yield unknown rather than null.
        return (result == null)
                ? Country.unknown
                : result;
    }

    public boolean isTelekomDe(TelephonyMonitor.NetworkSnapshot state) {
        // The match is exact and case-sensitive; a null operator name gives false.
        return "Telekom.de".equals( state.getOperatorName() );
    }

    public Country getCurrentCountry() {
        return getCountry(getCurrentNetworkId());
    }

    public int getCurrentNetworkId() {
        return TelephonyMonitor.getInstance().getState().getMcc();
    }

    public int getMcc() {
        return INSTANCE.readSimMcc();
    }

    public int getMnc() {
        return INSTANCE.readSimMnc();
    }
}
