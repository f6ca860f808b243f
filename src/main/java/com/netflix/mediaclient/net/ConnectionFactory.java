/*
 * Lets the network layer request HTTP connections, Volley request queues and streaming connections
 * without building them itself, so the implementation can be replaced.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.Network;
import com.netflix.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Makes the network layer's connections and request queues.
 */
public interface ConnectionFactory {
    HttpURLConnection openConnection(URL url) throws IOException;

    RequestQueue newRequestQueue(com.netflix.android.volley.Cache cache, Network network, String name);

    com.netflix.msl.client.b.UrlConnection openStreamingConnection(String url, Map<String, String> headers, Object tag) throws IOException;
}
