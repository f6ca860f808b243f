/*
 * Runs as a named thread and takes requests from its queue. Each request is checked for
 * cancellation, tagged for TrafficStats, performed through the Network, parsed, cached when it is
 * cacheable and a cache entry came back, and then posted to the delivery. Any exception becomes an
 * error, which first passes through the request's parseNetworkError. quit() ends the loop through
 * interrupt, as in CacheDispatcher.
 */
package com.netflix.android.volley;

import android.net.TrafficStats;

import java.util.concurrent.BlockingQueue;

/**
 * The network dispatcher: performs the queued requests one at a time and posts their results.
 */
public class NetworkDispatcher extends Thread {
    private final BlockingQueue<Request<?>> queue;
    private final Network network;
    private final Cache cache;
    private final ResponseDelivery delivery;
    /**
     * Volatile, so the flag set by quit() from another thread is seen here.
     */
    private volatile boolean quit = false;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery, String name) {
        super(name);
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    /** Stops the dispatcher; requests still queued stay queued. */
    public void quit() {
        this.quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = this.queue.take();
            } catch (InterruptedException e) {
                // Interrupted without quit, so it keeps waiting for the next request.
                if (this.quit) {
                    return;
                }
                continue;
            }
            try {
                if (request.isCanceled()) {
                    request.finish("network-discard-canceled");
                    continue;
                }
                // Tags this thread's socket traffic with the request's tag, so TrafficStats counts
                // it against that tag.
                TrafficStats.setThreadStatsTag(request.getTrafficStatsTag());
                com.netflix.msl.io.NetworkResponse networkResponse = this.network.performRequest(request);
                // markSent and the NETWORK location are recorded only after performRequest
                // returns; a throw skips both.
                request.markSent();
                request.setResourceLocation(Request.ResourceLocationType.NETWORK);
                Response<?> response = request.parseNetworkResponse(networkResponse);
                // Keyed by url, the same key that CacheDispatcher looks up.
                if (request.isCacheable() && response.cacheEntry != null) {
                    this.cache.put(request.getUrl(), response.cacheEntry);
                }
                this.delivery.postResponse(request, response);
            } catch (Exception e) {
                // The network throws VolleyError undeclared; anything else is wrapped in one.
                VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
                // The request may reshape the error before it is posted.
                this.delivery.postError(request, request.parseNetworkError(error));
            } finally {
                // Runs for every request taken from the queue, canceled ones included, because
                // finally also follows the continue above.
                request.disconnectCronet();
            }
        }
    }
}
