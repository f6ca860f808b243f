/*
 * Builds every network object fresh on each call and keeps no state except the Context it was
 * given. Plain connections come directly from URL.openConnection. Request queues get a dispatcher
 * factory and delivery on the main thread. Streaming connections are SimpleUrlConnection
 * instances.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.Network;
import com.netflix.android.volley.RequestQueue;
import com.netflix.android.volley.ExecutorDelivery;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Creates connections and request queues for the network layer.
 */
public final class DefaultConnectionFactory implements ConnectionFactory {
    private final Context context;

    public DefaultConnectionFactory(Context context) {
        this.context = context;
    }

    @Override // com.netflix.mediaclient.net.ConnectionFactory
    public final HttpURLConnection openConnection(URL url) throws IOException {
        // The cast requires an http or https URL. Any other scheme throws ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

    @Override // com.netflix.mediaclient.net.ConnectionFactory
    public final RequestQueue newRequestQueue(com.netflix.android.volley.Cache cache, Network network, String name) {
        // Every call builds a new request queue with its own Handler on the main looper.
        return new RequestQueue(cache, network, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())), name, new NetworkDispatcherFactory());
    }

    @Override // com.netflix.mediaclient.net.ConnectionFactory
    public final com.netflix.msl.client.b.UrlConnection openStreamingConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        // A new connection per call. The constructor already opens it and may throw IOException.
        return new SimpleUrlConnection(url, headers, tag);
    }
}
