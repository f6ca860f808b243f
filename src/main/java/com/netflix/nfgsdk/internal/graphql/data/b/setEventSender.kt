package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class setEventSender {
    companion object JSONException {
        private val unknownAchievementError: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")

        fun JSONException(): ObjectType = unknownAchievementError
    }
}
