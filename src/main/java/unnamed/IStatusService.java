/*
 * Binder interface exposing a status label and an integer code.
 */
package unnamed;

import android.os.IInterface;

public interface IStatusService extends IInterface {
	String getLabel();
	int getCode();
}
