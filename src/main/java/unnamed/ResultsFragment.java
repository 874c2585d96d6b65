package unnamed;

/** A page of the results tab. */
public abstract class ResultsFragment extends BaseFragmentWithMenu<ResultsHost> {
    public ResultsHost getResultsParent() {
        return getTypedHost();
    }
}
