// Stands in for Apollo Kotlin's Operation (api.Operation): what the small client needs to post one and read its data.
// This source class takes the place of apollo-api's Operation of the same name (the project's classes come first on the
// class path): the real one also asks for adapter(), rootField() and id(), and Data types that are Operation.Data.
package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.json.JsonWriter

interface Operation<D> {
    fun name(): String

    fun document(): String

    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

    /** Builds the typed data from the response's "data" object. */
    fun parseData(data: Map<String, Any?>): D
}
