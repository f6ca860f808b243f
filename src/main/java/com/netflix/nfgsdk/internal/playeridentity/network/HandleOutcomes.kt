package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleTakenError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.b.UPIHandleInvalidError
import com.netflix.nfgsdk.internal.playeridentity.ParseError

/** The status of a handle error outcome, by its __typename. */
internal fun handleErrorStatus(typename: String?): ParseError = when (typename) {
    UPIHandleTakenError.type.a() -> ParseError.Taken
    UPIHandleInvalidError.type.a() -> ParseError.Invalid
    UPIHandleModerationError.type.a() -> ParseError.Moderated
    else -> ParseError.Unknown
}

/** Runs a handle request; a failure becomes its status, with the error message. */
internal suspend fun <R> runHandleRequest(tag: String, onFailure: (ParseError, String?) -> R, request: suspend () -> R): R = try {
    request()
} catch (e: ApolloNetworkException) {
    Log.NetworkError(tag, "Handle request failed", e)
    onFailure(ParseError.NetworkFailure, e.message)
} catch (e: ApolloException) {
    Log.NetworkError(tag, "Handle request failed", e)
    onFailure(ParseError.Unknown, e.message)
}
