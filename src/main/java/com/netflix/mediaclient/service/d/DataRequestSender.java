/*
 * Builds one request queue lazily, on the first addDataRequest, from a DefaultConnectionFactory.
 * Cache entries from responses go to an in-memory map, and network calls go through a
 * RoutingErrorListener wrapped around an HurlStack. Every later request joins that same started
 * queue.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.RequestQueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends data requests through one request queue, started on the first request, whose network is
 * the HTTP stack behind the routed request listeners.
 */
public final class DataRequestSender {
    private final Context context;
    private RequestQueue queue;

    public DataRequestSender(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls cannot each build and start a queue.
     */
    public synchronized void addDataRequest(com.netflix.android.volley.Request<?> request) {
        if (this.queue == null) {
            com.netflix.mediaclient.net.DefaultConnectionFactory connections = new com.netflix.mediaclient.net.DefaultConnectionFactory(this.context);
            this.queue = connections.newRequestQueue(new MemoryCache(), new RoutingErrorListener(this.context, new com.netflix.android.volley.d.HurlStack(connections)), "nf_data");
            this.queue.start();
        }
        this.queue.add(request);
    }

    /** Keeps the cache entries that responses carry, in memory. */
    private static final class MemoryCache implements Cache {
        /**
         * A ConcurrentHashMap, so a null key or entry throws instead of being stored.
         */
        private final Map<String, Cache.Entry> entries = new ConcurrentHashMap<>();

        @Override
        public Cache.Entry get(String key) {
            return this.entries.get(key);
        }

        @Override
        public void put(String key, Cache.Entry entry) {
            this.entries.put(key, entry);
        }
    }
}
