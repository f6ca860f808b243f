/*
 * Links the identity screens to platform agents: each call registers an AgentReadyListener with
 * NetflixPlatformProvider and answers from its onReady or onFailed callback. getProfilesList
 * reports through a callback. checkHandleAvailability and setHandle wrap the listener in
 * suspendCoroutine, run their network request in a fresh Dispatchers.IO scope and resume the
 * caller with the result. On the failure paths shown (agent not ready, request throwing), the
 * caller still gets an answer carrying AGENT_NOT_READY or HandleStatus.Unknown. The only state
 * kept between calls is lastCurrentProfile, which is written on each ready profile lookup.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Holds agent.getCurrentProfile() from the latest onReady and is passed on when
     * agent.getProfiles() yields null.
     */
    private var lastCurrentProfile: UserProfile? = null

    /**
     * The failure and success paths both pass a non-null list, emptyList() when nothing is
     * available. Failure sends AGENT_NOT_READY with no current profile, and the ready paths always
     * send OK.
     */
    override fun getProfilesList(onResponse: (Status, List<UserProfile>?, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() {
                    Log.e(
                        TAG,
                        "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    onResponse(CommonStatus.AGENT_NOT_READY, emptyList(), null)
                }

                override fun onReady(agent: GameUserManager) {
                    // The also block runs whether or not getProfiles() is null, so lastCurrentProfile
                    // is set before either branch. A null list is reported as emptyList().
                    agent.getProfiles()?.toList()
                        .also { lastCurrentProfile = agent.getCurrentProfile() }
                        ?.let {
                            // This branch reads getCurrentProfile() again instead of using the
                            // value just cached. The fallback after ?: uses the cached
                            // lastCurrentProfile, which came from the same onReady call.
                            onResponse(CommonStatus.OK, it, agent.getCurrentProfile())
                        } ?: onResponse(CommonStatus.OK, emptyList(), lastCurrentProfile)
                }
            }
        )
    }

    /**
     * Suspends until the listener answers. If the agent fails or the request throws, the result
     * carries HandleStatus.Unknown and no payload.
     */
    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
        suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    // Resuming with Unknown and no payload lets the suspended caller return even
                    // when the agent cannot be obtained.
                    override fun onFailed() {
                        Log.e(
                            TAG,
                            "checkHandleAvailability registerAgentReadyListener failed"
                        )
                        continuation.resume(
                            CheckHandleAvailabilityRequest.Result(
                                HandleStatus.Unknown,
                                null
                            )
                        )
                    }

                    override fun onReady(agent: UserAgent) {
                        // with makes the request the receiver, so execute() inside the launched
                        // block runs this CheckHandleAvailabilityRequest built for the given agent
                        // and handle.
                        with(CheckHandleAvailabilityRequest(agent, handle)) {
                            // Runs in its own IO scope, not the caller's. Exceptions reach the
                            // handler, which logs them and resumes the caller with Unknown.
                            CoroutineScope(Dispatchers.IO).launch(
                                CoroutineExceptionHandler { _, ex ->
                                    Log.i(TAG, "IdentityRepository Failed", ex)
                                    continuation.resume(CheckHandleAvailabilityRequest.Result(HandleStatus.Unknown, null))
                                }
                            ) {
                                // On success the response is logged and handed back unchanged,
                                // with whatever status the request produced.
                                execute().also {
                                    Log.i(
                                        TAG,
                                        "CheckHandleAvailabilityRequest $handle Response $it"
                                    )
                                }.let { res -> continuation.resume(res) }
                            }
                        }
                    }
                }
            )
        }

    /**
     * Suspends until the listener answers. If the agent fails or the request throws, the result
     * carries HandleStatus.Unknown and both other fields are null.
     */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result =
        suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    override fun onFailed() {
                        Log.e(
                            TAG,
                            "checkHandleAvailability registerAgentReadyListener failed"
                        )
                        continuation.resume(
                            SetHandleRequest.Result(
                                HandleStatus.Unknown,
                                null,
                                null
                            )
                        )
                    }

                    override fun onReady(agent: UserAgent) {
                        with(SetHandleRequest(agent, handle)) {
                            // This uses the same pattern as checkHandleAvailability: the request
                            // runs in its own IO scope, and the handler turns any exception into
                            // an Unknown result with null fields.
                            CoroutineScope(Dispatchers.IO).launch(
                                CoroutineExceptionHandler { _, ex ->
                                    Log.i(TAG, "IdentityRepository Failed", ex)
                                    continuation.resume(SetHandleRequest.Result(HandleStatus.Unknown, null, null))
                                }
                            ) {
                                execute().also {
                                    Log.i(
                                        TAG,
                                        "CheckHandleAvailabilityRequest $handle Response $it"
                                    )
                                }.let { res ->
                                    agent.refreshProfiles(null)
                                    // refreshProfiles(null) is requested before the caller resumes
                                    // and for every result that execute returns, whatever its
                                    // HandleStatus.
                                    continuation.resume(res)
                                }
                            }
                        }
                    }
                }
            )
        }

    companion object {
        /**
         * Tag used by every Log call in this class.
         */
        const val TAG = "IdentityRepositoryImpl"
    }

}
