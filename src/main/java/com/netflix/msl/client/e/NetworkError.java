package com.netflix.msl.client.e;

/**
 * A device key, by its type.
 */
public final class NetworkError {
    public enum NetworkError_2 {
        ENCRYPTION,
        HMAC
    }

    private final NetworkError_2 type;

    public NetworkError(NetworkError_2 type) {
        this.type = type;
    }

    public NetworkError_2 JSONException() {
        return this.type;
    }
}
