// Stands in for Apollo Kotlin's JsonWriter (api.json.JsonWriter): the real writer, with name() and value(String) under their shrunk names.
package d.b.a.e.t0

import com.apollographql.apollo3.api.json.JsonWriter

interface g_2 : JsonWriter {
    fun I(fieldName: String): g_2 = apply { name(fieldName) }

    fun y(text: String): g_2 = apply { value(text) }

    companion object {
        fun of(writer: JsonWriter): g_2 = object : g_2, JsonWriter by writer {}
    }
}
