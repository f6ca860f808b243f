/*
 * Shows a layout holding an IdentityFragment, added under the tag "IdentityFragment" so that
 * onNetworkChange can find it later and pass network changes on. onStart opens a Logger session
 * for AppView.editPublicHandle and onStop ends it, so sessionId holds at most one open session at
 * a time. Callers open the screen through startIdentityCreationActivity, which expects a result
 * under REQUEST_CODE.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

internal class IdentityActivity : SdkBaseActivity(){
    private var sessionId: Long? = null

    override
    val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)

        // The fragment is added only on first creation; on recreation the FragmentManager restores
        // it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container, IdentityFragment.newInstance(),
                    "IdentityFragment"
                )
                .commit()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The tag must match the one used in onCreate, or the lookup returns null and the change
        // is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("IdentityFragment")
        if (fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // A session still open here is ended first, so two sessions never overlap.
        if (sessionId != null) {
            Logger.endSession(sessionId!!)
            sessionId = null
        }
        sessionId =
            Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))
    }

    override fun onStop() {
        super.onStop()
        if (sessionId != null) {
            Logger.endSession(sessionId!!)
        }
        sessionId = null
    }

    companion object {
        const val REQUEST_CODE = 1001

        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    IdentityActivity::class.java
                ), REQUEST_CODE
            )
        }
    }
}
