package com.netflix.msl.a;

/**
 * Key request data.
 */
public interface KeyRequestData {
}
