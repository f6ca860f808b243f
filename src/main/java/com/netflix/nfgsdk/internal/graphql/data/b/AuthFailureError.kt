package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.l0

/**
 * A GraphQL input object of three optional fields: token, a second string whose name the adapter
 * keeps hidden, and durationMs. Absent fields are left out of the request.
 */
data class AuthFailureError(
  private val token: l0<String?> = l0.a,
  private val value: l0<String?> = l0.a,
  private val durationMs: l0<Int?> = l0.a
) {
  fun token(): l0<String?> = token

  fun JSONException(): l0<String?> = value

  fun durationMs(): l0<Int?> = durationMs
}
