package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.p0

/**
* GraphQL union type `UPIConfigurationOutcome`
*/
public class UPIConfigurationOutcome {

  public companion object {
    /**
     * Two members; reading this initializes UPIConfiguration's and FeatureUnavailable's
     * companions.
     */
    public val type: p0 = p0("UPIConfigurationOutcome",
        UPIConfiguration.type(), FeatureUnavailable.type())
  }
}
