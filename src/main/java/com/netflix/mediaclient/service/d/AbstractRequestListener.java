/*
 * Wraps the network's performWithRetries in listener hooks: beforeRequest runs first, then the
 * superclass call, then afterRequest with the response. A VolleyError instead triggers
 * onRequestError and is rethrown. performWithRetries is final, so every call goes through
 * dispatch. Headers reported through onResponseHeaders go on to onHeaders, which does nothing here
 * so that subclasses can override it.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.VolleyError;

import java.util.Map;

public abstract class AbstractRequestListener
        extends com.netflix.android.volley.d.BasicNetwork
        implements RequestListener
{
    public AbstractRequestListener(Context context, com.netflix.android.volley.d.HurlStack httpStack)
    {
        super(httpStack);
        context.getApplicationContext();
    }

    private com.netflix.msl.io.NetworkResponse dispatch(com.netflix.android.volley.Request<?> request)
    {
        try
        {
            try
            {
                // VolleyError is thrown undeclared by the network call; this lets it be caught below
                if (false) {
                    throw (VolleyError) null;
                }
                beforeRequest(request);

                // The superclass performs the actual request; afterRequest runs only when this
                // returns a response.
                com.netflix.msl.io.NetworkResponse response = super.performWithRetries(request);

                afterRequest(request, response);

                return response;
            }
            catch (VolleyError e)
            {
                onRequestError(request, e);

                // The error hook runs first, then the same error propagates to the caller.
                throw e;
            }
        }
        catch (Throwable t)
        {
            // Any other throwable, checked ones included, also leaves without being wrapped.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final com.netflix.msl.io.NetworkResponse performWithRetries(com.netflix.android.volley.Request<?> request)
    {
        return dispatch(request);
    }


    @Override
    public final void onResponseHeaders(com.netflix.android.volley.Request request, Map<String, String> map)
    {
        onHeaders(request, map);
    }

    @Override
    public void onHeaders(com.netflix.android.volley.Request<?> request, Map<String, String> headers)
    {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so the original object is thrown as it is.
        throw (T) thrown;
    }
}
