/*
 * Runs as a Robolectric test so the SDK gets a real Activity and a main looper without a device.
 * play() follows one path: start the backend, build the SDK, wait for the user agent to report
 * readiness and a gamer profile id, then query profiles, a stat, player identities, achievements
 * and their popup, a synthetic allocation and a gameplay session, and finally drive the identity
 * screen's save button. Answers that arrive on the main looper are either polled with idleUntil
 * or, for blocking calls, run on a side thread by offMain while the test thread keeps idling the
 * looper. The backend is stopped in finally whatever step fails.
 */
package com.netflix.example

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.backend.BackendStandIn
import com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.c.a.e.d.AchievementNotificationPopup
import java.util.concurrent.FutureTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Plays the host's part of a game: starts the backend stand-in, creates the SDK on an Activity,
 * waits for its agents and calls what a game reaches, printing one line a result.
 * Input: -Dexample.stat=NAME -Dexample.handle=HANDLE -Dexample.player=ID.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleGame {
    /**
     * Polls done() for at most 10 seconds of wall-clock time, idling the paused main looper
     * between checks so posted callbacks run, and sleeping 5 ms each round so other threads get
     * time; past the deadline check throws IllegalStateException with "Timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The SDK's blocking calls wait for answers delivered on the main looper: run them beside it. */
    private fun <T> offMain(block: () -> T): T = FutureTask(block).also { Thread(it).start(); idleUntil(it::isDone) }.get()

    @Test
    fun play() {
        // Each input falls back to a default when its system property is unset, so the test runs
        // with no arguments.
        val stat = System.getProperty("example.stat", "wins")
        val handle = System.getProperty("example.handle", "rally_fan")
        val player = System.getProperty("example.player", "GMR-ZED")
        // The try/finally below ties stop() to this started instance, so it runs even when a later
        // step throws.
        val backend = BackendStandIn().start().useAsBackend()
        try {
            // setup() drives the Activity through create, start and resume, so the SDK receives a
            // resumed Activity.
            val game = Robolectric.buildActivity(Activity::class.java).setup().get()
            val sdk = com.netflix.games.c.GamesSdk(game)
            val repository = sdk.platform().getAgentRepository()
            // Stays null until one of the listener callbacks fires; the wait below needs it set.
            var ready: String? = null
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) { ready = "ready" }
                override fun onFailed() { ready = "failed" }
            })
            val userAgent = repository.agentOfType(UserAgent::class.java) as UserAgent
            // Waits for both the callback and a gamer profile id, since the prints below read
            // currentProfile with !! and would throw without a profile.
            idleUntil { ready != null && userAgent.currentProfile?.gamerProfileId != null }
            println("agents: user agent $ready")
            val profiles = (repository.agentOfType(GameUserManager::class.java) as GameUserManager).getProfiles()
            println("profiles: " + profiles.joinToString { "${it.profileName} (pin lock ${it.isProfilePinLocked})" })
            println("current profile: ${userAgent.currentProfile!!.profileName}, gamer id ${userAgent.currentProfile!!.gamerProfileId}")

            // getStat blocks, so it runs through offMain; a non-OK status prints its value as
            // null.
            val result = offMain { com.netflix.nfgsdk.internal.stats.d.StatLookup(userAgent).getStat(stat) }
            println("stat $stat: ${result.status} ${result.aggregatedStat?.value}")

            // The players client is built with NoAgent as its second agent, a new MslHelper and an
            // SdkGamesLogger.
            val players = com.netflix.nfgsdk.internal.playeridentity.NetworkPlayerIdentity(
                com.netflix.games.a.BackendPlayersClient.Factory.create(
                    userAgent, NoAgent, com.netflix.msl.client.MslHelper(), com.netflix.games.SdkGamesLogger()))
            println("current player: ${players.currentPlayer?.playerId} ${players.currentPlayer?.handle}")
            var identities: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
            // The callback arrives on the main looper, so the test polls for it instead of
            // blocking; the print keeps each result's status and handle, empty when there is no
            // handle, and prints null when the whole request failed.
            players.getPlayerIdentities(mutableListOf(player), object : NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
                override fun onGetPlayerIdentities(r: NetflixPlayerIdentity.GetPlayerIdentitiesResult) { identities = r }
            })
            idleUntil { identities != null }
            println("player $player: " + identities!!.identities?.map { (id, r) -> "${r.status} ${r.identity?.handle ?: ""}" })

            // loadAchievements suspends and runBlocking holds the thread until it finishes, so it
            // also runs off the test thread.
            val achievements = offMain { runBlocking { AchievementsRepoFactory.create().loadAchievements() } }
            println("achievements: " + achievements.joinToString { "${it.localizedTitle} (${it.status.javaClass.simpleName})" })
            val popup = AchievementNotificationPopup(game)
            var shown: List<String>? = null
            // Only the first achievement is shown; the last lambda receives the list that was
            // shown, which is what the wait below watches.
            CoroutineScope(Dispatchers.Main).launch { popup.showAchievements(game, achievements.take(1), {}, { shown = it }) }
            idleUntil { shown != null }
            println("notification shown for: $shown")
            popup.dismiss()

            // The MSL agent is looked up by the name "msl", not by type.
            val mslAgent = repository.agentByName("msl") as MslAgent
            offMain { runBlocking { com.netflix.nfgsdk.internal.j.SyntheticAllocator(game, mslAgent.graphQlRepository).doSyntheticAllocation() } }
            val session = com.netflix.msl.client.d.GameplaySession()
            // start, heartbeat and stop run in that order on one session, and the tracked session
            // id is read after stop.
            session.start(); session.heartbeat(); session.stop()
            println("gameplay session ${session.getTrackedSessionId()}: started, heartbeat, stopped")
            // The SDK's client log (logcat): the last event carries the contexts, the allocations among them.
            val logged = JSONObject(ShadowLog.getLogsForTag("nf_cl").last().msg)
            // Prints the last entry of the event's type array, the most specific type since
            // DiscreteEvent appends types from base to concrete, followed by every context object.
            println("logged ${logged.getJSONObject("event").getJSONArray("type").let { it.getString(it.length() - 1) }} with contexts " +
                (0 until logged.getJSONArray("contexts").length()).map { logged.getJSONArray("contexts").getJSONObject(it) })

            // The profile field must be filled before the handle is typed, and the message field
            // is empty until save has answered.
            val screen = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
            // Throws if the view with that id is missing.
            fun text(id: Int) = screen.findViewById<TextView>(id)!!.text.toString()
            idleUntil { text(R.id.identity_profile).isNotEmpty() }
            screen.findViewById<TextView>(R.id.identity_handle)!!.text = handle
            screen.findViewById<TextView>(R.id.identity_save)!!.performClick()
            idleUntil { text(R.id.identity_message).isNotEmpty() }
            println("identity screen, save \"$handle\": ${text(R.id.identity_message)}")
        } finally {
            backend.stop()
        }
    }

    /** The players client takes a second agent that it does not use; the SDK finds it only by a hidden name. */
    private object NoAgent : com.netflix.mediaclient.service.PlayersAgent {
        override fun getName() = "none"
        override fun getDependencies() = emptyList<String>()
        /**
         * Reports ready at once and init returns CommonStatus.OK, so nothing waits on it.
         */
        override fun isReady() = true
        override fun init(repository: AgentRepository) = com.netflix.mediaclient.android.app.CommonStatus.OK
    }
}
