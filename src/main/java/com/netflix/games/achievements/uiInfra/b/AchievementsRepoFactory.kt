/*
 * Builds the achievements repository. It finds the game features agent in the platform's agent
 * repository and wraps that agent's achievements service.
 */
package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.AchievementsUtils.RepoHelpers
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.GameFeaturesAgent

internal object AchievementsRepoFactory {
    fun create(): AchievementsRepo {
        // This call runs before the platform is looked up.
        RepoHelpers.logRepoLookup()
        // A null platform is not checked here; it passes on to the cast below.
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // A null anywhere in this chain makes the cast throw.
        val agent = netflixPlatform
            ?.getAgentRepository()
            ?.agentByName("Game Features Agent") as GameFeaturesAgent

        // Each call builds a new repository, and nothing is cached in this object.
        return AchievementsRepoImpl(agent.achievementsService())
    }
}
