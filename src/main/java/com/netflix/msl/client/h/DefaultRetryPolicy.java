/*
 * Combines two jobs. The first is a retry policy whose timeout grows on every retry() until
 * maxNumRetries is passed. The second is a set of static helpers that turn org.json values into
 * plain maps and lists and that disconnect an MSL channel. retry() is called once per failed
 * attempt, and getCurrentTimeout() and getCurrentRetryCount() report the state it leaves. The JSON
 * helpers recurse through unwrap, which sends objects to toMap and arrays to toList.
 */
package com.netflix.msl.client.h;

import org.json.JSONArray;
import org.json.JSONObject;
import com.netflix.android.volley.RetryPolicy;
import com.netflix.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultRetryPolicy implements RetryPolicy {
    private final float backoffMultiplier;
    /**
     * Counts retry() calls, including the call that finally throws.
     */
    private int currentRetryCount;
    /**
     * Timeout for the next attempt, grown on every retry() call.
     */
    private int currentTimeoutMs;
    private final int maxNumRetries;

    public DefaultRetryPolicy() {
        // 2500 is the starting point of the backoff sequence described on retry().
        this(2500);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Generics erase the cast, so the original throwable propagates unchanged. Callers write
        // "throw rethrow(...)" only to satisfy the compiler, because this method never returns.
        throw (T) t;
    }

    /**
     * Each element goes through unwrap, so JSONObject.NULL entries become null and nested objects
     * and arrays are converted too.
     */
    private static List toList(JSONArray jsonArray) {
        List list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(unwrap(jsonArray.opt(i)));
        }
        return list;
    }

    /**
     * Fails fast with IllegalStateException when the channel or its url field is null.
     */
    public static void disconnect(com.netflix.msl.client.MslClientConfig.MslChannel channel) {
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        } else if (channel.url == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        } else {
            channel.url.disconnect();
        }
    }

    /**
     * A HashMap does not keep the key order of the source object.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            // keys() yields a raw Iterator, so each key is cast to String.
            String key = (String) keys.next();
            // For example, {"a":[1,{"b":null}]} becomes a map with a mapped to the list [1,
            // {b=null}].
            map.put(key, unwrap(jsonObject.opt(key)));
        }
        return map;
    }

    /**
     * The count and timeout change before the limit check, so even the failing call grows the
     * timeout. With the defaults, 2500 becomes 5000 and then 10000, and the third call rethrows. A
     * float cast to int saturates at Integer.MAX_VALUE instead of wrapping.
     */
    public void retry(VolleyError volleyError) {
        int i = this.currentRetryCount + 1;
        this.currentRetryCount = i;
        this.currentTimeoutMs = (int) (this.currentTimeoutMs + (this.currentTimeoutMs * this.backoffMultiplier));
        if (i > this.maxNumRetries) {
            // The VolleyError itself is thrown, not wrapped, so callers catch the original error.
            throw rethrow(volleyError);
        }
    }

    public String toString() {
        // For example, this gives "DefaultRetryPolicy: 12345, 1 / 2 [5000ms]" after one retry from
        // 2500, where 12345 is the hash code.
        return String.format(DefaultRetryPolicy.class.getSimpleName() + ": %d, %d / %d [%dms]", new Object[]{Integer.valueOf(hashCode()), Integer.valueOf(this.currentRetryCount), Integer.valueOf(this.maxNumRetries), Integer.valueOf(this.currentTimeoutMs)});
    }

    /**
     * A multiplier of 1.0 adds the whole current timeout on each retry, which doubles it.
     */
    public DefaultRetryPolicy(int initialTimeoutMs) {
        this.currentTimeoutMs = initialTimeoutMs;
        // The retry limit is fixed at 2 for every constructor, so only the starting timeout can be
        // chosen.
        this.maxNumRetries = 2;
        this.backoffMultiplier = 1.0f;
    }

    public int getCurrentRetryCount() {
        return this.currentRetryCount;
    }

    /**
     * The sentinel JSONObject.NULL becomes Java null. Nested objects and arrays
     * are converted recursively, so nesting depth is limited only by the stack.
     */
    private static Object unwrap(Object o) {
        if (o == JSONObject.NULL) {
            return null;
        }
        if (o instanceof JSONObject) {
            return toMap((JSONObject) o);
        }
        if (o instanceof JSONArray) {
            return toList((JSONArray) o);
        }
        // Strings, numbers and booleans come back as they are.
        return o;
    }

    public int getCurrentTimeout() {
        return this.currentTimeoutMs;
    }
}
