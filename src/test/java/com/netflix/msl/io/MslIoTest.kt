/*
 * Tests the message-layer I/O helpers. These are format detection from leading bytes or a name, a
 * streaming iterator that turns a run of JSON objects into MslObjects, and the shared Jackson
 * factory. The iterator reads tokens through a JsonTokenSource, built here as a dynamic proxy over
 * a Jackson parser. The proxy supports only nextToken and getText, so any other call from the
 * iterator fails the test.
 */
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
    private fun source(json: String): JsonTokenSource {
        val parser = SharedJsonFactory.getInstance().createParser(json)
        // Any method other than the two mapped here throws, so the iterator must use only these.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JsonTokenSource::class.java)) { _, method, _ ->
            when (method.name) {
                "nextToken" -> parser.nextToken()
                "getText" -> parser.text
                else -> throw UnsupportedOperationException(method.name)
            }
        } as JsonTokenSource
    }

    @Test
    fun encoderFormatIsFoundByLeadingBytesOrByName() {
        assertSame(MslEncoderFormat.JSON, MslEncoderFormat.getFormat("""{"a":1}""".toByteArray()))
        // Detection needs the full leading byte sequence. Two of those bytes alone, or no bytes,
        // give null.
        assertSame(MslEncoderFormat.CBOR, MslEncoderFormat.getFormat(byteArrayOf(0xd9.toByte(), 0xd9.toByte(), 0xf7.toByte(), 1)))
        assertNull(MslEncoderFormat.getFormat(byteArrayOf(0xd9.toByte(), 0xd9.toByte())))
        assertNull(MslEncoderFormat.getFormat(ByteArray(0)))
        assertSame(MslEncoderFormat.CBOR, MslEncoderFormat.getFormat("CBOR"))
        assertEquals("JSON", MslEncoderFormat.getFormat("JSON").name())
        // Name lookup is exact, so a lowercase name finds nothing.
        assertNull(MslEncoderFormat.getFormat("json")) // unknown encoder format
    }

    @Test
    fun tokenReaderHandsOutEachObjectOnceUntilCancelled() {
        val reader = JsonMslObjectIterator(MslEncoderFactory(), source("""{"a":1,"b":[true,null,2.5,"s"]} {"c":{"d":"e"}} {"f":"g"}"""))
        assertTrue(reader.hasNext())
        // hasNext parses ahead and keeps the object, so a second call must not skip it.
        assertTrue(reader.hasNext()) // peeking again keeps the same object
        val first = reader.next()
        assertEquals(1L, first.opt("a"))
        // Integers come back as Long and decimals as Double. A null inside an array is kept as
        // null.
        assertEquals(listOf(true, null, 2.5, "s"), first.opt("b"))
        assertEquals("e", (reader.next().opt("c") as MslObject).getString("d"))
        // After cancel, the third object is never handed out: hasNext is false and next returns
        // null.
        reader.cancel()
        assertFalse(reader.hasNext())
        assertNull(reader.next())

        val single = JsonMslObjectIterator(MslEncoderFactory(), source("""{"x":"y"}"""))
        assertEquals("y", single.next().getString("x"))
        assertFalse(single.hasNext())
        assertNull(single.next())
        // Top-level values must be objects, so an array fails with a parse exception when hasNext
        // reads it.
        assertThrows(MslEncoderParseException::class.java) { JsonMslObjectIterator(MslEncoderFactory(), source("[1]")).hasNext() }
    }

    @Test
    fun sharedJsonFactoryRefusesDuplicateNames() {
        val factory = SharedJsonFactory.getInstance()
        // getInstance returns one shared factory. Field name interning is off, and a repeated
        // field name in an object is rejected while parsing.
        assertSame(factory, SharedJsonFactory.getInstance())
        assertFalse(factory.isEnabled(JsonFactory.Feature.INTERN_FIELD_NAMES))
        val parser = factory.createParser("""{"a":1,"a":2}""")
        assertThrows(JsonParseException::class.java) { while (parser.nextToken() != null) Unit }
    }
}
