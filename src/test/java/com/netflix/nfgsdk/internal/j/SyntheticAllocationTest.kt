/*
 * Runs the synthetic allocator against the signed-in fixture's backend through the msl agent's
 * GraphQL repository. It then reads which allocations end up in the logger's TestAllocations
 * context. Each allocate call runs the allocation off the main thread, logs a probe event so the
 * current contexts are recorded, and returns the allocation names. The package's update time is
 * changed between calls to show how the result follows the app version state.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.cl.Logger
import com.netflix.cl.lastContexts
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.offMain
import com.netflix.mediaclient.service.msl.MslAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyntheticAllocationTest {
    @Test
    fun allocationsFollowTheAppVersionStateAndBecomeTheTestAllocationsContext() = SignedIn().use {
        val app = RuntimeEnvironment.getApplication()
        val packageInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Equal install and update times make the first call see a fresh install, which gives
        // onboarding_flow.
        packageInfo.firstInstallTime = 1000L
        packageInfo.lastUpdateTime = 1000L
        val allocation = SyntheticAllocator(app, (it.platform.getAgentRepository().agentByName("msl") as MslAgent).graphQlRepository)
        fun allocate(): Set<String> {
            // offMain keeps the call off the main thread, and runBlocking waits for the suspend
            // call to finish.
            offMain { runBlocking { allocation.doSyntheticAllocation() } }
            // The probe event gets the current contexts logged for lastContexts to read.
            Logger.logEvent(GameplayStart("probe"))
            return lastContexts().getValue("TestAllocations").getJSONObject("allocations").keys().asSequence().toSet()
        }
        assertEquals(setOf("onboarding_flow", "store_layout"), allocate())
        // A later update time makes the next call see an update, which gives whats_new_banner in
        // place of onboarding_flow. The call after that, with nothing changed, keeps only
        // store_layout.
        packageInfo.lastUpdateTime = 5000L
        assertEquals(setOf("whats_new_banner", "store_layout"), allocate())
        assertEquals(setOf("store_layout"), allocate())
        it.backend.stop()
        assertEquals(setOf("store_layout"), allocate()) // a failed fetch leaves the context as it was
    }
}
