/*
 * Holds the FeatureConfigurationUnavailable object type, with no interfaces listed, and hands out
 * its one instance through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class FeatureConfigurationUnavailable {
  companion object {
    /**
     * A single instance, built when the companion first loads and then reused.
     */
    private val type = ObjectType("FeatureConfigurationUnavailable")

    fun type(): ObjectType = type
  }
}
