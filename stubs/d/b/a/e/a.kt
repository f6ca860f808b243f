// Stands in for Apollo Kotlin's Adapter (api.Adapter) over the shrunk reader and writer.
package d.b.a.e

import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2

typealias u = com.apollographql.apollo3.api.CustomScalarAdapters

interface a<T> {
    fun fromJson(reader: f_2, customScalarAdapters: u): T

    fun toJson(writer: g_2, customScalarAdapters: u, value: T)
}
