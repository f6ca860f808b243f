/*
 * Submits each pending stat in turn with SubmitStatValueMutation and returns only the stats the
 * backend reports as a success.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValueMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.b.NGPStat_SubmitStatValueSuccess
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Submits [statList] one stat at a time with the SubmitStatValue mutation, the stat's unique key
 * as the idempotent key. Stats belong to a player, so nothing is sent without a player token: the
 * current profile's, else [fallbackToken].
 */
internal class StatsSubmitterImpl(
    private val userAgent: UserAgent,
    private val statList: List<Stat>,
    private val fallbackToken: String?
) : StatsSubmitter {

    override suspend fun submit(): List<Stat> {
        // One of the two tokens is enough to continue. When both are null, nothing is sent and no
        // stat counts as accepted.
        if (userAgent.currentProfile?.gamerAccessToken == null && fallbackToken == null) {
            Log.i(TAG, "No player token, ${statList.size} stats kept for later")
            return emptyList()
        }
        // Requests run one after another in list order. Example: with three stats where the second
        // throws a network error and the others succeed, the result is the first and third.
        return statList.filter { stat ->
            try {
                val outcome = userAgent.getGraphQlRepository()
                    .executeWithUserTokens(SubmitStatValueMutation(NGPStat_SubmitStatValueInput(stat.name, stat.value, stat.uniqueKey)))
                    .dataAssertNoErrors.outcome
                Log.i(TAG, "Stat ${stat.name} submitted: $outcome")
                // An outcome with any other typename, or a null one, counts as not accepted.
                outcome == NGPStat_SubmitStatValueSuccess.type().name
            } catch (e: ApolloException) {
                // Only ApolloException is caught; any other exception leaves submit and skips the
                // rest of the list.
                Log.i(TAG, "Stat ${stat.name} not submitted", e)
                false
            }
        }
    }

    private companion object {
        const val TAG = "nf_StatsSubmitter"
    }
}
