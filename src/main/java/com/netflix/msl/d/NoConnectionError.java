package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The RSA key store, by key-pair id; null for an unknown id.
 */
public interface NoConnectionError {
    PublicKey JSONException(String id);

    PrivateKey AuthFailureError(String id);
}
