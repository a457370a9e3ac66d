// Stands in for the Kotlin callers' view of compose.canvas.Color2 (a facade, not a second palette):
// the class hands out packed Color longs, which Kotlin sees as Long; this object reads the same
// values and hands out Compose Colors, under the names the Kotlin files use.
package compose.canvas.compose

import androidx.compose.ui.graphics.Color

object Color2 {
    /** Color2.baseColor as a Color. */
    val baseColor: Color get() = Color(compose.canvas.Color2.baseColor.toULong())

    /** [color] at [alpha] (Color2.withAlpha). */
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
