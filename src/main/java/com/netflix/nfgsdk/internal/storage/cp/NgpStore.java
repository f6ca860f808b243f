/*
 * Implements NgpStoreApi by building a fresh LogoutStore, SsoStore or DeviceIdStore around the
 * shared params and the given blob on each call, then calling its write. No state is kept between
 * calls apart from the params.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;

public final class NgpStore implements NgpStoreApi {
    private final StoreParams params;

    public NgpStore(StoreParams params) {
        this.params = params;
    }

    @Override
    public void writeLogoutStore(LogoutStoreBlob blob) {
        new LogoutStore(params, blob).write();
    }

    @Override
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        new SsoStore(params, blob).write();
    }

    @Override
    public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) {
        new DeviceIdStore(params, blob).write();
    }
}
