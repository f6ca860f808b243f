/*
 * Checks that the Cipher from CipherHolder.INSTANCE, after init with an EsnProvider, round-trips
 * data, gives a new ciphertext for every call, and decrypts only under the same ESN value.
 */
package com.netflix.mediaclient.c

import com.netflix.mediaclient.service.deviceauth.b.EsnProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceCipherTest {
    /**
     * Re-initialises the shared CipherHolder singleton on every call, so each returned Cipher uses
     * the ESN passed most recently.
     */
    private fun cipher(esn: String): Cipher {
        CipherHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), EsnProvider { esn })
        return CipherHolder.INSTANCE.getCipher()
    }

    @Test
    fun roundTripsUnderAKeyBoundToTheEsn() {
        val device = cipher("ESN-1")
        for (text in listOf("", "a longer secret ".repeat(10))) {
            val sealed = device.encrypt(text.toByteArray())
            assertEquals(text, String(device.decrypt(sealed)))
            assertFalse(sealed.contentEquals(device.encrypt(text.toByteArray()))) // a fresh IV each time
        }
        val sealed = device.encrypt("x".toByteArray())
        val other = cipher("ESN-2")
        assertThrows(IllegalStateException::class.java) { other.decrypt(sealed) }
        // Initialising again with ESN-1 after ESN-2 must recover the plaintext, so the key depends
        // only on the ESN and not on the order of init calls.
        assertEquals("x", String(cipher("ESN-1").decrypt(sealed)))
        // A five-byte input must fail with IllegalArgumentException, not the IllegalStateException
        // of a key mismatch, so malformed input can be told apart from a wrong key.
        assertThrows(IllegalArgumentException::class.java) { other.decrypt(ByteArray(5)) }
    }
}
