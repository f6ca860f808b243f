/*
 * Provides the helpers shared by the handle requests. One maps an error typename to a
 * HandleStatus. The other runs a request and turns Apollo failures into a result through the
 * caller's onFailure builder.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleTakenError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleInvalidError
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus

/** The status of a handle error outcome, by its __typename. */
internal fun handleErrorStatus(typename: String?): HandleStatus = when (typename) {
    UPIHandleTakenError.type.name -> HandleStatus.Taken
    UPIHandleInvalidError.type.name -> HandleStatus.Invalid
    UPIHandleModerationError.type.name -> HandleStatus.Moderated
    else -> HandleStatus.Unknown
}

/** Runs a handle request; a failure becomes its status, with the error message. */
internal suspend fun <R> runHandleRequest(tag: String, onFailure: (HandleStatus, String?) -> R, request: suspend () -> R): R = try {
    request()
} catch (e: ApolloNetworkException) {
    // ApolloNetworkException is a subclass of ApolloException, so it has to be caught first or
    // network failures would become Unknown. Other exception types are not caught and leave the
    // function.
    Log.i(tag, "Handle request failed", e)
    onFailure(HandleStatus.NetworkFailure, e.message)
} catch (e: ApolloException) {
    Log.i(tag, "Handle request failed", e)
    onFailure(HandleStatus.Unknown, e.message)
}
