/*
 * Turns a stream of JSON tokens into a sequence of MslObjects, one top-level object at a time.
 * hasNextObject reads a whole object ahead and caches it in next, and readObject and readValue
 * recurse through nested objects and arrays. Each pass follows the order hasNextObject, then
 * peekObject, then skipObject.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a sequence of JSON objects from a token source, whose nextToken() gives the next token
 * (null at the end) and getText() the text of the current one. hasNextObject() reads the next object
 * ahead, peekObject() returns it and skipObject() steps past it.
 */
public class JsonObjectReader {
    private final MslEncoderFactory encoder;
    private final JsonTokenSource source;
    /**
     * This is the read-ahead cache: non-null means an object has been read and not yet skipped.
     */
    private MslObject next;

    public JsonObjectReader(MslEncoderFactory encoder, JsonTokenSource source) throws MslEncoderParseException {
        this.encoder = encoder;
        this.source = source;
    }

    public boolean hasNextObject() throws MslEncoderParseException {
        // Repeated calls with a cached object return true without consuming tokens.
        if (this.next == null) {
            JsonToken token = this.source.nextToken();
            if (token == null) {
                return false;
            }
            // Top-level values other than objects, such as a bare array or number, are rejected.
            if (token != JsonToken.START_OBJECT) {
                throw new MslEncoderParseException("Expected an object but found " + token + ".");
            }
            this.next = readObject();
        }
        return true;
    }

    public MslObject peekObject() throws MslEncoderParseException {
        if (!hasNextObject()) {
            throw new MslEncoderParseException("No more objects.");
        }
        return this.next;
    }

    public void skipObject() throws MslEncoderParseException {
        // Clearing the cache is all it does, so the next hasNextObject() reads a new object from
        // the source.
        this.next = null;
    }

    private JsonToken nextToken() throws MslEncoderParseException {
        JsonToken token = this.source.nextToken();
        if (token == null) {
            // An end of data inside an object or array is an error, unlike the clean end between
            // objects that hasNextObject reports as false.
            throw new MslEncoderParseException("Unexpected end of data.");
        }
        return token;
    }

    private MslObject readObject() throws MslEncoderParseException {
        MslObject object = this.encoder.createObject();
        // START_OBJECT was consumed by the caller, so the loop begins at the first name. For
        // example, FIELD_NAME "a", VALUE_NUMBER_INT "1", END_OBJECT gives {a: 1}.
        for (JsonToken token = nextToken(); token != JsonToken.END_OBJECT; token = nextToken()) {
            if (token != JsonToken.FIELD_NAME) {
                throw new MslEncoderParseException("Expected a name but found " + token + ".");
            }
            String name = this.source.getText();
            object.put(name, readValue(nextToken()));
        }
        return object;
    }

    private Object readValue(JsonToken token) throws MslEncoderParseException {
        try {
            // token is never null, because it comes from nextToken(), so the switch cannot fail on
            // null.
            switch (token) {
                case START_OBJECT:
                    return readObject();
                case START_ARRAY:
                    List<Object> list = new ArrayList<>();
                    for (JsonToken item = nextToken(); item != JsonToken.END_ARRAY; item = nextToken()) {
                        list.add(readValue(item));
                    }
                    return list;
                case VALUE_STRING:
                    return this.source.getText();
                case VALUE_NUMBER_INT:
                    // Every integer becomes a Long. Text outside the long range throws
                    // NumberFormatException, which is rethrown below as "Invalid number.".
                    return Long.valueOf(this.source.getText());
                case VALUE_NUMBER_FLOAT:
                    return Double.valueOf(this.source.getText());
                case VALUE_TRUE:
                    return Boolean.TRUE;
                case VALUE_FALSE:
                    return Boolean.FALSE;
                case VALUE_NULL:
                    return null;
                // END_ARRAY, END_OBJECT and FIELD_NAME land here when they appear where a value is
                // expected.
                default:
                    throw new MslEncoderParseException("Unexpected token " + token + ".");
            }
        } catch (NumberFormatException e) {
            throw new MslEncoderParseException("Invalid number.", e);
        }
    }
}
