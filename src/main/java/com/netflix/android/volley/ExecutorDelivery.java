/*
 * postResponse and postError only post to the handler. deliver then runs on the handler's thread
 * and checks for cancellation at that moment, not at post time. An error is wrapped as
 * Response.error(error), so both paths go through the same deliver.
 */
package com.netflix.android.volley;

import android.os.Handler;

/**
 * Delivers on the handler's thread. A request canceled before delivery gets nothing; every
 * request is finished after its final response, which releases the requests waiting on its url.
 */
public class ExecutorDelivery implements ResponseDelivery {
    private final Handler handler;

    public ExecutorDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        this.handler.post(() -> deliver(request, response));
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        this.handler.post(() -> deliver(request, Response.error(error)));
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Request<?> request, Response<?> response) {
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.isSuccess()) {
            ((Request<Object>) request).deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        // An intermediate response is delivered but leaves the request unfinished, so a later
        // final response can still arrive.
        if (!response.intermediate) {
            request.finish("done");
        }
    }
}
