package unnamed;

/** The operators known to the app. */
public interface OperatorCatalog {
    /** Any operator not in the lists. */
    Operator OTHER = new Operator(Country.unknown, "", Operator.Kind.all);
    /** The rating forms' names for OTHER. */
    Operator OTHER_PROVIDER = OTHER, ANY_OPERATOR = OTHER;
}
