/*
 * Base popup sized to full width and wrap-content height, placed on an activity's decor view. A
 * position constant is turned into a gravity for placement. Subclasses build the content in
 * updateContentView.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup over an Activity's window, full width and as high as its content. The content view is
 * set by updateContentView when the popup is shown, never from the constructor.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {
    open var marginX: Int = 0
    open var marginY: Int = 0

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // No background drawable is set, so only the content view is drawn.
        setBackgroundDrawable(null)
    }

    abstract fun updateContentView(context: Context)

    /** Shows the popup at [position] (CENTER, TOP or BOTTOM) unless it is showing already. */
    fun show(activity: Activity, position: Int) {
        // The content is refreshed on every call, even when the popup is already showing and the
        // call returns early.
        updateContentView(activity)
        if (isShowing) return
        // Any value other than TOP or BOTTOM, CENTER included, centers the popup.
        val gravity = when (position) {
            TOP -> Gravity.TOP
            BOTTOM -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
        showAtLocation(activity.window.decorView, gravity, marginX, marginY)
    }

    companion object {
        const val CENTER = 1
        const val TOP = 2
        const val BOTTOM = 3
    }
}
