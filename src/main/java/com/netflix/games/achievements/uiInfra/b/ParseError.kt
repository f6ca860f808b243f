package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.Request.ResourceLocationType
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent

internal object ParseError {
    fun ParseError(): AchievementsRepo {
        // This call runs before the platform is looked up.
        ResourceLocationType.AuthFailureError.NetworkError()
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // A null anywhere in this chain makes the cast throw.
        val agent = netflixPlatform
            ?.getAgentRepository()
            ?.agentByName("Game Features Agent") as GameFeaturesAgent

        return AuthFailureError(agent.achievementsService())
    }
}
