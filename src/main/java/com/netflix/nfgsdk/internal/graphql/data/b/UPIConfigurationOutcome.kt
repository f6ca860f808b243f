/*
 * Declares the GraphQL union UPIConfigurationOutcome as a UnionType whose members are the
 * UPIConfiguration and FeatureUnavailable object types, taken from their companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
* GraphQL union type `UPIConfigurationOutcome`
*/
public class UPIConfigurationOutcome {

  public companion object {
    /**
     * Two members; reading this initializes UPIConfiguration's and FeatureUnavailable's
     * companions.
     */
    public val type: UnionType = UnionType("UPIConfigurationOutcome",
        UPIConfiguration.type(), FeatureUnavailable.type())
  }
}
