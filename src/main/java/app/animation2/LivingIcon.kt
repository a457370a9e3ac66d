@file:JvmName("LivingIconKt")

package app.animation2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

/**
 * A living icon: the [icon]'s strokes drawn by its draw lambda [CanvasDrawer] on a square canvas [size] dp across,
 * moving with the frame clock. Used by the
 * forge's image items, the nutrition body, the quest icons, the menu rows and their restart lambda IconComposable,
 * in their compiled form: icon, modifier, size, ink colour, second colour (raw Color values), energy (0 calm to 1
 * lively; at 0.05 or less the clock runs at about 30 fps), a fixed time in seconds ([phase]: the icon stands still
 * at that moment; null: it moves), composer, flags, and the defaults mask (bit n: argument n is not given; modifier:
 * none, size: 24, ink: the content colour, second colour: the ink at 45%, energy: 0.5). Each icon gets its own phase
 * offset from its name, so icons side by side do not sway in step. In a preview (inspection mode) the time is held
 * constant.
 */
@Suppress("UNCHECKED_CAST")
fun LivingIconView(
    icon: NamedIcon,
    modifier: Modifier?,
    size: Float,
    tint: Long,
    background: Long,
    energy: Float,
    phase: Double?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        val shownModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        val side = if (defaults and 4 != 0) 24f else size
        val ink = if (defaults and 8 != 0 || tint == 0L) LocalContentColor.current else Color(tint.toULong())
        val second = if (defaults and 16 != 0 || background == 0L) ink.copy(alpha = 0.45f) else Color(background.toULong())
        val level = if (defaults and 32 != 0) 0.5f else energy
        val still = LocalInspectionMode.current
        val time = remember { mutableLongStateOf(0L) }
        if (phase == null && !still) {
            LaunchedEffect(level) { FrameLoop(level, time).run() }
        }
        val offset = remember(icon.name) { (icon.name.hashCode() and 0xFFFF) / 65535.0 * 2.0 * Math.PI }
        val style = if (side < 20f) StrokeStyle.FINE else StrokeStyle.BODY
        val drawer = CanvasDrawer(phase, still, icon, level, style, offset, time, ink.value.toLong(), second.value.toLong())
        Canvas(shownModifier.size(side.dp), drawer as (DrawScope) -> Unit)
    }
    (body as (Composer, Int) -> Unit)(composer, changed)
}
