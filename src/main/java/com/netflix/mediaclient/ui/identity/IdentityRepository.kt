/*
 * Data source for the identity screen: the profile list and the current profile, delivered through
 * a callback, plus suspend calls that check or set a handle.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * The profiles and the public handle of the current profile.
 */
internal interface IdentityRepository {
    fun getProfilesList(onResponse: (Status, List<UserProfile>?, UserProfile?) -> Unit)

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result
}
