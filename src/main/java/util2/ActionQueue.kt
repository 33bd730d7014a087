package util2

import android.graphics.drawable.GradientDrawable

/** Drawables made in code. */
object ActionQueue {
    /**
     * A [colors] (start, end) gradient along [orientation], its corners rounded by the given dp
     * (top left, top right, bottom right, bottom left).
     */
    @JvmStatic
    fun gradientBackground(
        colors: Pair<Int, Int>, orientation: GradientDrawable.Orientation,
        topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int
    ): GradientDrawable = GradientDrawable(orientation, intArrayOf(colors.first, colors.second)).apply {
        val px = { dp: Int -> AndroidUtil.dpToPx(dp).toFloat() }
        cornerRadii = floatArrayOf(
            px(topLeft), px(topLeft), px(topRight), px(topRight),
            px(bottomRight), px(bottomRight), px(bottomLeft), px(bottomLeft)
        )
    }
}
