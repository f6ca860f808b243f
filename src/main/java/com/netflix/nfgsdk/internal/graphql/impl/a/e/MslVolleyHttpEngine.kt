/*
 * Connects Apollo's suspending HttpEngine to a callback-driven Volley request. execute builds a
 * NetflixApolloMslVolleyRequest whose callback resumes the coroutine, sets its URL and registers
 * cancellation, and then hands it to the DataRequestSender. The coroutine stays suspended until
 * one of the callbacks fires or the caller cancels it.
 */
package com.netflix.nfgsdk.internal.graphql.impl.a.e

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.network.http.HttpEngine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

/**
 * The HTTP engine of the GraphQL client: each request goes out as a GraphQL MSL Volley request
 * through [sender]. A failed request becomes ApolloNetworkException.
 */
internal class MslVolleyHttpEngine(private val sender: com.netflix.mediaclient.service.d.DataRequestSender) : HttpEngine {

    /**
     * Suspends until a callback resumes the continuation or the coroutine is cancelled.
     */
    override suspend fun execute(request: HttpRequest): HttpResponse = suspendCancellableCoroutine { continuation ->
        val volleyRequest = NetflixApolloMslVolleyRequest(request, object : NetflixApolloMslVolleyRequest.Callback {
            override fun onResponse(code: Int, headers: List<HttpHeader>, body: BufferedSource) {
                // The status code goes through without checking, so a non-2xx response still
                // resumes normally and Apollo sees the code. The body source is handed over as it
                // is.
                continuation.resume(
                    HttpResponse.Builder(code).headers(headers).body(body).build()
                )
            }

            override fun onError(throwable: IOException) {
                // Keeps the IOException as the cause and puts the request URL in the message, so a
                // failure can be traced to its endpoint.
                continuation.resumeWithException(ApolloNetworkException("GraphQL request to ${request.url} failed", throwable))
            }
        })
        volleyRequest.setUrl(request.url)
        // The hook is registered before the request is queued, so a cancellation at any time after
        // queuing also cancels the Volley request.
        continuation.invokeOnCancellation { volleyRequest.cancel() }
        // Queuing comes last, after the URL and the cancellation hook are set, so a callback that
        // arrives quickly finds the request fully set up.
        sender.addDataRequest(volleyRequest)
    }
}
