// Stands in for: material3's LocalColorScheme and ColorScheme.fromToken (both internal to material3) under the name
// material.MaterialLocals, as the compiled schedule sheet's inlined FilterChipDefaults.filterChipColors calls them:
// instance is read with Composer.consume and gives the current colour scheme (one MaterialScheme per ColorScheme,
// so its cached chip colours live as long as the scheme); colorOf(scheme, token) is the scheme's colour of the
// ColorSchemeKeyTokens entry at that ordinal, as a raw colour long.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import java.util.WeakHashMap

object MaterialLocals {
    private val wrappers = WeakHashMap<ColorScheme, MaterialScheme>()

    private fun wrap(scheme: ColorScheme): MaterialScheme = synchronized(wrappers) { wrappers.getOrPut(scheme) { MaterialScheme(scheme) } }

    @JvmField
    val instance: CompositionLocal<MaterialScheme> = compositionLocalWithComputedDefaultOf { wrap(LocalColorScheme.currentValue) }

    @JvmStatic
    fun colorOf(scheme: MaterialScheme, token: Int): Long = scheme.scheme.fromToken(ColorSchemeKeyTokens.entries[token]).value.toLong()
}
