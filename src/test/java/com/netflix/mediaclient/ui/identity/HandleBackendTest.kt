/*
 * Calls IdentityRepositoryImpl with a signed-in SDK to check handle availability and set a handle.
 * It expects the backend's verdicts as HandleStatus values.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.idleUntil
import com.netflix.mediaclient.service.user.offMain
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandleBackendTest {
    @Test
    fun handleIsCheckedAndSetByTheBackend() = SignedIn().use {
        val repository = IdentityRepositoryImpl()
        // The suspend call runs under runBlocking on a side thread through offMain, because the
        // backend's answer is delivered through the main looper, which this thread keeps idling.
        fun check(handle: String) = offMain { runBlocking { repository.checkHandleAvailability(handle) } }.status
        assertEquals(HandleStatus.Ok, check("rally_fan"))
        assertEquals(HandleStatus.Taken, check("ZED"))
        assertEquals(HandleStatus.Invalid, check("no spaces"))
        assertEquals(HandleStatus.Invalid, check("ab"))
        assertEquals(HandleStatus.Moderated, check("the_admin"))

        // A taken handle is refused by setHandle as well as by the availability check.
        assertEquals(HandleStatus.Taken, offMain { runBlocking { repository.setHandle("Yui_Speedruns") } }.status)
        val set = offMain { runBlocking { repository.setHandle("rally_fan") } }
        assertEquals(HandleStatus.Ok to "rally_fan", set.status to set.fullHandle)
        // The new handle reaches the current profile later, so the test polls for it.
        idleUntil { it.userAgent.currentProfile!!.fullHandle == "rally_fan" }
    }
}
