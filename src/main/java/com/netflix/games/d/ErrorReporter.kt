package com.netflix.games.d

import android.content.Context

/**
 * The error reporter of the games component: reaches the agents and the client logging.
 */
class ErrorReporter(
    val context: Context,
    val agentRepository: com.netflix.mediaclient.service.AgentRepository,
    val clLogger: com.netflix.cl.Logger,
    val logger: com.netflix.games.b.GamesLogger
)
