/*
 * Runs as its own thread and takes requests from cacheQueue one at a time. A canceled request is
 * finished and dropped. A missing or expired entry sends the request on to networkQueue, where
 * NetworkDispatcher picks it up. A fresh entry is parsed as if it were an HTTP 200 response and
 * posted through the delivery. quit() sets the flag and interrupts the blocking take.
 */
package com.netflix.android.volley;

import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;

/**
 * The cache dispatcher: answers a request from a fresh cache entry, otherwise passes it on to the
 * network queue.
 */
public class CacheDispatcher extends Thread {
    private final BlockingQueue<Request<?>> cacheQueue;
    private final BlockingQueue<Request<?>> networkQueue;
    private final Cache cache;
    private final ResponseDelivery delivery;
    /**
     * Volatile, so that a flag set by quit() on another thread is seen by run().
     */
    private volatile boolean quit = false;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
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
                request = this.cacheQueue.take();
            } catch (InterruptedException e) {
                // An interrupt that did not come from quit() is ignored, and the loop goes back to
                // waiting.
                if (this.quit) {
                    return;
                }
                continue;
            }
            if (request.isCanceled()) {
                request.finish("cache-discard-canceled");
                continue;
            }
            Cache.Entry entry = this.cache.get(request.getUrl());
            if (entry == null || entry.isExpired()) {
                this.networkQueue.add(request);
                continue;
            }
            // The entry is attached and the location marked CACHE before parsing, so the request
            // can tell that its answer came from the cache.
            request.setCacheEntry(entry);
            request.setResourceLocation(Request.ResourceLocationType.CACHE);
            try {
                // notModified is false, so the stored body and headers reach parseNetworkResponse
                // as an ordinary 200. A parse that throws a RuntimeException is wrapped in a
                // VolleyError and posted as an error, and the loop carries on.
                this.delivery.postResponse(request, request.parseNetworkResponse(new com.netflix.msl.io.NetworkResponse(HttpURLConnection.HTTP_OK, entry.data, entry.responseHeaders, false)));
            } catch (RuntimeException e) {
                this.delivery.postError(request, new VolleyError(e));
            }
        }
    }
}
