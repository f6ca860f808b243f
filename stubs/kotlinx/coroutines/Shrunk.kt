// Stands in for kotlinx.coroutines (CoroutineDispatcher, CoroutineScope, Dispatchers, withContext, launch) under its shrunk names.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

typealias i0 = CoroutineDispatcher

typealias o0 = CoroutineScope

object f1 {
    fun b(): i0 = Dispatchers.IO

    fun c(): i0 = Dispatchers.Main
}

object h {
    suspend fun <T> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    fun d(scope: o0, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, block = block)
}
