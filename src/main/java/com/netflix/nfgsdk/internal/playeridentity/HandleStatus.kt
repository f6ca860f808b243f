/*
 * Lists the possible results of checking or setting a player handle.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle check or change.
 */
enum class HandleStatus {
    /** Available on a check, saved on a change. */
    Ok,
    Taken,
    Invalid,
    Moderated,
    NetworkFailure,
    Unknown
}
