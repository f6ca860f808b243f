/*
 * A singleton factory that wires the games component's parts from a context, a logger and the
 * agent repository.
 */
package com.netflix.games.d

import android.content.Context
import com.netflix.cl.Logger

/**
 * The private constructor leaves the companion field as the only instance.
 */
class GamesComponentFactory private constructor() {
    companion object {
        @JvmField
        val INSTANCE: GamesComponentFactory = GamesComponentFactory()
    }

    /**
     * Each call builds new components, all sharing the given logger.
     */
    fun create(context: Context, logger: com.netflix.games.b.GamesLogger, agentRepository: com.netflix.mediaclient.service.AgentRepository): GamesComponent {
        // The parts are built in this order, but none of them depends on another.
        val valuesHandler = ValuesHandler(context, logger)
        // Only the error reporter also receives the client-logging Logger object, passed as a
        // value.
        val errorReporter = ErrorReporter(context, agentRepository, Logger, logger)
        val connectivityRequester = ConnectivityRequester(context, logger)
        return DefaultGamesComponent(valuesHandler, errorReporter, connectivityRequester, logger)
    }
}
