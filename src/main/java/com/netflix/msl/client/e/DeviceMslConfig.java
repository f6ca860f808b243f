/*
 * Device-side setup that createMslClient receives along with the key store. It supplies the crypto
 * manager, the entity-authentication and key-exchange configs, and the key-exchange scheme.
 */
package com.netflix.msl.client.e;

import com.netflix.msl.a.KeyExchange.Scheme;

/**
 * Several members are overloaded by name, with one variant taking a String and one taking no
 * arguments.
 */
public interface DeviceMslConfig {
    void JSONException();

    DeviceCryptoManager getCryptoManager();

    EntityAuthConfig getEntityAuthConfig();

    String AuthFailureError();

    KeyExchangeConfig getKeyExchangeConfig();

    Scheme getKeyExchangeScheme();

    String NoConnectionError();

    void NetworkError();

    void AuthFailureError(String str);

    void NetworkError(String str);

    DeviceCryptoManager getCryptoManager(String str);

    String ParseError();

    String NoConnectionError(String str);
}
