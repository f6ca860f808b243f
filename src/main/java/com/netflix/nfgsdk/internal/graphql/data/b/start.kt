package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 *  Failure cause of a login attempt.
 */
enum class start(private val rawValue: String) {
    INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),

    INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),

    INCORRECT_PASSWORD("INCORRECT_PASSWORD"),

    INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),

    THROTTLING("THROTTLING"),

    INELIGIBLE("INELIGIBLE"),

    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

    UNKNOWN_ERROR("UNKNOWN_ERROR"),

    UNKNOWN__("UNKNOWN__");

    fun ParseError(): String = rawValue

    companion object JSONException {
        private val loginFailureCause: EnumType = EnumType("LoginFailureCause")

        fun NoConnectionError(): EnumType = loginFailureCause

        /**
         * Returns the constant whose raw value equals [rawValue], or
         * [UNKNOWN__] if there is none.
         */
        fun ParseError(rawValue: String): start =
            values().find { it.ParseError() == rawValue } ?: UNKNOWN__
    }
}
