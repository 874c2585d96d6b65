/*
 * Runnable that passes a relation-validation bundle to the stub's TabsCallback when run on the
 * main thread.
 */
package unnamed;

import android.os.Bundle;

public class RelationValidationTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;

    public RelationValidationTask(final CustomTabsCallbackStub stub, final Bundle extras) {
        this.stub = stub;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.stub.callback.onRelationValidation(this.extras);
    }
}
