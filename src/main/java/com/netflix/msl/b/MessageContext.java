/*
 * Only the nested ReauthCode enum is declared here; ClientRequestMessageContext implements this
 * type.
 */
package com.netflix.msl.b;

/**
 * The context of an MSL message: what it protects, who sends it and what it carries.
 */
public interface MessageContext {
    /** Why the user must authenticate again. */
    enum ReauthCode {
        USERDATA_REAUTH,
        SSOTOKEN_REJECTED
    }
}
