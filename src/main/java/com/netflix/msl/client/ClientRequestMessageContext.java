/*
 * Carries per-request message settings collected through the nested builder: protection flags,
 * user id and auth data, a payload, a key request data provider and the two
 * entity-auth-with-master-token flags. build passes the collected values to the private
 * constructor, which resolves null flags to defaults and replaces a null crypto context map with
 * an empty one. At send time write pushes the payload into a MessageOutputStream and closes it,
 * getUserAuthData releases the auth data only under a narrow condition, and getKeyRequestData asks
 * the provider afresh on every call. equals, hashCode and toString all walk the same fields, so a
 * field added to one must be added to all three.
 */
package com.netflix.msl.client;

import com.netflix.msl.b.MessageOutputStream;
import com.netflix.msl.b.MessageServiceTokenBuilder;
import com.netflix.msl.io.Transport;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Per-request settings, created only through the nested ClientRequestMessageContextBuilder since the constructor
 * is private. The payload array, user auth data and crypto context map are kept as passed, without
 * copying.
 */
public final class ClientRequestMessageContext implements com.netflix.msl.b.MessageContext {
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final String userId;
    private final com.netflix.msl.b.MessageDebugContext debugContext;
    private final com.netflix.msl.j.UserAuthenticationData userAuthData;
    private final byte[] payload;
    private final String remoteEntityIdentity;
    /**
     * Queried on every getKeyRequestData call and never cached, so its answer can change between
     * calls.
     */
    private final com.netflix.msl.client.KeyRequestDataProvider keyRequestDataProvider;
    /**
     * Both master-token flags are plain booleans with no null state, unlike the three boxed
     * protection flags in the builder.
     */
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    /**
     * Holds either the caller's map or the immutable empty map, which decides whether changes made
     * through the getter succeed.
     */
    private final Map<String, com.netflix.msl.c.CryptoContext> serviceTokenCryptoContexts;

    /**
     * Each call returns a new builder whose fields start as null or false.
     */
    public static ClientRequestMessageContextBuilder builder() {
        return new ClientRequestMessageContextBuilder();
    }

    /**
     * The renewable argument never affects the result.
     */
    public final com.netflix.msl.j.UserAuthenticationData getUserAuthData(com.netflix.msl.b.MessageContext.ReauthCode reauthCode, boolean renewable, boolean required) {
        // user auth data is only handed out when there is no reauth code and it is required
        com.netflix.msl.j.UserAuthenticationData result;
        if(reauthCode == null && required) {
            result = this.userAuthData;
        } else {
            // For example (null, true, true) returns the stored data, which may itself be null,
            // while (SSOTOKEN_REJECTED, true, true) and (null, true, false) both return null.
            result = null;
        }

        return result;
    }

    public final com.netflix.msl.b.MessageDebugContext getDebugContext() {
        return this.debugContext;
    }

    /**
     * Writes the payload in one call, then closes the output so nothing more follows it. With no
     * payload, nothing is written and the output is not closed here.
     */
    public final void write(MessageOutputStream output) throws IOException {
        // With no payload the stream is left open for whoever owns it.
        if(this.payload != null) {
            // write(byte[]) goes through MessageOutputStream's bulk override, so the whole payload
            // reaches the wrapped stream at once.
            output.write(this.payload);
            // Closing a FilterOutputStream also closes the stream it wraps, so the caller must not
            // write to output after this returns.
            output.close();
        }

    }

    @Nullable
    public final String getRemoteEntityIdentity() {
        return this.remoteEntityIdentity;
    }

    public final void addServiceTokens(MessageServiceTokenBuilder builder, boolean flag) {
    }

    public final Map<String, com.netflix.msl.c.CryptoContext> getServiceTokenCryptoContexts() {
        // Returns the stored map itself: when the constructor substituted the empty map, any
        // change attempt throws UnsupportedOperationException; otherwise changes go into the
        // caller's map and alter equals and hashCode.
        return this.serviceTokenCryptoContexts;
    }

    public final boolean isEncrypted() {
        return this.encrypted;
    }

