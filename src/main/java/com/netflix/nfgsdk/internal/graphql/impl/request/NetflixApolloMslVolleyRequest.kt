/*
 * Adapts an Apollo HttpRequest into a GraphQL MSL Volley request. The Apollo headers are copied
 * into the Volley request headers when it is built, and the body is serialized from the Apollo
 * request each time it is asked for. Outcomes are routed to the Callback, which must be non-null
 * by the time a success or failure arrives. A success is reported as a 200 carrying the raw
 * response string and the original request headers, and a failure becomes an IOException wrapping
 * the Status.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest

import okhttp3.ResponseBody.Companion.toResponseBody

import java.io.IOException

import okio.Buffer
import okio.BufferedSource

import org.json.JSONObject

/**
 * A generic Netflix GraphQL MSL request.
 */
internal class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: Callback?
) : GraphQLMSLVolleyRequest() {
    companion object {
        private const val TAG = "nf_volley_apolloMslVolleyRequest"
    }

    /**
     * Evaluated once at construction. A missing header, or any value other than "true"
     * (case-insensitive), yields false.
     */
    private val userTokensRequested: Boolean = request.headers.firstOrNull { it.name == "X-Netflix-Internal-Request-User-Tokens" }?.value?.toBoolean() ?: false

    init {
        request.headers.forEach {
            // If a header name repeats, each later value overwrites the earlier one, so only the
            // last value is kept.
            requestHeaders[it.name] = it.value
        }
    }

    override fun getRequestType() = RequestType.BROWSE

    override fun onSuccess(response: String): Any {
        Log.v(TAG, "GraphQLResponse: $response")

        // The headers passed back are the request's own, not the response's, and the code is
        // always reported as 200.
        requireNotNull(callback).onResponse(
            200,
            request.headers,
            response.toResponseBody(
                null
            ).source()
        )

        return response
    }

    override fun onFailure(status: Status) {
        requireNotNull(callback).onError(
            IOException(
                StatusCodeError(
                    status.getStatusCode(),
                    status.getMessage() ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.getStatusCode()}"
                )
            )
        )
    }

    override fun getRequestBody(): String {
        val requestBody = checkNotNull(request.body) { "request.body() was null in NetflixApolloVolleyWebClientRequest" }
        val buffer = Buffer()
        // The body is written into a fresh okio Buffer on every call, so repeated calls serialize
        // and log it again.
        requestBody.writeTo(buffer)
        val body = buffer.readUtf8()
        Log.v(TAG, "Request body: $body")
        return body
    }

    override fun isUserTokensRequested() = userTokensRequested

    /**
     * Throws JSONException if the body is not a JSON object.
     */
    override fun getNormalizedBody() = JSONObject(getRequestBody()).toString()

    override fun getRequestName() = "nf_NetflixApolloMslVolleyRequest"
    override fun getSession() = Unit

    /**
     * The response callback.
     */
    interface Callback {
        /**
         * Called on successful Apollo response.
         */
        fun onResponse(
            code: Int,
            headers: List<HttpHeader>,
            body: BufferedSource
        )

        /**
         * Called on Apollo or network error.
         */
        fun onError(throwable: IOException)
    }
}
