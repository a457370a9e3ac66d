// Stands in for: w0.k1_2 (androidx.compose.material3.IconKt under its short name, see stubs/w0/k1_2.kt) as the
// Kotlin files call it. Kotlin cannot name the file class w0.k1_2, nor call a composable with an explicit
// Composer; these files write the compiled call b(imageVector, contentDescription, modifier, tint, composer,
// changed, defaults). b hands it on to material3 Icon, composed in the given composer; a parameter whose bit is
// set in defaults takes Icon's own default (bit 2 the modifier, bit 3 the tint: the current content colour). The
// tint comes as a Color or as its raw long.
package compat.compose.kt

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import compat.compose.color

@Suppress("ClassName")
object k1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val content: @Composable () -> Unit = {
            val iconTint = when {
                !given(3) -> LocalContentColor.current
                tint is Color -> tint
                tint is Long -> color(tint)
                else -> LocalContentColor.current
            }
            Icon(imageVector, contentDescription, if (given(2) && modifier != null) modifier else Modifier, iconTint)
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
