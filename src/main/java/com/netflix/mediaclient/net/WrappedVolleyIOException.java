/*
 * SimpleUrlConnection throws this for responses with a status of 400 or higher, with a ServerError
 * inside that holds the status, headers and error body.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.VolleyError;

/**
 * Carries a VolleyError, as its cause, where only an IOException may be thrown.
 */
public class WrappedVolleyIOException extends java.io.IOException {
    public WrappedVolleyIOException(VolleyError error) {
        super(error);
    }
}
