/*
 * Exercises Drm objects from EventAddedFlushCriterion.newDrm against the ShadowMediaDrm shadow. A
 * Drm must be provisioned before it can open sessions. A key response then gives an offline key
 * set that a second session can restore, and crypto sessions encrypt, decrypt, sign and verify
 * with that key. The tests also cover rejected schemes, responses and transforms, string and byte
 * properties, and EventAddedFlushCriterion.readFile on URLs, paths, missing files and directories.
 */
package com.netflix.mediaclient.e

import android.media.DeniedByServerException
import android.media.MediaDrm
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import android.os.Looper
import com.netflix.standin.ShadowMediaDrm
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.netflix.mediaclient.e.e.Drm

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaDrm::class])
class DrmTest {
    /**
     * Sixteen bytes 0..15. getKeyRequest is expected to echo them as its request data, and every
     * crypto call uses them as the key id.
     */
    private val keyId = ByteArray(16) { it.toByte() }
    /**
     * Exactly 16 bytes, one AES block, which AES/CBC/NoPadding needs because it adds no padding.
     */
    private val data = "sixteen byte msg".toByteArray()
    private val iv = ByteArray(16)

    /**
     * Returns a Drm that can open sessions. It first shows that openSession fails before
     * provisioning, then answers with the reversed request data, which is accepted.
     */
    private fun provisionedDrm(): Drm {
        val drm = EventAddedFlushCriterion.newDrm(Drm.SCHEME_UUID)
        assertThrows(NotProvisionedException::class.java) { drm.openSession() }
        val request = drm.getProvisionRequest()
        assertEquals(16, request.getData().size)
        assertTrue(request.getDefaultUrl().isNotEmpty())
        drm.provideProvisionResponse(request.getData().reversedArray()) // the provisioning server's answer
        return drm
    }

    @Test
    fun offlineLicenceServesCryptoSessionsAndIsRestoredIntoAnotherSession() {
        val drm = provisionedDrm()
        val events = mutableListOf<Triple<Drm, ByteArray, Int>>()
        drm.setOnEventListener(Drm.OnEventListener { source, session, event, _, _ -> events += Triple(source, session, event) })
        val session = drm.openSession()
        assertArrayEquals(keyId, drm.getKeyRequest(session, keyId, "video/mp4", hashMapOf()).getData())
        // The licence is the key id followed by 16 bytes of 7, 32 bytes in all. The returned
        // keySetId names the stored offline key set.
        val keySetId = drm.provideKeyResponse(session, keyId + ByteArray(16) { 7 })
        val crypto = drm.getCryptoSession(session, "AES/CBC/NoPadding", "HmacSHA256")
        val sealed = crypto.encrypt(keyId, data, iv)
        assertFalse(sealed.contentEquals(data))
        assertArrayEquals(data, crypto.decrypt(keyId, sealed, iv))
        val signature = crypto.sign(keyId, data)
        assertTrue(crypto.verify(keyId, data, signature))
        assertFalse(crypto.verify(keyId, sealed, signature))

        // The second session gets its keys from keySetId alone, with no key request, and can still
        // decrypt data sealed in the first session.
        val second = drm.openSession()
        drm.restoreKeys(second, keySetId)
        assertArrayEquals(data, drm.getCryptoSession(second, "AES/CBC/NoPadding", "HmacSHA256").decrypt(keyId, sealed, iv))

        // removed keys: the device asks for keys again, and the session can no longer decrypt
        drm.removeKeys(session)
        // Events are delivered through the main looper, so the looper must be idled before the
        // recorded list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
        assertTrue(events[0].first === drm && events[0].second.contentEquals(session))
        assertEquals(MediaDrm.EVENT_KEY_REQUIRED, events[0].third)
        // The crypto session is still held, but it fails once its session's keys are removed.
        assertThrows(IllegalStateException::class.java) { crypto.decrypt(keyId, sealed, iv) }
        drm.closeSession(session)
        drm.closeSession(session) // closing twice is harmless
        drm.release()
    }

    @Test
    fun refusesUnknownSchemeTruncatedLicenceAndUnaskedProvisioning() {
        assertThrows(UnsupportedSchemeException::class.java) { EventAddedFlushCriterion.newDrm(UUID.randomUUID()) }
        // A null UUID fails earlier, with IllegalStateException, not as an unsupported scheme.
        assertThrows(IllegalStateException::class.java) { EventAddedFlushCriterion.newDrm(null) }
        val drm = EventAddedFlushCriterion.newDrm(Drm.SCHEME_UUID)
        assertThrows(DeniedByServerException::class.java) { drm.provideProvisionResponse(byteArrayOf(1)) }
        val ready = provisionedDrm()
        val session = ready.openSession()
        // Only the 16-byte key id, without the extra 16 bytes sent above, counts as a truncated
        // licence and is denied.
        assertThrows(DeniedByServerException::class.java) { ready.provideKeyResponse(session, keyId) }
        // Only the CBC transform is accepted. ECB is rejected as an argument error.
        assertThrows(IllegalArgumentException::class.java) { ready.getCryptoSession(session, "AES/ECB/NoPadding", "HmacSHA256") }
    }

    @Test
    fun propertiesAreReadAndSet() {
        val drm = EventAddedFlushCriterion.newDrm(Drm.SCHEME_UUID)
        assertEquals("L3", drm.getPropertyString("securityLevel"))
        drm.setPropertyString("securityLevel", "L1")
        assertEquals("L1", drm.getPropertyString("securityLevel"))
        assertEquals(16, drm.getPropertyByteArray("deviceUniqueId").size)
    }

    @Test
    fun fileReaderReadsWholeFilesAndNamesWhatIsMissing() {
        val dir = File(System.getProperty("java.io.tmpdir"), "drm-${System.nanoTime()}").apply { mkdirs() }
        // 5000 bytes of a repeating pattern, so any short or misordered read shows up as a
        // mismatch.
        val big = File(dir, "big").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        assertArrayEquals(big.readBytes(), EventAddedFlushCriterion.readFile("file://${big.path}"))
        assertArrayEquals(ByteArray(0), EventAddedFlushCriterion.readFile(File(dir, "empty").apply { createNewFile() }.path))
        assertThrows(FileNotFoundException::class.java) { EventAddedFlushCriterion.readFile("file://${dir.path}/none") }
        // A directory fails with a general IOException, while a missing file gets
        // FileNotFoundException.
        assertThrows(IOException::class.java) { EventAddedFlushCriterion.readFile(dir.path) }
        dir.deleteRecursively()
    }
}
