/*
 * Value object for an HTTP response whose equality, hash and text form all cover the same four
 * fields. equals checks status first, then version and headers with null-aware comparisons, then
 * the body by content. hashCode combines those fields in the same order with multiplier 59, so
 * equal objects hash alike. Only the body and the status have getters; version and headers are
 * reachable only through equals, hashCode and toString.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

/**
 * Holds a version, headers, a status and body bytes. The map and array are kept as passed, not
 * copied, so changing them later changes equals and hashCode.
 */
public final class ApiHttpWrapper {
    private final String version;
    private final Map<String, String> headers;
    private final int status;
    private final byte[] data;

    public ApiHttpWrapper(String version, Map<String, String> headers, int status, byte[] data) {
        this.version = version;
        this.headers = headers;
        this.status = status;
        this.data = data;
    }

    /**
     * Returns the stored array itself, so writing into it alters this object.
     */
    public final byte[] getData() {
        return this.data;
    }

    /**
     * Decodes the body as UTF-8 and replaces malformed sequences. Throws NullPointerException when
     * data is null.
     */
    public final String getDataAsString() {
        return new String(this.data, Charset.forName("UTF-8"));
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean equals(Object other) {
        // Same instance is equal without comparing any field.
        if(other == this) {
            return true;
        } else if(!(other instanceof ApiHttpWrapper)) {
            return false;
        } else {
            ApiHttpWrapper response = (ApiHttpWrapper)other;
            // An int comparison settles mismatched statuses before any object comparison runs.
            if(this.status != response.status) {
                return false;
            } else {
                String thisVersion = this.version;
                String otherVersion = response.version;
                // Two null versions count as equal; a null and a non-null version do not.
                if(thisVersion == null) {
                    if(otherVersion != null) {
                        return false;
                    }
                } else if(!thisVersion.equals(otherVersion)) {
                    return false;
                }

                Map<String, String> thisHeaders = this.headers;
                Map<String, String> otherHeaders = response.headers;
                if(thisHeaders == null) {
                    if(otherHeaders != null) {
                        return false;
                    }
                } else if(!thisHeaders.equals(otherHeaders)) {
                    return false;
                }

                // Compares lengths and then bytes; two null arrays are equal, but a null and an
                // empty array are not.
                if(!Arrays.equals(this.data, response.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Uses the same fields as equals, with data hashed by content. Example: status 200 with
     * everything else null gives 259, then 15324, 904159 and finally 53345381, because a null
     * array hashes to 0.
     */
    public final int hashCode() {
        int result = this.status + 59;
        String thisVersion = this.version;
        result = result * 59 + (thisVersion == null?43:thisVersion.hashCode());
        Map<String, String> thisHeaders = this.headers;
        // The null test is written the other way round from the version line but gives the same 43
        // for null.
        result = result * 59 + (thisHeaders != null?thisHeaders.hashCode():43);
        return result * 59 + Arrays.hashCode(this.data);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ApiHttpWrapper(version=");
        builder.append(this.version);
        builder.append(", headers=");
        builder.append(this.headers);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", data=");
        // Each byte prints as a signed decimal, so the bytes 72 and -1 appear as "[72, -1]", and a
        // null body prints as "null".
        builder.append(Arrays.toString(this.data));
        builder.append(")");
        return builder.toString();
    }
}
