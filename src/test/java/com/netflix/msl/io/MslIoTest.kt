package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MslIoTest {
    /** A token source over the shared JSON factory's parser. */
    private fun source(json: String): reinitForVppa {
        val parser = NoConnectionError.JSONException().createParser(json)
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(reinitForVppa::class.java)) { _, method, _ ->
            when (method.name) {
                "JSONException" -> parser.nextToken()
                "Request" -> parser.text
                else -> throw UnsupportedOperationException(method.name)
            }
        } as reinitForVppa
    }

    @Test
    fun encoderFormatIsFoundByLeadingBytesOrByName() {
        assertSame(VolleyError.NoConnectionError, VolleyError.NetworkError("""{"a":1}""".toByteArray()))
        assertSame(VolleyError.JSONException, VolleyError.NetworkError(byteArrayOf(0xd9.toByte(), 0xd9.toByte(), 0xf7.toByte(), 1)))
        assertNull(VolleyError.NetworkError(byteArrayOf(0xd9.toByte(), 0xd9.toByte())))
        assertNull(VolleyError.NetworkError(ByteArray(0)))
        assertSame(VolleyError.JSONException, VolleyError.ParseError("CBOR"))
        assertEquals("JSON", VolleyError.ParseError("JSON").JSONException())
        assertNull(VolleyError.ParseError("json")) // unknown encoder format
    }

    @Test
    fun tokenReaderHandsOutEachObjectOnceUntilCancelled() {
        val reader = eventAdded(send(), source("""{"a":1,"b":[true,null,2.5,"s"]} {"c":{"d":"e"}} {"f":"g"}"""))
        assertTrue(reader.AuthFailureError())
        assertTrue(reader.AuthFailureError()) // peeking again keeps the same object
        val first = reader.NoConnectionError()
        assertEquals(1L, first.opt("a"))
        assertEquals(listOf(true, null, 2.5, "s"), first.opt("b"))
        assertEquals("e", (reader.NoConnectionError().opt("c") as TimeoutError).getString("d"))
        reader.NetworkError()
        assertFalse(reader.AuthFailureError())
        assertNull(reader.NoConnectionError())

        val single = eventAdded(send(), source("""{"x":"y"}"""))
        assertEquals("y", single.NoConnectionError().getString("x"))
        assertFalse(single.AuthFailureError())
        assertNull(single.NoConnectionError())
        assertThrows(MslEncoderParseException::class.java) { eventAdded(send(), source("[1]")).AuthFailureError() }
    }

    @Test
    fun sharedJsonFactoryRefusesDuplicateNames() {
        val factory = NoConnectionError.JSONException()
        assertSame(factory, NoConnectionError.JSONException())
        assertFalse(factory.isEnabled(JsonFactory.Feature.INTERN_FIELD_NAMES))
        val parser = factory.createParser("""{"a":1,"a":2}""")
        assertThrows(JsonParseException::class.java) { while (parser.nextToken() != null) Unit }
    }
}
