package com.netflix.mediaclient.e.e;

import android.media.DeniedByServerException;

import java.util.HashMap;
import java.util.UUID;

/**
 * DRM operations used by the client, independent of the Android MediaDrm type.
 */
public interface JSONException {
    /**
     * Fixed scheme identifier built from its most and least significant 64-bit halves.
     */
    public static final UUID AuthFailureError = new UUID(-1301668207276963122L, -6645017420763422227L);

    public interface NoConnectionError {
        boolean AuthFailureError(byte[] keyId, byte[] message, byte[] signature);

        byte[] AuthFailureError(byte[] keyId, byte[] message);

        byte[] JSONException(byte[] keyId, byte[] input, byte[] iv);

        byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv);
    }

    public interface ParseError {
        void ParseError(JSONException drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    public interface KeyRequest {
        byte[] JSONException();
    }

    public interface NetworkError {
        byte[] JSONException();

        String NoConnectionError();
    }

    void ParseError(byte[] sessionId);

    NoConnectionError AuthFailureError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    KeyRequest JSONException(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters);

    byte[] AuthFailureError(String propertyName);

    String NetworkError(String propertyName);

    NetworkError NetworkError();

    byte[] NoConnectionError();

    /**
     * The only operation here declaring a checked exception. The shown implementation rethrows the
     * others without declaring them.
     */
    void NetworkError(byte[] response) throws DeniedByServerException;

    byte[] NetworkError(byte[] scope, byte[] response);

    void AuthFailureError();

    void NoConnectionError(byte[] sessionId);

    void ParseError(byte[] sessionId, byte[] keySetId);

    void JSONException(ParseError eventListener);

    void JSONException(String propertyName, String value);

    /**
     * Each constant keeps its id, and the ids 0, 1 and 2 follow declaration order.
     */
    public enum AuthFailureError {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);

        private int id;

        AuthFailureError(int id, int keyType) {
            this.id = id;
        }
    }
}
