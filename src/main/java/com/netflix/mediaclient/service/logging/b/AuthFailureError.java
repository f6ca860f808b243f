package com.netflix.mediaclient.service.logging.b;

/**
 * The store of logged events.
 */
public interface AuthFailureError {
    /** The pending batch, or null when there is none. */
    Object NoConnectionError();
}
