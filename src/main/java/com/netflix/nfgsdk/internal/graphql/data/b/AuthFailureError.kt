package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

/**
 * A GraphQL input object of three optional fields: token, a second string whose name the adapter
 * keeps hidden, and durationMs. Absent fields are left out of the request.
 */
data class AuthFailureError(
  private val token: Optional<String?> = Optional.Absent,
  private val value: Optional<String?> = Optional.Absent,
  private val durationMs: Optional<Int?> = Optional.Absent
) {
  fun token(): Optional<String?> = token

  fun JSONException(): Optional<String?> = value

  fun durationMs(): Optional<Int?> = durationMs
}
