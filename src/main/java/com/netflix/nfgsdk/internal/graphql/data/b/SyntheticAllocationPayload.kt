/*
 * Carries the four fields of the GraphQL input SyntheticAllocationPayload, each wrapped in
 * Apollo's Optional so that a field left out differs from one sent as null.
 * SyntheticAllocationPayload_InputAdapter reads the fields through the accessor functions when it
 * writes a request. equals, hashCode and toString let instances act as values.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so callers pass only the values they have. appVersionState holds a
 * AppVersionState rather than its raw string.
 */
class SyntheticAllocationPayload(
  private val appVersion: Optional<String> = Optional.Absent,
  private val appVersionState: Optional<AppVersionState> = Optional.Absent,
  private val osVersion: Optional<String> = Optional.Absent,
  private val sdkVersion: Optional<String> = Optional.Absent
) {
  fun appVersion(): Optional<String> = appVersion

  fun sdkVersion(): Optional<String> = sdkVersion

  fun osVersion(): Optional<String> = osVersion

  fun appVersionState(): Optional<AppVersionState> = appVersionState

  /**
   * Equality covers all four fields; keep it in step with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // Kotlin classes are final by default, so in practice this admits only
    // SyntheticAllocationPayload instances.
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
    // With field hashes a, b, c and d, the result is ((a*31 + b)*31 + c)*31 + d, and Int overflow
    // wraps silently.
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  /**
   * Each field prints through its Optional's own toString, so absent and present values look
   * different in the output.
   */
  override fun toString(): String {
    return "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, " +
        "osVersion=$osVersion, sdkVersion=$sdkVersion)"
  }
}
