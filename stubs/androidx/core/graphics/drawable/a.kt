// Stands in for androidx.core DrawableCompat (wrap, setTintList), handed to the platform Drawable.
package androidx.core.graphics.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object a {
    /** The platform drawable tints itself, so no wrapper is needed. */
    @JvmStatic
    fun r(drawable: Drawable): Drawable = drawable

    @JvmStatic
    fun o(drawable: Drawable, tint: ColorStateList?) {
        drawable.setTintList(tint)
    }
}
