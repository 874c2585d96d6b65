/*
 * Loads configuration data for a context and stores it in a ConfigManager while holding that
 * manager's lock.
 */
package unnamed;

import android.content.Context;

public final class ConfigLoader implements Runnable {
    public final Context context;
    public final ConfigManager manager;

    public ConfigLoader(ConfigManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (ConfigManager.getLock(this.manager)) {
            ConfigManager.setData(this.manager, ConfigManager.loadData(this.context));
            // notifyAll runs inside the synchronized block, which it requires, and wakes every
            // thread waiting on this lock for the new data.
            ConfigManager.getLock(this.manager).notifyAll();
        }
    }

}
