package com.netflix.games.achievements.uiInfra.api.models

/**
 * Availability starts as UNKNOWN. Once it is AVAILABLE it never changes again, because both
 * setters leave it alone from then on.
 */
class NetworkError {

    enum class NoConnectionError {
        UNKNOWN, NOT_AVAILABLE, AVAILABLE
    }

    private var availability = NoConnectionError.UNKNOWN

    fun markAvailable() {
        if(availability != NoConnectionError.AVAILABLE) {
            availability = NoConnectionError.AVAILABLE
        }
    }

    fun isAvailableOrUnknown() = availability == NoConnectionError.UNKNOWN || availability == NoConnectionError.AVAILABLE

    fun updateAvailability(available: Boolean) {
        if(availability == NoConnectionError.AVAILABLE) {
            return
        }
        // A NOT_AVAILABLE state can still become AVAILABLE on a later call.
        availability = if(available) NoConnectionError.AVAILABLE else NoConnectionError.NOT_AVAILABLE
    }

    fun isUnknown() = availability == NoConnectionError.UNKNOWN

    fun isAvailable() = availability == NoConnectionError.AVAILABLE
}
