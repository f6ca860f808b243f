package com.netflix.msl.io;

/**
 * The MSL encoder factory: makes the objects the readers fill.
 */
public class send {
    public TimeoutError createObject() {
        return new TimeoutError();
    }
}
