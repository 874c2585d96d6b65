/*
 * Abstract base that only fixes the fragment type parameter to InAppMapFragment2.
 */
package unnamed;

public abstract class ResultCallbackBase extends BaseFragmentWithMenu<InAppMapFragment2> {
}
