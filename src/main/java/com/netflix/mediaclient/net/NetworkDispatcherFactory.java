/*
 * Supplies the request queue with plain NetworkDispatcher threads. Each one receives the shared
 * request queue, network, cache and delivery, plus its own thread name.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.Network;
import com.netflix.android.volley.ResponseDelivery;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.NetworkDispatcher;

import java.util.concurrent.BlockingQueue;

/**
 * Makes the request queue's network dispatchers.
 */
public final class NetworkDispatcherFactory implements com.netflix.games.SdkFactory {
    @Override
    public NetworkDispatcher newNetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, com.netflix.android.volley.Cache cache, ResponseDelivery delivery, String threadName) {
        return new NetworkDispatcher(queue, network, cache, delivery, threadName);
    }
}
