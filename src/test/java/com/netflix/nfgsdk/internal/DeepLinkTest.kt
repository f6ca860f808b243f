/*
 * Tests deep link logging. open() builds a view intent with an optional URI and extras and passes
 * it to logDeepLink. It then logs an event so that the contexts logDeepLink set are attached, and
 * returns each context's URI or shared uuid by context type. Contexts persist between calls, so a
 * call that logs nothing leaves the previous values visible. The shared source and uuid extras
 * must match the expected pair for a shared context to be set.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.cl.Logger
import com.netflix.cl.lastContexts
import com.netflix.cl.model.event.discrete.game.GameplayStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * For DeepLinkInput the URI is returned; for other types the sharedUuid, or null when absent.
     */
    private fun open(uri: String?, vararg extras: Pair<String, String>): Map<String, String?> {
        val intent = Intent(Intent.ACTION_VIEW, uri?.let { Uri.parse(it) })
        extras.forEach { intent.putExtra(it.first, it.second) }
        NfgSdkUtils.logDeepLink(intent)
        Logger.logEvent(GameplayStart(null)) // contexts show on the next event
        return lastContexts().mapValues { (type, it) -> it.optString(if (type == "DeepLinkInput") "uri" else "sharedUuid", null) }
    }

    private val shared = arrayOf("source" to "Samurai", "sharedUuid" to "u1")

    @Test
    fun sharedContextSourceWinsOverTheFirstQuerySource() {
        // The first source value in the query is appended once more after the existing ones. With
        // a shared context, its source is appended instead.
        assertEquals("game://lvl?a=1&source=push&source=mail&source=push", open("game://lvl?a=1&source=push&source=mail")["DeepLinkInput"])
        assertEquals("game://lvl?source=push&source=Samurai", open("game://lvl?source=push", *shared)["DeepLinkInput"])
        val link = open("game://lvl", *shared)
        assertEquals("game://lvl?source=Samurai" to "u1", link["DeepLinkInput"] to link["DeepLinkSharedContext"])
        // only the streaming app's shared link counts
        assertEquals("game://lvl?b=2", open("game://lvl?b=2", "source" to "other", "sharedUuid" to "u2")["DeepLinkInput"])
        // The refused link above set no new shared context, so the earlier uuid is still attached.
        assertEquals("u1", lastContexts()["DeepLinkSharedContext"]?.getString("sharedUuid"))
        // a non-hierarchical URI has no query: logged as it is
        assertEquals("mailto:x@y.z", open("mailto:x@y.z")["DeepLinkInput"])
    }

    @Test
    fun intentWithoutDataLogsOnlyASharedSource() {
        open("game://before")
        // open(null) with no extras logs nothing, so the previous URI stays. A null intent is also
        // accepted.
        assertEquals("game://before", open(null)["DeepLinkInput"]) // nothing to log: contexts unchanged
        NfgSdkUtils.logDeepLink(null)
        // Without a URI, a valid shared pair still logs the source as a bare query string along
        // with its uuid.
        assertEquals(mapOf("DeepLinkInput" to "source=Samurai", "DeepLinkSharedContext" to "u1"),
            open(null, *shared).filterKeys { it.startsWith("DeepLink") })
    }
}
