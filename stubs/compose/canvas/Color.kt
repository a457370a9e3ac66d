// Stands in for androidx.compose.ui.graphics.Color's copy and named colours under the invented name
// compose.canvas.Color. Java passes a Color as its packed long; results are packed longs again.
package compose.canvas

import androidx.compose.ui.graphics.Color as RealColor

object Color {
    private fun pack(color: RealColor): Long = color.value.toLong()

    @JvmField val white: Long = pack(RealColor.White)
    @JvmField val White: Long = pack(RealColor.White)
    @JvmField val black: Long = pack(RealColor.Black)
    @JvmField val Black: Long = pack(RealColor.Black)
    @JvmField val transparent: Long = pack(RealColor.Transparent)
    @JvmField val Transparent: Long = pack(RealColor.Transparent)

    @JvmStatic fun copy(color: Long, alpha: Float): Long = pack(RealColor(color.toULong()).copy(alpha = alpha))
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = pack(RealColor(color.toULong()).copy(alpha = alpha))
}
