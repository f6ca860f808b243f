/*
 * Holds the NGPAchievement_UnknownAchievementError object type, declared without interfaces, and
 * returns its single instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_UnknownAchievementError {
    companion object {
        private val unknownAchievementError: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")

        fun type(): ObjectType = unknownAchievementError
    }
}
