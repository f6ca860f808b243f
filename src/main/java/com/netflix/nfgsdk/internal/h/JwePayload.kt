/*
 * Wraps the decrypted JSON claims of a JWE behind a private constructor, so instances come only
 * from fromJson. fromJson returns null for an empty JSON object, and JweUtils.jweDecrypter returns
 * its result directly.
 */
package com.netflix.nfgsdk.internal.h

import org.json.JSONObject

/**
 * The decrypted payload of a JWE: its JSON claims.
 */
public class JwePayload private constructor(public val payload: JSONObject) {
    public companion object {
        /** The payload, or null when it holds no claims. */
        @JvmStatic
        public fun fromJson(json: JSONObject): JwePayload? = if (json.length() == 0) null else JwePayload(json)
    }
}
