package com.netflix.android.volley;

/**
 * The server answered with an error status.
 */
public class ServerError extends VolleyError {
    public ServerError(com.netflix.msl.io.NetworkResponse response) {
        super(response);
    }
}
