/*
 * performRequest loops on the HurlStack until it gets an acceptable answer or fails. Only
 * SocketTimeoutException loops, and the retry policy decides whether another attempt follows.
 * Subclasses see the headers of every answer through onResponseHeaders, error statuses included,
 * before the status is judged.
 */
package com.netflix.android.volley.d;

import com.netflix.android.volley.Network;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * The network: performs a request over the HTTP stack, hands the response headers to
 * onResponseHeaders(request, headers), and turns a status outside 2xx/304 into ServerError. A
 * timeout is retried as long as the request's retry policy allows; every failure is thrown as a
 * VolleyError, undeclared.
 */
public abstract class BasicNetwork implements Network {
    private final HurlStack stack;

    protected BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    @Override
    public com.netflix.msl.io.NetworkResponse performRequest(Request<?> request) {
        return performWithRetries(request);
    }

    /**
     * Example: a 200 comes back as is; a 404 first reaches onResponseHeaders and then throws
     * ServerError carrying the response.
     */
    public com.netflix.msl.io.NetworkResponse performWithRetries(Request<?> request) {
        while (true) {
            com.netflix.msl.io.NetworkResponse response;
            try {
                response = this.stack.executeRequest(request);
            } catch (SocketTimeoutException e) {
                // The policy throws the error itself once its retries are used up.
                request.getRetryPolicy().retry(new VolleyError(e));
                continue;
            } catch (IOException e) {
                // Any other IO failure is thrown at once and is never retried.
                throw rethrow(new VolleyError(e));
            }
            onResponseHeaders(request, response.headers);
            // A 304 passes only through the notModified flag, which HurlStack sets for exactly
            // that status.
            if (response.notModified || (response.statusCode >= 200 && response.statusCode <= 299)) {
                return response;
            }
            throw rethrow(new ServerError(response));
        }
    }

    /** Called with the response headers of every answered request. */
    public abstract void onResponseHeaders(Request request, Map<String, String> headers);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
