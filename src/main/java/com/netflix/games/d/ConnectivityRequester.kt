package com.netflix.games.d

import android.content.Context

/**
 * The connectivity requester of the games component.
 */
class ConnectivityRequester(val context: Context, val logger: com.netflix.games.b.GamesLogger)
