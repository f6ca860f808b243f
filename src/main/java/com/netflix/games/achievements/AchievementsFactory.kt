/*
 * Singleton factory: each create call builds a new Achievements component, passing context,
 * platform and logger straight to its internal constructor, which code outside the module cannot
 * call.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * The private constructor leaves the companion field as the only instance.
 */
class AchievementsFactory private constructor() {
    companion object {
        @JvmField
        val INSTANCE: AchievementsFactory = AchievementsFactory()
    }

    fun create(context: Context, netflixPlatform: NetflixPlatform, logger: com.netflix.games.b.GamesLogger): Achievements =
        Achievements(context, netflixPlatform, logger)
}
