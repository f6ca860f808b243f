/*
 * Fans each request callback out to listeners registered in one process-wide route list. Each of
 * the four hooks (before, error, headers, after) walks the routes and calls the same hook on every
 * listener whose route matches the request's class. Since AbstractRequestListener invokes these
 * hooks around the network call, a registered listener sees the requests of the types it chose for
 * every request this network performs.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.VolleyError;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RoutingErrorListener
        extends AbstractRequestListener
{
    public RoutingErrorListener(Context context, com.netflix.android.volley.d.HurlStack httpStack)
    {
        super(context, httpStack);
    }

    /**
     * Static, so every instance shares the routes. The copy-on-write list lets addRoute run while
     * a dispatch iterates; that dispatch keeps the routes as they were when it began.
     */
    private static final List<RouteEntry> routes = new CopyOnWriteArrayList<>();

    /** Passes the callbacks of requests of the given types (every request when none) to the listener. */
    public static void addRoute(RequestListener listener, List<Class> requestTypes)
    {
        RouteEntry e = new RouteEntry();
        e.listener = listener;
        e.requestTypes = requestTypes;
        // Appended to the end, so listeners are called in registration order; registering the same
        // listener twice calls it twice.
        routes.add(e);
    }

    @Override
    public final void beforeRequest(com.netflix.android.volley.Request<?> request)
    {
        Iterator iterator = routes.iterator();
        while (iterator.hasNext())
        {
            RouteEntry e = (RouteEntry)iterator.next();
            if (e.matches(request)) {
                e.listener.beforeRequest(request);
            }
        }
    }

    @Override
    public final void onRequestError(com.netflix.android.volley.Request<?> request, VolleyError error)
    {
        Iterator iterator = routes.iterator();
        while (iterator.hasNext())
        {
            RouteEntry e = (RouteEntry)iterator.next();
            if (e.matches(request)) {
                e.listener.onRequestError(request, error);
            }
        }
    }

    @Override
    public final void onHeaders(com.netflix.android.volley.Request<?> request, Map<String, String> headers)
    {
        Iterator iterator = routes.iterator();
        while (iterator.hasNext())
        {
            RouteEntry e = (RouteEntry)iterator.next();
            if (e.matches(request)) {
                e.listener.onHeaders(request, headers);
            }
        }
    }

    @Override
    public final void afterRequest(com.netflix.android.volley.Request<?> request, com.netflix.msl.io.NetworkResponse response)
    {
        Iterator iterator = routes.iterator();
        while (iterator.hasNext())
        {
            RouteEntry e = (RouteEntry)iterator.next();
            if (e.matches(request)) {
                e.listener.afterRequest(request, response);
            }
        }
    }

    static class RouteEntry
    {
        private RequestListener listener;
        private List<Class> requestTypes;

        public boolean matches(com.netflix.android.volley.Request<?> request)
        {
            // A null list and an empty list both mean no filter.
            if ((this.requestTypes == null) || (this.requestTypes.isEmpty())) {
                return true;
            }
            Iterator iterator = this.requestTypes.iterator();
            while (iterator.hasNext())
            {
                Class c = (Class)iterator.next();
                // isInstance also matches subclasses, so a route for a base request class receives
                // the requests of all its subclasses.
                if (c.isInstance(request)) {
                    return true;
                }
            }
            return false;
        }
    }
}
