/*
 * Holds one request's state as it moves through a request queue: its url, retry policy, cache
 * entry, connection, sequence number, and flags for cancellation, sending, cacheability and where
 * the response came from. A queue attaches itself through setRequestQueue and assigns a sequence
 * number, and compareTo then orders requests by priority and that number inside the queue's
 * priority queues. Subclasses supply parseNetworkResponse and deliverResponse, and may give POST
 * parameters, which getBody and getPostBody turn into a form-encoded body. cancel and finish call
 * back into the owning queue. The stored connection is disconnected by cancel, or by
 * disconnectCronet once for each pending mark.
 */
package com.netflix.android.volley;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class Request<T> implements Comparable {
    public static enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public static enum ResourceLocationType {
        UNSET, CACHE, NETWORK
    }

    private Cache.Entry cacheEntry = null;
    private final int method;
    private RetryPolicy retryPolicy;
    private List<Object> contextList;
    private final Response.ErrorListener listener;
    /**
     * Null until RequestQueue.add assigns it; compareTo unboxes it, so both compared requests must
     * already have been added.
     */
    private Integer sequenceNumber;
    private int trafficStatsTag;
    private HttpURLConnection connection;
    private Object tag;
    private RequestQueue requestQueue;
    /**
     * Starts true; disconnectCronet clears it when it disconnects, and markDisconnectPending sets
     * it again so that a later disconnect can happen.
     */
    private boolean disconnectPending;
    private String url;

    private ResourceLocationType resourceLocation = ResourceLocationType.UNSET;
    /**
     * Decides the path in RequestQueue.add, so markNotCacheable only has an effect if it is called
     * before the request is added.
     */
    private boolean cacheable = true;
    private boolean canceled = false;
    private boolean sent = false;

    public Request(int method, String url, Response.ErrorListener listener) {
        this.disconnectPending = true;
        // The method argument is ignored; every request uses method 1.
        this.method = 1;
        this.url = url;
        this.listener = listener;
        // The default policy can be replaced through setRetryPolicy; getRetryCount reads from
        // whichever policy is set.
        setRetryPolicy(new com.netflix.msl.client.h.DefaultRetryPolicy());
        SystemClock.elapsedRealtime();
        // A null or empty url, or one without a host, gives tag 0. Otherwise the tag is the hash of
        // the host, and setAuthority later replaces it with the authority's hash.
        String host = !TextUtils.isEmpty(url) ? Uri.parse(url).getHost() : null;
        trafficStatsTag = host != null ? host.hashCode() : 0;
    }

    /** Returns the POST parameters as a UTF-8 form-encoded body, or null if there are none. */
    public byte[] getBody() {
        Map<String, String> postParams = getPostParams();
        if (postParams != null && postParams.size() > 0) {
            return encodeParameters(postParams, "UTF-8");
        } else {
            return null;
        }
    }

    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    /** The request's own HTTP headers; none unless a subclass gives them. */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public final void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public final void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setCacheEntry(Cache.Entry cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    /**
     * Receives the result of a successful parseNetworkResponse.
     */
    protected abstract void deliverResponse(T response);

    public final void addMarker(String tag) {
    }

    public final int getRetryCount() {
        return retryPolicy.getCurrentRetryCount();
    }

    public final ResourceLocationType getResourceLocation() {
        return resourceLocation;
    }

    public final void markDisconnectPending() {
        disconnectPending = true;
    }

    public final Cache.Entry getCacheEntry() {
        return cacheEntry;
    }

    public final void markSent() {
        sent = true;
    }

    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public final boolean isCanceled() {
        return canceled;
    }

    public final boolean isSent() {
        return sent;
    }

    public final boolean isCacheable() {
        return cacheable;
    }

    public final void markNotCacheable() {
        cacheable = false;
    }

    public int getTrafficStatsTag() {
        return trafficStatsTag;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /**
     * Returns a read-only view of the list, or an empty list when no list is set, so callers can
     * iterate without a null check.
     */
    public final List<Object> getContexts() {
        List<Object> list = this.contextList;
        if (list == null) {
            return Collections.emptyList();
        } else {
            return Collections.unmodifiableList(list);
        }
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Passes the error through unchanged; a subclass can override it to map network errors before
     * delivery.
     */
    protected VolleyError parseNetworkError(VolleyError error) {
        return error;
    }

    /**
     * Entries with a null value are skipped, and each written pair ends with '&', so the pairs a=1
     * and b="x y", in that iteration order, give "a=1&b=x+y&". A map whose values are all null
     * gives an empty array. Any failure, such as an unknown charset name, is rethrown as a
     * RuntimeException.
     */
    private static byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                    encodedParams.append('&');
                }
            }

            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (Exception e) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    /**
     * Replaces only the authority of the url, keeping scheme, path and query, and bases the
     * traffic tag on the new authority. RequestQueue keys waiting requests by getUrl, so the url
     * at add and at finish decides which staged requests are released.
     */
    public void setAuthority(String authority) {
        this.url = buildUrlWithAuthority(this.url, authority);
        this.trafficStatsTag = authority.hashCode();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + "UTF-8";
    }

    public Map<String, String> getPostParams() {
        return null;
    }

    /**
     * Builds the same bytes as getBody from the same POST parameters.
     */
    public byte[] getPostBody() {
        Map<String, String> postParams = getPostParams();
        return postParams != null && postParams.size() > 0 ? encodeParameters(postParams, "UTF-8") : null;
    }

    public String getContentType() {
        return getBodyContentType();
    }

    /**
     * Gives for example "[ ] <url> 0x2a NORMAL 3 null": a canceled marker, url, hex tag, priority,
     * sequence number and tag.
     */
    public String toString() {
        String trafficStatsString = "0x" + Integer.toHexString(getTrafficStatsTag());
        StringBuilder builder = new StringBuilder().append(this.canceled ? "[X] " : "[ ] ");
        builder.append(this.getUrl()).append(" ").append(trafficStatsString).append(" ");
        builder.append(this.getPriority()).append(" ").append(this.sequenceNumber).append(" ").append(this.getTag());
        return builder.toString();
    }
    
    public String getUrl() {
        return this.url;
    }
    
    /**
     * Marks the request canceled first, then disconnects any live connection and drops it from the
     * queue's current set and network queue.
     */
    public final void cancel() {
        this.canceled = true;
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
        if (this.requestQueue != null) {
            this.requestQueue.removeRequest(this);
        }
    }
    
    /**
     * Any failure while parsing or rebuilding returns the url unchanged instead of throwing.
     */
    public static String buildUrlWithAuthority(String url, String authority) {
        try {
            Uri u = Uri.parse(url);
            Uri b = u.buildUpon().authority(authority).build();
            return b.toString();
        }
        catch (Exception e) {
            return url;
        }
    }

    /**
     * A higher priority sorts first: for this HIGH (2) against NORMAL (1), 1 - 2 = -1. Equal
     * priorities fall back to the older, lower sequence number, for example 3 - 5 = -2 puts
     * sequence 3 ahead.
     */
    public int compareTo(Object object) {
        Request<T> other = (Request<T>) object;
        Priority left = this.getPriority();
        Priority right = other.getPriority();
        return left == right ? this.sequenceNumber.intValue() - other.sequenceNumber.intValue() : right.ordinal() - left.ordinal();
    }

    /**
     * The tag argument is not used. Finishing releases any requests waiting on the same url.
     */
    final void finish(String tag) {
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // The queue removes this request from its current set and, if the request is
            // cacheable, moves the requests staged under its url to the cache queue.
            queue.finish(this);
        }
        SystemClock.elapsedRealtime();
    }

    /**
     * With no listener, the error is dropped.
     */
    public void deliverError(VolleyError error) {
        Response.ErrorListener listener = this.listener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }

    }

    /**
     * Only the first source recorded sticks, so a later call cannot overwrite where the response
     * came from.
     */
    public final void setResourceLocation(ResourceLocationType source) {
        if (this.resourceLocation == ResourceLocationType.UNSET) {
            this.resourceLocation = source;
        }
    }

    /** Disconnects a Cronet-backed connection once, if a disconnect is pending. */
    public final void disconnectCronet() {
        HttpURLConnection connection = this.connection;
        // The class name is compared as a string, so other HttpURLConnection types are left
        // untouched.
        boolean cronet = connection != null && "org.chromium.net.urlconnection.CronetHttpURLConnection".equals(connection.getClass().getName());
        if (cronet) {
            try {
                this.getClass().getSimpleName();
                if (this.connection != null) {
                    this.connection.toString();
                }
                // Clearing the flag before disconnecting makes repeat calls no-ops until
                // markDisconnectPending is called.
                if (this.disconnectPending) {
                    this.disconnectPending = false;
                    this.connection.disconnect();
                }

            } catch (Throwable e) {
            }
        }
    }

    public final void setSequenceNumber(int seqNumber) {
        this.sequenceNumber = seqNumber;
    }

    public final int getMethod() {
        return this.method;
    }

    /**
     * Receives what Network.performRequest returns and turns it into a Response for delivery.
     */
    protected abstract Response<T> parseNetworkResponse(com.netflix.msl.io.NetworkResponse response);
}
