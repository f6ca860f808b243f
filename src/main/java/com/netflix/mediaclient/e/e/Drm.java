/*
 * Declares the DRM operations that client code programs against, so that only the wrapper classes
 * deal with android.media.MediaDrm. Sessions are identified by byte-array ids from openSession.
 * Keys are requested, provided, restored or removed per session. Crypto operations, provisioning
 * and key requests go through the nested interfaces.
 */
package com.netflix.mediaclient.e.e;

import android.media.DeniedByServerException;

import java.util.HashMap;
import java.util.UUID;

/**
 * DRM operations used by the client, independent of the Android MediaDrm type.
 */
public interface Drm {
    /**
     * Fixed scheme identifier built from its most and least significant 64-bit halves.
     */
    public static final UUID SCHEME_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    /**
     * Each operation names its key by keyId. That key must belong to the session this object was
     * created for.
     */
    public interface CryptoSession {
        boolean verify(byte[] keyId, byte[] message, byte[] signature);

        byte[] sign(byte[] keyId, byte[] message);

        byte[] decrypt(byte[] keyId, byte[] input, byte[] iv);

        byte[] encrypt(byte[] keyId, byte[] input, byte[] iv);
    }

    public interface OnEventListener {
        /**
         * event and extra are the raw integer codes from MediaDrm, passed through without being
         * mapped to named values.
         */
        void onEvent(Drm drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    public interface KeyRequest {
        byte[] getData();
    }

    public interface ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }

    void closeSession(byte[] sessionId);

    CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters);

    byte[] getPropertyByteArray(String propertyName);

    String getPropertyString(String propertyName);

    ProvisionRequest getProvisionRequest();

    /**
     * Returns the session id that closeSession, removeKeys, restoreKeys and getCryptoSession
     * expect.
     */
    byte[] openSession();

    /**
     * The only operation here declaring a checked exception. The shown implementation rethrows the
     * others without declaring them.
     */
    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    void release();

    void removeKeys(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void setOnEventListener(OnEventListener eventListener);

    void setPropertyString(String propertyName, String value);

    /**
     * Each constant keeps its id, and the ids 0, 1 and 2 follow declaration order.
     */
    public enum KeyType {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);

        private int id;

        KeyType(int id, int keyType) {
            this.id = id;
        }
    }
}
