package com.netflix.android.volley;

/**
 * The network a request queue performs its requests with.
 */
public interface EventSender extends HttpStack {
}
