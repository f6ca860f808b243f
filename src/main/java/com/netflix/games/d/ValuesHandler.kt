package com.netflix.games.d

import android.content.Context

/**
 * The values handler of the games component.
 */
class ValuesHandler(val context: Context, val logger: com.netflix.games.b.GamesLogger)
