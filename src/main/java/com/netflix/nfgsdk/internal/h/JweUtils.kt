/*
 * Decrypts a compact JWE with a key the caller already holds, using AES-GCM with a 128-bit tag.
 * The string is split on dots. The first part's UTF-8 bytes become the authenticated data, the
 * third to fifth parts are base64-decoded as IV, ciphertext and tag, and the second part is not
 * read. Ciphertext and tag are joined because Java's GCM cipher expects the tag at the end. The
 * plaintext is parsed as UTF-8 JSON, and an empty object gives null.
 */
package com.netflix.nfgsdk.internal.h

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import org.json.JSONObject

/**
 * Mini utils.
 */
public class JweUtils {
    /**
     * jweDecrypter is a lambda property, called as jweDecrypter(jwe, key). It keeps no state
     * between calls. Fewer than five parts, bad base64, a failed tag check or non-JSON plaintext
     * each throw.
     */
    public companion object {
        /**
         * A helper function that decrypts a JWE.
         * The input JWE is assumed to be the compact, dot-separated string representation of a JWE.
         * This functions uses AAD (Additional Authenticated Data) for AES GCM specification.
         */
        public val jweDecrypter: (String, Key) -> JwePayload? = { jwe, key ->
            val jweParts = jwe.split(".")
            if (jweParts.size < 5) throw IllegalArgumentException("JWE encrypted key is malformed")

            fun ByteString?.toByteArray(): ByteArray {
                // A failed base64 decode gives null, which becomes an IllegalArgumentException
                // here.
                return requireNotNull(this?.toByteArray()) { "JWE encrypted part could not be decoded. JWE key is malformed." }
            }

            val headerString = jweParts[0].toByteArray()
            val ivKey = jweParts[2].decodeBase64().toByteArray()
            val cipherText = jweParts[3].decodeBase64().toByteArray()
            val cipherTag = jweParts[4].decodeBase64().toByteArray()

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, ivKey))
            cipher.updateAAD(headerString)
            val decrypted = cipher.doFinal(cipherText + cipherTag).decodeToString()

            JwePayload.fromJson(JSONObject(decrypted))
        }
    }
}
