package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

// Base class for all network requests(netRequest).
public abstract class NetworkRequest<T> implements Comparable {

    /**
     * Allocated only when d40.a_2.c is set and null otherwise, so every use checks the same flag.
     * getMarkerLog can return null.
     */
    public final d40.a_2 eventLog = d40.a_2.c ? new d40.a_2() : null;
    public final Object lock = new Object();
    /**
     * Whether or not responses to this netRequest should be cached.
     */
    public boolean shouldCache = true;
    /**
     * Whether or not this netRequest has been canceled.
     */
    public boolean canceled = false;

    /** A cacheable version of the netRequest, if one exists. */
    public CacheEntryInput cacheEntry = null;

    /**
     * The request method.
     */
    public final int method;

    /** URL of this netRequest. */
    public final String url;

    /**
     * The error listener for this netRequest.
     */
    public LoadErrorListener errorListener;

    /**
     * The sequence number of this netRequest.
     */
    public Integer sequence;

    /** The retry policy for this netRequest. */
    public zz retryPolicy;

    /**
     * The queue this netRequest belongs to.
     */
    public ze1 requestQueue;

    /**
     * The netRequest listener to receive notifications about state changes.
     */
    public DeliveryListener deliveryListener;

    public final int trafficStatsTag;

    /**
     * Creates a new netRequest with the given method.
     *
     * @param reqMethod the request method type to use
     * @param reqUrl     URL to fetch the netRequest at
     */
    public NetworkRequest(final int reqMethod, final String reqUrl, final LoadErrorListener errorListener) {
        this.method = reqMethod;
        this.url = reqUrl;
        this.errorListener = errorListener;
        // Default retry policy. getTimeoutMs reads from it.
        this.retryPolicy = new f11();

        // The tag is the hash of the URL's host. An empty URL, or one with no host such as a
        // relative path, gives 0.
        int code = 0;
        if (!TextUtils.isEmpty(reqUrl)) {
            final Uri uri = Uri.parse(reqUrl);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    code = host.hashCode();
                }
            }
        }
        trafficStatsTag = code;
    }

    public static d40.a_2 getMarkerLog(final NetworkRequest request) {
        return request.eventLog;
    }

    public byte[] getBody() {
        return null;
    }

    public final boolean shouldCacheResponse() {
        return shouldCache;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Orders requests by sequence number.
     */
    @Override
    public int compareTo(Object other) {
        // Both requests need setSequence first, or unboxing a null sequence throws
        // NullPointerException.
        final NetworkRequest<T> otherRequest = (NetworkRequest<T>) other;
        final RequestPriority left = RequestPriority.NORMAL;
        return sequence.intValue() - otherRequest.sequence.intValue();
    }

    public final int getTimeoutMs() {
        return retryPolicy.e1();
    }

    /**
     * Returns the retry policy being used for this netRequest.
     */
    public final zz getRetryPolicy() {
        return retryPolicy;
    }

    public final int getMethod() {
        return method;
    }

    /**
     * Mark this request as canceled.  No callback will be delivered.
     */
    public final void cancel() {
        // lock guards canceled and both listeners, which different threads read and write.
        synchronized(lock) {
            canceled = true;
        }
    }

    public final boolean isCanceled() {
        synchronized(lock) {
            return canceled;
        }
    }

    public final boolean isCanceledOrFinished() {
        synchronized(lock) {
            return false;
        }
    }

    /**
     * Indicates that this request has completed.
     */
    public final void notifyRequestFinished() {
        // The listener is read under lock but called outside it, so the callback never runs while
        // lock is held.
        final DeliveryListener listener;
        // Let the listener know we're finished
        synchronized(lock) {
            listener = deliveryListener;
        }
        if (listener != null) {
            listener.onRequestFinished(this);
        }
    }

    public final String getUrl() {
        return url;
    }

    public final NetworkRequest<?> setSequence(final int sequence) {
        this.sequence = sequence;
        return this;
    }

    public final NetworkRequest<?> setCacheEntry(final CacheEntryInput cacheEntry) {
        this.cacheEntry = cacheEntry;
        return this;
    }

    /**
     * Associates this netRequest with the given queue. The request queue will be notified when this
     * netRequest finishes.
     */
    public final NetworkRequest<?> setRequestQueue(final ze1 requestQueue) {
        this.requestQueue = requestQueue;
        return this;
    }

    /**
     * Subclasses must implement this to parse the raw network response and return an appropriate
     * response type.
     *
     * @param response Response from the network
     * @return The parsed response
     */
    public abstract RequestResult<T> parseNetworkResponse(final HttpResult response);

    final public void setDeliveryListener(final DeliveryListener deliveryListener) {
        synchronized(lock) {
            this.deliveryListener = deliveryListener;
        }
    }

    /**
     * Passes the response to the delivery listener, if one is set.
     */
    public final void deliverResponse(final RequestResult<?> response) {
        final DeliveryListener listener;
        synchronized(lock) {
            listener = deliveryListener;
        }
        if (listener != null) {
            listener.onResponse(this, response);
        }
    }

    /**
     * Subclasses must implement this to perform delivery of the parsed response to their listeners.
     *
     * @param result The result() parsed from the response
     */
    public abstract void deliverResult(final T result);

    /**
     * Delivers error message to the listener
     */
    public final void deliverError(final BaseTask reason) {
        // A null errorListener means the error is dropped.
        final LoadErrorListener listener;
        synchronized(lock) {
            listener = errorListener;
        }
        if (listener != null) {
            listener.onError(reason);
        }
    }

    /**
     * Returns a sortable string with the contents of the netRequest.
     */
    @Override
    public String toString() {
        // Produces "[ ] <url> 0x<tag hex> NORMAL <sequence>". A tag of 255 prints as 0xff, and an
        // unset sequence prints as null.
        final String trafficStatsTag = "0x".concat(String.valueOf(
                Integer.toHexString(getTrafficStatsTag())
        ));
        return new StringBuilder(12 + trafficStatsTag.length() + String.valueOf(url).length())
                .append("[ ] ")
                .append(url)
                .append(" ")
                .append(trafficStatsTag)
                .append(" ")
                .append(RequestPriority.NORMAL)
                .append(" ")
                .append(sequence)
                .toString();
    }

    /**
     * Adds a marker for this event; no-op when marker logging is disabled.
     */
    public final void addMarker(final String tag) {
        // eventLog exists only when this flag is set.
        if (d40.a_2.c) {
            eventLog.a(tag, Thread.currentThread().getId());
        }
    }

    /**
     * Removes this request from its queue and finishes the marker log.
     */
    public final void finish(final String tag) {
        // Removal from the queue comes first and does not depend on marker logging. The marker log
        // is finished on the main thread, so other threads post a FinishRunnable that carries the
        // caller's thread id.
        if (requestQueue != null) {
            requestQueue.c(this);
        }
        if (d40.a_2.c) {
            final long threadId = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(
                        new FinishRunnable(
                                this, tag, threadId
                        )
                );
            } else {
                eventLog.a(tag, threadId);
                eventLog.b(this.toString());
            }
        }
    }

    public final int getTrafficStatsTag() {
        return trafficStatsTag;
    }

    /**
     * Returns the cache entry
     */
    public final CacheEntryInput getCacheEntry() {
        return cacheEntry;
    }

}
