/*
 * Fragment that loads the current profile through IdentityRepository and lets the player check or
 * save a handle. Clicks validate the trimmed input, then launch repository calls in a main-thread
 * scope that onDestroy cancels. Results update the message text and, after a successful save, the
 * profile line. The profile is reloaded when the view is created and on network changes.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the current profile and lets the player check and set its public handle. A saved handle
 * sets the activity result to RESULT_OK.
 */
class IdentityFragment : Fragment() {
    private val repository: IdentityRepository = IdentityRepositoryImpl()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later clicks still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var profileView: TextView? = null
    private var handleInput: EditText? = null
    private var messageView: TextView? = null
    /**
     * The last profile name seen; showProfile reads it, so a save can redraw the profile line
     * without a reload.
     */
    private var profileName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.identity_fragment, container, false)
        profileView = view.findViewById(R.id.identity_profile)
        handleInput = view.findViewById(R.id.identity_handle)
        messageView = view.findViewById(R.id.identity_message)
        view.findViewById<View>(R.id.identity_check)!!.setOnClickListener { checkHandle() }
        view.findViewById<View>(R.id.identity_save)!!.setOnClickListener { saveHandle() }
        loadProfile()
        return view
    }

    /** The profile may have changed while offline, so it is read again. */
    fun onNetworkChange() {
        loadProfile()
    }

    private fun loadProfile() {
        repository.getProfilesList { _, _, current ->
            scope.launch {
                // Views are touched only inside this Main-scope coroutine, whichever thread the
                // repository answers on.
                profileName = current?.profileName
                showProfile(current?.fullHandle)
            }
        }
    }

    private fun showProfile(handle: String?) {
        // Example: the name "Sam" with no handle fills identity_profile with Sam and the no-handle
        // text; a null name shows identity_no_profile whatever the handle is.
        profileView?.text = profileName?.let { getString(R.string.identity_profile, it, handle ?: getString(R.string.identity_no_handle)) }
            ?: getString(R.string.identity_no_profile)
    }

    private fun enteredHandle(): String? {
        // Missing views and whitespace-only input both count as empty; for example, "  " is
        // rejected with identity_handle_empty.
        val handle = handleInput?.text?.toString()?.trim().orEmpty()
        if (handle.isEmpty()) {
            messageView?.setText(R.string.identity_handle_empty)
            return null
        }
        return handle
    }

    private fun checkHandle() {
        val handle = enteredHandle() ?: return
        scope.launch {
            val result = repository.checkHandleAvailability(handle)
            // Ok reads as available; every other status goes through failure for its message.
            messageView?.text = if (result.status == HandleStatus.Ok) getString(R.string.identity_handle_available) else failure(result.status)
        }
    }

    private fun saveHandle() {
        val handle = enteredHandle() ?: return
        scope.launch {
            val result = repository.setHandle(handle)
            if (result.status == HandleStatus.Ok) {
                // The server's full handle is preferred, and the typed handle stands in when the
                // result has none.
                messageView?.text = getString(R.string.identity_handle_saved, result.fullHandle ?: handle)
                activity?.setResult(Activity.RESULT_OK)
                // The profile refresh the repository asked for is still on its way.
                showProfile(result.fullHandle ?: handle)
            } else {
                messageView?.text = failure(result.status)
            }
        }
    }

    /**
     * Taken gets its own text, Invalid and Moderated share one, and any other non-Ok status gets
     * the generic error.
     */
    private fun failure(status: HandleStatus): String = getString(
        when (status) {
            HandleStatus.Taken -> R.string.identity_handle_taken
            HandleStatus.Invalid, HandleStatus.Moderated -> R.string.identity_handle_invalid
            else -> R.string.identity_handle_error
        }
    )

    override fun onDestroy() {
        // Cancelling stops pending checks and saves from touching views after the fragment is
        // gone.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): IdentityFragment = IdentityFragment()
    }
}
