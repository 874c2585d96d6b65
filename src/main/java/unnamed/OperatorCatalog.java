package unnamed;

/** The operators known to the app. */
public interface OperatorCatalog {
    /** Any operator not in the lists. */
    OperatorInfo OTHER = new OperatorInfo(0, 0, "");
}
