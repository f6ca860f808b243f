package com.netflix.android.api.netflixsdk

/** The SDK state: the current profile and the one that was current before it. */
data class NetflixSdkState(val currentProfile: NetflixProfile?, val previousProfile: NetflixProfile?)
