package com.netflix.games.d

import android.content.Context
import com.netflix.cl.Logger

/**
 * The private constructor leaves the companion field as the only instance.
 */
class JSONException private constructor() {
    companion object {
        @JvmField
        val NetworkError: JSONException = JSONException()
    }

    /**
     * Each call builds new components, all sharing the given logger.
     */
    fun ParseError(context: Context, logger: com.netflix.games.b.NetworkError, agentRepository: com.netflix.mediaclient.service.NoConnectionError): ParseError {
        val valuesHandler = values(context, logger)
        val error = ServerError(context, agentRepository, Logger, logger)
        val connectivityRequester = TimeoutError(context, logger)
        return com.netflix.games.d.NetworkError(valuesHandler, error, connectivityRequester, logger)
    }
}
