/*
 * Wraps the optional androidParams input for the SDK config request. A caller either leaves it
 * Optional.Absent through the no-argument constructor or passes a present value.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

/**
 * The androidParams value is the only state; equality and hashing depend on it alone.
 */
public class NGPSdkConfigParams(
  public val androidParams: Optional<NGPAndroidSdkConfigParams>
) {
  /**
   * The no-argument form fills androidParams with Optional.Absent.
   */
  public constructor() : this(
    androidParams = Optional.Absent
  )


  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NGPSdkConfigParams) {
      return false
    }
    // This compares the Optional wrappers, and NGPAndroidSdkConfigParams keeps identity equality.
    // So two present values match only when they wrap the very same instance.
    if (this.androidParams != other.androidParams) {
      return false
    }

    return true
  }

  /**
   * Hashes only androidParams, matching equals, so equal instances hash alike.
   */
  override fun hashCode(): Int = androidParams.hashCode()

  override fun toString(): String = "NGPSdkConfigParams(" +
      "androidParams=$androidParams" +
      ")"
}
