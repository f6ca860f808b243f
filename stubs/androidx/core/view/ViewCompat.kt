// Stands in for androidx.core ViewCompat (isLaidOut), handed to the platform View.
package androidx.core.view

import android.view.View

object ViewCompat {
    @JvmStatic
    fun isLaidOut(view: View): Boolean = view.isLaidOut
}
