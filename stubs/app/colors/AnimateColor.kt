// Stands in for Compose animation's animateColorAsState (androidx.compose.animation.SingleValueAnimationKt)
// under the invented name app.colors.AnimateColor, in the compiled callers' short form (target colour as
// a packed long, spec, label, composer, changed, default mask): the finished listener is left to the
// library's default (mask bit 3, which the callers set).
package app.colors

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object AnimateColor {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animateColorAsState(target: Long, spec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, mask: Int): State<Color> =
        compat.compose.ComposableCalls.invoke(body, target, spec, label, composer, 0) as State<Color>

    private val body: @Composable (Long, AnimationSpec<Color>, String) -> State<Color> = { target, spec, label ->
        androidx.compose.animation.animateColorAsState(Color(target.toULong()), spec, label)
    }
}
