package com.netflix.android.api.netflixsdk

/** The player's locale as the SDK reports it; any part may be unknown. */
data class Locale(val language: String?, val country: String?, val script: String?)
