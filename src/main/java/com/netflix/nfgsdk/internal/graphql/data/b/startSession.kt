package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class startSession {
    companion object JSONException {
        private val archivedAchievementError: ObjectType = ObjectType("NGPAchievement_ArchivedAchievementError")

        fun JSONException(): ObjectType = archivedAchievementError
    }
}
