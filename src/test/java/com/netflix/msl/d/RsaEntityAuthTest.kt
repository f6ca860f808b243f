/*
 * Tests the RSA entity authentication factory. The factory is given a key store over two freshly
 * generated RSA key pairs and a check callback that records each identity and scheme and refuses
 * one identity. Auth data is parsed from an MslObject holding identity and key id.
 * getCryptoContext then looks up the key pair, runs the check, and returns a context that signs
 * and verifies. The failure test covers each way that lookup or parsing can refuse.
 */
package com.netflix.msl.d

import com.netflix.msl.MslEncodingException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.MslInternalException
import com.netflix.msl.io.MslObject
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RsaEntityAuthTest {
    /**
     * An empty message context, enough for this factory, whose calls shown here use no context
     * members.
     */
    private val ctx = object : com.netflix.msl.i.MslContext {}
    /**
     * Two 1024-bit RSA key pairs under ids k1 and k2. An unknown id yields null keys from the
     * store below.
     */
    private val pairs = listOf("k1", "k2").associateWith { KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair() }
    /**
     * Records each identity and scheme passed to the check callback, in call order.
     */
    private val checked = mutableListOf<String>()
    private val factory = RsaAuthenticationFactory(object : RsaKeyStore {
        override fun getPublicKey(id: String) = pairs[id]?.public
        override fun getPrivateKey(id: String) = pairs[id]?.private
    }) { identity, scheme ->
        checked += "$identity/$scheme"
        if (identity == "barred") throw MslEntityAuthException(com.netflix.msl.MslError.PRIVATE_KEY_NOT_FOUND, identity)
    }

    /**
     * Builds auth data from an encoded object. A null key id is stored as given, so parsing sees
     * it as missing.
     */
    private fun authData(identity: String, keyId: String?) = factory.createData(ctx, MslObject().apply {
        put("identity", identity)
        put("pubkeyid", keyId)
    })

    @Test
    fun rsaAuthDataGivesASignAndVerifyContextForAKnownKeyPair() {
        for ((identity, keyId) in listOf("device-1" to "k1", "device-2" to "k2")) {
            val data = authData(identity, keyId)
            assertEquals(identity, data.identity)
            val crypto = factory.getCryptoContext(ctx, data)
            val signature = crypto.sign(identity.toByteArray())
            assertTrue(crypto.verify(identity.toByteArray(), signature))
            assertFalse(crypto.verify("other".toByteArray(), signature))
        }
        assertEquals(listOf("device-1/RSA", "device-2/RSA"), checked)
        assertEquals("RSA", factory.scheme.toString())
    }

    @Test
    fun refusesOtherAuthDataUnknownKeysMissingFieldsAndBarredEntities() {
        // Auth data of a type other than RSA is an internal error, not an entity auth failure.
        assertThrows(MslInternalException::class.java) { factory.getCryptoContext(ctx, object : EntityAuthenticationData() { override fun getIdentity() = "x" }) }
        val unknown = authData("device-3", "k9")
        // An unknown key id fails with the same auth data attached and the key id in the message.
        val refused = assertThrows(MslEntityAuthException::class.java) { factory.getCryptoContext(ctx, unknown) }
        assertSame(unknown, refused.entityAuthData)
        assertTrue(refused.message!!.contains("k9"))
        assertThrows(MslEncodingException::class.java) { authData("device-1", null) }
        // The callback's exception for the refused identity propagates out of getCryptoContext.
        assertThrows(MslEntityAuthException::class.java) { factory.getCryptoContext(ctx, authData("barred", "k1")) }
    }
}
