// Stands in for: material3's dark colour tokens (ColorDarkTokens) under the short name y0.a_2, the
// five the app's dark scheme leaves at the library's value: a = ErrorContainer, b = InversePrimary,
// c = OnErrorContainer, d = OnTertiaryContainer, e = TertiaryContainer, as raw colour longs (read
// from darkColorScheme()'s defaults, which are these tokens).
package y0

import androidx.compose.material3.darkColorScheme

object a_2 {
    private val tokens = darkColorScheme()

    @JvmField val a: Long = tokens.errorContainer.value.toLong()
    @JvmField val b: Long = tokens.inversePrimary.value.toLong()
    @JvmField val c: Long = tokens.onErrorContainer.value.toLong()
    @JvmField val d: Long = tokens.onTertiaryContainer.value.toLong()
    @JvmField val e: Long = tokens.tertiaryContainer.value.toLong()
}
