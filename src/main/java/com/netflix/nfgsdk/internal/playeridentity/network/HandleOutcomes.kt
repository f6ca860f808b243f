package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.b.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.b.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.b.getEventMostDerivedType
import com.netflix.nfgsdk.internal.playeridentity.ParseError

/** The status of a handle error outcome, by its __typename. */
internal fun handleErrorStatus(typename: String?): ParseError = when (typename) {
    DiscreteAction.current.a() -> ParseError.Taken
    getEventMostDerivedType.current.a() -> ParseError.Invalid
    ExceptionOccurred.current.a() -> ParseError.Moderated
    else -> ParseError.Unknown
}

/** Runs a handle request; a failure becomes its status, with the error message. */
internal suspend fun <R> runHandleRequest(tag: String, onFailure: (ParseError, String?) -> R, request: suspend () -> R): R = try {
    request()
} catch (e: ApolloNetworkException) {
    Log.info(tag, "Handle request failed", e)
    onFailure(ParseError.NetworkFailure, e.message)
} catch (e: ApolloException) {
    Log.info(tag, "Handle request failed", e)
    onFailure(ParseError.Unknown, e.message)
}
