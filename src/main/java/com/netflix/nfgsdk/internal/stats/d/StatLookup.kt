/*
 * Fetches one stat with GetStatQuery under user tokens, blocking the caller, and turns the outcome
 * into an AggregatedStatResult. The work has two phases: a request that may throw, then reading
 * the typed data, which can also throw into the same exception variable. A success union member
 * gives OK with a name and value, and the two known error members map to their own statuses.
 * Failures are then ranked: a network exception gives ERROR_NETWORK, an UNAVAILABLE error in the
 * response gives ERROR_UNAVAILABLE, and anything else gives ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetStatQuery
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_StatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.stats.StatResults
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.runBlocking

/**
 * Looks up one aggregated stat by name and turns the query outcome into a StatsStatus result.
 */
internal class StatLookup(val userAgent: UserAgent) {

    /**
     * runBlocking holds the calling thread until the query and its mapping finish.
     */
    fun getStat(statName: String): Stats.AggregatedStatResult = runBlocking {
        // Both start null and are set during the two phases; the ranking below reads them once
        // either phase has ended.
        var response: ApolloResponse<*>? = null
        var exception: ApolloException? = null

        try {
            response = userAgent.getGraphQlRepository()
                .executeWithUserTokens(GetStatQuery(statName))
        } catch (e: ApolloException) {
            // Kept rather than returned, so query and parse failures share the status mapping
            // below.
            exception = e
        }

        // get the named stat from the result
        try {
            if (exception == null) {
                // Only reached when the query did not throw.
                val statData = (response!!.dataAssertNoErrors as GetStatQuery.Data).statValue()
                // A null statValue or an unlisted typename falls through to ERROR_UNKNOWN.
                when (statData?.__typename()) {
                    NGPStat_StatValueSuccess.type().name -> {
                        val statAggregated = statData.onStatValueSuccess().stat()
                        // A null or non-numeric value throws here, and only ApolloException is
                        // caught below.
                        val value = (statAggregated?.value() as Number).toLong()
                        // Example: a success with name coins and value 42.0 gives
                        // AggregatedStat(coins, 42) with OK, because toLong drops any fraction.
                        val stat = AggregatedStat(
                            statAggregated.name(),
                            value
                        )
                        return@runBlocking StatResults.result(
                            StatsStatus.OK,
                            stat
                        )
                    }
                    NGPStat_UnknownStatDefinitionError.type().name -> return@runBlocking StatResults.NoStat.result(
                        StatsStatus.ERROR_UNKNOWN_STAT
                    )
                    NGPStat_StatValueNotFoundError.type().name -> return@runBlocking StatResults.NoStat.result(
                        StatsStatus.ERROR_STAT_VALUE_NOT_FOUND
                    )
                    else -> return@runBlocking StatResults.NoStat.result(StatsStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            exception = e
        }

        // A network failure wins over any GraphQL errors in the response.
        when (exception) {
            is ApolloNetworkException -> {
                return@runBlocking StatResults.NoStat.result(StatsStatus.ERROR_NETWORK)
            }
        }

        when {
            // An error entry with errorType "UNAVAILABLE" maps to ERROR_UNAVAILABLE; anything else
            // falls to ERROR_UNKNOWN.
            response?.hasErrors() == true -> {
                // It is enough for any error to have errorType UNAVAILABLE; it does not have to be
                // the first.
                val firstErrorTypeIs = response.errors?.firstOrNull {
                    it.extensions?.get("errorType") == "UNAVAILABLE"
                }
                if (firstErrorTypeIs != null) {
                    return@runBlocking StatResults.NoStat.result(StatsStatus.ERROR_UNAVAILABLE)
                }
            }
        }

        // Also covers ApolloExceptions that are not network failures.
        StatResults.NoStat.result(StatsStatus.ERROR_UNKNOWN)
    }
}
