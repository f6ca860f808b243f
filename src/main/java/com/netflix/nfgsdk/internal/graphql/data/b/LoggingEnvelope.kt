package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `UPIConfigurationOutcome`
*/
public class LoggingEnvelope {

  public companion object {
    /**
     * Two members; reading this initializes RemovedContext's and sendPriority's companions.
     */
    public val current: p0 = p0("UPIConfigurationOutcome",
        RemovedContext.AuthFailureError.JSONException(), sendPriority.ParseError.NetworkError())
  }
}
