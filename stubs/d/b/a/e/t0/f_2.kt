// Stands in for Apollo Kotlin's JsonReader (api.json.JsonReader) under its shrunk name.
package d.b.a.e.t0

typealias f_2 = com.apollographql.apollo3.api.json.JsonReader
