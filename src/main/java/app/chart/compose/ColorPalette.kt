// Stands in for the Kotlin callers' view of app.chart.ColorPalette (a facade, not a second palette):
// the Java class holds the palette as packed Color longs, which Kotlin sees as Long; this object
// reads the same fields and hands out Compose Colors, under the names the Kotlin files use.
package app.chart.compose

import androidx.compose.ui.graphics.Color
import compose.canvas.Color2

object ColorPalette {
    private fun c(packed: Long) = Color(packed.toULong())

    // The fields of app.chart.ColorPalette, as Colors.
    val base: Color get() = c(app.chart.ColorPalette.base)
    val strong: Color get() = c(app.chart.ColorPalette.strong)
    val soft: Color get() = c(app.chart.ColorPalette.soft)
    val tone1: Color get() = c(app.chart.ColorPalette.tone1)
    val tone3: Color get() = c(app.chart.ColorPalette.tone3)

    // The roles the Kotlin screens read under their own names, on the same fields.
    /** A section heading: the full ink. */
    val heading: Color get() = base
    /** Secondary, muted text: the soft ink. */
    val muted: Color get() = soft
    /** A warning line: the coral tone. */
    val warning: Color get() = tone3
    /** An owned / opened mark: the amber tone. */
    val gold: Color get() = c(app.chart.ColorPalette.tone2)

    // Text on the dark scenes (the light counterpart of base / strong / soft): paper, at the
    // alphas the Java class gives strong and soft.
    /** Light text on a dark scene: the paper colour. */
    val ivory: Color get() = c(Color2.paper)
    /** Secondary light text: ivory at strong's 78%. */
    val mist: Color get() = ivory.copy(alpha = 0.78f)
    /** Faint light text: ivory at soft's 56%. */
    val dim: Color get() = ivory.copy(alpha = 0.56f)
}
