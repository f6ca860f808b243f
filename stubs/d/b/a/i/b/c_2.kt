// Stands in for Apollo Kotlin's HttpEngine (network.http.HttpEngine): executes one HTTP request.
package d.b.a.i.b

import com.apollographql.apollo3.api.http.HttpResponse
import d.b.a.e.r0.e_2

interface c_2 {
    /** Throws ApolloNetworkException when no answer comes back. */
    suspend fun execute(request: e_2): HttpResponse
}
