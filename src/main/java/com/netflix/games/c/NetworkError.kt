package com.netflix.games.c

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import com.netflix.games.a.values
import com.netflix.games.achievements.Achievements
import com.netflix.games.achievements.AchievementsFactory
import com.netflix.games.d.ParseError
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.msl.client.MslHelper
import com.netflix.nfgsdk.internal.GameAppContext

class NetworkError(context: Context) {
    /**
     * Holding the application context keeps a passed Activity from being retained by this object
     * or the components built from it.
     */
    private val appContext = context.applicationContext

    private val logger = com.netflix.games.JSONException()

    private val mslHelper = MslHelper()

    private val clientContext = GameAppContext.create(appContext)

    /**
     * Every lazy component below reads this, so the first call to any accessor creates the
     * platform; the default lazy mode builds each value once even under concurrent first calls.
     */
    private val netflixPlatform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(clientContext)
    }

    private val parseError: ParseError by lazy {
        com.netflix.games.d.JSONException.NetworkError.ParseError(
            appContext,
            logger,
            netflixPlatform.NoConnectionError()
        )
    }

    private val userComponent: com.netflix.games.a.JSONException by lazy {
        val agentRepository = netflixPlatform.NoConnectionError()
        // requireNotNull throws IllegalArgumentException when the repository returns null, so a
        // missing agent fails on the first NetworkError() call.
        val userAgent = requireNotNull(agentRepository.NetworkError(UserAgent::class.java)) as UserAgent
        // The second agent's class is resolved at runtime
        @Suppress("UNCHECKED_CAST")
        val agentClass = com.netflix.mediaclient.c.valueOf.JSONException(
            262 - Color.argb(0, 0, 0, 0),
            TextUtils.getCapsMode("", 0, 0) + 43,
            (MotionEvent.axisFromString("") + 658).toChar()
        ) as Class<com.netflix.mediaclient.service.JSONException>
        val serviceAgent = requireNotNull(agentRepository.NetworkError(agentClass)) as com.netflix.mediaclient.service.JSONException
        // The same mslHelper and logger instances are shared with the other components built here.
        values.NoConnectionError.`AuthFailureError$22a3eeaf`(userAgent, serviceAgent, mslHelper, logger)
    }

    private val achievements: Achievements by lazy {
        AchievementsFactory.INSTANCE.create(appContext, netflixPlatform, logger)
    }

    fun JSONException(): Achievements = achievements

    fun AuthFailureError(): ParseError = parseError

    fun NetworkError(): com.netflix.games.a.JSONException = userComponent

    fun ParseError(): NetflixPlatform = netflixPlatform
}
