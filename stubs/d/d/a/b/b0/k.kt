// Stands in for Material's ShapeAppearanceModel and its builder (corner size of a shape).
package d.d.a.b.b0

class k private constructor(val cornerSize: Float) {
    constructor() : this(0f)

    fun v(): a = a(cornerSize)

    class a(private var cornerSize: Float) {
        /** The platform GradientDrawable draws rounded corners only, so the corner family is not kept. */
        fun q(cornerFamily: Int, cornerSize: Float): a {
            this.cornerSize = cornerSize
            return this
        }

        fun m(): k = k(cornerSize)
    }
}
