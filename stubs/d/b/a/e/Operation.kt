// Stands in for Apollo Kotlin's Operation (api.Operation): what the small client needs to post one and read its data.
package d.b.a.e

import d.b.a.e.t0.g_2

interface Operation<D> {
    fun name(): String

    fun document(): String

    fun serializeVariables(writer: g_2, customScalarAdapters: u)

    /** Builds the typed data from the response's "data" object. */
    fun parseData(data: Map<String, Any?>): D
}
