// Stands in for Apollo Kotlin's Adapters (nullable String/Int, Optional) under its shrunk names; the scalars are the real adapters.
package d.b.a.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2

object b_2 {
    val f: a<String?> = real(NullableStringAdapter)

    val g: a<Int?> = real(NullableIntAdapter)

    /** Reads a value as Present; writes only a Present value (callers check before writing). */
    fun <T> e(adapter: a<T>): a<l0<T>> = object : a<l0<T>> {
        override fun fromJson(reader: f_2, customScalarAdapters: u): l0<T> = l0.c_2(adapter.fromJson(reader, customScalarAdapters))

        override fun toJson(writer: g_2, customScalarAdapters: u, value: l0<T>) =
            adapter.toJson(writer, customScalarAdapters, (value as l0.c_2<T>).value)
    }

    private fun <T> real(adapter: Adapter<T>): a<T> = object : a<T> {
        override fun fromJson(reader: f_2, customScalarAdapters: u): T = adapter.fromJson(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: u, value: T) = adapter.toJson(writer, customScalarAdapters, value)
    }
}
