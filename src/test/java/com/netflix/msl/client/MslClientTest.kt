package com.netflix.msl.client

import com.netflix.android.volley.RetryPolicy
import com.netflix.android.volley.VolleyError
import com.netflix.msl.b.AuthFailureError.ParseError.USERDATA_REAUTH
import com.netflix.msl.b.Request
import com.netflix.msl.client.e.NetworkError.NetworkError_2.ENCRYPTION
import com.netflix.msl.client.e.NetworkError.NetworkError_2.HMAC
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
    private class Sink : ByteArrayOutputStream() {
        var closed = false
        override fun close() { closed = true }
    }

    @Test
    fun requestContextWritesItsPayloadAndGivesUserAuthOnlyWhenAskedFor() {
        val user = object : com.netflix.msl.j.ParseError {}
        val keyData = object : com.netflix.msl.a.AuthFailureError {}
        val builder = values.`Request$ResourceLocationType`().AuthFailureError("u1").NetworkError(user)
            .ParseError("hi".toByteArray()).AuthFailureError(true as Boolean?).NetworkError(ServerError<com.netflix.msl.a.AuthFailureError> { keyData })
        val context = builder.NoConnectionError()
        val sink = Sink()
        context.JSONException(Request(sink))
        assertEquals("hi" to true, sink.toString() to sink.closed)
        assertSame(user, context.AuthFailureError(null, false, true))
        assertNull(context.AuthFailureError(USERDATA_REAUTH, true, true))
        assertNull(context.AuthFailureError(null, true, false))
        assertEquals(listOf(true, true, true, false, false), listOf(context.Request(), context.ServerError(), context.send(), context.values(), context.valueOf()))
        assertEquals("u1" to setOf(keyData), context.VolleyError() to context.AuthFailureError())
        assertEquals(context, builder.ParseError("hi".toByteArray()).NoConnectionError())
        assertEquals(context.hashCode(), builder.NoConnectionError().hashCode())

        val bare = values.`Request$ResourceLocationType`().ParseError(true).AuthFailureError(true).NetworkError(ServerError<com.netflix.msl.a.AuthFailureError> { null }).NoConnectionError()
        val untouched = Sink()
        bare.JSONException(Request(untouched)) // no payload: nothing written, left open
        assertEquals(0 to false, untouched.size() to untouched.closed)
        assertEquals(listOf(false, true, true), listOf(bare.send(), bare.values(), bare.valueOf()))
        assertEquals(emptySet<Any>(), bare.AuthFailureError())
        assertEquals(emptySet<Any>(), values.`Request$ResourceLocationType`().NoConnectionError().AuthFailureError()) // no provider
        assertNotEquals(context, bare)
    }

    @Test
    fun keyPairPicksTheKeyOfAType() {
        val encryption = com.netflix.msl.client.e.NetworkError(ENCRYPTION)
        val hmac = com.netflix.msl.client.e.NetworkError(HMAC)
        val pair = com.netflix.msl.client.e.ParseError(encryption, hmac)
        assertSame(encryption, pair.NoConnectionError(ENCRYPTION))
        assertSame(hmac, pair.NoConnectionError(HMAC))
        val single = com.netflix.msl.client.e.ParseError(hmac, null)
        assertSame(hmac, single.NoConnectionError(HMAC))
        assertNull(single.NoConnectionError(ENCRYPTION))
    }

    @Test
    fun httpWrapperComparesByContentAndReadsItsBody() {
        val ok = NoConnectionError("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray())
        assertEquals(ok, NoConnectionError("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray()))
        assertEquals(ok.hashCode(), NoConnectionError("1.1", mapOf("k" to "v"), 200, "héllo".toByteArray()).hashCode())
        assertEquals("héllo" to 200, ok.NoConnectionError() to ok.ParseError())
        assertNotEquals(ok, NoConnectionError("1.1", mapOf("k" to "v"), 404, "héllo".toByteArray()))
        assertEquals("\uFFFD", NoConnectionError(null, null, 500, byteArrayOf(0xff.toByte())).NoConnectionError())
    }

    @Test
    fun jsonBecomesMapsAndListsWithNullsKept() {
        val json = JSONObject("""{"a":1,"n":null,"o":{"b":[1,{"c":"d"},null]}}""")
        assertEquals(mapOf("a" to 1, "n" to null, "o" to mapOf("b" to listOf(1, mapOf("c" to "d"), null))),
            com.netflix.msl.client.h.DefaultRetryPolicy.toMap(com.netflix.android.org.json.NoConnectionError(json)))
        assertEquals(emptyMap<String, Any>(), com.netflix.msl.client.h.DefaultRetryPolicy.toMap(com.netflix.android.org.json.NoConnectionError(JSONObject())))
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
