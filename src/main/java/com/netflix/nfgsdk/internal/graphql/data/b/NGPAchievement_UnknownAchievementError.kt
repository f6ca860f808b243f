package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPAchievement_UnknownAchievementError {
    companion object {
        private val unknownAchievementError: i0 = i0("NGPAchievement_UnknownAchievementError")

        fun type(): i0 = unknownAchievementError
    }
}
