package com.netflix.msl.client.d;

/**
 * What a game session is bound to: the MSL client.
 */
public interface AuthFailureError {
    com.netflix.msl.client.AuthFailureError NoConnectionError();
}
