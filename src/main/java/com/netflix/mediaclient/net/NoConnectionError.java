package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.EventSender;
import com.netflix.android.volley.eventAdded;
import com.netflix.android.volley.values;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Creates connections and event objects for the network layer.
 */
public final class NoConnectionError implements JSONException {
    private final Context context;

    public NoConnectionError(Context context) {
        this.context = context;
    }

    @Override // com.netflix.mediaclient.net.JSONException
    public final HttpURLConnection NoConnectionError(URL url) throws IOException {
        // The cast requires an http or https URL. Any other scheme throws ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }

    @Override // com.netflix.mediaclient.net.JSONException
    public final eventAdded JSONException(com.netflix.android.volley.JSONException config, EventSender eventSender, String name) {
        // Every call builds a new event object with its own Handler on the main looper.
        return new eventAdded(config, eventSender, 4, new values(new Handler(Looper.getMainLooper())), name, new AuthFailureError());
    }

    @Override // com.netflix.mediaclient.net.JSONException
    public final com.netflix.msl.client.b.JSONException NoConnectionError(String url, Map<String, String> headers, Object tag) throws IOException {
        // A new connection per call. The constructor already opens it and may throw IOException.
        return new NetworkError(url, headers, tag);
    }
}
