package com.netflix.msl.client;

import com.netflix.msl.b.Request;
import com.netflix.msl.b.sendPriority;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Per-request settings, created only through the nested ParseError builder since the constructor
 * is private. The payload array, user auth data and crypto context map are kept as passed, without
 * copying.
 */
public final class values implements com.netflix.msl.b.AuthFailureError {
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final String userId;
    private final com.netflix.msl.b.ServerError debugContext;
    private final com.netflix.msl.j.ParseError userAuthData;
    private final byte[] payload;
    private final String remoteEntityIdentity;
    private final com.netflix.msl.client.ServerError keyRequestDataProvider;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    private final Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts;

    public static values.ParseError Request$ResourceLocationType() {
        return new values.ParseError();
    }

    /**
     * The renewable argument never affects the result.
     */
    public final com.netflix.msl.j.ParseError AuthFailureError(com.netflix.msl.b.AuthFailureError.ParseError reauthCode, boolean renewable, boolean required) {
        // user auth data is only handed out when there is no reauth code and it is required
        com.netflix.msl.j.ParseError result;
        if(reauthCode == null && required) {
            result = this.userAuthData;
        } else {
            result = null;
        }

        return result;
    }

    public final com.netflix.msl.b.ServerError EventSender() {
        return this.debugContext;
    }

    /**
     * Writes the payload in one call, then closes the request so nothing more follows it. With no
     * payload, nothing is written and the request is not closed here.
     */
    public final void JSONException(Request request) throws IOException {
        if(this.payload != null) {
            request.write(this.payload);
            request.close();
        }

    }

    @Nullable
    public final String NoConnectionError() {
        return this.remoteEntityIdentity;
    }

    public final void NoConnectionError(sendPriority priority, boolean flag) {
    }

    public final Map<String, com.netflix.msl.c.values> ParseError() {
        return this.serviceTokenCryptoContexts;
    }

    public final boolean Request() {
        return this.encrypted;
    }

    public final boolean ServerError() {
        return this.integrityProtected;
    }

    public final String VolleyError() {
        return this.userId;
    }

