// Stands in for Apollo Kotlin's ApolloResponse (data, errors, hasErrors, dataAssertNoErrors).
// This source class takes the place of apollo-api's ApolloResponse of the same name (the project's classes come first on
// the class path), because the real one holds only Operation.Data of a real Operation.
package com.apollographql.apollo3.api

import com.apollographql.apollo3.exception.ApolloException

/**
 * Apollo's response also holds the request id, operation and extensions; only data and errors
 * exist here.
 */
class ApolloResponse<D>(@JvmField val data: D?, @JvmField val errors: List<Error>?) {
    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    /** The data, or ApolloException when the response has errors or carries no data. */
    val dataAssertNoErrors: D
        get() {
            if (hasErrors()) throw ApolloException("The response has errors: $errors")
            return data ?: throw ApolloException("The response has no data")
        }
}
