package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import com.netflix.nfgsdk.internal.playeridentity.ParseError
import d.b.a.e.Operation
import d.b.a.e.t0.g_2
import d.b.a.e.u

/**
 * Asks the backend whether the handle is free for the current profile.
 */
class CheckHandleAvailabilityRequest(private val agent: UserAgent, private val handle: String) {

    /** The status, with the backend's message when the handle cannot be used. */
    data class Result(val status: ParseError, val payload: String?)

    suspend fun NetworkError(): Result = runHandleRequest(TAG, ::Result) {
        val outcome = agent.getGraphQlRepository().ParseError(Query(handle)).a()
        Result(if (outcome.typename == Event.current.a()) ParseError.Ok else handleErrorStatus(outcome.typename), outcome.message)
    }

    class Outcome(val typename: String?, val message: String?)

    /** GraphQL query `CheckHandleAvailability`. */
    private class Query(private val handle: String) : Operation<Outcome> {
        override fun name(): String = "CheckHandleAvailability"

        override fun document(): String =
            "query CheckHandleAvailability(\$handle: String!) { checkHandleAvailability(handle: \$handle) { " +
                "__typename ... on UPIError { message } } }"

        override fun serializeVariables(writer: g_2, customScalarAdapters: u) {
            writer.I("handle").y(handle)
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): Outcome {
            val outcome = data["checkHandleAvailability"] as Map<String, Any?>?
            return Outcome(outcome?.get("__typename") as String?, outcome?.get("message") as String?)
        }
    }

    private companion object {
        const val TAG = "nf_checkHandle"
    }
}
