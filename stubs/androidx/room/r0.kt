// Stands in for androidx.room.Room (databaseBuilder) under its shrunk name.
package androidx.room

import android.content.Context

object r0 {
    @JvmStatic
    fun <T : s0> a(context: Context, klass: Class<T>, name: String): s0.a<T> = s0.a(context, klass, name)
}
