/*
 * Play services success listener, redeclared under this package's own type.
 */
package unnamed;

public interface SuccessListener<TResult> extends com.google.android.gms.tasks.OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
