/*
 * Reports the app's version state to the backend and logs the synthetic allocations it returns.
 * doSyntheticAllocation builds a payload on the IO dispatcher from the SDK, OS and app versions
 * plus an app version state, runs SyntheticAllocationsQuery, and passes any allocations to
 * allocationLogger. serverStatus works out the version state from install and update times and
 * stores the current update time in preferences, so each call changes what the next call sees. The
 * four function parameters default to the real sources and can be replaced by passing other
 * functions.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.os.Build

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.VersionInfo
import com.netflix.mediaclient.util.NfxPrefs
import com.netflix.nfgsdk.internal.graphql.a.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationsQuery
import com.netflix.nfgsdk.internal.graphql.data.b.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.b.AppVersionState

import com.apollographql.apollo3.api.Optional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyntheticAllocator(
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val allocationLogger: (List<SyntheticAllocationsQuery.SyntheticAllocation>) -> Unit = { SyntheticAllocationLogger.log(it) },
    private val appInstallTimeProvider: () -> Long = { VersionInfo.getInstallTime(context) },
    private val appUpdateTimeProvider: () -> Long = { context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime },
    private val lastAppUpdateTimeProvider: () -> Long = { NfxPrefs.getLong(context, KEY_LAST_APP_UPDATE_TIME, 0L) }
) {
    companion object {
        private const val KEY_LAST_APP_UPDATE_TIME = "last_app_update_time"

        /**
         * The stored time is read before the current update time overwrites it. Calling this again
         * without an update yields NORMAL.
         */
        private fun serverStatus(allocator: SyntheticAllocator): AppVersionState {
            val installTime = allocator.appInstallTimeProvider()
            val updateTime = allocator.appUpdateTimeProvider()
            val lastUpdateTime = allocator.lastAppUpdateTimeProvider()
            // The time is stored here, before the query runs, so a failed query still makes the
            // next call report NORMAL.
            NfxPrefs.putLong(allocator.context, KEY_LAST_APP_UPDATE_TIME, updateTime)

            // On first launch the install and update times are equal and 0 is stored, giving
            // NEW_INSTALL. An update time later than the stored one gives APP_UPDATED.
            return if (updateTime == installTime && lastUpdateTime <= 0L) {
                AppVersionState.NEW_INSTALL
            } else if (updateTime > lastUpdateTime) {
                AppVersionState.APP_UPDATED
            } else {
                AppVersionState.NORMAL
            }
        }
    }

    // Any Exception is caught and logged, so callers never see a failure.
    suspend fun doSyntheticAllocation() = withContext(Dispatchers.IO) {
        try {
            Log.i("DoSyntheticAllocation", "Starting synthetic allocation.")

            // Every field is wrapped in Optional.Present, so none is left out of the request.
            val operation = SyntheticAllocationPayload(
                sdkVersion = Optional.Present(VersionInfo.getSdkVersion()),
                appVersionState = Optional.Present(serverStatus(this@SyntheticAllocator)),
                osVersion = Optional.Present(Build.VERSION.RELEASE),
                appVersion =
                Optional.Present(
                    VersionInfo.getAppVersionName(
                        this@SyntheticAllocator.context
                    )
                )
            )

            // dataAssertNoErrors throws when the response has errors, and the catch below turns
            // that into a log line.
            val response = graphQLRepository.execute(SyntheticAllocationsQuery(operation)).dataAssertNoErrors

            // When the response carries no allocations, nothing is logged.
            response.syntheticAllocations()?.let(allocationLogger)

            Log.i("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
        } catch (e: Exception) {
            Log.i("DoSyntheticAllocation", "Failed to fetch Synthetic Allocations.", e)
        }
    }
}
