// Device stand-in: an in-memory Widevine MediaDrm (sessions, licences, provisioning, crypto sessions, events) for Robolectric, which has no MediaDrm shadow.
package com.netflix.standin;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/** Starts unprovisioned. A licence is 32-byte entries (key id, AES key); removed keys raise EVENT_KEY_REQUIRED. */
@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    /**
     * The only scheme native_setup accepts; any other uuid raises UnsupportedSchemeException.
     */
    public static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private final SecureRandom random = new SecureRandom();
    /**
     * Open sessions: session id to key id to AES key. Ids are wrapped in ByteBuffer because arrays
     * compare by identity while ByteBuffer compares contents.
     */
    private final Map<ByteBuffer, Map<ByteBuffer, SecretKeySpec>> sessions = new HashMap<>();
    /**
     * Key set id to a copy of a session's keys taken in provideKeyResponse. restoreKeys copies
     * these into a session, and native_release leaves them in place.
     */
    private final Map<ByteBuffer, Map<ByteBuffer, SecretKeySpec>> keySets = new HashMap<>();
    /**
     * Only securityLevel is preset; reading any other name that was never set throws.
     */
    private final Map<String, String> properties = new HashMap<>(Map.of("securityLevel", "L3"));
    /**
     * Random for each instance and handed out only as a copy.
     */
    private final byte[] deviceUniqueId = bytes(16);
    @RealObject private MediaDrm drm;
    /**
     * The reference native_setup receives. It is handed back with the key-required event so the
     * platform delivers that event to this MediaDrm.
     */
    private Object drmRef;
    /**
     * Set by each provisioning request and cleared by the response, so a response with no pending
     * request is refused.
     */
    private byte[] pendingProvision;
    /**
     * Stays false until a provisioning response is accepted, and openSessionNative refuses until
     * then.
     */
    private boolean provisioned;

    @Implementation
    protected void native_setup(Object ref, byte[] uuid, String packageName) throws UnsupportedSchemeException {
        ByteBuffer scheme = ByteBuffer.wrap(uuid);
        // Reads the 16 uuid bytes as two big-endian longs to compare with WIDEVINE.
        if (!WIDEVINE.equals(new UUID(scheme.getLong(), scheme.getLong()))) throw new UnsupportedSchemeException("Unsupported crypto scheme");
        drmRef = ref;
        ReflectionHelpers.setField(drm, "mNativeContext", 1L);
    }

    @Implementation
    protected void native_release() {
        // Release closes every session but keeps provisioning and stored key sets.
        sessions.clear();
        ReflectionHelpers.setField(drm, "mNativeContext", 0L);
    }

    @Implementation
    protected byte[] openSessionNative(int level) throws NotProvisionedException {
        if (!provisioned) throw new NotProvisionedException("The device is not provisioned");
        // Each session gets a random 8-byte id and an empty key map.
        byte[] id = bytes(8);
        sessions.put(ByteBuffer.wrap(id), new HashMap<>());
        return id;
    }

    @Implementation
    protected void closeSessionNative(byte[] sessionId) {
        // An unknown id throws IllegalStateException before anything is removed.
        session(sessionId);
        sessions.remove(ByteBuffer.wrap(sessionId));
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequestNative(byte[] scope, byte[] init, String mimeType, int keyType, HashMap<String, String> optional) {
        session(scope);
        // The request data is a copy of the init data, with an empty default URL. The MIME type,
        // key type and optional parameters are not used.
        return request(MediaDrm.KeyRequest.class, init.clone(), "");
    }

    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException {
        Map<ByteBuffer, SecretKeySpec> keys = session(scope);
        // The session is checked first, so an unknown session throws IllegalStateException even
        // for a malformed licence. A licence must be a non-empty multiple of 32 bytes: 64 bytes
        // give key id 0-15 with key 16-31, and key id 32-47 with key 48-63.
        if (response == null || response.length == 0 || response.length % 32 != 0) throw new DeniedByServerException("Malformed licence");
        for (int i = 0; i < response.length; i += 32) {
            // A key id the session already holds is replaced by the newer key.
            keys.put(ByteBuffer.wrap(Arrays.copyOfRange(response, i, i + 16)), new SecretKeySpec(response, i + 16, 16, "AES"));
        }
        byte[] keySetId = bytes(8);
        // The key set copies every key the session holds at this point, including keys from
        // earlier responses.
        keySets.put(ByteBuffer.wrap(keySetId), new HashMap<>(keys));
        return keySetId;
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // An unknown key set id throws, and restored keys are added to whatever the session
        // already holds.
        session(sessionId).putAll(known(keySets.get(ByteBuffer.wrap(keySetId)), "key set"));
    }

    @Implementation
    protected void removeKeys(byte[] sessionId) {
        session(sessionId).clear();
        // Posts EVENT_KEY_REQUIRED for this session through the platform's static event entry, so
        // listeners on this MediaDrm receive it.
        ReflectionHelpers.callStaticMethod(MediaDrm.class, "postEventFromNative", from(Object.class, drmRef), from(int.class, 200 /* DRM_EVENT */),
                from(int.class, MediaDrm.EVENT_KEY_REQUIRED), from(int.class, 0), from(byte[].class, sessionId), from(byte[].class, null),
                from(long.class, 0L), from(List.class, null), from(boolean.class, false));
    }

    @Implementation
    protected MediaDrm.ProvisionRequest getProvisionRequestNative(int certType, String certAuthority) {
        // A new request replaces any earlier pending one.
        pendingProvision = bytes(16);
        return request(MediaDrm.ProvisionRequest.class, pendingProvision.clone(), "https://provisioning.invalid/");
    }

    @Implementation
    protected MediaDrm.Certificate provideProvisionResponseNative(byte[] response) throws DeniedByServerException {
        // Any non-empty response is accepted while a request is pending, and its content is not
        // checked.
        if (pendingProvision == null || response == null || response.length == 0) throw new DeniedByServerException("No provisioning request for this response");
        pendingProvision = null;
        provisioned = true;
        // No certificate is returned.
        return null;
    }

    @Implementation
    protected String getPropertyString(String name) {
        return known(properties.get(name), name);
    }

    @Implementation
    protected void setPropertyString(String name, String value) {
        properties.put(name, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        // deviceUniqueId is the only byte-array property; any other name throws.
        return known("deviceUniqueId".equals(name) ? deviceUniqueId.clone() : null, name);
    }

    @Implementation
    protected static void setCipherAlgorithmNative(MediaDrm drm, byte[] sessionId, String algorithm) {
        // Checks the session, then accepts only AES/CBC/NoPadding. The choice is not stored, since
        // crypt always uses CBC for ciphers and HMAC-SHA256 for signing.
        supported(drm, sessionId, "AES/CBC/NoPadding", algorithm);
    }

    @Implementation
    protected static void setMacAlgorithmNative(MediaDrm drm, byte[] sessionId, String algorithm) {
        supported(drm, sessionId, "HmacSHA256", algorithm);
    }

    @Implementation
    protected static byte[] encryptNative(MediaDrm drm, byte[] sessionId, byte[] keyId, byte[] input, byte[] iv) {
        return crypt(Cipher.ENCRYPT_MODE, drm, sessionId, keyId, input, iv);
    }

    @Implementation
    protected static byte[] decryptNative(MediaDrm drm, byte[] sessionId, byte[] keyId, byte[] input, byte[] iv) {
        return crypt(Cipher.DECRYPT_MODE, drm, sessionId, keyId, input, iv);
    }

    @Implementation
    protected static byte[] signNative(MediaDrm drm, byte[] sessionId, byte[] keyId, byte[] message) {
        // Mode 0 selects signing in crypt; Cipher's encrypt and decrypt modes are 1 and 2, so it
        // cannot clash with them.
        return crypt(0, drm, sessionId, keyId, message, null);
    }

    @Implementation
    protected static boolean verifyNative(MediaDrm drm, byte[] sessionId, byte[] keyId, byte[] message, byte[] signature) {
        // Compares in constant time; an unknown key throws instead of returning false.
        return MessageDigest.isEqual(signNative(drm, sessionId, keyId, message), signature);
    }

    /** Mode 0 signs (HMAC-SHA256), the cipher modes use AES-CBC. */
    private static byte[] crypt(int mode, MediaDrm drm, byte[] sessionId, byte[] keyId, byte[] input, byte[] iv) {
        // These native methods are static, so the shadow is taken from the MediaDrm passed in. An
        // unknown session or key id throws IllegalStateException.
        SecretKeySpec key = known(((ShadowMediaDrm) Shadow.extract(drm)).session(sessionId).get(ByteBuffer.wrap(keyId)), "key");
        try {
            if (mode == 0) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(key);
                return mac.doFinal(input);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // With NoPadding the input must be a whole number of 16-byte blocks; otherwise the
            // cipher fails and the error is rethrown as IllegalStateException.
            cipher.init(mode, key, new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void supported(MediaDrm drm, byte[] sessionId, String supported, String algorithm) {
        ((ShadowMediaDrm) Shadow.extract(drm)).session(sessionId);
        if (!supported.equals(algorithm)) throw new IllegalArgumentException("Unsupported algorithm " + algorithm);
    }

    private Map<ByteBuffer, SecretKeySpec> session(byte[] sessionId) {
        return known(sessions.get(ByteBuffer.wrap(sessionId)), "session");
    }

    private static <T> T request(Class<T> type, byte[] data, String url) {
        // Builds the platform request through its no-argument constructor and sets its data and
        // URL fields directly.
        T request = ReflectionHelpers.callConstructor(type);
        ReflectionHelpers.setField(request, "mData", data);
        ReflectionHelpers.setField(request, "mDefaultUrl", url);
        return request;
    }

    private static <T> T known(T value, String name) {
        // Every lookup of an unknown session, key, key set or property ends here with
        // IllegalStateException.
        if (value == null) throw new IllegalStateException("Unknown " + name);
        return value;
    }

    private byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }
}
