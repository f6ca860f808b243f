// Stands in for Apollo Kotlin's HttpRequest and HttpBody (api.http): a POST to url with headers and a JSON body.
package d.b.a.e.r0

import okio.BufferedSink
import okio.ByteString

class e_2(val url: String, private val headers: List<c_2>, private val body: Body?) {
    fun a(): Body? = body

    fun b(): List<c_2> = headers

    class Body(private val bytes: ByteString) {
        fun a(sink: BufferedSink) {
            sink.write(bytes)
        }
    }
}
