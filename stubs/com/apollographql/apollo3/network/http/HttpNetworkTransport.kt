// Stands in for Apollo Kotlin's HttpNetworkTransport and its Builder: composes the request, runs it on the engine, reads {data, errors}.
package com.apollographql.apollo3.network.http

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloParseException

class HttpNetworkTransport private constructor(private val composer: DefaultHttpRequestComposer, private val engine: HttpEngine) {

    @OptIn(ApolloInternal::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun <D> execute(operation: Operation<D>, headers: List<HttpHeader>, sendDocument: Boolean, sendHash: Boolean): ApolloResponse<D> {
        val response = engine.execute(composer.compose(operation, headers, sendDocument, sendHash))
        if (response.statusCode !in 200..299) {
            throw ApolloHttpException(response.statusCode, response.headers, response.body, "Http request failed with status code ${response.statusCode}")
        }
        return try {
            val payload = response.body!!.jsonReader().readAny() as Map<String, Any?>
            val errors = (payload["errors"] as List<Map<String, Any?>>?)?.map {
                // Only message and extensions are kept; Apollo also reads locations, path and any
                // other error fields.
                Error(it["message"]?.toString().orEmpty(), null, null, it["extensions"] as Map<String, Any?>?, null)
            }
            ApolloResponse((payload["data"] as Map<String, Any?>?)?.let(operation::parseData), errors)
        } catch (e: Exception) {
            throw ApolloParseException("Failed to parse the GraphQL response of ${operation.name()}", e)
        }
    }

    class Builder {
        private var composer: DefaultHttpRequestComposer? = null
        private var engine: HttpEngine? = null

        fun httpRequestComposer(composer: DefaultHttpRequestComposer) = apply { this.composer = composer }

        fun httpEngine(engine: HttpEngine?) = apply { this.engine = engine }

        /**
         * Apollo falls back to its default engine when none is set; this stub throws instead.
         */
        fun build(): HttpNetworkTransport = HttpNetworkTransport(checkNotNull(composer) { "No request composer is set" }, checkNotNull(engine) { "No HttpEngine is configured" })
    }
}
