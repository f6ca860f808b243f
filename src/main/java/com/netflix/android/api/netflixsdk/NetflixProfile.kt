package com.netflix.android.api.netflixsdk

/** The signed-in player's profile as the game sees it. */
data class NetflixProfile(
    val gamerProfileId: String?,
    val loggingId: String?,
    val gamerAccessToken: String?,
    val ucid: String?,
    val locale: Locale
)
