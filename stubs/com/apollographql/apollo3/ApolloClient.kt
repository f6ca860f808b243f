// Stands in for Apollo Kotlin's ApolloClient and its Builder: runs an operation over the network transport on the client's dispatcher.
package com.apollographql.apollo3

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApolloClient private constructor(
    private val dispatcher: CoroutineDispatcher,
    private val transport: HttpNetworkTransport,
    private val persistedQueries: Boolean
) {
    /**
     * With persisted queries the document's hash goes first, and the document follows only when
     * the server answers PersistedQueryNotFound.
     */
    suspend fun <D> execute(operation: Operation<D>, headers: List<HttpHeader> = emptyList()): ApolloResponse<D> = withContext(dispatcher) {
        if (!persistedQueries) return@withContext transport.execute(operation, headers, sendDocument = true, sendHash = false)
        val hashed = transport.execute(operation, headers, sendDocument = false, sendHash = true)
        // Only PersistedQueryNotFound triggers the resend here; Apollo also resends the document
        // on PersistedQueryNotSupported.
        if (hashed.errors.orEmpty().none { it.message == "PersistedQueryNotFound" }) hashed
        else transport.execute(operation, headers, sendDocument = true, sendHash = true)
    }

    class Builder {
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO
        private var transport: HttpNetworkTransport? = null
        private var persistedQueries = false

        fun dispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }

        fun networkTransport(transport: HttpNetworkTransport) = apply { this.transport = transport }

        /** Turns on automatic persisted queries; the engine posts every request, so both methods are POST here. */
        fun autoPersistedQueries(httpMethodForHashedQueries: HttpMethod, httpMethodForDocumentQueries: HttpMethod) = apply { persistedQueries = true }

        /**
         * Apollo can also build from a server url alone; this stub needs a network transport.
         */
        fun build(): ApolloClient = ApolloClient(dispatcher, checkNotNull(transport) { "No network transport is set" }, persistedQueries)
    }
}
