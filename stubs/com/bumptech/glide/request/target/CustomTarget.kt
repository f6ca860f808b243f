// Stands in for Glide's CustomTarget (the two callbacks of a load target).
package com.bumptech.glide.request.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget also implements Target, with size, load-start and load-failed callbacks;
 * only these two are here.
 */
abstract class CustomTarget<T> {
    abstract fun onResourceReady(resource: T, transition: Transition<in T>?)

    abstract fun onLoadCleared(placeholder: Drawable?)
}
