// Stands in for Apollo Kotlin's DefaultHttpRequestComposer: the POST body {operationName, variables, query} for the server url.
// This source class takes the place of apollo-api's DefaultHttpRequestComposer of the same name (the project's classes come
// first on the class path), because the real compose() takes an ApolloRequest of a real Operation.
package com.apollographql.apollo3.api.http

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.buildJsonByteString
import com.apollographql.apollo3.api.json.writeObject
import okio.ByteString.Companion.encodeUtf8

class DefaultHttpRequestComposer(serverUrl: String?) {
    private val serverUrl: String = requireNotNull(serverUrl) { "No GraphQL server url is configured" }

    /**
     * With sendHash the body carries the document's SHA-256 as an automatic persisted query;
     * without sendDocument it leaves the document out.
     */
    fun compose(operation: Operation<*>, headers: List<HttpHeader>, sendDocument: Boolean, sendHash: Boolean): HttpRequest {
        val document = operation.document()
        val body = buildJsonByteString {
            writeObject {
                name("operationName").value(operation.name())
                name("variables")
                writeObject { operation.serializeVariables(this, CustomScalarAdapters.Empty) }
                if (sendDocument) name("query").value(document)
                if (sendHash) {
                    name("extensions")
                    writeObject {
                        name("persistedQuery")
                        writeObject {
                            name("version").value(1)
                            // Apollo sends operation.id() as this hash; this stub hashes the
                            // document text itself.
                            name("sha256Hash").value(document.encodeUtf8().sha256().hex())
                        }
                    }
                }
            }
        }
        return HttpRequest.Builder(HttpMethod.Post, serverUrl)
            .addHeaders(listOf(HttpHeader("X-APOLLO-OPERATION-NAME", operation.name())) + headers)
            .body(ByteStringHttpBody("application/json", body))
            .build()
    }
}
