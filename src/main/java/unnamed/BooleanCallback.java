/*
 * Single-method callback that receives a boolean value whenever a change is reported.
 */
package unnamed;

public interface BooleanCallback
{
    void onChanged(final boolean p0);
}
