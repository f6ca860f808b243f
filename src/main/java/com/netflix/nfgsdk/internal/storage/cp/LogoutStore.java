/*
 * Persists a logout blob as JSON produced by the context's Gson instance. The base writer stores
 * it under the key "logoutstore" at each target URI in the background.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class LogoutStore extends StoreWriter<NgpStoreApi.LogoutStoreBlob> {
  public LogoutStore(StoreParams params, NgpStoreApi.LogoutStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String serialize(NgpStoreApi.LogoutStoreBlob value) {
    return context.getGson().toJson(value);
  }

  @Override
  public final String getStoreName() {
    return "logoutstore";
  }
}