    public final boolean isIntegrityProtected() {
        return this.integrityProtected;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Compares the same fields hashCode uses, with the payload compared by content. Two contexts
     * holding equal bytes in different arrays are therefore equal.
     */
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ClientRequestMessageContext)) {
            // instanceof also rejects null, so equals(null) returns false.
            return false;
        } else {
            ClientRequestMessageContext context = (ClientRequestMessageContext)other;
            // The five booleans are compared first, so a mismatch ends the check before any object
            // comparison.
            if(this.isEncrypted() != context.isEncrypted()) {
                return false;
            } else if(this.isIntegrityProtected() != context.isIntegrityProtected()) {
                return false;
            } else if(this.isNonReplayable() != context.isNonReplayable()) {
                return false;
            } else if(this.sendEntityauthdataWithMasterToken != context.sendEntityauthdataWithMasterToken) {
                return false;
            } else if(this.restrictEntityauthdataWithMasterTokenToRenewal != context.restrictEntityauthdataWithMasterTokenToRenewal) {
                return false;
            } else {
                // Null-aware: two nulls match, and null against a value does not. The same pattern
                // repeats for every reference field below.
                String thisIdentity = this.getRemoteEntityIdentity();
                String otherIdentity = context.getRemoteEntityIdentity();
                if(thisIdentity == null) {
                    if(otherIdentity != null) {
                        return false;
                    }
                } else if(!thisIdentity.equals(otherIdentity)) {
                    return false;
                }

                // The debug context is part of equality, so two otherwise identical requests with
                // different debug contexts are unequal.
                com.netflix.msl.b.MessageDebugContext thisDebugContext = this.getDebugContext();
                com.netflix.msl.b.MessageDebugContext otherDebugContext = context.getDebugContext();
                if(thisDebugContext == null) {
                    if(otherDebugContext != null) {
                        return false;
                    }
                } else if(!thisDebugContext.equals(otherDebugContext)) {
                    return false;
                }

                String thisUserId = this.getUserId();
                String otherUserId = context.getUserId();
                if(thisUserId == null) {
                    if(otherUserId != null) {
                        return false;
                    }
                } else if(!thisUserId.equals(otherUserId)) {
                    return false;
                }

                com.netflix.msl.j.UserAuthenticationData thisAuthData = this.userAuthData;
                com.netflix.msl.j.UserAuthenticationData otherAuthData = context.userAuthData;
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
                    com.netflix.msl.client.KeyRequestDataProvider thisProvider = this.keyRequestDataProvider;
                    com.netflix.msl.client.KeyRequestDataProvider otherProvider = context.keyRequestDataProvider;
                    if(thisProvider == null) {
                        if(otherProvider != null) {
                            return false;
                        }
                    } else if(!thisProvider.equals(otherProvider)) {
                        return false;
                    }

                    Map<String, com.netflix.msl.c.CryptoContext> thisContexts = this.serviceTokenCryptoContexts;
                    Map<String, com.netflix.msl.c.CryptoContext> otherContexts = context.serviceTokenCryptoContexts;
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
        int result = (this.isEncrypted() ? 79 : 97) + 59;
        // With encrypted and integrityProtected both true, the steps give 79+59=138, then
        // 138*59+79=8221. Later multiplications overflow int and wrap, which still yields a usable
        // hash.
        result = result * 59 + (this.isIntegrityProtected() ? 79 : 97);
        // Each step multiplies the running value by 59 before adding the next field, in the same
        // field order as equals, so equal contexts hash alike.
        result = result * 59 + (this.isNonReplayable() ? 79 : 97);
        result = result * 59 + (this.sendEntityauthdataWithMasterToken ? 79 : 97);
        result = result * 59 + (this.restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        String identity = this.getRemoteEntityIdentity();
        result = result * 59 + (identity == null ? 43 : identity.hashCode());
        com.netflix.msl.b.MessageDebugContext context = this.getDebugContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        String user = this.getUserId();
        result = result * 59 + (user == null ? 43 : user.hashCode());
        com.netflix.msl.j.UserAuthenticationData authData = this.userAuthData;
        result = result * 59 + (authData == null ? 43 : authData.hashCode());
        // A null payload adds 0 here, not 43, because Arrays.hashCode returns 0 for null.
        result = result * 59 + Arrays.hashCode(this.payload);
        com.netflix.msl.client.KeyRequestDataProvider provider = this.keyRequestDataProvider;
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        Map<String, com.netflix.msl.c.CryptoContext> contexts = this.serviceTokenCryptoContexts;
        // Built contexts never hold a null map, so this term is always the map's hash, which is 0
        // for an empty map.
        return result * 59 + (contexts != null ? contexts.hashCode() : 43);
    }

    /**
     * Returns nonReplayable, which stays false unless the builder was given a Boolean.
     */
    public final boolean isNonReplayable() {
        return this.nonReplayable;
    }

    /**
     * Prints the label ClientRequestMessageContext and every payload byte, so the output grows
     * with the payload size.
     */
    public final String toString() {
        // Prints the resolved flags, never null, unlike the builder's toString, which shows unset
        // flags as null and lists the fields in a different order.
        StringBuilder builder = new StringBuilder("ClientRequestMessageContext(encrypted=");
        builder.append(this.isEncrypted());
        builder.append(", integrityProtected=");
        builder.append(this.isIntegrityProtected());
        builder.append(", nonReplayable=");
        builder.append(this.isNonReplayable());
        builder.append(", sendEntityauthdataWithMasterToken=");
        builder.append(this.sendEntityauthdataWithMasterToken);
        builder.append(", restrictEntityauthdataWithMasterTokenToRenewal=");
        builder.append(this.restrictEntityauthdataWithMasterTokenToRenewal);
        builder.append(", remoteEntityIdentity=");
        builder.append(this.getRemoteEntityIdentity());
        builder.append(", debugContext=");
        builder.append(this.getDebugContext());
        builder.append(", userId=");
        builder.append(this.getUserId());
        builder.append(", userAuthData=");
        builder.append(this.userAuthData);
        builder.append(", payload=");
        // Prints "null" for a missing payload and signed decimals otherwise.
        builder.append(Arrays.toString(this.payload));
        builder.append(", keyRequestDataProvider=");
        builder.append(this.keyRequestDataProvider);
        builder.append(", serviceTokenCryptoContexts=");
        // For a context built without a map this prints {} from the substituted empty map.
        builder.append(this.serviceTokenCryptoContexts);
        builder.append(")");
        return builder.toString();
    }

    public final boolean isRestrictEntityauthdataWithMasterTokenToRenewal() {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }

    public final boolean isSendEntityauthdataWithMasterToken() {
        return this.sendEntityauthdataWithMasterToken;
    }

    /**
     * Flags left unset arrive as null and fall back to the defaults below. The two master-token
     * flags are primitive, so the builder supplies false when they were never set.
     */
    private ClientRequestMessageContext(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable, String userId, com.netflix.msl.b.MessageDebugContext debugContext, com.netflix.msl.j.UserAuthenticationData userAuthData, byte[] payload, String remoteEntityIdentity, com.netflix.msl.client.KeyRequestDataProvider keyRequestDataProvider, Map<String, com.netflix.msl.c.CryptoContext> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken, boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // encryption and integrity protection default to on, non-replayability to off
        this.encrypted = encrypted != null ? encrypted.booleanValue() : true;
        // Unboxing happens only after the null check, so unset flags cannot throw
        // NullPointerException here.
        this.integrityProtected = integrityProtected != null ? integrityProtected.booleanValue() : true;
        this.nonReplayable = nonReplayable != null ? nonReplayable.booleanValue() : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        // Kept by reference, so later changes to the caller's array change what write sends and
        // what equals sees.
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A null map becomes the empty map, so getServiceTokenCryptoContexts() never returns null. A context built
        // with no map therefore equals one given an empty map.
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
    }

    /**
     * Returns an immutable set with at most one entry: the provider's data, or no entry when there
     * is no provider or it returns null.
     */
    public final Set<com.netflix.msl.a.KeyRequestData> getKeyRequestData() {
        // The provider is called on each request, so repeated calls may return different sets.
        com.netflix.msl.a.KeyRequestData requestData = this.keyRequestDataProvider != null ? this.keyRequestDataProvider.getKeyRequestData() : null;
        if(requestData != null) {
            // Collections.singleton is immutable, so callers cannot add more key request data to
            // the returned set.
            return Collections.singleton(requestData);
        }

        // The shared immutable empty set; adding to it throws UnsupportedOperationException.
        return Collections.emptySet();
    }

    public final com.netflix.msl.client.b.MslUser getUser() {
        return null;
    }

    public final boolean NetworkError() {
        return false;
    }

    public final void ParseError(Transport reader, InputStream stream) {
    }

    /**
     * Builder for ClientRequestMessageContext. No method here sets encrypted, integrityProtected, remoteEntityIdentity
     * or serviceTokenCryptoContexts. Built contexts are therefore always encrypted and integrity
     * protected, with a null remote identity and an empty context map.
     */
    public static class ClientRequestMessageContextBuilder {
        /**
         * Boxed, so an unset flag reaches the constructor as null and picks up its default there.
         */
        private Boolean encrypted;
        private Boolean integrityProtected;
        private Boolean nonReplayable;
        private String userId;
        private com.netflix.msl.b.MessageDebugContext debugContext;
        private com.netflix.msl.j.UserAuthenticationData userAuthData;
        private byte[] payload;
        private String remoteEntityIdentity;
        private com.netflix.msl.client.KeyRequestDataProvider keyRequestDataProvider;
        private Map<String, com.netflix.msl.c.CryptoContext> serviceTokenCryptoContexts;
        private boolean sendEntityauthdataWithMasterToken;
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;

        /**
         * Package-private, so code outside this package must start from
         * ClientRequestMessageContext.builder().
         */
        ClientRequestMessageContextBuilder() {
        }

        /**
         * Passing null restores the default of false; passing a Boolean sets the flag explicitly.
         */
        public ClientRequestMessageContextBuilder nonReplayable(Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }

        public ClientRequestMessageContextBuilder debugContext(com.netflix.msl.b.MessageDebugContext debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        /**
         * Each call builds a new ClientRequestMessageContext from the current settings, and the builder can be reused.
         * Contexts built from it share the same payload array and map, because neither is copied.
         */
        public ClientRequestMessageContext build() {
            // The arguments must stay in the constructor's order. Several share a type (three
            // Booleans, two Strings, two booleans), so a swapped pair would still compile.
            return new ClientRequestMessageContext(this.encrypted, this.integrityProtected, this.nonReplayable, this.userId, this.debugContext, this.userAuthData, this.payload, this.remoteEntityIdentity, this.keyRequestDataProvider, this.serviceTokenCryptoContexts, this.sendEntityauthdataWithMasterToken, this.restrictEntityauthdataWithMasterTokenToRenewal);
        }

        /**
         * If this is never called, the flag stays false.
         */
        public ClientRequestMessageContextBuilder sendEntityauthdataWithMasterToken(boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        /**
         * Shows the raw builder state, so unset flags print as null rather than as their defaults.
         */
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

        /**
         * Setters return this so calls can be chained; calling a setter again overwrites the
         * earlier value.
         */
        public ClientRequestMessageContextBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public ClientRequestMessageContextBuilder keyRequestDataProvider(com.netflix.msl.client.KeyRequestDataProvider keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        /**
         * Passing null, or never calling this, leaves write with nothing to send and the output
         * stream open.
         */
        public ClientRequestMessageContextBuilder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Stored independently of sendEntityauthdataWithMasterToken; nothing here checks how the
         * two flags combine.
         */
        public ClientRequestMessageContextBuilder restrictEntityauthdataWithMasterTokenToRenewal(boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }

        /**
         * Setting this does not mean it is sent: the built context hands it out only under
         * getUserAuthData's condition.
         */
        public ClientRequestMessageContextBuilder userAuthData(com.netflix.msl.j.UserAuthenticationData userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }
    }
}
