// Stand-in for an R8-merged holder under the short name F.h_2: the packed Velocity(x, y) of compose-ui-unit.
@file:Suppress("unused", "ClassName")

package F

import androidx.compose.ui.unit.Velocity

object h_2 {
    /** Velocity(x, y) as its packed long. */
    @JvmStatic fun r(x: Float, y: Float): Long = velocityBits(Velocity(x, y))
}

private fun velocityBits(v: Velocity): Long = (v.x.toRawBits().toLong() shl 32) or (v.y.toRawBits().toLong() and 0xFFFFFFFFL)
