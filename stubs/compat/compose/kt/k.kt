// Stands in for: g8.k's Glance Text (androidx.glance.text.Text, see stubs/g8/k.kt) as the Kotlin files call it.
// Kotlin cannot name the file class g8.k, nor call a composable with an explicit Composer; these files write
// the compiled call Q(text, modifier, style, maxLines, composer, changed, defaults). Q hands it on to Glance
// Text, composed in the given composer; a parameter whose bit is set in defaults takes Text's own default.
package compat.compose.kt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Suppress("ClassName")
object k {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val glanceModifier = if (given(1) && modifier != null) modifier else GlanceModifier
        val lines = if (given(3)) maxLines else Int.MAX_VALUE
        val content: @Composable () -> Unit = {
            if (given(2) && style != null) {
                Text(text, glanceModifier, style, lines)
            } else {
                Text(text, glanceModifier, maxLines = lines)
            }
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
