package com.netflix.msl.d;

/**
 * Entity authentication data.
 */
public abstract class ParseError {
    /** The entity identity. */
    public abstract String AuthFailureError();
}
