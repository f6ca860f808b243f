// Stands in for Glide's CustomTarget (the two callbacks of a load target).
package com.bumptech.glide.q.k

import android.graphics.drawable.Drawable
import com.bumptech.glide.q.l.b_2

abstract class c_2<T> {
    abstract fun onResourceReady(resource: T, transition: b_2<in T>?)

    abstract fun onLoadCleared(placeholder: Drawable?)
}
