package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.SignedIn
import com.netflix.mediaclient.service.user.offMain
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchSubmitTest {
    @Test
    fun submit() = SignedIn().use {
        val s = listOf(Stat("k1", "PRF-ADA", "wins", 5, 0), Stat("k1", "PRF-ADA", "wins", 5, 0), Stat("k2", "PRF-ADA", "nope", 1, 0))
        val done = offMain { runBlocking { NetworkError(it.userAgent, s, null).submit() } }
        assertEquals(2, done.size)
        assertEquals(17L, offMain { NoConnectionError(it.userAgent).getStat("wins") }.aggregatedStat!!.value)
    }
}
