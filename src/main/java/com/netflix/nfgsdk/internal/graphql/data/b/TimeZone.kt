package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class TimeZone {
  companion object ParseError {
    /**
     * Shared with ScreenResolution and SeveredForVppa, which read it when they load.
     */
    private val type = ObjectType("NGPStat_UnknownStatDefinitionError")

    fun NetworkError(): ObjectType = type
  }
}
