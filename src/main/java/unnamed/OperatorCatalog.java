package unnamed;

import de.solravik.floq.ui.R;

/** The operators known to the app. */
public interface OperatorCatalog {
    /** Any operator not in the lists. */
    Operator OTHER = new Operator(Country.unknown, StringResources.getString(R.string.NCQA_NETW_OP_UNKNOWN), Operator.Kind.all);
    /** The rating forms' names for OTHER. */
    Operator OTHER_PROVIDER = OTHER, ANY_OPERATOR = OTHER;
}
