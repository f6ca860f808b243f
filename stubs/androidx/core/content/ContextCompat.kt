// Stands in for androidx.core ContextCompat (getColor), handed to the platform Context.
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
