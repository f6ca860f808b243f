/*
 * One outcome per requested player, kept in the results map beside an optional identity.
 */
package com.netflix.android.api.player

/** Outcome of looking up one player. */
enum class PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE
}
