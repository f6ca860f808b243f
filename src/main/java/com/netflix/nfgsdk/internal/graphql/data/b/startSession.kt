package com.netflix.nfgsdk.internal.graphql.data.b

import d.b.a.e.i0

class startSession {
    companion object JSONException {
        private val archivedAchievementError: i0 = i0("NGPAchievement_ArchivedAchievementError")

        fun JSONException(): i0 = archivedAchievementError
    }
}
