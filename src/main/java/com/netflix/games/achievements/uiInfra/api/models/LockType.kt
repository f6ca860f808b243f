/*
 * The interface is sealed, so the set of lock kinds is fixed. Default holds the single
 * NoConnectionError kind.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * The kind of lock a locked achievement has.
 */
sealed interface LockType {
    enum class Default : LockType {
        NoConnectionError
    }
}
