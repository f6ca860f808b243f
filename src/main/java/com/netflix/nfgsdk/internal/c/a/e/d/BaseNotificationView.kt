/*
 * Defines the shared frame, background and slide animation for notification views, plus the timing
 * constants the controller uses. Each view gets a rounded, stroked, elevated background and fixed
 * layout params at construction; animateIn moves it from an optional offset back to its resting
 * place.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.netflix.nfgsdk.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Milliseconds the notification stays in place between entry and exit.
 */
internal const val DISMISS_DELAY = 2400L
/**
 * Milliseconds for each slide: the entry by default and the exit in the controller.
 */
internal const val DISMISS_ANIM_MS = 300L

abstract class BaseNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar), attrs, defStyle) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Places the view in the container's top end corner, 20 dp in from each edge.
            gravity = Gravity.TOP or Gravity.END
            setMargins(20.dpToDensity(), 20.dpToDensity(), 20.dpToDensity(), 20.dpToDensity())
        }
        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        shapeBuilder.setAllCorners(0, context.resources.getDimension(R.dimen.achievement_notification_corner_radius))
        val shapeAppearanceModel: ShapeAppearanceModel = shapeBuilder.build()
        val originalBackground: MaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(ContextCompat.getColor(context, R.color.hawkins_surface_background_color_dark_darktheme))
            setShadowCompatibilityMode(2)
            setElevation(4.dpToDensity().toFloat())
            setStroke(
                1.dpToDensity().toFloat(),
                context.resources.getColor(R.color.achievement_notification_stroke, context.theme)
            )
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
        background = originalBackground
    }

    fun animateIn(
        duration: Long = DISMISS_ANIM_MS,
        translateX: Int? = null,
        translateY: Int? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // A null offset keeps the current translation on that axis, so the slide starts from
        // wherever the view already is.
        if (translateX != null) {
            this.translationX = translateX.toFloat()
        }
        if (translateY != null) {
            this.translationY = translateY.toFloat()
        }
        visibility = View.VISIBLE
        // Stops any animation already running on the view before starting this one.
        animate().cancel()
        // Both axes always animate to zero, the view's resting place.
        val animator = animate()
            .translationX(0f)
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(duration)
        if (onEnd != null) {
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onEnd runs once; clearing the listener keeps later animations on this view
                    // from calling it again.
                    animator.setListener(null)
                    onEnd()
                }
            })
        }
        animator.start()
    }
}

/**
 * Converts using the system display metrics, not this view's context.
 */
private val Int.dp: Float
    get() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
    }

/**
 * Truncates toward zero: 20 dp at density 2.625 is 52.5 px and becomes 52.
 */
private fun Int.dpToDensity() : Int {
    return dp.toInt()
}
