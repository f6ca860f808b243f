/*
 * Root agent with no dependencies. init builds the GraphQL repository on the configured backend
 * URL, sending through a DataRequestSender, and restores the user-id set from a JSON array in
 * preferences. MslUserCredentialRegistry adds ids through onUserIdToken and logout empties the
 * set, each rewriting the stored array. prepareUserAuthSwitch records the credential user and
 * target profile for the next switch. Every method that touches this state after init holds the
 * instance lock.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.mediaclient.util.GraphQlConfig;
import com.netflix.mediaclient.util.NfxPrefs;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The "msl" agent: the GraphQL client the SDK's requests go out through, and the ids MSL holds a
 * user-id token for, kept under "msl_user_id_tokens".
 */
public final class MslAgent implements Agent {
    public static final String NAME = "msl";
    private static final String TAG = "nf_msl_agent";
    private static final String USER_ID_TOKENS = "msl_user_id_tokens";

    private final PlatformClientContext context;
    /**
     * Insertion-ordered and duplicate-free, so the stored array keeps ids in the order they were
     * first seen.
     */
    private final Set<String> userIdTokens = new LinkedHashSet<>();
    private com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository graphQlRepository;
    private UserAuthContext userAuth;

    public MslAgent(PlatformClientContext context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public List<String> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public boolean isReady() {
        return graphQlRepository != null;
    }

    /** Fails when the backend URL is not configured. */
    @Override
    public Status init(AgentRepository repository) {
        String url = context.getBackendUrl();
        // Without a URL nothing is built, so isReady stays false and the stored ids are not
        // loaded.
        if (url == null) {
            Log.e(TAG, "No backend URL is configured");
            return new NetflixStatus(StatusCode.NETWORK_ERROR);
        }
        String stored = NfxPrefs.getString(context.getContext(), USER_ID_TOKENS, null);
        if (stored != null) {
            // A broken stored value is logged and skipped. Ids added before a failing element
            // stay, and init still succeeds.
            try {
                JSONArray ids = new JSONArray(stored);
                for (int i = 0; i < ids.length(); i++) {
                    userIdTokens.add(ids.getString(i));
                }
            } catch (JSONException e) {
                Log.i(TAG, "Stored user-id tokens are unreadable", e);
            }
        }
        graphQlRepository = new com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository(
                new GraphQlConfig(url, new com.netflix.mediaclient.service.d.DataRequestSender(context.getContext())));
        return com.netflix.mediaclient.android.app.CommonStatus.OK;
    }

    public com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository getGraphQlRepository() {
        return graphQlRepository;
    }

    /** True when MSL holds a user-id token for the profile. */
    public synchronized boolean hasUserIdToken(String profileId) {
        return profileId != null && userIdTokens.contains(profileId);
    }

    /** Prepares the user authentication of a switch from the credential user to the profile. */
    public synchronized void prepareUserAuthSwitch(String credentialUserId, String profileId) {
        Log.d(TAG, "Switching user authentication from %s to %s", credentialUserId, profileId);
        // Captures the repository as it is now; getUserAuthContext returns this until the next
        // prepare or a logout.
        userAuth = new UserAuthContext(graphQlRepository, credentialUserId, profileId);
    }

    /** The user authentication the next profile switch is sent with. */
    public synchronized UserAuthContext getUserAuthContext() {
        return userAuth;
    }

    /** MSL now holds a user-id token for this id. */
    public synchronized void onUserIdToken(String userId) {
        // add returns false for a known id, so storage is rewritten only when the set grows.
        // Example: {a} plus "b" stores ["a","b"]; "b" again writes nothing; a null id is ignored.
        if (userId != null && userIdTokens.add(userId)) {
            storeTokens();
        }
    }

    /** Drops every user-id token. */
    public synchronized void logout() {
        // Also clears the pending switch, and stores an empty array "[]" rather than removing the
        // key.
        userIdTokens.clear();
        userAuth = null;
        storeTokens();
    }

    private void storeTokens() {
        // Called only from synchronized methods, so the set cannot change while it is copied into
        // the array.
        NfxPrefs.putString(context.getContext(), USER_ID_TOKENS, new JSONArray(userIdTokens).toString());
    }

    /** The client, and the user the request authenticates as with the profile it switches to. */
    public static final class UserAuthContext {
        public final com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository graphQl;
        public final String credentialUserId;
        public final String profileId;

        UserAuthContext(com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository graphQl, String credentialUserId, String profileId) {
            this.graphQl = graphQl;
            this.credentialUserId = credentialUserId;
            this.profileId = profileId;
        }
    }
}
