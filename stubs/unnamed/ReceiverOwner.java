// Stand-in for an ads SDK internal (the owner a ForwardingReceiver hands broadcasts to), which can't be had here.
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ReceiverOwner {
    public abstract void onReceive(Context context, Intent intent);

    public static void handleReceive(ReceiverOwner owner, Context context, Intent intent) {
        owner.onReceive(context, intent);
    }
}
