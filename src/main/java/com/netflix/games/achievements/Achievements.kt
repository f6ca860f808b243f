package com.netflix.games.achievements

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * The achievements component of one games context. The player's achievements are reached through
 * the platform's "Game Features Agent".
 */
class Achievements internal constructor(
    val context: Context,
    val netflixPlatform: NetflixPlatform,
    val logger: com.netflix.games.b.GamesLogger,
)
