package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class NGPAchievement_ArchivedAchievementError {
    companion object {
        private val archivedAchievementError: i0 = i0("NGPAchievement_ArchivedAchievementError")

        fun type(): i0 = archivedAchievementError
    }
}
