package com.netflix.games.d

/**
 * The games component: its values handler, error reporter and connectivity requester, sharing one
 * logger.
 */
class NetworkError(
    val valuesHandler: values,
    val errorReporter: ServerError,
    val connectivityRequester: TimeoutError,
    val logger: com.netflix.games.b.NetworkError
) : ParseError
