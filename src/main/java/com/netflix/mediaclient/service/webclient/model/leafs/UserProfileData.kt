/*
 * Models one user profile that can be built from a GraphQL profile fragment or from a JSON object,
 * and written back to JSON by toString. The JSON constructor reads the same keys that toString
 * writes, so a string from toString can be parsed again into an equivalent profile. The one
 * exception is that empty optional strings are dropped on the way out. Flags default to false and
 * optional fields to null whenever the source lacks them, while the getters that expose guid and
 * name require both to be present.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.UserProfileFragment
import org.json.JSONException
import org.json.JSONObject

class UserProfileData : UserProfile {
    private var guid: String? = null
    override var ucid: String? = null
    private var name: String? = null

    override var isKidsProfile = false
        private set

    override var isProfilePinLocked = false
        private set

    override var isPrimaryProfile = false
        private set

    override var primaryLanguage: String? = null
        private set

    override var avatarUrl: String? = null
        private set

    override var fullHandle: String? = null
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override var loggingId: String? = null

    override var handleConfiguration: HandleConfiguration? = null

    /**
     * Throws NullPointerException when the source had no guid; toString calls this first, so it
     * fails the same way.
     */
    override val profileGuid: String
        get() = guid!!

    override val profileName: String
        get() = name!!

    /**
     * Parse from GraphQL response
     */
    constructor(profile: UserProfileFragment) {
        guid = profile.profileGuid()
        ucid = profile.gamerId()
        name = profile.name()
        // The fragment's flags are nullable, and a null flag is read as false rather than left
        // unset.
        isKidsProfile = profile.isKids() ?: false
        isProfilePinLocked = profile.isPinLocked() ?: false
        isPrimaryProfile = profile.isPrimary() ?: false
        primaryLanguage = profile.primaryLanguage()

        val profileAvatarData = profile.avatar()
        if (profileAvatarData != null) {
            avatarUrl = profileAvatarData.url()
        }
        fullHandle = profile.handles()?.publicHandle()?.fullHandle()
        // Each nested level may be null; any missing link leaves the raw config null and
        // handleConfiguration unset.
        val handleConfigRaw = profile.handleSettings()?.handles()?.handleConfig()?.handleConfig()
        // A configuration is only built when the pattern, the minimum length and the maximum
        // length are all present; isHandleRequired is passed through without such a check.
        if (handleConfigRaw != null && (handleConfigRaw.handlePattern() != null
            ) && (handleConfigRaw.minHandleLength() != null
            ) && (handleConfigRaw.maxHandleLength() != null)
        ) {
            handleConfiguration =
                HandleConfiguration(
                    handleConfigRaw.minHandleLength(),
                    handleConfigRaw.maxHandleLength(),
                    handleConfigRaw.handlePattern(),
                    handleConfigRaw.isHandleRequired
                )
        }
    }

    /**
     * Parse from json
     */
    constructor(data: JSONObject) {
        try {
            // With org.json, isNull is true for an absent key as well as for an explicit JSON
            // null, so each optional field falls back to null or false instead of throwing.
            guid = if (data.isNull("guid")) null else data.getString("guid")
            name = if (data.isNull("name")) null else data.getString("name")
            isPrimaryProfile = if (data.isNull("isPrimary")) false else data.getBoolean("isPrimary")
            isProfilePinLocked = if (data.isNull("isPinLocked")) false else data.getBoolean("isPinLocked")
            isKidsProfile = if (data.isNull("isKids")) false else data.getBoolean("isKids")
            val avatarJO = if (data.isNull("avatar")) null else data.getJSONObject("avatar")
            if (avatarJO != null) {
                avatarUrl = if (avatarJO.isNull("url")) null else avatarJO.getString("url")
            }
            gamerProfileId = if (data.isNull("profileGamingId")) null else data.getString("profileGamingId")
            gamerAccessToken = if (data.isNull("gamerAccessToken")) null else data.getString("gamerAccessToken")
            loggingId = if (data.isNull("profileLoggingId")) null else data.getString("profileLoggingId")

            primaryLanguage = if (data.isNull(PRIMARY_LANGUAGE)) null else data.getString(PRIMARY_LANGUAGE)
            fullHandle = if (data.isNull(FULL_HANDLE)) null else data.getString(FULL_HANDLE)
            ucid = if (data.isNull(UCID)) null else data.getString(UCID)

            val handleConfigJO = if (data.isNull(HANDLE_CONFIG)) null else data.getJSONObject(HANDLE_CONFIG)
            if (handleConfigJO != null) {
                // Missing lengths become -1 so the assertion below rejects them along with a
                // missing pattern; for example {"minHandleLength":3,"handlePattern":"x"} yields
                // maxLength -1 and fails the check.
                val minLength = if (handleConfigJO.isNull(MIN_HANDLE_LENGTH)) -1 else handleConfigJO.getInt(MIN_HANDLE_LENGTH)
                val maxLength = if (handleConfigJO.isNull(MAX_HANDLE_LENGTH)) -1 else handleConfigJO.getInt(MAX_HANDLE_LENGTH)
                val pattern = if (handleConfigJO.isNull(HANDLE_PATTERN)) null else handleConfigJO.getString(HANDLE_PATTERN)
                var isHandleRequired = if (handleConfigJO.isNull(IS_HANDLE_REQUIRED)) false else handleConfigJO.getBoolean(IS_HANDLE_REQUIRED)
                assert(minLength >= 0 && maxLength >= 0 && pattern != null) {
                    "Invalid handle configuration in handle configuration JSON object $handleConfigJO"
                }
                handleConfiguration = HandleConfiguration(minLength, maxLength, pattern!!, isHandleRequired)
            }
        } catch (e: JSONException) {
            // A JSONException, such as a key holding the wrong type, stops parsing midway: fields
            // read before it keep their values and the rest stay at their defaults.
            Log.logAssertionException(TAG, e, "Failed to extract data")
        }
    }

    /**
     * Builds the JSON form field by field and returns it, and also logs a copy at debug level.
     */
    override fun toString(): String {
        val jsonUserObject = JSONObject()
        try {
            jsonUserObject.put("guid", profileGuid)
            // Optional strings are written only when non-empty, so an empty value comes back as
            // null after parsing; ucid below is written whenever it is non-null.
            if (StringUtils.isNotEmpty(gamerProfileId)) {
                jsonUserObject.put("profileGamingId", gamerProfileId)
            }
            if (StringUtils.isNotEmpty(loggingId)) {
                jsonUserObject.put("profileLoggingId", loggingId)
            }
            if (StringUtils.isNotEmpty(gamerAccessToken)) {
                jsonUserObject.put("gamerAccessToken", gamerAccessToken)
            }
            jsonUserObject.put("name", profileName)
            jsonUserObject.put("isPrimary", isPrimaryProfile)
            jsonUserObject.put("isPinLocked", isProfilePinLocked)
            jsonUserObject.put("isKids", isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage)) {
                jsonUserObject.put("primaryLanguage", primaryLanguage)
            }
            if (StringUtils.isNotEmpty(avatarUrl)) {
                val avatarJO = JSONObject()
                // The nested object is attached before its url is set; org.json keeps the
                // reference, so the url still appears in the output.
                jsonUserObject.put("avatar", avatarJO)
                avatarJO.put("url", avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle)) {
                jsonUserObject.put(FULL_HANDLE, fullHandle)
            }
            if (ucid != null) {
                jsonUserObject.put(UCID, ucid)
            }
            val config = handleConfiguration
            if (config != null) {
                val handleConfigJO = JSONObject()
                handleConfigJO.put(MIN_HANDLE_LENGTH, config.minLength)
                handleConfigJO.put(MAX_HANDLE_LENGTH, config.maxLength)
                handleConfigJO.put(HANDLE_PATTERN, config.pattern)
                handleConfigJO.put(IS_HANDLE_REQUIRED, config.isHandleRequired)
                jsonUserObject.put(HANDLE_CONFIG, handleConfigJO)
            }
        } catch (e: JSONException) {
            Log.logAssertionException(TAG, e, "failed in json string")
        }

        // The logged copy leaves out the access token
        val loggedUserObject = JSONObject(jsonUserObject.toString())
        // The copy is made by reparsing the string, so removing the token here does not touch the
        // object whose string is returned.
        loggedUserObject.remove("gamerAccessToken")
        com.netflix.mediaclient.Log.d(TAG, "user string=$loggedUserObject")
        return jsonUserObject.toString()
    }

    /**
     * These keys are shared by the JSON constructor and toString, so changing one changes both the
     * read form and the written form.
     */
    companion object {
        private const val TAG = "UserProfile"
        private const val PRIMARY_LANGUAGE = "primaryLanguage"
        private const val FULL_HANDLE = "fullHandle"
        private const val UCID = "ucid"
        private const val HANDLE_CONFIG = "handleConfiguration"
        private const val MIN_HANDLE_LENGTH = "minHandleLength"
        private const val MAX_HANDLE_LENGTH = "maxHandleLength"
        private const val HANDLE_PATTERN = "handlePattern"
        private const val IS_HANDLE_REQUIRED = "isHandleRequired"
    }
}
