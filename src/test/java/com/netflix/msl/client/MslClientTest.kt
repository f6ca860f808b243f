/*
 * Covers the client-side message-layer helpers. These are the request message context and its
 * builder, the device key pair, the HTTP response wrapper, JSON-to-map conversion and the retry
 * policy. Each test builds its object directly and checks its output or state. The request context
 * test writes to an output stream whose close is recorded rather than performed, so the test can
 * tell whether the context closed it. The retry policy test drives one policy through successive
 * retries to check its timeout growth and its give-up point.
 */
package com.netflix.msl.client

import com.netflix.android.volley.RetryPolicy
import com.netflix.android.volley.VolleyError
import com.netflix.msl.b.MessageContext.ReauthCode.USERDATA_REAUTH
import com.netflix.msl.b.MessageOutputStream
import com.netflix.msl.client.e.DeviceKey.KeyType.ENCRYPTION
import com.netflix.msl.client.e.DeviceKey.KeyType.HMAC
import java.io.ByteArrayOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MslClientTest {
    /**
     * ByteArrayOutputStream whose close only sets a flag, so the written bytes stay readable and
     * the close can be checked.
     */
    private class Sink : ByteArrayOutputStream() {
        var closed = false
        override fun close() { closed = true }
    }

    @Test
    fun requestContextWritesItsPayloadAndGivesUserAuthOnlyWhenAskedFor() {
        val user = object : com.netflix.msl.j.UserAuthenticationData {}
        val keyData = object : com.netflix.msl.a.KeyRequestData {}
        val builder = ClientRequestMessageContext.builder().userId("u1").userAuthData(user)
            .payload("hi".toByteArray()).nonReplayable(true).keyRequestDataProvider(KeyRequestDataProvider<com.netflix.msl.a.KeyRequestData> { keyData })
        val context = builder.build()
        val sink = Sink()
        // Writing copies the payload to the stream and then closes it.
        context.write(MessageOutputStream(sink))
        assertEquals("hi" to true, sink.toString() to sink.closed)
        // User auth data is returned only with no reauth code and a true third argument. A reauth
        // code or a false third argument gives null.
        assertSame(user, context.getUserAuthData(null, false, true))
        assertNull(context.getUserAuthData(USERDATA_REAUTH, true, true))
        assertNull(context.getUserAuthData(null, true, false))
        // Encryption and integrity protection are on in both contexts built here. The two
        // entity-auth-data flags default to false unless set on the builder.
        assertEquals(listOf(true, true, true, false, false), listOf(context.isEncrypted, context.isIntegrityProtected, context.isNonReplayable, context.isSendEntityauthdataWithMasterToken, context.isRestrictEntityauthdataWithMasterTokenToRenewal))
        assertEquals("u1" to setOf(keyData), context.userId to context.keyRequestData)
        // Equality and hash code compare the payload by content, so a fresh array with the same
        // bytes gives an equal context.
        assertEquals(context, builder.payload("hi".toByteArray()).build())
        assertEquals(context.hashCode(), builder.build().hashCode())

        val bare = ClientRequestMessageContext.builder().sendEntityauthdataWithMasterToken(true).restrictEntityauthdataWithMasterTokenToRenewal(true).keyRequestDataProvider(KeyRequestDataProvider<com.netflix.msl.a.KeyRequestData> { null }).build()
        val untouched = Sink()
        bare.write(MessageOutputStream(untouched)) // no payload: nothing written, left open
        assertEquals(0 to false, untouched.size() to untouched.closed)
        assertEquals(listOf(false, true, true), listOf(bare.isNonReplayable, bare.isSendEntityauthdataWithMasterToken, bare.isRestrictEntityauthdataWithMasterTokenToRenewal))
        assertEquals(emptySet<Any>(), bare.keyRequestData)
        // A provider that returns null and a missing provider both give an empty key request set,
        // not null.
        assertEquals(emptySet<Any>(), ClientRequestMessageContext.builder().build().keyRequestData) // no provider
        assertNotEquals(context, bare)
    }

    @Test
    fun keyPairPicksTheKeyOfAType() {
        val encryption = com.netflix.msl.client.e.DeviceKey(ENCRYPTION)
        val hmac = com.netflix.msl.client.e.DeviceKey(HMAC)
        val pair = com.netflix.msl.client.e.DeviceKeyPair(encryption, hmac)
        assertSame(encryption, pair.getKey(ENCRYPTION))
        assertSame(hmac, pair.getKey(HMAC))
        val single = com.netflix.msl.client.e.DeviceKeyPair(hmac, null)
        assertSame(hmac, single.getKey(HMAC))
        assertNull(single.getKey(ENCRYPTION))
    }

    @Test
    fun httpWrapperComparesByContentAndReadsItsBody() {
        val ok = ApiHttpWrapper("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray())
        assertEquals(ok, ApiHttpWrapper("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray()))
        assertEquals(ok.hashCode(), ApiHttpWrapper("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray()).hashCode())
        assertEquals("héllo" to 200, ok.dataAsString to ok.status)
        assertNotEquals(ok, ApiHttpWrapper("1.1", mapOf("k" to "v"), 404, "héllo".toByteArray()))
        // The body is decoded as UTF-8, the charset Kotlin's toByteArray uses, so "héllo"
        // round-trips. A byte that is not valid UTF-8 becomes the replacement character U+FFFD.
        assertEquals("\uFFFD", ApiHttpWrapper(null, null, 500, byteArrayOf(0xff.toByte())).dataAsString)
    }

    @Test
    fun jsonBecomesMapsAndListsWithNullsKept() {
        val json = JSONObject("""{"a":1,"n":null,"o":{"b":[1,{"c":"d"},null]}}""")
        assertEquals(mapOf("a" to 1, "n" to null, "o" to mapOf("b" to listOf(1, mapOf("c" to "d"), null))),
            com.netflix.msl.client.h.DefaultRetryPolicy.toMap(json))
        assertEquals(emptyMap<String, Any>(), com.netflix.msl.client.h.DefaultRetryPolicy.toMap(JSONObject()))
    }

    @Test
    fun retryPolicyDoublesTheTimeoutAndGivesUpAfterTwoRetries() {
        val policy: RetryPolicy = com.netflix.msl.client.h.DefaultRetryPolicy()
        val error = VolleyError("timeout")
        assertEquals(2500 to 0, policy.currentTimeout to policy.currentRetryCount)
        policy.retry(error)
        policy.retry(error)
        assertEquals(10000 to 2, policy.currentTimeout to policy.currentRetryCount)
        assertSame(error, assertThrows(VolleyError::class.java) { policy.retry(error) })
        assertEquals(3, policy.currentRetryCount)
    }
}
