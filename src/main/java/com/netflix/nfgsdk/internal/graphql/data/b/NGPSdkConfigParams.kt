package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.l0

/**
 * The androidParams value is the only state; equality and hashing depend on it alone.
 */
public class NGPSdkConfigParams(
  public val androidParams: l0<NGPAndroidSdkConfigParams>
) {
  /**
   * The no-argument form fills androidParams with l0.a.
   */
  public constructor() : this(
    androidParams = l0.a
  )


  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NGPSdkConfigParams) {
      return false
    }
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
