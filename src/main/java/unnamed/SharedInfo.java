/*
 * Lazily created shared holder for one mutable name, built on the first getInstance call.
 */
package unnamed;

import android.annotation.TargetApi;

@AdsInternal
@TargetApi(17) public final class SharedInfo
{
	public static SharedInfo instance;

    public String name;

	public static SharedInfo getInstance() { if (instance == null) { instance = new SharedInfo(); } return instance; }
}
