package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.l0

/**
 * Every field defaults to l0.a, so callers pass only the values they have. appVersionState holds a
 * AppVersionState rather than its raw string.
 */
class SyntheticAllocationPayload(
  private val appVersion: l0<String> = l0.a,
  private val appVersionState: l0<AppVersionState> = l0.a,
  private val osVersion: l0<String> = l0.a,
  private val sdkVersion: l0<String> = l0.a
) {
  fun appVersion(): l0<String> = appVersion

  fun sdkVersion(): l0<String> = sdkVersion

  fun osVersion(): l0<String> = osVersion

  fun appVersionState(): l0<AppVersionState> = appVersionState

  /**
   * Equality covers all four fields; keep it in step with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SyntheticAllocationPayload) return false

    if (appVersion != other.appVersion) return false
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false

    return true
  }

  /**
   * Same fields in the same order as equals, so equal instances hash equally.
   */
  override fun hashCode(): Int {
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String {
    return "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, " +
        "osVersion=$osVersion, sdkVersion=$sdkVersion)"
  }
}
