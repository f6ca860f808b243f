/*
 * Registers NGP store providers for two other apps and for this app in Robolectric's package
 * manager. It then writes the SSO, device id and logout blobs through NgpStore and reads every
 * store back through the content resolver. Each write reaches every authority of the other apps
 * that answer the store action, while the app's own store stays empty. NgpStore queues per-store
 * work on the given executor, so the test waits on it before reading.
 */
package com.netflix.nfgsdk.internal.storage.cp

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreParams
import com.netflix.standin.NgpStoreProvider
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Installs the NGP store of the app [packageName] under [authorities] (";"-separated), found by the store action. */
fun installNgpStore(packageName: String, authorities: String) {
    // Every package uses the NgpStoreProvider class; only the package name and authorities differ.
    val info = ProviderInfo().apply { this.packageName = packageName; name = NgpStoreProvider::class.java.name; authority = authorities }
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.addOrUpdateProvider(info)
    // The store action filter is what lets NgpStore find this provider by intent.
    packageManager.addIntentFilterForProvider(ComponentName(packageName, info.name), IntentFilter(StoreParams.ACTION_NGP_STORE))
    // Creates a provider instance for this info so content queries to these authorities reach it.
    Robolectric.buildContentProvider(NgpStoreProvider::class.java).create(info)
}

/** What the NGP store at [authority] holds: store name to its JSON. */
fun readNgpStore(authority: String): Map<String, JSONObject> =
    RuntimeEnvironment.getApplication().contentResolver.query(Uri.parse("content://$authority"), null, null, null, null)!!.use {
        // Column 0 is the store name and column 1 its JSON. The sequence ends at the first null,
        // which comes when the cursor has no next row.
        generateSequence { if (it.moveToNext()) it.getString(0) to JSONObject(it.getString(1)) else null }.toMap()
    }

@RunWith(RobolectricTestRunner::class)
class NgpStoreTest {
    @Test
    fun eachWriterPutsItsJsonIntoEveryStoreOfTheOtherApps() {
        val app = RuntimeEnvironment.getApplication()
        // One app with two authorities: both must receive the writes.
        installNgpStore("com.other.racer", "racer.ngp;racer.ngp2")
        installNgpStore("com.other.puzzle", "puzzle.ngp")
        // The app's own store is registered but must not be written.
        installNgpStore(app.packageName, "own.ngp")
        // A single thread runs queued tasks in submission order, which the two barriers below rely
        // on.
        val executor = Executors.newSingleThreadExecutor()
        val store = NgpStore(StoreParams(GameAppContext.create(app), executor))
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { creationTimeInMs = 1; ssoToken = "sso-1"; writer = "w" })
        store.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply { creationTimeInMs = 2; deviceId = "dev-9"; writer = "w" })
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply { creationTimeInMs = 3; sharedSignOutTime = 4; writer = "w" })
        // The first barrier runs after the three writes have queued their per-store tasks, the second after those.
        repeat(2) { executor.submit {}.get() }
        for (authority in listOf("racer.ngp", "racer.ngp2", "puzzle.ngp")) {
            val stores = readNgpStore(authority)
            // The authority is the failure message, so a failed check names the store that lacked
            // the data.
            assertEquals(authority, "sso-1 dev-9 4", "${stores["ngpssostore"]!!.getString("ssoToken")} " +
                "${stores["ngpdeviceidstore"]!!.getString("deviceId")} ${stores["logoutstore"]!!.getLong("sharedSignOutTime")}")
        }
        assertEquals(emptyMap<String, JSONObject>(), readNgpStore("own.ngp"))
        executor.shutdown()
    }
}
