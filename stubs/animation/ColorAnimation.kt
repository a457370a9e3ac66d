// Stands in for Compose animation's animateColorAsState (androidx.compose.animation.SingleValueAnimationKt)
// under the invented name animation.ColorAnimation.animate, as the approval card's options call it: target
// colour as a packed long, spec, label, composer, changed, default mask (the finished listener is the
// library's default). The callers read the state's value as a compose.canvas.Color2 (its packed value),
// so the animated colour is handed back in that holder.
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import compose.canvas.Color2

object ColorAnimation {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animate(target: Long, spec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, mask: Int): State<Color2> =
        compat.compose.ComposableCalls.invoke(body, target, spec, label, composer, 0) as State<Color2>

    private val body: @Composable (Long, AnimationSpec<Color>, String) -> State<Color2> = { target, spec, label ->
        val color = androidx.compose.animation.animateColorAsState(Color(target.toULong()), spec, label)
        remember(color) { derivedStateOf { Color2(color.value.value.toLong()) } }
    }
}
