/*
 * Converts GraphQL account fragments into AccountData, turning each profile fragment into a
 * UserProfileData in the order received.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment

object AccountHelper {
    @JvmStatic
    fun toAccountData(account: AccountFragment): AccountData {
        val accountData = AccountData(account.ownerGuid(), account.profiles())
        // Building this message also runs each profile's toString, which logs that profile too.
        Log.d(TAG, "toAccountData:: $accountData")

        return accountData
    }

    private const val TAG = "AccountHelper"

    @JvmStatic
    fun toUserProfiles(profiles: List<AccountFragment.Profile>): List<UserProfile> {
        return ArrayList<UserProfile>().apply {
            for (profile in profiles) {
                // Adds one entry per fragment, so an empty input list gives an empty result.
                add(UserProfileData(profile.profile()))
            }
        }
    }
}
