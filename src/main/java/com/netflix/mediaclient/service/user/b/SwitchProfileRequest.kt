/*
 * Sends the SwitchProfile GraphQL mutation for one profile, with an optional PIN token and the
 * credential user id taken from the auth context. send runs the mutation on an IO coroutine and
 * turns GraphQL errors and Apollo exceptions into a status plus message. It then posts a single
 * callback to the main looper. ProfileSwitchResult carries the fields parsed from the
 * switchProfile object.
 */
package com.netflix.mediaclient.service.user.b

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent.UserAuthContext
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile-switch request: asks the backend, as the user of [userAuth], for the gamer
 * credentials of the profile. The callback runs on the main thread.
 */
class SwitchProfileRequest(
    private val profileId: String,
    private val pinToken: String?,
    private val userAuth: UserAuthContext,
    private val callback: Callback
) {
    fun interface Callback {
        fun onResult(status: Status, result: ProfileSwitchResult?, message: String?)
    }

    /** The gamer credentials of the profile switched to. */
    class ProfileSwitchResult(
        private val gamerProfileId: String?,
        private val loggingId: String?,
        private val gamerAccessToken: String?,
        private val ucid: String?
    ) {
        fun gamerProfileId(): String? = gamerProfileId

        fun loggingId(): String? = loggingId

        fun gamerAccessToken(): String? = gamerAccessToken

        fun ucid(): String? = ucid

        /**
         * gamerAccessToken is left out, so printing or logging the result never shows the token.
         */
        override fun toString(): String = "ProfileSwitchResult(gamerProfileId=$gamerProfileId, loggingId=$loggingId, ucid=$ucid)"
    }

    /** Sends the request; an authentication error is told apart from other failures. */
    fun send() {
        // The constructor arguments are fixed per instance, so calling send twice sends the same
        // mutation twice.
        CoroutineScope(Dispatchers.IO).launch {
            val mutation = SwitchProfileMutation(profileId, pinToken, userAuth.credentialUserId)
            // result and message are filled in by whichever branch runs and stay null where a
            // branch does not set them; for example, result is null on every failure.
            var result: ProfileSwitchResult? = null
            var message: String? = null
            val status: Status = try {
                val response = userAuth.graphQl.executeWithUserTokens(mutation)
                // Only the first GraphQL error is looked at, and its message becomes the callback
                // message.
                val error = response.errors?.firstOrNull()
                if (error != null) {
                    message = error.message
                    // Example: an error whose extensions hold errorType = "UNAUTHENTICATED" gives
                    // NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR; any other or missing errorType
                    // gives NGP_PROFILE_SWITCH_ERROR.
                    NetflixStatus(if (error.extensions?.get("errorType") == "UNAUTHENTICATED") StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR else StatusCode.NGP_PROFILE_SWITCH_ERROR)
                } else {
                    result = response.dataAssertNoErrors
                    com.netflix.mediaclient.android.app.CommonStatus.OK
                }
            } catch (e: ApolloNetworkException) {
                // Network failures are caught before the general ApolloException, their supertype;
                // otherwise they would be reported as a switch error instead of NETWORK_ERROR.
                message = e.message
                NetflixStatus(StatusCode.NETWORK_ERROR)
            } catch (e: ApolloException) {
                message = e.message
                NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_ERROR)
            }
            // The callback is posted to the main looper, so it runs on the UI thread after the try
            // block has finished, using the values as they stand then.
            Handler(Looper.getMainLooper()).post { callback.onResult(status, result, message) }
        }
    }

    /** GraphQL mutation `SwitchProfile`. */
    private class SwitchProfileMutation(
        private val profileGuid: String,
        private val pin: String?,
        private val credentialUserGuid: String
    ) : Operation<ProfileSwitchResult> {
        override fun name(): String = "SwitchProfile"

        /**
         * The PIN is nullable in the query's variable types, while the profile and credential user
         * ids are required.
         */
        override fun document(): String =
            "mutation SwitchProfile(\$profileGuid: ID!, \$pin: String, \$credentialUserGuid: ID!) { switchProfile(" +
                "profileGuid: \$profileGuid, pin: \$pin, credentialUserGuid: \$credentialUserGuid) { gamerProfileId " +
                "loggingId gamerAccessToken ucid } }"

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("profileGuid").value(profileGuid)
            // pin is written as an explicit JSON null when absent, so the variable is always
            // present in the request.
            writer.name("pin")
            if (pin == null) writer.nullValue() else writer.value(pin)
            writer.name("credentialUserGuid").value(credentialUserGuid)
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): ProfileSwitchResult {
            // The switchProfile object must be present for this cast; each field inside it may be
            // missing and then reads as null.
            val switched = data["switchProfile"] as Map<String, Any?>
            return ProfileSwitchResult(
                switched["gamerProfileId"] as String?,
                switched["loggingId"] as String?,
                switched["gamerAccessToken"] as String?,
                switched["ucid"] as String?
            )
        }
    }
}
