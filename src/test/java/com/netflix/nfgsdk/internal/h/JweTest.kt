/*
 * Builds compact JWEs with direct AES-256-GCM encryption under a fixed test key. It checks that
 * JweUtils.jweDecrypter returns their claims as JSON and that it throws for malformed or altered
 * input. jwe encrypts the claims with a fresh IV, authenticates the protected header as additional
 * data, and joins the five base64url parts of the compact form.
 */
package com.netflix.nfgsdk.internal.h

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JweTest {
    private val key = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** A compact JWE (dir, A256GCM) whose protected header is the AAD. */
    private fun jwe(claims: String, header: String = b64("""{"alg":"dir","enc":"A256GCM"}""".toByteArray())): String {
        // GCM needs a new 12-byte IV for every encryption under the same key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        // Authenticating the header text means any change to the first part makes decryption fail
        // its tag check.
        cipher.updateAAD(header.toByteArray())
        val sealed = cipher.doFinal(claims.toByteArray())
        // The JCE GCM cipher appends the 16-byte tag to the ciphertext, so it is split off as the
        // fifth part. The second part, the encrypted key, is empty because dir uses the key
        // directly.
        return listOf(header, "", b64(iv), b64(sealed.copyOf(sealed.size - 16)), b64(sealed.copyOfRange(sealed.size - 16, sealed.size))).joinToString(".")
    }

    @Test
    fun decryptsTheClaimsOfACompactJwe() {
        assertEquals("p1", JweUtils.jweDecrypter(jwe("""{"sub":"p1"}"""), key)!!.payload.getString("sub"))
        assertEquals(2, JweUtils.jweDecrypter(jwe("""{"sub":"p2","n":[1,2]}"""), key)!!.payload.getJSONArray("n").length())
        // Claims that are an empty object come back as null rather than as an empty payload.
        assertNull(JweUtils.jweDecrypter(jwe("{}"), key))
    }

    @Test
    fun refusesMalformedOrTamperedJwe() {
        val parts = jwe("""{"sub":"p1"}""").split(".")
        // Four parts instead of five.
        assertThrows(IllegalArgumentException::class.java) { JweUtils.jweDecrypter(parts.take(4).joinToString("."), key) }
        // The IV part is replaced by text that is not base64url.
        assertThrows(IllegalArgumentException::class.java) { JweUtils.jweDecrypter((parts.take(2) + "!!" + parts.drop(3)).joinToString("."), key) }
        val otherHeader = (listOf(b64("{}".toByteArray())) + parts.drop(1)).joinToString(".")
        // A different header changes the additional data, so the tag no longer matches.
        assertThrows(AEADBadTagException::class.java) { JweUtils.jweDecrypter(otherHeader, key) }
        // A key other than the one that sealed the JWE also fails the tag check.
        assertThrows(AEADBadTagException::class.java) { JweUtils.jweDecrypter(parts.joinToString("."), SecretKeySpec(ByteArray(32), "AES")) }
    }
}
