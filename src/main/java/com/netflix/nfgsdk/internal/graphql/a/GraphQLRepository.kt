package com.netflix.nfgsdk.internal.graphql.a

import d.b.a.e.Operation
import d.b.a.e.d_2
import d.b.a.e.r0.c_2

/**
 * The GraphQL repository: runs operations on the client built from [config]. Network failures
 * throw ApolloNetworkException; GraphQL errors come back in the response.
 */
class GraphQLRepository(config: com.netflix.nfgsdk.internal.graphql.a.e.GraphQlClientConfig) {
    private val client = com.netflix.nfgsdk.internal.graphql.impl.d.NetflixApolloClient(config).apolloClient

    /** Runs [operation] for the device, without the user's tokens. */
    suspend fun <D> execute(operation: Operation<D>): d_2<D> = client.execute(operation)

    /** Runs [operation] for the signed-in user: the request asks MSL for the user's tokens. */
    suspend fun <D> executeWithUserTokens(operation: Operation<D>): d_2<D> =
        client.execute(operation, listOf(c_2(USER_TOKENS_HEADER, "true")))

    private companion object {
        const val USER_TOKENS_HEADER = "X-Netflix-Internal-Request-User-Tokens"
    }
}
