// Stands in for Apollo Kotlin's compiled schema types (api.ObjectType, InterfaceType, UnionType, EnumType, CustomScalarType) under their shrunk names.
package d.b.a.e

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.InterfaceType

typealias d0 = InterfaceType

typealias v = CustomScalarType

typealias x = EnumType

/** An object type; a() is its name, the value a response's __typename carries. */
class i0(private val name: String, val implements: List<d0> = emptyList()) {
    fun a(): String = name
}

class p0(val name: String, vararg val members: i0)
