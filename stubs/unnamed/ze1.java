// Stand-in for the ads SDK's request queue (Volley's RequestQueue, obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ze1 {
    public final CacheIo cache;
    public final d80 network;
    private final Set<NetworkRequest<?>> current = new HashSet<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService workers;

    public ze1(CacheIo cache, d80 network) {
        this.cache = cache;
        this.network = network;
    }

    /** Starts the workers. */
    public synchronized void a() {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(4, new AdThreadFactory("Volley"));
        }
    }

    /** Adds a request; its answer is delivered on the main thread. */
    public void b(NetworkRequest<?> request) {
        request.setRequestQueue(this);
        request.setSequence(sequence.incrementAndGet());
        synchronized (current) {
            current.add(request);
        }
        request.addMarker("add-to-queue");
        a();
        workers.execute(() -> perform(request));
    }

    /** Called by a request when it is finished. */
    public void c(NetworkRequest<?> request) {
        synchronized (current) {
            current.remove(request);
        }
    }

    private void perform(NetworkRequest request) {
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        RequestResult result;
        try {
            result = request.parseNetworkResponse(network.a(request));
        } catch (BaseTask e) {
            result = new RequestResult<>(null, e);
        }
        main.post(new ResponseDispatcher(null, request, result, null));
    }
}
