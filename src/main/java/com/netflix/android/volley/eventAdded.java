package com.netflix.android.volley;

/**
 * A request queue over a network, delivering through an ExecutorDelivery-style handler.
 */
public class eventAdded extends RequestQueue {
    public eventAdded(JSONException cache, EventSender network, int size, values delivery, String name, com.netflix.mediaclient.net.AuthFailureError factory) {
        super(cache, network, size, delivery, name, factory);
    }
}
