/*
 * A broadcast receiver that keeps its ReceiverOwner and passes every broadcast, with its context
 * and intent, to the static ReceiverOwner.handleReceive for that owner.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver 
{
    public final ReceiverOwner owner;

    public ForwardingReceiver(ReceiverOwner w) {
        this.owner = w;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReceiverOwner.handleReceive(this.owner, context, intent);
    }
}
