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
}
