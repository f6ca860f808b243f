// Stands in for Apollo Kotlin's ApolloClient and its Builder: runs an operation over the network transport on the client's dispatcher.
package d.b.a

import d.b.a.e.Operation
import d.b.a.e.d_2
import d.b.a.e.r0.c_2
import d.b.a.i.b.g_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class b_2 private constructor(
    private val dispatcher: CoroutineDispatcher,
    private val transport: g_2,
    private val persistedQueries: Boolean
) {
    /**
     * With persisted queries the document's hash goes first, and the document follows only when
     * the server answers PersistedQueryNotFound.
     */
    suspend fun <D> execute(operation: Operation<D>, headers: List<c_2> = emptyList()): d_2<D> = withContext(dispatcher) {
        if (!persistedQueries) return@withContext transport.execute(operation, headers, sendDocument = true, sendHash = false)
        val hashed = transport.execute(operation, headers, sendDocument = false, sendHash = true)
        if (hashed.d_4.orEmpty().none { it.message == "PersistedQueryNotFound" }) hashed
        else transport.execute(operation, headers, sendDocument = true, sendHash = true)
    }

    class a {
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO
        private var transport: g_2? = null
        private var persistedQueries = false

        fun n(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }

        fun m(transport: g_2) = apply { this.transport = transport }

        /** Turns on automatic persisted queries; the engine posts every request, so both methods are POST here. */
        fun c(hashedQueryMethod: d.b.a.e.r0.d_2, documentQueryMethod: d.b.a.e.r0.d_2) = apply { persistedQueries = true }

        fun d(): b_2 = b_2(dispatcher, checkNotNull(transport) { "No network transport is set" }, persistedQueries)
    }
}
