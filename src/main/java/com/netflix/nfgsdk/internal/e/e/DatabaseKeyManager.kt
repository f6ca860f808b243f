/*
 * Stores one 32-byte random key as Base64 text in the nf_database_keys preferences, under the name
 * given to the constructor. Instances that share a name read and write the same stored key.
 */
package com.netflix.nfgsdk.internal.e.e

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import java.security.SecureRandom

/**
 * Keeps one database key per name in the app's private preferences. There is no key store or
 * encrypting SQLite here, so the database itself is stored unencrypted.
 */
internal class DatabaseKeyManager(context: Context, private val keyName: String) {
    private val prefs = context.getSharedPreferences("nf_database_keys", Context.MODE_PRIVATE)

    /** Whether the key exists. */
    fun hasKey(): Boolean = prefs.contains(keyName)

    /** Creates the key when it is missing and hands the builder back. */
    fun <T : RoomDatabase> ensureKey(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // Only the first call for a name creates a key. Later calls, including calls from other
        // instances with the same name, keep the stored key.
        if (!hasKey()) {
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            // commit writes synchronously before returning, and NO_WRAP keeps the Base64 text on a
            // single line.
            prefs.edit().putString(keyName, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        }
        return builder
    }
}
