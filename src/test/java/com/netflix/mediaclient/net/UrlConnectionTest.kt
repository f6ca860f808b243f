/*
 * Drives streaming connections from DefaultConnectionFactory against a BackendStandIn. Each
 * request body is written and closed through the output stream, then the response headers and body
 * are read back. An error status comes out as a WrappedVolleyIOException wrapping a ServerError.
 */
package com.netflix.mediaclient.net

import com.netflix.android.volley.ServerError
import com.netflix.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlConnectionTest {
    /**
     * Started when JUnit creates the class, which happens once per test method, and stopped by
     * stop() after each test.
     */
    private val backend = BackendStandIn().start()

    /** Posts [body] in chunks over a new connection from the connection factory. */
    private fun post(body: String) = DefaultConnectionFactory(RuntimeEnvironment.getApplication())
        .openStreamingConnection(backend.url, mapOf("Content-Type" to "application/json"), "test")
        .apply { outputStream.use { it.write(body.toByteArray()) } }

    /**
     * The appVersionState value decides the response: APP_UPDATED includes whats_new_banner and
     * NORMAL does not.
     */
    private fun allocations(state: String) =
        post("""{"operationName":"SyntheticAllocations","variables":{"payload":{"appVersionState":"$state"}}}""")

    @After
    fun stop() = backend.stop()

    @Test
    fun chunkedPostReadsTheResponseAndItsHeaders() {
        val updated = allocations("APP_UPDATED")
        assertEquals(listOf("application/json"), updated.responseHeaders.filterKeys { it.equals("Content-Type", true) }.values.single())
        assertTrue(updated.inputStream.readBytes().decodeToString().contains("whats_new_banner"))
        assertFalse(allocations("NORMAL").inputStream.readBytes().decodeToString().contains("whats_new_banner"))
    }

    @Test
    fun anErrorStatusIsThrownAsWrappedServerError() {
        // The failure comes only when the response is read, not while the body is written. Its
        // cause carries the 400 status.
        val failure = assertThrows(WrappedVolleyIOException::class.java) { post("not json").inputStream.read() }
        assertEquals(400, (failure.cause as ServerError).networkResponse.statusCode)
    }
}
