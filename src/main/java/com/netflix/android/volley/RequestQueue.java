/*
 * Accepts requests and routes them into two priority queues that dispatcher threads drain: a cache
 * queue read by one cache dispatcher, and a network queue shared by four network dispatchers made
 * by the factory. Cacheable requests whose url is already in flight wait in waitingRequests until
 * the first one finishes, and then all of them move to the cache queue together. currentRequests
 * and waitingRequests are each guarded by locking on themselves; the two blocking queues handle
 * their own concurrency. Dispatchers exist only after start.
 */
package com.netflix.android.volley;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /**
     * A url mapped to null has one request in flight and none staged; a non-null queue holds the
     * staged duplicates.
     */
    private final Map<String, Queue<Request<?>>> waitingRequests = new HashMap<>();
    private final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    private final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    private final Set<Request<?>> currentRequests = new HashSet<>();
    /**
     * The first added request gets 1, and later ones get increasing numbers, which breaks ties
     * between equal priorities.
     */
    private AtomicInteger sequenceGenerator = new AtomicInteger();
    private final Network network;
    private final ResponseDelivery delivery;
    private final Cache cache;
    private String prefix;
    private NetworkDispatcher[] networkDispatchers;
    private final com.netflix.games.SdkFactory factory;
    private CacheDispatcher cacheDispatcher;

    /**
     * The int argument is ignored; the dispatcher array is always four long.
     */
    public RequestQueue(Cache cache, Network network, int unusedSize, ResponseDelivery delivery, String prefix, com.netflix.games.SdkFactory factory) {
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = new NetworkDispatcher[4];
        this.delivery = delivery;
        this.prefix = prefix;
        this.factory = factory;
    }

    public final <T> void removeRequest(Request request) {
        synchronized(this.currentRequests) {
            this.currentRequests.remove(request);
        }

        // Requests already waiting in the cache queue or in waitingRequests are not touched here.
        this.networkQueue.remove(request);
    }

    final void finish(Request request) {
        synchronized(this.currentRequests) {
            this.currentRequests.remove(request);
        }

        if (request.isCacheable()) {
            synchronized(this.waitingRequests) {
                String cacheKey = request.getUrl();
                Queue<Request<?>> waitingRequests = this.waitingRequests.remove(cacheKey);
                if (waitingRequests != null) {
                    // All staged duplicates go back through the cache queue, where they can be
                    // served from the entry the first request stored.
                    this.cacheQueue.addAll(waitingRequests);
                }
            }
        }

    }

    public final Request add(Request request) {
        request.setRequestQueue(this);
        synchronized(this.currentRequests) {
            this.currentRequests.add(request);
        }

        // The number is set before the request enters any priority queue, because compareTo needs
        // it.
        request.setSequenceNumber(this.sequenceGenerator.incrementAndGet());
        if (!request.isCacheable()) {
            this.networkQueue.add(request);
            return request;
        } else {
            synchronized(this.waitingRequests) {
                String cacheKey = request.getUrl();
                if (this.waitingRequests.containsKey(cacheKey)) {
                    Queue<Request<?>> stagedRequests = this.waitingRequests.get(cacheKey);
                    if (stagedRequests == null) {
                        stagedRequests = new LinkedList<>();
                    }
                    stagedRequests.add(request);
                    this.waitingRequests.put(cacheKey, stagedRequests);
                } else {
                    // The null value marks the url as in flight without allocating a queue until a
                    // duplicate arrives.
                    this.waitingRequests.put(cacheKey, null);
                    this.cacheQueue.add(request);
                }

                return request;
            }
        }
    }

    public final void start() {
        // Dispatchers from an earlier start are told to quit before replacements are made, so
        // calling start again does not leave the old ones running beside the new ones.
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }

        int nd;
        for(nd = 0; nd < this.networkDispatchers.length; ++nd) {
            if (this.networkDispatchers[nd] != null) {
                this.networkDispatchers[nd].quit();
            }
        }

        this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.cacheDispatcher.start();
        // With prefix "net", the factory gets names "net-0" to "net-3"; with no prefix it gets "0"
        // to "3".
        String threadPrefix = this.prefix != null ? this.prefix + "-" : "";

        for(nd = 0; nd < this.networkDispatchers.length; ++nd) {
            NetworkDispatcher networkDispatcher = this.factory.newNetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery, threadPrefix + nd);
            this.networkDispatchers[nd] = networkDispatcher;
            networkDispatcher.start();
        }

    }
}
