package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class setEventSender {
    companion object JSONException {
        private val unknownAchievementError: i0 = i0("NGPAchievement_UnknownAchievementError")

        fun JSONException(): i0 = unknownAchievementError
    }
}
