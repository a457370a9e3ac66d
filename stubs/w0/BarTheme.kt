// Stands in for: androidx.compose.material3.ColorScheme as the app's compiled code holds it
// (app.ui5.BarTheme, repointed to w0.BarTheme): the real ColorScheme in [scheme], and [barColor],
// the colour the theme's side effect gives the status and navigation bars (the scheme's
// background), as a raw long. w0.K_2 (the scheme built colour by colour) is one.
package w0

import androidx.compose.material3.ColorScheme

open class BarTheme(@JvmField val scheme: ColorScheme) {
    @JvmField
    val barColor: Long = scheme.background.value.toLong()
}
