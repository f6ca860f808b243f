// Stands in for the vendored org.json JSONArray (length, opt) under its shrunk names, over Android's org.json.
package com.netflix.android.org.json;

import org.json.JSONArray;

public class ParseError {
    private final JSONArray array;

    public ParseError(JSONArray array) {
        this.array = array;
    }

    /** length(). */
    public int NoConnectionError() {
        return this.array.length();
    }

    /** opt(index), with nested objects and arrays in these wrappers. */
    public Object NetworkError(int index) {
        return NoConnectionError.wrap(this.array.opt(index));
    }

    @Override
    public String toString() {
        return this.array.toString();
    }
}
