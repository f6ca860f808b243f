/*
 * Has a single value, so every request carries the same type.
 */
package com.netflix.mediaclient.net;

/**
 * The kind of a data request.
 */
public enum RequestType {
    BROWSE
}