    /**
     * Compares the same fields hashCode uses, with the payload compared by content. Two contexts
     * holding equal bytes in different arrays are therefore equal.
     */
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof values)) {
            return false;
        } else {
            values context = (values)other;
            if(this.Request() != context.Request()) {
                return false;
            } else if(this.ServerError() != context.ServerError()) {
                return false;
            } else if(this.send() != context.send()) {
                return false;
            } else if(this.sendEntityauthdataWithMasterToken != context.sendEntityauthdataWithMasterToken) {
                return false;
            } else if(this.restrictEntityauthdataWithMasterTokenToRenewal != context.restrictEntityauthdataWithMasterTokenToRenewal) {
                return false;
            } else {
                String thisIdentity = this.NoConnectionError();
                String otherIdentity = context.NoConnectionError();
                if(thisIdentity == null) {
                    if(otherIdentity != null) {
                        return false;
                    }
                } else if(!thisIdentity.equals(otherIdentity)) {
                    return false;
                }

                com.netflix.msl.b.ServerError thisDebugContext = this.EventSender();
                com.netflix.msl.b.ServerError otherDebugContext = context.EventSender();
                if(thisDebugContext == null) {
                    if(otherDebugContext != null) {
                        return false;
                    }
                } else if(!thisDebugContext.equals(otherDebugContext)) {
                    return false;
                }

                String thisUserId = this.VolleyError();
                String otherUserId = context.VolleyError();
                if(thisUserId == null) {
                    if(otherUserId != null) {
                        return false;
                    }
                } else if(!thisUserId.equals(otherUserId)) {
                    return false;
                }

                com.netflix.msl.j.ParseError thisAuthData = this.userAuthData;
                com.netflix.msl.j.ParseError otherAuthData = context.userAuthData;
                if(thisAuthData == null) {
                    if(otherAuthData != null) {
                        return false;
                    }
                } else if(!thisAuthData.equals(otherAuthData)) {
                    return false;
                }

                if(!Arrays.equals(this.payload, context.payload)) {
                    return false;
                } else {
                    com.netflix.msl.client.ServerError thisProvider = this.keyRequestDataProvider;
                    com.netflix.msl.client.ServerError otherProvider = context.keyRequestDataProvider;
                    if(thisProvider == null) {
                        if(otherProvider != null) {
                            return false;
                        }
                    } else if(!thisProvider.equals(otherProvider)) {
                        return false;
                    }

                    Map<String, com.netflix.msl.c.values> thisContexts = this.serviceTokenCryptoContexts;
                    Map<String, com.netflix.msl.c.values> otherContexts = context.serviceTokenCryptoContexts;
                    if(thisContexts == null) {
                        if(otherContexts != null) {
                            return false;
                        }
                    } else if(!thisContexts.equals(otherContexts)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public final int hashCode() {
        // booleans hash to 79 or 97, null members to 43
        int result = (this.Request() ? 79 : 97) + 59;
        // With encrypted and integrityProtected both true, the steps give 79+59=138, then
        // 138*59+79=8221. Later multiplications overflow int and wrap, which still yields a usable
        // hash.
        result = result * 59 + (this.ServerError() ? 79 : 97);
        result = result * 59 + (this.send() ? 79 : 97);
        result = result * 59 + (this.sendEntityauthdataWithMasterToken ? 79 : 97);
        result = result * 59 + (this.restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        String identity = this.NoConnectionError();
        result = result * 59 + (identity == null ? 43 : identity.hashCode());
        com.netflix.msl.b.ServerError context = this.EventSender();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        String user = this.VolleyError();
        result = result * 59 + (user == null ? 43 : user.hashCode());
        com.netflix.msl.j.ParseError authData = this.userAuthData;
        result = result * 59 + (authData == null ? 43 : authData.hashCode());
        result = result * 59 + Arrays.hashCode(this.payload);
        com.netflix.msl.client.ServerError provider = this.keyRequestDataProvider;
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        Map<String, com.netflix.msl.c.values> contexts = this.serviceTokenCryptoContexts;
        return result * 59 + (contexts != null ? contexts.hashCode() : 43);
    }

    /**
     * Returns nonReplayable, which stays false unless the builder was given a Boolean.
     */
    public final boolean send() {
        return this.nonReplayable;
    }

    /**
     * Prints the label ClientRequestMessageContext and every payload byte, so the output grows
     * with the payload size.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("ClientRequestMessageContext(encrypted=");
        builder.append(this.Request());
        builder.append(", integrityProtected=");
        builder.append(this.ServerError());
        builder.append(", nonReplayable=");
        builder.append(this.send());
        builder.append(", sendEntityauthdataWithMasterToken=");
        builder.append(this.sendEntityauthdataWithMasterToken);
        builder.append(", restrictEntityauthdataWithMasterTokenToRenewal=");
        builder.append(this.restrictEntityauthdataWithMasterTokenToRenewal);
        builder.append(", remoteEntityIdentity=");
        builder.append(this.NoConnectionError());
        builder.append(", debugContext=");
        builder.append(this.EventSender());
        builder.append(", userId=");
        builder.append(this.VolleyError());
        builder.append(", userAuthData=");
        builder.append(this.userAuthData);
        builder.append(", payload=");
        builder.append(Arrays.toString(this.payload));
        builder.append(", keyRequestDataProvider=");
        builder.append(this.keyRequestDataProvider);
        builder.append(", serviceTokenCryptoContexts=");
        builder.append(this.serviceTokenCryptoContexts);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns restrictEntityauthdataWithMasterTokenToRenewal, which is set by the builder's
     * primitive boolean AuthFailureError.
     */
    public final boolean valueOf() {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }

    /**
     * Returns sendEntityauthdataWithMasterToken, which is set by the builder's
     * ParseError(boolean).
     */
    public final boolean values() {
        return this.sendEntityauthdataWithMasterToken;
    }

    /**
     * Flags left unset arrive as null and fall back to the defaults below. The two master-token
     * flags are primitive, so the builder supplies false when they were never set.
     */
    private values(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable, String userId, com.netflix.msl.b.ServerError debugContext, com.netflix.msl.j.ParseError userAuthData, byte[] payload, String remoteEntityIdentity, com.netflix.msl.client.ServerError keyRequestDataProvider, Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken, boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // encryption and integrity protection default to on, non-replayability to off
        this.encrypted = encrypted != null ? encrypted.booleanValue() : true;
        this.integrityProtected = integrityProtected != null ? integrityProtected.booleanValue() : true;
        this.nonReplayable = nonReplayable != null ? nonReplayable.booleanValue() : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A null map becomes the empty map, so ParseError() never returns null. A context built
        // with no map therefore equals one given an empty map.
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
    }

    /**
     * Returns an immutable set with at most one entry: the provider's data, or no entry when there
     * is no provider or it returns null.
     */
    public final Set<com.netflix.msl.a.AuthFailureError> AuthFailureError() {
        com.netflix.msl.a.AuthFailureError requestData = this.keyRequestDataProvider != null ? this.keyRequestDataProvider.reinitForVppa() : null;
        if(requestData != null) {
            return Collections.singleton(requestData);
        }

        return Collections.emptySet();
    }

    public final com.netflix.msl.client.b.valueOf JSONException() {
        return null;
    }

    public final boolean NetworkError() {
        return false;
    }

    public final void ParseError(init reader, InputStream stream) {
    }

    /**
     * Builder for values. No method here sets encrypted, integrityProtected, remoteEntityIdentity
     * or serviceTokenCryptoContexts. Built contexts are therefore always encrypted and integrity
     * protected, with a null remote identity and an empty context map.
     */
    public static class ParseError {
        private Boolean encrypted;
        private Boolean integrityProtected;
        private Boolean nonReplayable;
        private String userId;
        private com.netflix.msl.b.ServerError debugContext;
        private com.netflix.msl.j.ParseError userAuthData;
        private byte[] payload;
        private String remoteEntityIdentity;
        private com.netflix.msl.client.ServerError keyRequestDataProvider;
        private Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts;
        private boolean sendEntityauthdataWithMasterToken;
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;

        ParseError() {
        }

        /**
         * Takes a boxed Boolean, so AuthFailureError(true) resolves to the primitive boolean
         * overload below and sets restrictEntityauthdataWithMasterTokenToRenewal instead. Pass
         * Boolean.TRUE or Boolean.FALSE to set nonReplayable. A bare null literal does not compile
         * because it also fits the String overload, so cast it to Boolean.
         */
        public values.ParseError AuthFailureError(Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }

        /**
         * NetworkError has overloads for three reference types, so a bare null argument does not
         * compile. Cast it to pick which field is set.
         */
        public values.ParseError NetworkError(com.netflix.msl.b.ServerError debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        /**
         * Each call builds a new values from the current settings, and the builder can be reused.
         * Contexts built from it share the same payload array and map, because neither is copied.
         */
        public values NoConnectionError() {
            return new values(this.encrypted, this.integrityProtected, this.nonReplayable, this.userId, this.debugContext, this.userAuthData, this.payload, this.remoteEntityIdentity, this.keyRequestDataProvider, this.serviceTokenCryptoContexts, this.sendEntityauthdataWithMasterToken, this.restrictEntityauthdataWithMasterTokenToRenewal);
        }

        /**
         * If this is never called, the flag stays false.
         */
        public values.ParseError ParseError(boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=");
            builder.append(this.encrypted);
            builder.append(", integrityProtected=");
            builder.append(this.integrityProtected);
            builder.append(", nonReplayable=");
            builder.append(this.nonReplayable);
            builder.append(", userId=");
            builder.append(this.userId);
            builder.append(", debugContext=");
            builder.append(this.debugContext);
            builder.append(", userAuthData=");
            builder.append(this.userAuthData);
            builder.append(", payload=");
            builder.append(Arrays.toString(this.payload));
            builder.append(", remoteEntityIdentity=");
            builder.append(this.remoteEntityIdentity);
            builder.append(", keyRequestDataProvider=");
            builder.append(this.keyRequestDataProvider);
            builder.append(", serviceTokenCryptoContexts=");
            builder.append(this.serviceTokenCryptoContexts);
            builder.append(", sendEntityauthdataWithMasterToken=");
            builder.append(this.sendEntityauthdataWithMasterToken);
            builder.append(", restrictEntityauthdataWithMasterTokenToRenewal=");
            builder.append(this.restrictEntityauthdataWithMasterTokenToRenewal);
            builder.append(")");
            return builder.toString();
        }

        public values.ParseError AuthFailureError(String userId) {
            this.userId = userId;
            return this;
        }

        public values.ParseError NetworkError(com.netflix.msl.client.ServerError keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        public values.ParseError ParseError(byte[] payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Java picks this overload for primitive boolean arguments, including the literals true
         * and false.
         */
        public values.ParseError AuthFailureError(boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }

        public values.ParseError NetworkError(com.netflix.msl.j.ParseError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }
    }
}
