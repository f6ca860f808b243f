/*
 * Builds the SDK's parts on demand from one application context. The platform comes first, then
 * the games component, the players client and achievements, and each is created only when its
 * accessor is first called. All of them share the same logger. The eager fields are plain holders,
 * while every lazy part goes through the platform, so whichever accessor runs first also creates
 * the platform.
 */
package com.netflix.games.c

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import com.netflix.games.a.BackendPlayersClient
import com.netflix.games.achievements.Achievements
import com.netflix.games.achievements.AchievementsFactory
import com.netflix.games.d.GamesComponent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.msl.client.MslHelper
import com.netflix.nfgsdk.internal.GameAppContext

class GamesSdk(context: Context) {
    /**
     * Holding the application context keeps a passed Activity from being retained by this object
     * or the components built from it.
     */
    private val appContext = context.applicationContext

    private val logger = com.netflix.games.SdkGamesLogger()

    /**
     * Created eagerly with the SDK; only the players client receives this helper.
     */
    private val mslHelper = MslHelper()

    /**
     * Built eagerly from the application context before any platform exists. The lazy platform
     * below is created from it.
     */
    private val clientContext = GameAppContext.create(appContext)

    /**
     * Every lazy component below reads this, so the first call to any accessor creates the
     * platform; the default lazy mode builds each value once even under concurrent first calls.
     */
    private val netflixPlatform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(clientContext)
    }

    private val gamesComponent: GamesComponent by lazy {
        com.netflix.games.d.GamesComponentFactory.INSTANCE.create(
            appContext,
            logger,
            netflixPlatform.getAgentRepository()
        )
    }

    /**
     * If this initializer throws, Kotlin's lazy stores no value, and the next playersClient() call
     * runs the initializer again.
     */
    private val playersClient: com.netflix.games.a.PlayersClient by lazy {
        val agentRepository = netflixPlatform.getAgentRepository()
        // requireNotNull throws IllegalArgumentException when the repository returns null, so a
        // missing agent fails on the first playersClient() call.
        val userAgent = requireNotNull(agentRepository.agentOfType(UserAgent::class.java)) as UserAgent
        // The second agent's class is resolved at runtime
        @Suppress("UNCHECKED_CAST")
        val agentClass = com.netflix.mediaclient.c.HiddenClassLookup.lookUpClass(
            262 - Color.argb(0, 0, 0, 0),
            TextUtils.getCapsMode("", 0, 0) + 43,
            (MotionEvent.axisFromString("") + 658).toChar()
        ) as Class<com.netflix.mediaclient.service.PlayersAgent>
        // The same null rule as for the user agent applies. The cast then narrows the result to
        // the agent type.
        val serviceAgent = requireNotNull(agentRepository.agentOfType(agentClass)) as com.netflix.mediaclient.service.PlayersAgent
        // The same mslHelper and logger instances are shared with the other components built here.
        BackendPlayersClient.Factory.create(userAgent, serviceAgent, mslHelper, logger)
    }

    /**
     * Passes the platform itself, where the games component gets only its agent repository.
     */
    private val achievements: Achievements by lazy {
        AchievementsFactory.INSTANCE.create(appContext, netflixPlatform, logger)
    }

    fun achievements(): Achievements = achievements

    fun gamesComponent(): GamesComponent = gamesComponent

    fun playersClient(): com.netflix.games.a.PlayersClient = playersClient

    /**
     * Calling this creates the platform without building any of the other parts.
     */
    fun platform(): NetflixPlatform = netflixPlatform
}
