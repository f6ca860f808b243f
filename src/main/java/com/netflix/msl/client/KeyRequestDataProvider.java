/*
 * Generic supplier interface; ClientRequestMessageContext calls its single method each time
 * getKeyRequestData is asked.
 */
package com.netflix.msl.client;

/**
 * Implementations may return null, which ClientRequestMessageContext treats as having no key request data.
 */
public interface KeyRequestDataProvider<DATA extends com.netflix.msl.a.KeyRequestData> {
    DATA getKeyRequestData();
}
