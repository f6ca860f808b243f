/*
 * Describes a profile: the fixed identity fields are val, while the gamer credentials, handle and
 * handle rules are var, which callers may overwrite after the profile is built.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account, with the gamer credentials it got on profile switch.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    var ucid: String?
    var fullHandle: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    var loggingId: String?
    var handleConfiguration: HandleConfiguration?
}
