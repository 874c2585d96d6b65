package unnamed;

/**
 * The limits that rate a measured value (five limits, best first), kept with the test's config
 * as "RATE_<name>" so that the config service can set them. They start halving from best, or
 * doubling for inverted tables, which rate low values best (ping times).
 */
public final class RateTable {
    public final String name;
    public final boolean inverted;
    public final StringParam limits;
    public double[] rates = new double[0];

    public RateTable(String name, double best, boolean inverted) {
        this.name = name;
        this.inverted = inverted;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 5; i++)
            sb.append(i > 1 ? "," : "").append(inverted ? best * (1 << (i - 1)) : best / (1 << (i - 1)));
        limits = new StringParam(sb.toString());
    }

    public void register(PreferenceHost host) {
        ParamBinder.bind(host, limits, "RATE_" + name).setVisible(false);
    }

    public void reloadRates() {
        OptionList items = StringUtil.split(limits.value, ",;");
        double[] r = new double[items.size()];
        for (int i = 0; i < r.length; i++)
            r[i] = Double.parseDouble(items.get(i).trim());
        rates = r;
    }

    /** Where the rating bands start along a rating bar, in percent. */
    public PingResult getPageRates() {
        PingResult p = new PingResult();
        p.setValues(0.0, 5.0, 30.0, 70.0, 95.0, 100.0);
        return p;
    }

    /** The values at those band starts: rating n lies between the (n-1)th and the nth. */
    public PingResult getVisitRates() {
        reloadRates();
        PingResult p = new PingResult();
        p.setValues(inverted ? rates[3] * 2 : 0, rates[3], rates[2], rates[1], rates[0], inverted ? rates[0] / 2 : rates[0] * 2);
        return p;
    }

    /** The rating of a measured value: one band for each limit reached; unsucc when nothing was measured. */
    public AdRating rate(double value) {
        if (!(value > 0)) return AdRating.unsucc;
        reloadRates();
        int reached = 0;
        for (double limit : rates) {
            if (inverted ? value <= limit : value >= limit) reached++;
        }
        return AdRating.getAll().get(Math.max(1, reached));
    }

    public static AdRating getRateForNetwork(NetworkTest test, double value, NetworkType type) {
        return test.selectRateMeter(type).rate(value);
    }

    public static AdRating getRateForSpec(MeasurementKind kind, double value, NetworkType type) {
        return getRateForNetwork(TestController.getInstanceStatic().getTests().get(kind.ordinal()), value, type);
    }
}
