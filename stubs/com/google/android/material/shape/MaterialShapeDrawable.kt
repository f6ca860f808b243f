// Stands in for Material's MaterialShapeDrawable, drawn by the platform GradientDrawable.
package com.google.android.material.shape

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import kotlin.math.max
import kotlin.math.roundToInt

open class MaterialShapeDrawable(model: ShapeAppearanceModel) : GradientDrawable() {
    /** Kept for the host: a drawable casts no platform shadow itself. */
    private var shadowCompatibilityMode = 0
    private var elevation = 0f
    /** GradientDrawable always fills and strokes. */
    private var paintStyle: Paint.Style = Paint.Style.FILL_AND_STROKE

    init {
        shape = RECTANGLE
        cornerRadius = model.cornerSize
    }

    /** Tints the fill only, so the stroke keeps its own colour. */
    override fun setTint(tintColor: Int) = setColor(tintColor)

    fun setShadowCompatibilityMode(mode: Int) {
        shadowCompatibilityMode = mode
    }

    fun setElevation(elevation: Float) {
        this.elevation = elevation
    }

    /**
     * Material keeps the float width as given; here it is rounded and raised to at least one
     * pixel.
     */
    fun setStroke(width: Float, color: Int) = setStroke(max(1, width.roundToInt()), color)

    fun setPaintStyle(style: Paint.Style) {
        paintStyle = style
    }
}
