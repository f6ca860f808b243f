/*
 * Adapts one android.media.MediaDrm to the Drm interface, so callers never handle the platform
 * type. Most methods forward directly to the held MediaDrm. The calls that MediaDrm declares with
 * checked exceptions catch everything and rethrow it undeclared through sneakyThrow. Key requests,
 * provision requests and crypto sessions are returned as small wrappers over the platform objects.
 * A typical sequence is: open a session, get a key request and provide its response, use a crypto
 * session, then close the session.
 */
package com.netflix.mediaclient.e;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import java.util.HashMap;
import java.util.UUID;

/**
 * Wraps one MediaDrm per instance behind the Drm interface. release() releases
 * it, and the instance is unusable afterwards.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MediaDrmWrapper implements com.netflix.mediaclient.e.e.Drm {
    /**
     * Protected so that MediaDrmApi28 can close it. It is final, so a wrapper stays bound to the
     * MediaDrm created in its constructor.
     */
    protected final MediaDrm mediaDrm;

    /**
     * Package-private, so only code in this package, such as createDrm and the subclasses, can
     * create instances.
     */
    MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // A null scheme is rejected here, before the MediaDrm constructor sees it.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        // Throws UnsupportedSchemeException when the device does not support this scheme.
        this.mediaDrm = new MediaDrm(uuid);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public void release() {
        this.mediaDrm.release();
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void setOnEventListener(final com.netflix.mediaclient.e.e.Drm.OnEventListener eventListener) {
        // Replaces any earlier listener. The callback receives this wrapper rather than the raw
        // MediaDrm.
        this.mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override // android.media.MediaDrm.OnEventListener
            public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
                // The anonymous class captures the listener, so the listener stays reachable for
                // as long as the MediaDrm holds this callback.
                eventListener.onEvent(com.netflix.mediaclient.e.MediaDrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
        // Every key request here is offline, so the array returned is the key set id that
        // restoreKeys later takes.
        try {
            // Checked exceptions from MediaDrm, such as NotProvisionedException, propagate
            // unchanged even though this method does not declare them.
            return this.mediaDrm.provideKeyResponse(scope, response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final byte[] openSession() {
        try {
            // Errors such as NotProvisionedException reach the caller undeclared. To catch them,
            // the caller must catch Exception or Throwable, because Java rejects a catch clause
            // for a checked exception that the try block does not declare.
            return this.mediaDrm.openSession();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void closeSession(byte[] sessionId) {
        try {
            // Only IllegalStateException is swallowed, so closing is best effort. Other exceptions
            // still propagate.
            this.mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final byte[] getPropertyByteArray(String propertyName) {
        return this.mediaDrm.getPropertyByteArray(propertyName);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final com.netflix.mediaclient.e.e.Drm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) {
        try {
            // The key type is always KEY_TYPE_OFFLINE, so the requested keys can be saved and
            // reloaded later with restoreKeys. For this key type the scope must be an open session
            // id. Only the request data is kept in the KeyRequestWrapper.
            return new KeyRequestWrapper(this.mediaDrm.getKeyRequest(scope, init, mimeType, MediaDrm.KEY_TYPE_OFFLINE, optionalParameters));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final com.netflix.mediaclient.e.e.Drm.ProvisionRequest getProvisionRequest() {
        // The provision request is fetched once, when this method is called. The returned view
        // always reads from that same request.
        final MediaDrm.ProvisionRequest provisionRequest = this.mediaDrm.getProvisionRequest();
        return new com.netflix.mediaclient.e.e.Drm.ProvisionRequest() {
            @Override // com.netflix.mediaclient.e.e.Drm.ProvisionRequest
            public byte[] getData() {
                return provisionRequest.getData();
            }

            @Override // com.netflix.mediaclient.e.e.Drm.ProvisionRequest
            public String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }
        };
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void removeKeys(byte[] sessionId) {
        this.mediaDrm.removeKeys(sessionId);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // Loads keys saved under keySetId into the given open session.
        this.mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final com.netflix.mediaclient.e.e.Drm.CryptoSession getCryptoSession(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        // The algorithm names must be supported by the device, otherwise MediaDrm rejects them.
        return new CryptoSessionWrapper(this.mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void setPropertyString(String propertyName, String value) {
        this.mediaDrm.setPropertyString(propertyName, value);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        // The only operation here that declares its checked exception instead of rethrowing it
        // undeclared.
        this.mediaDrm.provideProvisionResponse(response);
    }

    @Override // com.netflix.mediaclient.e.e.Drm
    public final String getPropertyString(String propertyName) {
        return this.mediaDrm.getPropertyString(propertyName);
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
    public final class CryptoSessionWrapper implements com.netflix.mediaclient.e.e.Drm.CryptoSession {
        protected MediaDrm.CryptoSession cryptoSession;

        /**
         * A non-static inner class, so each instance keeps the MediaDrmWrapper that created it
         * reachable.
         */
        CryptoSessionWrapper(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override // com.netflix.mediaclient.e.e.Drm.CryptoSession
        public final byte[] sign(byte[] keyId, byte[] message) {
            // sign and verify use the MAC algorithm chosen in getCryptoSession, and encrypt and
            // decrypt use its cipher algorithm. In each case keyId must name a key loaded into
            // that session.
            return this.cryptoSession.sign(keyId, message);
        }

        @Override // com.netflix.mediaclient.e.e.Drm.CryptoSession
        public final byte[] decrypt(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.decrypt(keyId, input, iv);
        }

        @Override // com.netflix.mediaclient.e.e.Drm.CryptoSession
        public final byte[] encrypt(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.encrypt(keyId, input, iv);
        }

        @Override // com.netflix.mediaclient.e.e.Drm.CryptoSession
        public final boolean verify(byte[] keyId, byte[] message, byte[] signature) {
            return this.cryptoSession.verify(keyId, message, signature);
        }
    }

    /**
     * Exposes only the request payload of a MediaDrm key request.
     */
    public static final class KeyRequestWrapper implements com.netflix.mediaclient.e.e.Drm.KeyRequest {
        private MediaDrm.KeyRequest keyRequest;

        /**
         * A static nested class, unlike CryptoSessionWrapper, so it holds no reference to the
         * MediaDrmWrapper.
         */
        KeyRequestWrapper(MediaDrm.KeyRequest keyRequest) {
            this.keyRequest = keyRequest;
        }

        @Override // com.netflix.mediaclient.e.e.Drm.KeyRequest
        public final byte[] getData() {
            return this.keyRequest.getData();
        }
    }
}
