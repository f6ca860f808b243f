// Stand-in for another installed app's NGP store: the ContentProvider the SDK's shared-store writers update.
package com.netflix.standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last value written to each store (the ContentValues key is the store name) and
 * answers a query with one (store, value) row per store.
 */
class NgpStoreProvider : ContentProvider() {
    private val stores = ConcurrentHashMap<String, String>()

    override fun onCreate(): Boolean = true

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        values?.keySet()?.forEach { stores[it] = values.getAsString(it) }
        return values?.size() ?: 0
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(STORE, VALUE)).apply { stores.forEach { (store, value) -> addRow(arrayOf(store, value)) } }

    override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { update(uri, values, null, null) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        stores.size.also { stores.clear() }

    override fun getType(uri: Uri): String? = null

    companion object {
        const val STORE = "store"
        const val VALUE = "value"
    }
}
