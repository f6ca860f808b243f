/*
 * Stores responses by url; CacheDispatcher reads the entries and NetworkDispatcher writes them for
 * cacheable requests.
 */
package com.netflix.android.volley;

import java.util.Map;

/**
 * The response cache, keyed by request url.
 */
public interface Cache {
    /** The entry for the key, or null. */
    Entry get(String key);

    void put(String key, Entry entry);

    /**
     * A cached response: its body and headers, kept until ttl (wall-clock milliseconds).
     */
    class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
        public long ttl;

        public boolean isExpired() {
            // Expired only once the clock is strictly past ttl, so an entry whose ttl equals the
            // current time still counts as fresh.
            return this.ttl < System.currentTimeMillis();
        }
    }
}
