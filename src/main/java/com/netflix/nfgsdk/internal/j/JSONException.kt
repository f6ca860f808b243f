package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.os.Build

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.VersionInfo
import com.netflix.mediaclient.util.NfxPrefs
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.JSONException as SyntheticAllocationsQuery
import com.netflix.nfgsdk.internal.graphql.data.b.Operation
import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

import d.b.a.e.l0

import kotlinx.coroutines.f1
import kotlinx.coroutines.h

internal class JSONException(
    private val context: Context,
    private val graphQLRepository: AuthFailureError,
    private val allocationLogger: (List<SyntheticAllocationsQuery.NoConnectionError>) -> Unit = { NetworkError.NetworkError(it) },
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
        private fun serverStatus(e: JSONException): ServerError {
            val installTime = e.appInstallTimeProvider()
            val updateTime = e.appUpdateTimeProvider()
            val lastUpdateTime = e.lastAppUpdateTimeProvider()
            NfxPrefs.putLong(e.context, KEY_LAST_APP_UPDATE_TIME, updateTime)

            // On first launch the install and update times are equal and 0 is stored, giving
            // NEW_INSTALL. An update time later than the stored one gives APP_UPDATED.
            return if (updateTime == installTime && lastUpdateTime <= 0L) {
                ServerError.NEW_INSTALL
            } else if (updateTime > lastUpdateTime) {
                ServerError.APP_UPDATED
            } else {
                ServerError.NORMAL
            }
        }
    }

    // Any Exception is caught and logged, so callers never see a failure.
    suspend fun doSyntheticAllocation() = h.g(f1.b()) {
        try {
            Log.info("DoSyntheticAllocation", "Starting synthetic allocation.")

            val operation = Operation(
                sdkVersion = l0.c_2(VersionInfo.getSdkVersion()),
                appVersionState = l0.c_2(serverStatus(this@JSONException)),
                osVersion = l0.c_2(Build.VERSION.RELEASE),
                appVersion =
                l0.c_2(
                    VersionInfo.getAppVersionName(
                        this@JSONException.context
                    )
                )
            )

            val response = graphQLRepository.JSONException(SyntheticAllocationsQuery(operation)).a()

            // When the response carries no allocations, nothing is logged.
            response.JSONException()?.let(allocationLogger)

            Log.info("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
        } catch (e: Exception) {
            Log.info("DoSyntheticAllocation", "Failed to fetch Synthetic Allocations.", e)
        }
    }
}
