/*
 * Agent contract for the signed-in user: current profile, app language, profile refresh and the
 * GraphQL repository. UserState and LogoutReason are nested here; UserAgentImpl reports MslLogout
 * when MSL tokens are dropped.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The signed-in user, their profiles and the current profile.
 */
public interface UserAgent extends Agent {
    enum UserState {
        NotSignedIn,
        SignedIn,
        SignedInForceSelectProfile
    }

    enum LogoutReason {
        UserLogout,
        MslLogout,
        SharedLogout
    }

    UserProfile getCurrentProfile();

    /** The app language, such as "en-US". */
    String getCurrentAppLanguage();

    /** Reads the account's profiles from the backend again. */
    void refreshProfiles(UserAgentCallback callback);

    /** The GraphQL client requests for this user go through. */
    com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository getGraphQlRepository();
}
