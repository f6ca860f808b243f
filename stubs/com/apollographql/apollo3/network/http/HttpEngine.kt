// Stands in for Apollo Kotlin's HttpEngine (network.http.HttpEngine): executes one HTTP request.
package com.apollographql.apollo3.network.http

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse

/**
 * Apollo's HttpEngine also declares dispose(); this stub has only execute.
 */
interface HttpEngine {
    /** Throws ApolloNetworkException when no answer comes back. */
    suspend fun execute(request: HttpRequest): HttpResponse
}
