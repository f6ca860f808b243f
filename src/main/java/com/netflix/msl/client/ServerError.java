package com.netflix.msl.client;

/**
 * Implementations may return null, which values treats as having no key request data.
 */
public interface ServerError<DATA extends com.netflix.msl.a.AuthFailureError> {
    DATA reinitForVppa();
}
