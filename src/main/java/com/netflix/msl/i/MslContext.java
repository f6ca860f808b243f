package com.netflix.msl.i;

/**
 * The MSL context an operation runs in.
 */
public interface MslContext {
}
