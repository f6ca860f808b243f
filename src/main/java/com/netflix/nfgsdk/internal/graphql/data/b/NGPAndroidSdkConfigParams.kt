/*
 * Has no state: toString is fixed, and equals is left as identity, so two separate instances are
 * never equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * GraphQL input `NGPAndroidSdkConfigParams`, the androidParams of [NGPSdkConfigParams]. The SDK sets none of its
 * fields.
 */
class NGPAndroidSdkConfigParams {
  override fun toString(): String = "NGPAndroidSdkConfigParams()"
}
