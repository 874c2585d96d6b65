package unnamed;

/** Library switches. */
public class Config {
    /** Start the MQ service in GPS mode while locating (off: the samplers locate themselves). */
    public static boolean gpsSrvEnabled;
}
