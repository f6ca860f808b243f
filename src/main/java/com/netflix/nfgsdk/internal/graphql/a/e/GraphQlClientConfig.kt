package com.netflix.nfgsdk.internal.graphql.a.e

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the GraphQL client is built from. Any value may be missing: the client then uses its own
 * default dispatcher, and it refuses to build without a base URL or an engine.
 */
interface GraphQlClientConfig {
    /** The GraphQL base URL. */
    fun baseUrl(): String?

    /** Automatic persisted queries, sent with POST. */
    fun useAutoPersistedQueries(): Boolean

    /** The dispatcher the client runs on. */
    fun dispatcher(): CoroutineDispatcher?

    /** The HTTP engine requests go through. */
    fun httpEngine(): HttpEngine?
}
