package com.netflix.games.d

/**
 * The games component: its values handler, error reporter and connectivity requester, sharing one
 * logger.
 */
class DefaultGamesComponent(
    val valuesHandler: ValuesHandler,
    val errorReporter: ErrorReporter,
    val connectivityRequester: ConnectivityRequester,
    val logger: com.netflix.games.b.GamesLogger
) : GamesComponent
