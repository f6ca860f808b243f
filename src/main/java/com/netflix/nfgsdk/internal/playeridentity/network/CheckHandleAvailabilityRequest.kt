/*
 * Checks a handle by sending a CheckHandleAvailability query, defined here, through the user's
 * GraphQL repository with user tokens. Query writes the handle variable and reads the raw data map
 * into an Outcome of typename and message. execute turns the typename into a HandleStatus, and
 * runHandleRequest turns Apollo failures into NetworkFailure or Unknown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleAvailable
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Asks the backend whether the handle is free for the current profile.
 */
class CheckHandleAvailabilityRequest(private val agent: UserAgent, private val handle: String) {

    /** The status, with the backend's message when the handle cannot be used. */
    data class Result(val status: HandleStatus, val payload: String?)

    suspend fun execute(): Result = runHandleRequest(TAG, ::Result) {
        val outcome = agent.getGraphQlRepository().executeWithUserTokens(Query(handle)).dataAssertNoErrors
        /**
         * Example: the typename of UPIHandleTakenError gives Taken with the error's message.
         * UPIHandleAvailable gives Ok with a null message, because the document asks for message
         * only on UPIError.
         */
        Result(if (outcome.typename == UPIHandleAvailable.type.name) HandleStatus.Ok else handleErrorStatus(outcome.typename), outcome.message)
    }

    class Outcome(val typename: String?, val message: String?)

    /** GraphQL query `CheckHandleAvailability`. */
    private class Query(private val handle: String) : Operation<Outcome> {
        override fun name(): String = "CheckHandleAvailability"

        override fun document(): String =
            "query CheckHandleAvailability(\$handle: String!) { checkHandleAvailability(handle: \$handle) { " +
                "__typename ... on UPIError { message } } }"

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("handle").value(handle)
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): Outcome {
            // A missing or null field leaves both values null, and handleErrorStatus maps a null
            // typename to Unknown.
            val outcome = data["checkHandleAvailability"] as Map<String, Any?>?
            return Outcome(outcome?.get("__typename") as String?, outcome?.get("message") as String?)
        }
    }

    private companion object {
        const val TAG = "nf_checkHandle"
    }
}
