// Stands in for androidx.core ContextCompat (getColor), handed to the platform Context.
package c.g.e

import android.content.Context

object b_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Int = context.getColor(id)
}
