package com.netflix.mediaclient.net;

import com.netflix.android.volley.HttpStack;
import com.netflix.android.volley.Logger;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.sendPriority;

import java.util.concurrent.BlockingQueue;

/**
 * Makes the request queue's network dispatchers.
 */
public final class AuthFailureError implements com.netflix.games.SdkFactory {
    @Override
    public sendPriority newNetworkDispatcher(BlockingQueue<Request<?>> queue, HttpStack network, com.netflix.android.volley.JSONException cache, Logger delivery, String threadName) {
        return new sendPriority(queue, network, cache, delivery, threadName);
    }
}
