/*
 * Persists a device-id blob. It is turned into JSON with the client context's Gson, and the shared
 * writer sends that JSON under the key "ngpdeviceidstore" to every configured store URI.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class DeviceIdStore extends StoreWriter<NgpStoreApi.NgpDeviceIdStoreBlob> {
  public DeviceIdStore(StoreParams params, NgpStoreApi.NgpDeviceIdStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String serialize(NgpStoreApi.NgpDeviceIdStoreBlob value) {
    return context.getGson().toJson(value);
  }

  @Override
  public final String getStoreName() {
    return "ngpdeviceidstore";
  }
}
