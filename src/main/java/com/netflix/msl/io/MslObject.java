/*
 * Holds named values in a LinkedHashMap, so toString lists them in insertion order. Because put
 * with null deletes the entry instead of storing it, opt returning null always means the name is
 * absent. getString accepts only values that are already strings and throws otherwise.
 */
package com.netflix.msl.io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An MSL object: named values in insertion order. A null value removes the name.
 */
public class MslObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String name, Object value) {
        if (value == null) {
            this.values.remove(name);
        } else {
            this.values.put(name, value);
        }
    }

    /** The value, or null. */
    public Object opt(String name) {
        return this.values.get(name);
    }

    public String getString(String name) throws MslEncoderParseException {
        Object value = this.values.get(name);
        // A missing name fails here too, since null is not an instance of String, and numbers or
        // other types are not converted to text.
        if (!(value instanceof String)) {
            throw new MslEncoderParseException("TimeoutError[" + name + "] is not a string.");
        }
        return (String) value;
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
