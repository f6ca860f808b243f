// Stands in for androidx.core DrawableCompat (wrap, setTintList), handed to the platform Drawable.
package androidx.core.graphics.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object DrawableCompat {
    /** The platform drawable tints itself, so no wrapper is needed. */
    @JvmStatic
    fun wrap(drawable: Drawable): Drawable = drawable

    @JvmStatic
    fun setTintList(drawable: Drawable, tint: ColorStateList?) {
        drawable.setTintList(tint)
    }
}
