package com.netflix.android.volley;

import java.util.Map;

/**
 * The response cache, keyed by request url.
 */
public interface JSONException {
    /** The entry for the key, or null. */
    ParseError get(String key);

    void put(String key, ParseError entry);

    /**
     * A cached response: its body and headers, kept until ttl (wall-clock milliseconds).
     */
    class ParseError {
        public byte[] data;
        public Map<String, String> responseHeaders;
        public long ttl;

        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }
    }
}
