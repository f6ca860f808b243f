// Stands in for Apollo Kotlin's Error (api.Error): one entry of a GraphQL response's "errors".
package d.b.a.e

class y(val message: String, private val extensions: Map<String, Any?>?) {
    fun a(): Map<String, Any?>? = extensions

    override fun toString() = "Error(message=$message, extensions=$extensions)"
}
