// Stands in for okhttp3.ResponseBody (create, source) under its shrunk names; the body is held in an okio Buffer.
package f

import okio.Buffer
import okio.BufferedSource

class f0 private constructor(private val source: BufferedSource) {
    fun f(): BufferedSource = source

    companion object g {
        /** The content type is not kept: the body is always read back as UTF-8 text. */
        fun d(content: String, contentType: String?): f0 = f0(Buffer().writeUtf8(content))
    }
}
