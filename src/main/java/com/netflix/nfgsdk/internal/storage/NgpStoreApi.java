/*
 * Declares one write per shared store kind, each taking a plain mutable blob; every blob holds a
 * creationTimeInMs and a writer next to its own payload field.
 */
package com.netflix.nfgsdk.internal.storage;

/**
 * Writes the stores shared with the other installed apps.
 */
public interface NgpStoreApi {
    void writeLogoutStore(LogoutStoreBlob blob);

    void writeSsoStore(NgpSsoStoreBlob blob);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);

    /**
     * The three blob classes have only public fields and no constructors, so callers set each
     * field after creating the blob.
     */
    class LogoutStoreBlob {
        public long creationTimeInMs;
        public long sharedSignOutTime;
        public String writer;
    }

    class NgpSsoStoreBlob {
        public long creationTimeInMs;
        public String ssoToken;
        public String writer;
    }

    class NgpDeviceIdStoreBlob {
        public long creationTimeInMs;
        public String deviceId;
        public String writer;
    }
}
