// Stands in for Apollo Kotlin's ApolloResponse (data, errors, hasErrors, dataAssertNoErrors) under its shrunk names.
package d.b.a.e

import com.apollographql.apollo3.exception.ApolloException

class d_2<D>(val data: D?, val d_4: List<y>?) {
    fun b(): Boolean = !d_4.isNullOrEmpty()

    /** The data, or ApolloException when the response has errors or carries no data. */
    fun a(): D {
        if (b()) throw ApolloException("The response has errors: $d_4")
        return data ?: throw ApolloException("The response has no data")
    }
}
