// Stand-in for the ads SDK's inline executor, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
