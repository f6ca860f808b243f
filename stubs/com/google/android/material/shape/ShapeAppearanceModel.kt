// Stands in for Material's ShapeAppearanceModel and its builder (corner size of a shape).
package com.google.android.material.shape

/**
 * Material sizes each corner apart; one size serves all here.
 */
class ShapeAppearanceModel private constructor(val cornerSize: Float) {
    constructor() : this(0f)

    fun toBuilder(): Builder = Builder(cornerSize)

    class Builder(private var cornerSize: Float) {
        /** The platform GradientDrawable draws rounded corners only, so the corner family is not kept. */
        fun setAllCorners(cornerFamily: Int, cornerSize: Float): Builder {
            this.cornerSize = cornerSize
            return this
        }

        fun build(): ShapeAppearanceModel = ShapeAppearanceModel(cornerSize)
    }
}
