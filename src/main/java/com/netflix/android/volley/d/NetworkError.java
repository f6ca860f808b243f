package com.netflix.android.volley.d;

import com.netflix.android.volley.EventSender;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * The network: performs a request over the HTTP stack, hands the response headers to
 * NoConnectionError(request, headers), and turns a status outside 2xx/304 into ServerError. A
 * timeout is retried as long as the request's retry policy allows; every failure is thrown as a
 * VolleyError, undeclared.
 */
public abstract class NetworkError implements EventSender {
    private final ParseError stack;

    protected NetworkError(ParseError stack) {
        this.stack = stack;
    }

    @Override
    public com.netflix.msl.io.ParseError performRequest(Request<?> request) {
        return NoConnectionError(request);
    }

    public com.netflix.msl.io.ParseError NoConnectionError(Request<?> request) {
        while (true) {
            com.netflix.msl.io.ParseError response;
            try {
                response = this.stack.executeRequest(request);
            } catch (SocketTimeoutException e) {
                // The policy throws the error itself once its retries are used up.
                request.getRetryPolicy().retry(new VolleyError(e));
                continue;
            } catch (IOException e) {
                throw rethrow(new VolleyError(e));
            }
            NoConnectionError(request, response.headers);
            if (response.notModified || (response.statusCode >= 200 && response.statusCode <= 299)) {
                return response;
            }
            throw rethrow(new ServerError(response));
        }
    }

    /** Called with the response headers of every answered request. */
    public abstract void NoConnectionError(Request request, Map<String, String> headers);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
