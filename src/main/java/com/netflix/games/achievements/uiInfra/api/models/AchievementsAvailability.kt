/*
 * Keeps availability as one of three states in a single private field, read through boolean
 * queries. markAvailable always forces AVAILABLE, and updateAvailability sets either state unless
 * the field is already AVAILABLE.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * Availability starts as UNKNOWN. Once it is AVAILABLE it never changes again, because both
 * setters leave it alone from then on.
 */
class AchievementsAvailability {

    enum class Availability {
        UNKNOWN, NOT_AVAILABLE, AVAILABLE
    }

    private var availability = Availability.UNKNOWN

    fun markAvailable() {
        // The check only skips a redundant write; the result is AVAILABLE either way.
        if(availability != Availability.AVAILABLE) {
            availability = Availability.AVAILABLE
        }
    }

    /**
     * UNKNOWN also counts here, so before any update arrives, callers treat achievements as
     * usable.
     */
    fun isAvailableOrUnknown() = availability == Availability.UNKNOWN || availability == Availability.AVAILABLE

    fun updateAvailability(available: Boolean) {
        if(availability == Availability.AVAILABLE) {
            return
        }
        // A NOT_AVAILABLE state can still become AVAILABLE on a later call.
        availability = if(available) Availability.AVAILABLE else Availability.NOT_AVAILABLE
    }

    fun isUnknown() = availability == Availability.UNKNOWN

    fun isAvailable() = availability == Availability.AVAILABLE
}
