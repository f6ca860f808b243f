// Stands in for androidx.room.RoomDatabase and its Builder: build() instantiates the database's <Class>_Impl over a platform SQLiteOpenHelper.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

abstract class RoomDatabase {
    lateinit var openHelper: SQLiteOpenHelper
        private set

    protected abstract fun createOpenHelper(context: Context, name: String): SQLiteOpenHelper

    class Builder<T : RoomDatabase>(private val context: Context, private val klass: Class<T>, private val name: String) {
        /**
         * Room passes a DatabaseConfiguration to createOpenHelper; here context and name go
         * directly.
         */
        fun build(): T = klass.cast(Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance())!!
            .also { it.openHelper = it.createOpenHelper(context, name) }
    }
}
