package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Severed
import com.netflix.nfgsdk.internal.graphql.data.b.TimeZone
import com.netflix.nfgsdk.internal.stats.NoConnectionError as StatResults
import d.b.a.e.d_2
import d.b.a.e.y
import kotlinx.coroutines.runBlocking

/**
 * Looks up one aggregated stat by name and turns the query outcome into a StatsStatus result.
 */
internal class NoConnectionError(val userAgent: UserAgent) {

    /**
     * runBlocking holds the calling thread until the query and its mapping finish.
     */
    fun getStat(statName: String): Stats.AggregatedStatResult = runBlocking {
        var response: d_2<*>? = null
        var exception: ApolloException? = null

        try {
            response = userAgent.getGraphQlRepository()
                .ParseError(AuthFailureError(statName))
        } catch (e: ApolloException) {
            // Kept rather than returned, so query and parse failures share the status mapping
            // below.
            exception = e
        }

        // get the named stat from the result
        try {
            if (exception == null) {
                // Only reached when the query did not throw.
                val statData = (response!!.a() as AuthFailureError.JSONException).ParseError()
                when (statData?.JSONException()) {
                    Severed.NoConnectionError.NetworkError().a() -> {
                        val statAggregated = statData.NoConnectionError().NetworkError()
                        // A null or non-numeric value throws here, and only ApolloException is
                        // caught below.
                        val value = (statAggregated?.ParseError() as Number).toLong()
                        val stat = AggregatedStat(
                            statAggregated.NoConnectionError(),
                            value
                        )
                        return@runBlocking StatResults.JSONException(
                            StatsStatus.OK,
                            stat
                        )
                    }
                    TimeZone.ParseError.NetworkError().a() -> return@runBlocking StatResults.ParseError.ParseError(
                        StatsStatus.ERROR_UNKNOWN_STAT
                    )
                    OsVersion.AuthFailureError.NoConnectionError().a() -> return@runBlocking StatResults.ParseError.ParseError(
                        StatsStatus.ERROR_STAT_VALUE_NOT_FOUND
                    )
                    else -> return@runBlocking StatResults.ParseError.ParseError(StatsStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            exception = e
        }

        // A network failure wins over any GraphQL errors in the response.
        when (exception) {
            is ApolloNetworkException -> {
                return@runBlocking StatResults.ParseError.ParseError(StatsStatus.ERROR_NETWORK)
            }
        }

        when {
            // An error entry with errorType "UNAVAILABLE" maps to ERROR_UNAVAILABLE; anything else
            // falls to ERROR_UNKNOWN.
            response?.b() == true -> {
                val firstErrorTypeIs = response.d_4?.firstOrNull {
                    (it as y).a()?.get("errorType") == "UNAVAILABLE"
                }
                if (firstErrorTypeIs != null) {
                    return@runBlocking StatResults.ParseError.ParseError(StatsStatus.ERROR_UNAVAILABLE)
                }
            }
        }

        // Also covers ApolloExceptions that are not network failures.
        StatResults.ParseError.ParseError(StatsStatus.ERROR_UNKNOWN)
    }
}
