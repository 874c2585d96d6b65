/*
 * Builds one request queue for the whole process, guarded by a lock, and submits requests to it.
 * Each request's result arrives through a returned ListenableFuture. The submit methods read the
 * static queue directly, so a VolleyRequester must be constructed, or getRequestQueue called,
 * before any request.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@j20
@ParametersAreNonnullByDefault
public final class VolleyRequester {
    public static final Object lock = new Object();

    /** The request queue for communicating with the network. */
    public static ze1 requestQueue;

    public VolleyRequester(Context context) {
        // The queue is kept in a static field, so the application context is preferred over a
        // shorter-lived one.
        getRequestQueue(context.getApplicationContext() != null ? context.getApplicationContext()
                : context);
    }

    public static ze1 getRequestQueue(final Context context) {
        synchronized(lock) {
            // Only the first caller builds the queue; later calls return it and ignore their
            // context.
            if (requestQueue == null) {
                Flags.init(context);
                final Flag<Boolean> queueFlag = Flags.useQueueFactory;
                final ze1 queue;
                // A flag decides between the factory and a queue built here on a "volley" folder
                // in the cache directory.
                if (FlagRegistry.getInstance().getValue(queueFlag).booleanValue()) {
                    queue = QueueFactory.create(context);
                } else {
                    // Creates a cache and network for volley to use in its execution, then starts the
                    // queue
                    final d80 network = new d80(new gh0());
                    queue = new ze1(
                            new CacheIo(new File(context.getCacheDir(), "volley")),
                            network
                    );
                    queue.a();
                }
                requestQueue = queue;
            }
            return requestQueue;
        }
    }

    public final ListenableFuture<String> submitStringRequest(
            final int reqMethod,
            String reqUrl,
            Map<String, String> headers,
            byte[] postData) {
        final ResponseFuture<String> future = new ResponseFuture<>(null);
        final UrlLoadErrorListener error = new UrlLoadErrorListener(this, reqUrl, future);
        final DebugLogFlags responseDebug = new DebugLogFlags(null);
        final eb0 request = new eb0(
                this,
                reqMethod,
                reqUrl,
                future,
                error,
                postData,
                headers,
                responseDebug
        );
        // Debug logging runs only when enabled. A RequestException from reading headers or body is
        // logged as a warning, so the request is still queued.
        if (DebugLogFlags.isEnabled()) {
            try {
                responseDebug.log(reqUrl, "GET", request.getHeaders(), request.getBody());
            } catch (RequestException e) {
                AdsLog2.warning(e.getMessage());
            }
        }
        requestQueue.b(request);
        return future;
    }

    @Deprecated
    public final <T> ListenableFuture<T> submitRequest(String url, Codec<T> codec) {
        final TaskResult task = new TaskResult<>();
        requestQueue.b(new FutureRequest(url, task));
        // The same codec goes to the response transform on the default executor and to the
        // Throwable handler on the background executor.
        final ListenableFuture<T> resultFuture = uc0.c(
                task,
                new ResponseTransform(this, codec),
                ThreadPools.defaultExecutor
        );
        return uc0.d(
                resultFuture,
                Throwable.class,
                new HttpResponseErrorHandler(this, codec),
                Executors2.backgroundExecutor
        );
    }

    public final ListenableFuture<String> submitGetRequest(
            final String url,
            final Map<String, String> headers
    ) {
        // Sends the method code 0 with no body and the caller's headers.
        return submitStringRequest(0, url, headers, null);
    }

}
