// Stands in for y0.a_2: material3's dark colour tokens under their short name (GreatSageTheme
// only), the defaults of darkColorScheme for the colours GreatSageTheme leaves unset, as raw Color
// longs: a ErrorContainer, b InversePrimary, c OnErrorContainer, d OnTertiaryContainer,
// e TertiaryContainer.
package y0

import androidx.compose.material3.darkColorScheme

object a_2 {
    private val defaults = darkColorScheme()

    @JvmField val a: Long = defaults.errorContainer.value.toLong()
    @JvmField val b: Long = defaults.inversePrimary.value.toLong()
    @JvmField val c: Long = defaults.onErrorContainer.value.toLong()
    @JvmField val d: Long = defaults.onTertiaryContainer.value.toLong()
    @JvmField val e: Long = defaults.tertiaryContainer.value.toLong()
}
