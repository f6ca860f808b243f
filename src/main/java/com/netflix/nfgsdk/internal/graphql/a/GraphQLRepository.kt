/*
 * Wraps an Apollo client that is built once per repository from its config. It offers two suspend
 * entry points: execute sends the operation as it is, and executeWithUserTokens adds one request
 * header set to true.
 */
package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.http.HttpHeader

/**
 * The GraphQL repository: runs operations on the client built from [config]. Network failures
 * throw ApolloNetworkException; GraphQL errors come back in the response.
 */
class GraphQLRepository(config: com.netflix.nfgsdk.internal.graphql.a.e.GraphQlClientConfig) {
    /**
     * The client is created when the repository is constructed and is shared by both methods.
     */
    private val client = com.netflix.nfgsdk.internal.graphql.impl.d.NetflixApolloClient(config).apolloClient

    /** Runs [operation] for the device, without the user's tokens. */
    suspend fun <D> execute(operation: Operation<D>): ApolloResponse<D> = client.execute(operation)

    /** Runs [operation] for the signed-in user: the request asks MSL for the user's tokens. */
    suspend fun <D> executeWithUserTokens(operation: Operation<D>): ApolloResponse<D> =
        client.execute(operation, listOf(HttpHeader(USER_TOKENS_HEADER, "true")))

    private companion object {
        // This header is sent with the value "true" on every executeWithUserTokens call; execute
        // never sends it.
        const val USER_TOKENS_HEADER = "X-Netflix-Internal-Request-User-Tokens"
    }
}
