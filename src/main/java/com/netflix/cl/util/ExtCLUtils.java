/*
 * The model classes' toJSONObject methods call these helpers, so one rule decides which fields
 * appear: a value that converts to null is never put. toJsonValue does the converting and calls
 * itself for array elements, while nested serializers build their own objects.
 */
package com.netflix.cl.util;

import com.netflix.cl.model.JsonSerializer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes event fields into a JSONObject. A null value leaves the key out; enums go by name,
 * serializers and arrays are nested.
 */
public final class ExtCLUtils {

    private ExtCLUtils() {
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /**
     * Items are appended in array order; the key is skipped only when the array itself is null.
     */
    public static void addStringArrayToJson(JSONObject json, String key, String[] value) throws JSONException {
        if (value != null) {
            JSONArray array = new JSONArray();
            for (String item : value) {
                array.put(item);
            }
            json.put(key, array);
        }
    }

    /**
     * Null, NaN and infinite floating values all convert to null here, so each of them leaves the
     * key out.
     */
    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        Object converted = toJsonValue(value);
        if (converted != null) {
            json.put(key, converted);
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        // Checked before JsonSerializer, so an enum that also implements JsonSerializer is still
        // written by name.
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // JSONObject refuses NaN and infinities, so such a value is left out.
            return Double.isNaN(d) || Double.isInfinite(d) ? null : value;
        }
        if (value instanceof JsonSerializer) {
            try {
                return ((JsonSerializer) value).toJSONObject();
            } catch (UnsupportedEncodingException e) {
                // Wrapped so that callers only have to handle JSONException, the one checked
                // exception this method declares.
                throw new JSONException(e.toString());
            }
        }
        // Handles object and primitive arrays alike through reflection; an int array, for example,
        // is read element by element as boxed Integers.
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                Object item = toJsonValue(Array.get(value, i));
                // Elements that convert to null become JSONObject.NULL, which keeps positions: a
                // double array of 1.0, NaN, 2.0 keeps all three slots, with a null in the middle.
                array.put(item == null ? JSONObject.NULL : item);
            }
            return array;
        }
        // Strings, booleans, integers and any other type pass through unchanged, for
        // JSONObject.put to accept or reject.
        return value;
    }
}
