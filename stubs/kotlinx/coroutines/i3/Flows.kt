// Stands in for kotlinx.coroutines.flow (Flow, FlowCollector, flowOf) under its shrunk names.
package kotlinx.coroutines.i3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

typealias c_2<T> = Flow<T>

typealias d_2<T> = FlowCollector<T>

fun <T> o(value: T): c_2<T> = flowOf(value)
