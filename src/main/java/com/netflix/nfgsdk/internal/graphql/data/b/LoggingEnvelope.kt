package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `UPIConfigurationOutcome`
*/
public class LoggingEnvelope {

  public companion object {
    /**
     * Two members; reading this initializes RemovedContext's and sendPriority's companions.
     */
    public val current: UnionType = UnionType("UPIConfigurationOutcome",
        RemovedContext.AuthFailureError.JSONException(), sendPriority.ParseError.NetworkError())
  }
}
