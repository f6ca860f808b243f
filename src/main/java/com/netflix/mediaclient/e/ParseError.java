package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

/**
 * Wraps one MediaDrm per instance behind the JSONException interface. AuthFailureError() releases
 * it, and the instance is unusable afterwards.
 */
@TargetApi(18)
public class ParseError implements com.netflix.mediaclient.e.e.JSONException {
    protected final MediaDrm NoConnectionError;

    ParseError(UUID uuid) throws UnsupportedSchemeException {
        // A null scheme is rejected here, before the MediaDrm constructor sees it.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        // Throws UnsupportedSchemeException when the device does not support this scheme.
        this.NoConnectionError = new MediaDrm(uuid);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public void AuthFailureError() {
        this.NoConnectionError.release();
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void JSONException(final com.netflix.mediaclient.e.e.JSONException.ParseError eventListener) {
        // Replaces any earlier listener. The callback receives this wrapper rather than the raw
        // MediaDrm.
        this.NoConnectionError.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override // android.media.MediaDrm.OnEventListener
            public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
                eventListener.ParseError(com.netflix.mediaclient.e.ParseError.this, sessionId, event, extra, data);
            }
        });
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final byte[] NetworkError(byte[] scope, byte[] response) {
        try {
            // Checked exceptions from MediaDrm, such as NotProvisionedException, propagate
            // unchanged even though this method does not declare them.
            return this.NoConnectionError.provideKeyResponse(scope, response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final byte[] NoConnectionError() {
        try {
            return this.NoConnectionError.openSession();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void ParseError(byte[] sessionId) {
        try {
            // Only IllegalStateException is swallowed, so closing is best effort. Other exceptions
            // still propagate.
            this.NoConnectionError.closeSession(sessionId);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final byte[] AuthFailureError(String propertyName) {
        return this.NoConnectionError.getPropertyByteArray(propertyName);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final com.netflix.mediaclient.e.e.JSONException.KeyRequest JSONException(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) {
        try {
            // key type 2 is MediaDrm.KEY_TYPE_OFFLINE
            return new AuthFailureError(this.NoConnectionError.getKeyRequest(scope, init, mimeType, 2, optionalParameters));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final com.netflix.mediaclient.e.e.JSONException.NetworkError NetworkError() {
        // The provision request is fetched once, when this method is called. The returned view
        // always reads from that same request.
        final MediaDrm.ProvisionRequest provisionRequest = this.NoConnectionError.getProvisionRequest();
        return new com.netflix.mediaclient.e.e.JSONException.NetworkError() {
            @Override // com.netflix.mediaclient.e.e.JSONException.NetworkError
            public byte[] JSONException() {
                return provisionRequest.getData();
            }

            @Override // com.netflix.mediaclient.e.e.JSONException.NetworkError
            public String NoConnectionError() {
                return provisionRequest.getDefaultUrl();
            }
        };
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void NoConnectionError(byte[] sessionId) {
        this.NoConnectionError.removeKeys(sessionId);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void ParseError(byte[] sessionId, byte[] keySetId) {
        // Loads keys saved under keySetId into the given open session.
        this.NoConnectionError.restoreKeys(sessionId, keySetId);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final com.netflix.mediaclient.e.e.JSONException.NoConnectionError AuthFailureError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        // The algorithm names must be supported by the device, otherwise MediaDrm rejects them.
        return new JSONException(this.NoConnectionError.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void JSONException(String propertyName, String value) {
        this.NoConnectionError.setPropertyString(propertyName, value);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final void NetworkError(byte[] response) throws DeniedByServerException {
        // The only operation here that declares its checked exception instead of rethrowing it
        // undeclared.
        this.NoConnectionError.provideProvisionResponse(response);
    }

    @Override // com.netflix.mediaclient.e.e.JSONException
    public final String NetworkError(String propertyName) {
        return this.NoConnectionError.getPropertyString(propertyName);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) throwable;
    }

    /**
     * Bound to the session it was created for, so it is usable only while that session stays open.
     */
    public final class JSONException implements com.netflix.mediaclient.e.e.JSONException.NoConnectionError {
        protected MediaDrm.CryptoSession cryptoSession;

        JSONException(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override // com.netflix.mediaclient.e.e.JSONException.NoConnectionError
        public final byte[] AuthFailureError(byte[] keyId, byte[] message) {
            return this.cryptoSession.sign(keyId, message);
        }

        @Override // com.netflix.mediaclient.e.e.JSONException.NoConnectionError
        public final byte[] JSONException(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.decrypt(keyId, input, iv);
        }

        @Override // com.netflix.mediaclient.e.e.JSONException.NoConnectionError
        public final byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.encrypt(keyId, input, iv);
        }

        @Override // com.netflix.mediaclient.e.e.JSONException.NoConnectionError
        public final boolean AuthFailureError(byte[] keyId, byte[] message, byte[] signature) {
            return this.cryptoSession.verify(keyId, message, signature);
        }
    }

    /**
     * Exposes only the request payload of a MediaDrm key request.
     */
    public static final class AuthFailureError implements com.netflix.mediaclient.e.e.JSONException.KeyRequest {
        private MediaDrm.KeyRequest keyRequest;

        AuthFailureError(MediaDrm.KeyRequest keyRequest) {
            this.keyRequest = keyRequest;
        }

        @Override // com.netflix.mediaclient.e.e.JSONException.KeyRequest
        public final byte[] JSONException() {
            return this.keyRequest.getData();
        }
    }
}
