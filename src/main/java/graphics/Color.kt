@file:Suppress("unused")

package graphics

/** Helpers of packed colour longs (Color.copy, equals-impl, toString-impl). */
object Color {
    private fun c(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = c(color).copy(alpha = alpha).value.toLong()
    @JvmStatic fun equalsImpl(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun toStringImpl(color: Long): String = c(color).toString()
}
