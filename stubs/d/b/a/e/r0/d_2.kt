// Stands in for Apollo Kotlin's HttpMethod (api.http.HttpMethod) under its shrunk name.
package d.b.a.e.r0

typealias d_2 = com.apollographql.apollo3.api.http.HttpMethod
