/*
 * Declares the device's crypto operations over CreateSSOTokenResponse, RegisterPushConsentResponse
 * and raw byte arrays. Several members share a name and differ only in their parameters, so the
 * argument list picks the variant. NoConnectionError has three forms, one returning
 * CreateSSOTokenResponse and two returning byte[]. AuthFailureError and JSONException have two
 * forms each.
 */
package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.a.KeyExchange.Scheme;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * Only restoreKey declares RestoreKeyFailedException.
 * The other members return nothing checked, so callers need no handler for them.
 */
public interface DeviceCryptoManager {
    /**
     * This is the only member that takes a key-exchange Scheme.
     */
    CreateSSOTokenResponse NoConnectionError(Scheme scheme, byte[] bArr);

    String JSONException();

    CreateSSOTokenResponse restoreKey(RegisterPushConsentResponse registerPushConsentResponse) throws RestoreKeyFailedException;

    byte[] NoConnectionError(CreateSSOTokenResponse createSSOTokenResponse, RegisterPushConsentResponse registerPushConsentResponse, byte[] bArr);

    void AuthFailureError(CreateSSOTokenResponse createSSOTokenResponse);

    byte[] AuthFailureError(CreateSSOTokenResponse createSSOTokenResponse, RegisterPushConsentResponse registerPushConsentResponse, byte[] bArr, byte[] bArr2);

    /**
     * This is the only member with a boolean result.
     */
    boolean JSONException(CreateSSOTokenResponse createSSOTokenResponse, RegisterPushConsentResponse registerPushConsentResponse, byte[] bArr, byte[] bArr2);

    byte[] NoConnectionError(CreateSSOTokenResponse createSSOTokenResponse, RegisterPushConsentResponse registerPushConsentResponse, byte[] bArr, byte[] bArr2);
}
