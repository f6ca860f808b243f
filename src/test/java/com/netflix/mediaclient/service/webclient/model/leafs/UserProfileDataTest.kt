/*
 * Checks that UserProfileData written with toString parses back into the same profile, and that
 * AccountError subtypes compare and hash by their field values.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileDataTest {
    /**
     * Flattens every compared field into one list, so a single assertion shows all mismatches.
     * handleConfiguration is compared by its string form.
     */
    private fun UserProfileData.fields() = listOf(profileGuid, profileName, isPrimaryProfile, isProfilePinLocked, isKidsProfile, avatarUrl,
        gamerProfileId, gamerAccessToken, loggingId, primaryLanguage, fullHandle, ucid, handleConfiguration.toString())

    @Test
    fun profileJsonReadsBackAsTheSameProfile() {
        val profile = UserProfileData(JSONObject("""{"guid":"PRF-CY","name":"Cy","isPinLocked":true,"isKids":true,
            "avatar":{"url":"elk.png"},"profileGamingId":"GMR-CY","gamerAccessToken":"tok","profileLoggingId":"","primaryLanguage":"de-DE",
            "fullHandle":"cy","ucid":"","handleConfiguration":{"minHandleLength":3,"maxHandleLength":16,"handlePattern":"[a-z]+","isHandleRequired":true}}"""))
        val readBack = UserProfileData(JSONObject(profile.toString()))
        // Read back, isPrimaryProfile is false because the source had no isPrimary key. The empty
        // profileLoggingId becomes null, while the empty ucid stays an empty string.
        assertEquals(listOf("PRF-CY", "Cy", false, true, true, "elk.png", "GMR-CY", "tok", null, "de-DE", "cy", "",
            "HandleConfiguration(minLength=3, maxLength=16, pattern=[a-z]+, isHandleRequired=true)"), readBack.fields())
        // A second round trip must give identical text, so the serialised form is stable.
        assertEquals(profile.toString(), readBack.toString())
    }

    @Test
    fun accountErrorsCompareByValue() {
        val limit = AccountError.LimitError("daily", null)
        assertEquals(limit, AccountError.LimitError("daily", null))
        assertEquals(limit.hashCode(), AccountError.LimitError("daily", null).hashCode())
        // Field order matters: swapping the two values gives a different error.
        assertNotEquals(AccountError.LimitError("a", "b"), AccountError.LimitError("b", "a"))
        assertEquals(AccountError.AccessDeniedError("login", "no"), AccountError.AccessDeniedError("login", "no"))
        assertNotEquals(AccountError.AccessDeniedError("login", "no"), AccountError.AccessDeniedError("login", null))
    }
}
