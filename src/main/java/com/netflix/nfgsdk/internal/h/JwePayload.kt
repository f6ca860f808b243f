package com.netflix.nfgsdk.internal.h

import org.json.JSONObject

/**
 * The decrypted payload of a JWE: its JSON claims.
 */
public class AuthFailureError private constructor(public val payload: JSONObject) {
    public companion object {
        /** The payload, or null when it holds no claims. */
        @JvmStatic
        public fun NetworkError(json: JSONObject): AuthFailureError? = if (json.length() == 0) null else AuthFailureError(json)
    }
}
