// Stands in for Apollo Kotlin's HttpNetworkTransport and its Builder: composes the request, runs it on the engine, reads {data, errors}.
package d.b.a.i.b

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloParseException
import d.b.a.e.Operation
import d.b.a.e.d_2
import d.b.a.e.y
import d.b.a.e.r0.c_2 as HttpHeader

class g_2 private constructor(private val composer: d.b.a.e.r0.a, private val engine: c_2) {

    @OptIn(ApolloInternal::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun <D> execute(operation: Operation<D>, headers: List<HttpHeader>, sendDocument: Boolean, sendHash: Boolean): d_2<D> {
        val response = engine.execute(composer.compose(operation, headers, sendDocument, sendHash))
        if (response.statusCode !in 200..299) {
            throw ApolloHttpException(response.statusCode, response.headers, response.body, "Http request failed with status code ${response.statusCode}")
        }
        return try {
            val payload = response.body!!.jsonReader().readAny() as Map<String, Any?>
            val errors = (payload["errors"] as List<Map<String, Any?>>?)?.map {
                y(it["message"]?.toString().orEmpty(), it["extensions"] as Map<String, Any?>?)
            }
            d_2((payload["data"] as Map<String, Any?>?)?.let(operation::parseData), errors)
        } catch (e: Exception) {
            throw ApolloParseException("Failed to parse the GraphQL response of ${operation.name()}", e)
        }
    }

    class a {
        private var composer: d.b.a.e.r0.a? = null
        private var engine: c_2? = null

        fun d(composer: d.b.a.e.r0.a) = apply { this.composer = composer }

        fun c(engine: c_2?) = apply { this.engine = engine }

        fun a(): g_2 = g_2(checkNotNull(composer) { "No request composer is set" }, checkNotNull(engine) { "No HttpEngine is configured" })
    }
}
