// Stands in for androidx.appcompat ContextThemeWrapper, handed to the platform ContextThemeWrapper.
package androidx.appcompat.view

import android.content.Context

/**
 * Extends the platform ContextThemeWrapper, unlike AppCompat's class, which extends
 * ContextWrapper.
 */
open class ContextThemeWrapper(base: Context, themeResId: Int) : android.view.ContextThemeWrapper(base, themeResId)
