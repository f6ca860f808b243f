package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.JSONException;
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

    public synchronized void addDataRequest(com.netflix.android.volley.Request<?> request) {
        if (this.queue == null) {
            com.netflix.mediaclient.net.NoConnectionError connections = new com.netflix.mediaclient.net.NoConnectionError(this.context);
            this.queue = connections.JSONException(new MemoryCache(), new RoutingErrorListener(this.context, new com.netflix.android.volley.d.ParseError(connections)), "nf_data");
            this.queue.start();
        }
        this.queue.add(request);
    }

    /** Keeps the cache entries that responses carry, in memory. */
    private static final class MemoryCache implements JSONException {
        private final Map<String, JSONException.ParseError> entries = new ConcurrentHashMap<>();

        @Override
        public JSONException.ParseError get(String key) {
            return this.entries.get(key);
        }

        @Override
        public void put(String key, JSONException.ParseError entry) {
            this.entries.put(key, entry);
        }
    }
}
