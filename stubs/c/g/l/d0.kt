// Stands in for androidx.core ViewCompat (isLaidOut), handed to the platform View.
package c.g.l

import android.view.View

object d0 {
    @JvmStatic
    fun T(view: View): Boolean = view.isLaidOut
}
