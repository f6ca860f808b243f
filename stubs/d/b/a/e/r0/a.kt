// Stands in for Apollo Kotlin's DefaultHttpRequestComposer: the POST body {operationName, variables, query} for the server url.
package d.b.a.e.r0

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.buildJsonByteString
import com.apollographql.apollo3.api.json.writeObject
import d.b.a.e.Operation
import d.b.a.e.t0.g_2
import okio.ByteString.Companion.encodeUtf8

class a(serverUrl: String?) {
    private val serverUrl: String = requireNotNull(serverUrl) { "No GraphQL server url is configured" }

    /**
     * With sendHash the body carries the document's SHA-256 as an automatic persisted query;
     * without sendDocument it leaves the document out.
     */
    fun compose(operation: Operation<*>, headers: List<c_2>, sendDocument: Boolean, sendHash: Boolean): e_2 {
        val document = operation.document()
        val body = buildJsonByteString {
            writeObject {
                name("operationName").value(operation.name())
                name("variables")
                writeObject { operation.serializeVariables(g_2.of(this), CustomScalarAdapters.Empty) }
                if (sendDocument) name("query").value(document)
                if (sendHash) {
                    name("extensions")
                    writeObject {
                        name("persistedQuery")
                        writeObject {
                            name("version").value(1)
                            name("sha256Hash").value(document.encodeUtf8().sha256().hex())
                        }
                    }
                }
            }
        }
        return e_2(serverUrl, listOf(c_2("X-APOLLO-OPERATION-NAME", operation.name())) + headers, e_2.Body(body))
    }
}
