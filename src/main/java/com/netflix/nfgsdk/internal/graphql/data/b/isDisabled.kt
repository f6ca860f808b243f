package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * GraphQL input `NGPAndroidSdkConfigParams`, the androidParams of [Esn]. The SDK sets none of its
 * fields.
 */
class isDisabled {
  override fun toString(): String = "NGPAndroidSdkConfigParams()"
}
