package com.netflix.mediaclient.net;

import com.netflix.android.volley.EventSender;
import com.netflix.android.volley.eventAdded;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Makes the network layer's connections and request queues.
 */
public interface JSONException {
    HttpURLConnection NoConnectionError(URL url) throws IOException;

    eventAdded JSONException(com.netflix.android.volley.JSONException cache, EventSender network, String name);

    com.netflix.msl.client.b.JSONException NoConnectionError(String url, Map<String, String> headers, Object tag) throws IOException;
}
