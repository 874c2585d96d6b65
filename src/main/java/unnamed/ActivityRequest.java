/*
 * Base for a launchable request that pairs a request code of at most 15 bits with a launch step
 * and a result handler.
 */
package unnamed;

import android.content.Intent;

public abstract class ActivityRequest
{
	public final int requestCode;

	/**
	 * The current time is cast to a short, and the other constructor then keeps its low 15 bits,
	 * so the code is never negative.
	 */
	public ActivityRequest() { this((short) System.currentTimeMillis()); }

	// Keeps the request code within 15 bits.
	public ActivityRequest(final short requestCode) {
		this.requestCode = (0x7FFF & requestCode);
	}

	public abstract void launch(Intent intent, int i);

	public abstract void onResult(Intent intent);

	public final int getRequestCode() { return requestCode; }
}
