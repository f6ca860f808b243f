// Stands in for Apollo Kotlin's Optional (api.Optional: Absent, Present) under its shrunk names.
package d.b.a.e

sealed class l0<out V> {
    object a : l0<Nothing>() {
        override fun toString() = "Absent"
    }

    data class c_2<V>(val value: V) : l0<V>()
}
