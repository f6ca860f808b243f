/*
 * Agent that, once the user agent has started, builds an achievements cache whose loader runs an
 * AchievementsQuery with the user's tokens through the user agent's GraphQL repository. The agent
 * counts as ready once init has stored that cache, and achievementsService() hands it out.
 */
package com.netflix.mediaclient.service

import com.netflix.games.achievements.db.AchievementCache
import com.netflix.games.achievements.db.AchievementsQuery
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The "Game Features Agent": hands out the player's achievements, read from the backend for the
 * signed-in user.
 */
class GameFeaturesAgent : Agent {
    private var achievements: com.netflix.games.achievements.uiInfra.api.AchievementsService? = null

    override fun getName(): String = NAME

    override fun getDependencies(): List<String> = listOf("user")

    override fun isReady(): Boolean = achievements != null

    override fun init(repository: AgentRepository): Status {
        val userAgent = repository.agentOfType(UserAgent::class.java) as UserAgent
        // The loader asks the user agent for its repository each time it runs, not once at init.
        achievements = AchievementCache { userAgent.getGraphQlRepository().executeWithUserTokens(AchievementsQuery()).dataAssertNoErrors }
        return CommonStatus.OK
    }

    /** The achievements service; null until the agent has started. */
    fun achievementsService(): com.netflix.games.achievements.uiInfra.api.AchievementsService? = achievements

    companion object {
        const val NAME = "Game Features Agent"
    }
}
