/*
 * Holds the NGPAchievement_ArchivedAchievementError object type, which lists no Error interface,
 * and returns it through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_ArchivedAchievementError {
    companion object {
        private val archivedAchievementError: ObjectType = ObjectType("NGPAchievement_ArchivedAchievementError")

        fun type(): ObjectType = archivedAchievementError
    }
}
