package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServerError

internal object ParseError {
    fun ParseError(): AchievementsRepo {
        // This call runs before the platform is looked up.
        ResourceLocationType.AuthFailureError.NetworkError()
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // A null anywhere in this chain makes the cast throw.
        val agent = netflixPlatform
            ?.NoConnectionError()
            ?.JSONException("Game Features Agent") as ServerError

        return AuthFailureError(agent.sendPriority())
    }
}
