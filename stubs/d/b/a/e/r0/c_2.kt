// Stands in for Apollo Kotlin's HttpHeader (api.http.HttpHeader: name, value) under its shrunk names.
package d.b.a.e.r0

class c_2(private val name: String, private val value: String) {
    fun a(): String = name

    fun b(): String = value

    override fun toString() = "$name: $value"
}
