/*
 * Maps the server's login failure strings to constants. safeValueOf scans them in declaration
 * order and falls back to UNKNOWN__, and type() returns the enum's schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 *  Failure cause of a login attempt.
 */
enum class LoginFailureCause(private val rawValue: String) {
    INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),

    INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),

    INCORRECT_PASSWORD("INCORRECT_PASSWORD"),

    INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),

    THROTTLING("THROTTLING"),

    INELIGIBLE("INELIGIBLE"),

    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

    UNKNOWN_ERROR("UNKNOWN_ERROR"),

    /**
     * This is also the fallback, so safeValueOf("THROTTLING") gives THROTTLING, while any unlisted
     * string, such as "LOCKED", gives UNKNOWN__.
     */
    UNKNOWN__("UNKNOWN__");

    fun rawValue(): String = rawValue

    companion object {
        private val loginFailureCause: EnumType = EnumType("LoginFailureCause")

        fun type(): EnumType = loginFailureCause

        /**
         * Returns the constant whose raw value equals [rawValue], or
         * [UNKNOWN__] if there is none.
         */
        fun safeValueOf(rawValue: String): LoginFailureCause =
            values().find { it.rawValue() == rawValue } ?: UNKNOWN__
    }
}
