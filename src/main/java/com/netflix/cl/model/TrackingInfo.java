package com.netflix.cl.model;

/**
 * Tracking details attached to a tracked event or a navigation session, nested as an object.
 */
public interface TrackingInfo extends JsonSerializer {
}
