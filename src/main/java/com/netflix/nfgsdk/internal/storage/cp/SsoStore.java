/*
 * Persists an SSO blob. It is serialized to JSON through the context's Gson, and the writer puts
 * it under "ngpssostore" at each configured URI.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class SsoStore extends StoreWriter<NgpStoreApi.NgpSsoStoreBlob> {
  public SsoStore(StoreParams params, NgpStoreApi.NgpSsoStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String serialize(NgpStoreApi.NgpSsoStoreBlob value) {
    return context.getGson().toJson(value);
  }

  @Override
  public final String getStoreName() {
    return "ngpssostore";
  }
}
