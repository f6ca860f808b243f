/*
 * Sets the handle with a SetHandle mutation, defined here and sent with user tokens. The mutation
 * writes the handle variable. parseData reads the union's typename, the nested handle's fullHandle
 * and any UPIError message into an Outcome. execute then builds a Result, and runHandleRequest
 * turns Apollo failures into NetworkFailure or Unknown with no full handle.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.b.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Sets the public handle of the current profile.
 */
class SetHandleRequest(private val agent: UserAgent, private val handle: String) {

    /** The status, the full handle now set, and the backend's message on a failure. */
    data class Result(val status: HandleStatus, val fullHandle: String?, val message: String?)

    /**
     * A failure result always has a null fullHandle and carries the exception's message.
     */
    suspend fun execute(): Result = runHandleRequest(TAG, { status, message -> Result(status, null, message) }) {
        val outcome = agent.getGraphQlRepository().executeWithUserTokens(Mutation(handle)).dataAssertNoErrors
        // Only the success typename gives Ok and a fullHandle. Any other typename, null included,
        // goes through handleErrorStatus, so an unlisted error becomes Unknown.
        if (outcome.typename == UPISetHandleSuccess.type().name) {
            Result(HandleStatus.Ok, outcome.fullHandle, null)
        } else {
            Result(handleErrorStatus(outcome.typename), null, outcome.message)
        }
    }

    class Outcome(val typename: String?, val fullHandle: String?, val message: String?)

    /** GraphQL mutation `SetHandle`; its outcome is union `UPISetHandleOutcome`. */
    private class Mutation(private val handle: String) : Operation<Outcome> {
        override fun name(): String = "SetHandle"

        override fun document(): String =
            "mutation SetHandle(\$handle: String!) { setHandle(handle: \$handle) { __typename " +
                "... on UPISetHandleSuccess { handle { fullHandle } } ... on UPIError { message } } }"

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("handle").value(handle)
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseData(data: Map<String, Any?>): Outcome {
            // fullHandle is read from the nested handle object, which the document selects only on
            // UPISetHandleSuccess; on an error, set and fullHandle stay null.
            val outcome = data["setHandle"] as Map<String, Any?>?
            val set = outcome?.get("handle") as Map<String, Any?>?
            return Outcome(outcome?.get("__typename") as String?, set?.get("fullHandle") as String?, outcome?.get("message") as String?)
        }
    }

    private companion object {
        const val TAG = "nf_setHandle"
    }
}
