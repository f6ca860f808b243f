/*
 * Drives IdentityActivity through Robolectric. The test waits for the profile line, types handles
 * into the handle field, clicks the check or save button, and reads the message and the activity
 * result. It also checks that the screen adds one editPublicHandle navigation session to logged
 * events while shown, and none after it stops.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.widget.TextView
import com.netflix.cl.Logger
import com.netflix.cl.loggedLines
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.idleUntil
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentityScreenTest {
    /** How many editPublicHandle navigation sessions the next logged event carries. */
    private fun navigationSessions(): Int {
        // Logs a probe event only to read the sessions attached to it.
        Logger.logEvent(GameplayStart("probe"))
        val sessions = loggedLines().last().getJSONArray("sessions")
        return (0 until sessions.length()).count { sessions.getJSONObject(it).optString("view") == "editPublicHandle" }
    }

    @Test
    fun aNewUserChecksAndSetsAHandle() = SignedIn().use {
        val screen = Robolectric.buildActivity(IdentityActivity::class.java).setup()
        val activity = screen.get()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        // The profile line fills in after loading, so the test waits before counting sessions.
        idleUntil { text(R.id.identity_profile) == "Profile: Ada, handle: ada_plays" }
        assertEquals(1, navigationSessions())

        fun press(button: Int, handle: String): String {
            activity.findViewById<TextView>(R.id.identity_handle)!!.text = handle
            // Clearing the message first lets the wait below tell the new result from the previous
            // one.
            activity.findViewById<TextView>(R.id.identity_message)!!.text = ""
            activity.findViewById<TextView>(button)!!.performClick()
            idleUntil { text(R.id.identity_message).isNotEmpty() }
            return text(R.id.identity_message)
        }
        // A whitespace-only handle gives the empty-handle message.
        assertEquals("Enter a handle", press(R.id.identity_check, "  "))
        assertEquals("This handle is available", press(R.id.identity_check, "rally_fan"))
        assertEquals("This handle is taken", press(R.id.identity_check, "zed"))
        assertEquals("This handle is not allowed", press(R.id.identity_save, "no spaces"))
        // A rejected save leaves the result as cancelled. Only a successful save sets RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("Your handle is now rally_fan", press(R.id.identity_save, "rally_fan"))
        assertEquals("Profile: Ada, handle: rally_fan", text(R.id.identity_profile))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Pausing and stopping the activity ends its navigation session.
        screen.pause().stop()
        assertEquals(0, navigationSessions())
    }
}
