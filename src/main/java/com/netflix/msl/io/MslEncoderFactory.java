/*
 * Hands out a new MslObject on every call, which JsonObjectReader fills field by field.
 */
package com.netflix.msl.io;

/**
 * The MSL encoder factory: makes the objects the readers fill.
 */
public class MslEncoderFactory {
    public MslObject createObject() {
        return new MslObject();
    }
}
