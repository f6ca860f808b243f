/*
 * Wraps an account's owner guid and its profile fragments, and turns the fragments into
 * UserProfile objects once, when the object is built. The user property comes from the first
 * profile flagged as primary. toString prints the owner, that user and each profile on its own
 * line.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment

class AccountData(
    val ownerGuid: String,
    private val profiles: List<AccountFragment.Profile>
) {
    /**
     * This must stay declared above user, because user's initializer calls findPrimaryProfile,
     * which reads this list.
     */
    val userProfiles: List<UserProfile> = AccountHelper.toUserProfiles(profiles)
    val user: com.netflix.mediaclient.service.webclient.model.leafs.User? = findPrimaryProfile()?.let {
        com.netflix.mediaclient.service.webclient.model.leafs.User(
            guid = findPrimaryProfile()!!.profileGuid,
            name = findPrimaryProfile()!!.profileName
        )
    }

    override fun toString(): String {
        return "AccountData{" +
            "ownerGuid='" + ownerGuid + '\''.toString() +
            ", user=" + user +
            ", userProfiles=" + buildString {
            append("[\n")
            for (userProfile in userProfiles) {
                append("$userProfile,\n")
            }
            append("]")
        } +
            "}"
    }

    /**
     * Returns the first primary-flagged profile in list order, or null when the list is empty or
     * no profile is flagged.
     */
    fun findPrimaryProfile(): UserProfile? {
        if (userProfiles.isNotEmpty()) {
            for (userProfile in userProfiles) {
                if (userProfile.isPrimaryProfile) {
                    return userProfile
                }
            }
        }
        return null
    }
}
