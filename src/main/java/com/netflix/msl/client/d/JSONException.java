package com.netflix.msl.client.d;

/**
 * Binds a game session to the MSL client.
 */
public final class JSONException implements AuthFailureError {
    private final com.netflix.msl.client.AuthFailureError client;

    public JSONException(com.netflix.msl.client.AuthFailureError client) {
        this.client = client;
    }

    @Override
    public com.netflix.msl.client.AuthFailureError NoConnectionError() {
        return this.client;
    }
}
