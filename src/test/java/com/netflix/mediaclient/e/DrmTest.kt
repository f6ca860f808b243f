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
import com.netflix.mediaclient.e.e.JSONException as Drm

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaDrm::class])
class DrmTest {
    private val keyId = ByteArray(16) { it.toByte() }
    private val data = "sixteen byte msg".toByteArray()
    private val iv = ByteArray(16)

    private fun provisionedDrm(): Drm {
        val drm = AuthFailureError.JSONException(Drm.AuthFailureError)
        assertThrows(NotProvisionedException::class.java) { drm.NoConnectionError() }
        val request = drm.NetworkError()
        assertEquals(16, request.JSONException().size)
        assertTrue(request.NoConnectionError().isNotEmpty())
        drm.NetworkError(request.JSONException().reversedArray()) // the provisioning server's answer
        return drm
    }

    @Test
    fun offlineLicenceServesCryptoSessionsAndIsRestoredIntoAnotherSession() {
        val drm = provisionedDrm()
        val events = mutableListOf<Triple<Drm, ByteArray, Int>>()
        drm.JSONException(Drm.ParseError { source, session, event, _, _ -> events += Triple(source, session, event) })
        val session = drm.NoConnectionError()
        assertArrayEquals(keyId, drm.JSONException(session, keyId, "video/mp4", hashMapOf()).JSONException())
        val keySetId = drm.NetworkError(session, keyId + ByteArray(16) { 7 })
        val crypto = drm.AuthFailureError(session, "AES/CBC/NoPadding", "HmacSHA256")
        val sealed = crypto.NetworkError(keyId, data, iv)
        assertFalse(sealed.contentEquals(data))
        assertArrayEquals(data, crypto.JSONException(keyId, sealed, iv))
        val signature = crypto.AuthFailureError(keyId, data)
        assertTrue(crypto.AuthFailureError(keyId, data, signature))
        assertFalse(crypto.AuthFailureError(keyId, sealed, signature))

        val second = drm.NoConnectionError()
        drm.ParseError(second, keySetId)
        assertArrayEquals(data, drm.AuthFailureError(second, "AES/CBC/NoPadding", "HmacSHA256").JSONException(keyId, sealed, iv))

        // removed keys: the device asks for keys again, and the session can no longer decrypt
        drm.NoConnectionError(session)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
        assertTrue(events[0].first === drm && events[0].second.contentEquals(session))
        assertEquals(MediaDrm.EVENT_KEY_REQUIRED, events[0].third)
        assertThrows(IllegalStateException::class.java) { crypto.JSONException(keyId, sealed, iv) }
        drm.ParseError(session)
        drm.ParseError(session) // closing twice is harmless
        drm.AuthFailureError()
    }

    @Test
    fun refusesUnknownSchemeTruncatedLicenceAndUnaskedProvisioning() {
        assertThrows(UnsupportedSchemeException::class.java) { AuthFailureError.JSONException(UUID.randomUUID()) }
        assertThrows(IllegalStateException::class.java) { AuthFailureError.JSONException(null) }
        val drm = AuthFailureError.JSONException(Drm.AuthFailureError)
        assertThrows(DeniedByServerException::class.java) { drm.NetworkError(byteArrayOf(1)) }
        val ready = provisionedDrm()
        val session = ready.NoConnectionError()
        assertThrows(DeniedByServerException::class.java) { ready.NetworkError(session, keyId) }
        assertThrows(IllegalArgumentException::class.java) { ready.AuthFailureError(session, "AES/ECB/NoPadding", "HmacSHA256") }
    }

    @Test
    fun propertiesAreReadAndSet() {
        val drm = AuthFailureError.JSONException(Drm.AuthFailureError)
        assertEquals("L3", drm.NetworkError("securityLevel"))
        drm.JSONException("securityLevel", "L1")
        assertEquals("L1", drm.NetworkError("securityLevel"))
        assertEquals(16, drm.AuthFailureError("deviceUniqueId").size)
    }

    @Test
    fun fileReaderReadsWholeFilesAndNamesWhatIsMissing() {
        val dir = File(System.getProperty("java.io.tmpdir"), "drm-${System.nanoTime()}").apply { mkdirs() }
        val big = File(dir, "big").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        assertArrayEquals(big.readBytes(), AuthFailureError.NetworkError("file://${big.path}"))
        assertArrayEquals(ByteArray(0), AuthFailureError.NetworkError(File(dir, "empty").apply { createNewFile() }.path))
        assertThrows(FileNotFoundException::class.java) { AuthFailureError.NetworkError("file://${dir.path}/none") }
        assertThrows(IOException::class.java) { AuthFailureError.NetworkError(dir.path) }
        dir.deleteRecursively()
    }
}
