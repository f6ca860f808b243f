/*
 * Builds one ApolloClient per NetflixApolloClient from a GraphQlClientConfig. The config gives the
 * base URL, the HTTP engine, an optional coroutine dispatcher and whether automatic persisted
 * queries are on. The client is built in init, so apolloClient is ready when the constructor
 * returns. Kotlin runs property initializers in declaration order, so context is set before init
 * reads it.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogSource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

internal class NetflixApolloClient(private val config: com.netflix.nfgsdk.internal.graphql.a.e.GraphQlClientConfig) {
    companion object {
        /**
         * A single log tag source is shared by all instances.
         */
        private val logSource = LogSource()
    }

    /**
     * When the config supplies no context, Dispatchers.IO is used instead, so the client is always built
     * with a non-null one.
     */
    private val context: CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO

    val apolloClient: ApolloClient

    init {
        // Logged once per instance, since each construction builds a new client.
        Log.i(logSource.getLogTag(), "Building ApolloClient")

        apolloClient =
            ApolloClient.Builder().apply {
                dispatcher(context)
                networkTransport(
                    HttpNetworkTransport.Builder().apply {
                        // The transport composes requests for the config's base URL and hands them
                        // to the config's engine; nothing else is added to the transport here.
                        httpRequestComposer(DefaultHttpRequestComposer(config.baseUrl()))
                        httpEngine(config.httpEngine())
                    }.build(),
                )
                // Use POST for both HTTP method arguments.
                if (config.useAutoPersistedQueries()) {
                    // When the flag is off, autoPersistedQueries is not called and the builder
                    // keeps its defaults.
                    autoPersistedQueries(HttpMethod.Post, HttpMethod.Post)
                }
            }.build()
    }

    private class LogSource : TaggedLogSource("NetflixApolloClient")
}
