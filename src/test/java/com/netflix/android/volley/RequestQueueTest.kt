package com.netflix.android.volley

import android.os.Looper
import com.netflix.backend.BackendStandIn
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.d.DataRequestSender
import com.netflix.mediaclient.service.d.RoutingErrorListener
import com.netflix.mediaclient.service.user.idleUntil
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsQuery
import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.http.ByteStringHttpBody
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import java.io.IOException
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestQueueTest {
    /**
     * Starts when the test instance is built, so each test gets its own backend; stop() shuts it
     * down after the test.
     */
    private val backend = BackendStandIn().start()
    private val sender = DataRequestSender(RuntimeEnvironment.getApplication())

    /** A GraphQL request through the data request sender; records what is delivered and on which thread. */
    private inner class Call(apolloRequest: HttpRequest) : NetflixApolloMslVolleyRequest.Callback {
        // Composes a SyntheticAllocationsQuery carrying the given app version state into an HTTP
        // request to backend.url. Different states give different answers: only the NEW_INSTALL
        // answer is expected to mention onboarding_flow.
        constructor(state: AppVersionState) : this(DefaultHttpRequestComposer(backend.url).compose(
            SyntheticAllocationsQuery(SyntheticAllocationPayload(appVersionState = Optional.Present(state))), emptyList(), true, false))

        var result: String? = null
        // The URL is set to backend.url so the first route's filter records this request; the
        // timeout test replaces it with its own server's address.
        val request = NetflixApolloMslVolleyRequest(apolloRequest, this).apply { setUrl(backend.url) }

        override fun onResponse(code: Int, headers: List<HttpHeader>, body: BufferedSource) {
            // A body delivered off the main looper leaves result null, so a non-null result also
            // proves delivery on the main thread.
            result = body.readUtf8().takeIf { Looper.myLooper() == Looper.getMainLooper() }
        }

        override fun onError(throwable: IOException) {
            // Expects the IOException to wrap a StatusCodeError and records "<statusCode>
            // <message>", for example the server error code followed by "HTTP 400".
            result = (throwable.cause as StatusCodeError).let { "${it.statusCode} ${it.message}" }
        }
    }

    /** What the routed request listener saw of this test's requests. */
    private val seen = ArrayList<String>()

    init {
        RoutingErrorListener.addRoute(object : com.netflix.mediaclient.service.d.RequestListener {
            // Only requests aimed at backend.url are recorded, so other requests in the runtime
            // cannot change seen.
            fun see(request: Request<*>, what: String) { if (request.url == backend.url) seen += what }
            override fun beforeRequest(request: Request<*>) = see(request, "before")
            override fun afterRequest(request: Request<*>, response: com.netflix.msl.io.NetworkResponse) = see(request, "after")
            override fun onRequestError(request: Request<*>, error: VolleyError) = see(request, "error")
            override fun onHeaders(request: Request<*>, headers: Map<String, String>) = see(request, "headers")
        }, listOf(NetflixApolloMslVolleyRequest::class.java))
        // The expected lists never contain "unrouted", so a NetflixApolloMslVolleyRequest must
        // reach only the route registered for its class.
        RoutingErrorListener.addRoute(object : com.netflix.mediaclient.service.d.RequestListener {
            override fun beforeRequest(request: Request<*>) { seen += "unrouted" }
            override fun afterRequest(request: Request<*>, response: com.netflix.msl.io.NetworkResponse) {}
            override fun onRequestError(request: Request<*>, error: VolleyError) {}
            override fun onHeaders(request: Request<*>, headers: Map<String, String>) {}
        }, listOf(String::class.java))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun sameUrlRequestsWaitForTheFirstToBeDeliveredAndACanceledOneIsDropped() {
        // Three calls to the same URL, differing only in the app version state they send.
        val (first, second, third) = listOf(AppVersionState.NEW_INSTALL, AppVersionState.NORMAL, AppVersionState.APP_UPDATED).map { Call(it) }
        listOf(first, second, third).forEach { sender.addDataRequest(it.request) }
        // Canceled after being queued; the checks below expect it to be neither sent nor answered.
        third.request.cancel()
        // Polls every 5 ms, for at most 10 seconds (10_000_000_000 ns), until work is posted to
        // the main looper, meaning the first answer is waiting to be delivered.
        val end = System.nanoTime() + 10_000_000_000
        while (shadowOf(Looper.getMainLooper()).isIdle && System.nanoTime() < end) Thread.sleep(5)
        // The extra 300 ms gives the queue time to send the duplicate if it were going to, so the
        // check that it was not sent means something.
        Thread.sleep(300)
        // the first answer waits on the main looper; until it is delivered the duplicate is not sent
        assertTrue(first.request.isSent)
        assertFalse(second.request.isSent)
        assertNull(first.result)
        // Once the first answer is delivered on the main looper, the held duplicate is sent and
        // answered.
        idleUntil { second.result != null }
        assertTrue(first.result!!.contains("onboarding_flow"))
        assertFalse(second.result!!.contains("onboarding_flow"))
        assertFalse(third.request.isSent)
        assertNull(third.result)
        // Each delivered request gives before, headers and after, while the canceled third adds
        // nothing.
        assertEquals(listOf("before", "headers", "after", "before", "headers", "after"), seen)
    }

    @Test
    fun aUrlWithoutHostGivesTrafficTagZero() {
        // Method 1 with a path-only URL, so there is no host to derive a tag from.
        val relative = object : Request<String>(1, "/graphql", null) {
            override fun deliverResponse(response: String) {}
            override fun parseNetworkResponse(response: com.netflix.msl.io.NetworkResponse): Response<String>? = null
        }
        assertEquals(0, relative.trafficStatsTag)
    }

    @Test
    fun anErrorStatusIsDeliveredAsServerError() {
        // A raw POST with a body that is not JSON, so the backend answers with status 400.
        val call = Call(HttpRequest.Builder(HttpMethod.Post, backend.url).body(ByteStringHttpBody("application/json", "not json".encodeUtf8())).build())
        sender.addDataRequest(call.request)
        idleUntil { call.result != null }
        assertEquals("${StatusCode.SERVER_ERROR} HTTP 400", call.result)
        // A failed request reports error in place of after.
        assertEquals(listOf("before", "headers", "error"), seen)
    }

    @Test
    fun aTimedOutRequestIsSentAgainWithTheLongerTimeout() {
        var hits = 0
        // A JDK HTTP server on the loopback address; port 0 picks a free port, and backlog 0
        // leaves the system default.
        val slow = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        slow.createContext("/") { http ->
            if (++hits == 1) Thread.sleep(3000)
            // A content length of 2 matches the two bytes of "{}".
            http.sendResponseHeaders(200, 2)
            http.responseBody.use { it.write("{}".toByteArray()) }
        }
        slow.start()
        try {
            val call = Call(AppVersionState.NORMAL).apply { request.setUrl("http://127.0.0.1:${slow.address.port}/") }
            sender.addDataRequest(call.request)
            idleUntil { call.result != null }
            // Expects the body "{}", two hits on the server, one retry, and a current timeout of
            // 5000 ms after that retry.
            assertEquals("{} 2 1 5000", "${call.result} $hits ${call.request.retryPolicy.currentRetryCount} ${call.request.retryPolicy.currentTimeout}")
        } finally {
            // stop(0) stops the server without waiting for open exchanges.
            slow.stop(0)
        }
    }
}
