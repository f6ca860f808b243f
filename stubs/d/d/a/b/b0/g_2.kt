// Stands in for Material's MaterialShapeDrawable, drawn by the platform GradientDrawable.
package d.d.a.b.b0

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import kotlin.math.max
import kotlin.math.roundToInt

open class g_2(model: k) : GradientDrawable() {
    /** Kept for the host: a drawable casts no platform shadow itself. */
    var shadowCompatibilityMode = 0
    var elevation = 0f
    /** GradientDrawable always fills and strokes. */
    var paintStyle: Paint.Style = Paint.Style.FILL_AND_STROKE

    init {
        shape = RECTANGLE
        cornerRadius = model.cornerSize
    }

    /** Tints the fill only, so the stroke keeps its own colour. */
    override fun setTint(tintColor: Int) = setColor(tintColor)

    fun g0(mode: Int) {
        shadowCompatibilityMode = mode
    }

    fun X(elevation: Float) {
        this.elevation = elevation
    }

    fun h0(width: Float, color: Int) = setStroke(max(1, width.roundToInt()), color)

    fun b0(style: Paint.Style) {
        paintStyle = style
    }
}
