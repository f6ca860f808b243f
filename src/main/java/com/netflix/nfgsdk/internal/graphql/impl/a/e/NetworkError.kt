package com.netflix.nfgsdk.internal.graphql.impl.a.e

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import d.b.a.e.r0.e_2
import d.b.a.i.b.c_2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

/**
 * The HTTP engine of the GraphQL client: each request goes out as a GraphQL MSL Volley request
 * through [sender]. A failed request becomes ApolloNetworkException.
 */
internal class NetworkError(private val sender: com.netflix.mediaclient.service.d.DataRequestSender) : c_2 {

    override suspend fun execute(request: e_2): HttpResponse = suspendCancellableCoroutine { continuation ->
        val volleyRequest = NetflixApolloMslVolleyRequest(request, object : NetflixApolloMslVolleyRequest.Callback {
            override fun onResponse(code: Int, headers: List<d.b.a.e.r0.c_2>, body: BufferedSource) {
                continuation.resume(
                    HttpResponse.Builder(code).headers(headers.map { HttpHeader(it.a(), it.b()) }).body(body).build()
                )
            }

            override fun onError(throwable: IOException) {
                continuation.resumeWithException(ApolloNetworkException("GraphQL request to ${request.url} failed", throwable))
            }
        })
        volleyRequest.setUrl(request.url)
        continuation.invokeOnCancellation { volleyRequest.cancel() }
        sender.addDataRequest(volleyRequest)
    }
}
